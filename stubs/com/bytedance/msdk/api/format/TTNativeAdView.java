// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk, v2 API; not served by any registry):
// it initialises, takes every load request and answers "no ad"; it never shows an ad or pays a reward.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {
    public TTNativeAdView(Context context) {
        super(context);
    }

    public TTNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
