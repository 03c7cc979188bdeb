/*
 * Shows a native ad as a card of image, title, description and logo views inflated from a layout
 * resource. The constructor looks up those views by id and wires the close button. bindAd
 * registers the views with the ad so taps count as clicks and fills in the texts. While the
 * activity is alive, it also loads the ad image into the main image view. Closing clears the
 * parent's children and then invokes the close callback.
 */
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
    /**
     * Child views are looked up by id in the constructor, and any of them may be null if the
     * layout lacks that id. Most later uses check for null before touching them.
     */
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
        ImageView closeButton = findViewById(ViewIds.viewIdFive);
        this.closeButton = closeButton;
        if (closeButton != null) {
            // The lambda passes this card so the static handler can act on it.
            closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        }
        this.adView = findViewById(ViewIds.viewIdSix);
    }

    // Applies the default values for attrs and defStyleAttr according to the mask bits
    public NativeAdCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 2 replaces attrs with null but keeps defStyleAttr, and mask 4 keeps attrs
        // but uses 0.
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
            // Clears every child of the parent, not only this card, before the callback runs.
            viewGroup.removeAllViews();
        }
        Function0<Unit> onAdCloseCallback = nativeAdCardView.getOnAdCloseCallback();
        if (onAdCloseCallback != null) {
            onAdCloseCallback.invoke();
        }
    }

    public void bindAd(Activity activity, GMNativeAd ad) {
        // The binder repeats the ids used in the constructor, so the ad SDK maps the same views of
        // layoutIdOne.
        GMViewBinder viewBinder = new GMViewBinder.Builder(LayoutIds.layoutIdOne).titleId(ViewIds.viewIdTwo).logoLayoutId(ViewIds.viewIdFour).mainImageId(ViewIds.viewIdOne).descriptionTextId(ViewIds.viewIdThree).build();
        ArrayList<View> clickViewList = new ArrayList<>();
        // The card itself plus each non-null child view is registered as clickable, while
        // creativeViews stays empty.
        clickViewList.add(this);
        ImageView mainImage = this.mainImage;
        if (mainImage != null) {
            clickViewList.add(mainImage);
        }
        TextView title = this.title;
        if (title != null) {
            clickViewList.add(title);
        }
        TextView description = this.description;
        if (description != null) {
            clickViewList.add(description);
        }
        ConstraintLayout logoLayout = this.logoLayout;
        if (logoLayout != null) {
            clickViewList.add(logoLayout);
        }
        ArrayList<View> creativeViews = new ArrayList<>();
        TTNativeAdView adView = this.adView;
        // Registration is skipped when the ad or the ad view is null, yet the texts below are
        // still set, so a null ad gives a null title.
        if (adView != null && ad != null) {
            ad.registerView(activity, adView, clickViewList, creativeViews, viewBinder);
        }
        TextView titleView = this.title;
        if (titleView != null) {
            titleView.setText(ad != null ? ad.getTitle() : null);
        }
        TextView descriptionView = this.description;
        if (descriptionView != null) {
            CharSequence descriptionText = null;
            if (ad != null) {
                descriptionText = ad.getDescription();
            }
            if (descriptionText == null) {
                // Used when the ad is null or returns no description.
                descriptionText = StringHelper.decodeString("");
            }
            descriptionView.setText(descriptionText);
        }
        // Image loading is skipped for a finishing or destroyed activity. activity must not be
        // null, since it is dereferenced here unconditionally.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ImageLoader.ImageRequest loadUrl = new ImageLoader.ImageRequest(ad != null ? ad.getImageUrl() : null);
            loadUrl.into(this.mainImage);
            // Both handlers are empty, so a failed load leaves the image view as it was.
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
