package app.ads.nativeview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Base of the native ad views: binds a loaded GroMore native ad and tells its owner when the ad is closed.
public abstract class ConfigPrefsWatcher extends FrameLayout {
    private Function0<Unit> onAdCloseCallback;

    public ConfigPrefsWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final Function0<Unit> getOnAdCloseCallback() {
        return onAdCloseCallback;
    }

    public final void setOnAdCloseCallback(Function0<Unit> onAdCloseCallback) {
        this.onAdCloseCallback = onAdCloseCallback;
    }


    public abstract void bindAd(Activity activity, GMNativeAd ad);
}
