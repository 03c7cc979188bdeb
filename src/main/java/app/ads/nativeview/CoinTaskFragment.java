/*
 * Hosts a native express ad in a frame inflated from a layout resource. The constructor keeps that
 * frame as the container. bindAd sets a listener on the ad and then asks it to render. On render
 * success the listener moves the ad's express view out of any earlier parent and makes it the
 * container's only child, and it ignores click, show and render-failure events.
 */
package app.ads.nativeview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

import java.util.LinkedHashMap;

import app.ads.LayoutIds;
import app.ads.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoinTaskFragment extends ConfigPrefsWatcher {
    /**
     * Frame that receives the rendered express view. It stays null if the inflated layout lacks
     * that id, and then a successful render adds nothing.
     */
    public FrameLayout container;

    public CoinTaskFragment(Context context, AttributeSet attrs, int defaultAttr) {
        super(context, attrs, defaultAttr);

        new LinkedHashMap();

        // 加载布局
        FrameLayout.inflate(context, LayoutIds.layoutIdThree, this);

        // 获取容器
        container = findViewById(ViewIds.viewIdSeven);
    }

    // Applies the default values for attrs and defaultAttr according to the mask bits
    public CoinTaskFragment(Context context, AttributeSet attrs, int defaultAttr, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 6 sets both bits, giving null attrs and 0 defaultAttr, while mask 0 passes
        // both values through unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defaultAttr);
    }

    public void bindAd(Activity activity, GMNativeAd ad) {
        if (ad != null) {
            ad.setNativeAdListener(new GMNativeExpressAdListener() {
                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    // An Android view can have only one parent, so the express view is detached
                    // from any earlier parent first, because adding a view that is still attached
                    // throws.
                    View expressView = ad.getExpressView();
                    ViewParent parent = expressView != null ? expressView.getParent() : null;
                    ViewGroup parentViewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (parentViewGroup != null) {
                        parentViewGroup.removeView(expressView);
                    }
                    FrameLayout frameLayout = container;
                    if (frameLayout != null) {
                        // Clearing first keeps the newest express view as the container's only
                        // child even when render succeeds more than once.
                        frameLayout.removeAllViews();
                    }
                    FrameLayout frameLayout2 = container;
                    if (frameLayout2 != null) {
                        frameLayout2.addView(expressView);
                    }
                }
            });
        }

        // A null ad leaves the container untouched, and the listener is attached above before
        // render() is called.
        if (ad != null) {
            ad.render();
        }
    }
}
