/*
 * Defines an animated item with the same endlessly reversing translate under
 * DownloadNotifier.ENTER_KEY and the same id, title, icon, width and type values as BouncePage. It
 * inflates Triple.SIMPLE_LAYOUT_ID instead and overrides neither actions nor exit animations, so
 * those come from AnimatedItemBase and no callback or event report is wired up.
 */
package app.ui.bounce;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

import app.coin.sign.ui.DownloadNotifier;
import app.coin.sign.ui.Triple;
import app.view.core.AnimatedItemBase;
import app.analytics.DimenUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SimpleBouncePage extends AnimatedItemBase {
    // builds the map from the given key-value pairs
    public final Map<Integer, TranslateAnimation> enterAnimations = MapsKt.mapOf(
            new Pair[]{
                    TuplesKt.to(
                            DownloadNotifier.ENTER_KEY,
                            new TranslateAnimation(
                                    0, -DimenUtils.dp(10), 0, DimenUtils.dp(0),
                                    0, -DimenUtils.dp(10), 0, DimenUtils.dp(0)
                            ) {{
                                setDuration(500L);
                                setRepeatCount(TranslateAnimation.INFINITE);
                                setRepeatMode(TranslateAnimation.REVERSE);
                            }}
                    )
            }
    );

    @Override
    public int getPageId() {
        return 0;
    }

    @Override
    public int getTitleRes() {
        return DimenUtils.dp(-6);
    }

    @Override
    public int getIconRes() {
        return DownloadNotifier.ICON_RES;
    }

    @Override
    public int getPageWidth() {
        return 32;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // As in BouncePage, the null root returns the view unattached for the caller to place.
        return layoutInflater.inflate(Triple.SIMPLE_LAYOUT_ID, null);
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public Map<Integer, TranslateAnimation> getEnterAnimations() {
        return enterAnimations;
    }
}
