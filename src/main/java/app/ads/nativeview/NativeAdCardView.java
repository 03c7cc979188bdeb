package app.ads.nativeview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.autostart.StringHelper;
import app.client.cache.ads.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NativeAdCardView extends ConfigPrefsWatcher {
    public ImageView mainImage;
    public TextView title;
    public TextView description;
    public ConstraintLayout logoLayout;
    public ImageView closeButton;
    public TTNativeAdView adView;

    public NativeAdCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap();
        FrameLayout.inflate(context, LayoutIds.layoutIdOne, this);
        this.mainImage = findViewById(ViewIds.viewIdOne);
        this.title = findViewById(ViewIds.viewIdTwo);
        this.description = findViewById(ViewIds.viewIdThree);
        this.logoLayout = findViewById(ViewIds.viewIdFour);
        ImageView imageView = findViewById(ViewIds.viewIdFive);
        this.closeButton = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClicked(this, view));
        }
        this.adView = findViewById(ViewIds.viewIdSix);
    }

    // Applies the default values for attrs and defStyleAttr according to the mask bits
    public NativeAdCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Removes the card from its parent and notifies the close callback
    public static final void onCloseClicked(NativeAdCardView nativeAdCardView, View view) {
        ViewParent parent = nativeAdCardView.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        Function0<Unit> onAdCloseCallback = nativeAdCardView.getOnAdCloseCallback();
        if (onAdCloseCallback != null) {
            onAdCloseCallback.invoke();
        }
    }

    public void bindAd(Activity activity, GMNativeAd ad) {
        GMViewBinder viewBinder = new GMViewBinder.Builder(LayoutIds.layoutIdOne).titleId(ViewIds.viewIdTwo).logoLayoutId(ViewIds.viewIdFour).mainImageId(ViewIds.viewIdOne).descriptionTextId(ViewIds.viewIdThree).build();
        ArrayList<View> clickViewList = new ArrayList<>();
        clickViewList.add(this);
        ImageView imageView = this.mainImage;
        if (imageView != null) {
            clickViewList.add(imageView);
        }
        TextView textView = this.title;
        if (textView != null) {
            clickViewList.add(textView);
        }
        TextView textView2 = this.description;
        if (textView2 != null) {
            clickViewList.add(textView2);
        }
        ConstraintLayout constraintLayout = this.logoLayout;
        if (constraintLayout != null) {
            clickViewList.add(constraintLayout);
        }
        ArrayList<View> creativeViews = new ArrayList<>();
        TTNativeAdView tTNativeAdView = this.adView;
        if (tTNativeAdView != null && ad != null) {
            ad.registerView(activity, tTNativeAdView, clickViewList, creativeViews, viewBinder);
        }
        TextView textView3 = this.title;
        if (textView3 != null) {
            textView3.setText(ad != null ? ad.getTitle() : null);
        }
        TextView textView4 = this.description;
        if (textView4 != null) {
            CharSequence charSequence = null;
            if (ad != null) {
                charSequence = ad.getDescription();
            }
            if (charSequence == null) {
                charSequence = StringHelper.decodeString("");
            }
            textView4.setText(charSequence);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.ImageRequest loadUrl = new ImageLoader.ImageRequest(ad != null ? ad.getImageUrl() : null);
            loadUrl.into(this.mainImage);
            loadUrl.callback(new ImageLoader.Callback<Object>() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(Object obj) {
                }
            });
            loadUrl.start();
        }
    }
}
