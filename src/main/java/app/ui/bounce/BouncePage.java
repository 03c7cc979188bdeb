/*
 * Defines an animated item that inflates Triple.LAYOUT_ID and hands AnimatedItemBase three
 * read-only, single-entry maps: an endlessly reversing translate under DownloadNotifier.ENTER_KEY,
 * plus an action and a configured HttpRequests.HttpClient, both under Triple.PAGE_ID. Running the
 * action goes through notifyCallback, which reports an event and then runs whatever callback
 * setCallback last stored. setCallback must therefore come before the action runs for the callback
 * to fire.
 */
package app.ui.bounce;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.Map;

import app.coin.sign.ui.DownloadNotifier;
import app.coin.sign.ui.Triple;
import app.coin.sign.autostart.StringDecoder;
import app.view.core.AnimatedItemBase;
import app.coin.sign.view.core.ConfigCache;
import app.coin.sign.view.core.HttpRequests;
import app.analytics.DimenUtils;
import app.analytics.EventReporter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class BouncePage extends AnimatedItemBase {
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
    /**
     * The lambda captures this instance, so the action always notifies the page that built the
     * map. Its key, Triple.PAGE_ID, matches the key of exitAnimations.
     */
    public final Map<Integer, ConfigCache.Action> actions = MapsKt.mapOf(
            new Pair[]{
                    TuplesKt.to(
                            Triple.PAGE_ID,
                            (ConfigCache.Action) () -> {
                                notifyCallback(this);
                            }
                    )
            }
    );
    public final Map<Integer, HttpRequests.HttpClient> exitAnimations;
    /**
     * Null until setCallback is called; notifyCallback skips it while it is null.
     */
    public Function0<Unit> callback;

    public BouncePage() {
        // Gravity 0, a top margin of -40, and left and right margins of 3 and 16, stored under
        // Triple.PAGE_ID.
        HttpRequests.HttpClient layoutParams = new HttpRequests.HttpClient(-2, -2);
        layoutParams.gravity = 0;
        layoutParams.topMargin = -40;
        layoutParams.leftMargin = 3;
        layoutParams.rightMargin = 16;
        // Built in the constructor because the HttpClient fields must be set before the map is
        // made; the field initializers above have already run by this point.
        exitAnimations = MapsKt.mapOf(
                new Pair[]{
                        TuplesKt.to(Triple.PAGE_ID, layoutParams)
                }
        );
    }

    /**
     * Static so that the action lambda can pass its owning page. The event is reported even when
     * no callback is set, and the callback runs only after the report.
     */
    public static final void notifyCallback(BouncePage bouncePage) {
        // 131070 marks every argument after the first as left at its default
        EventReporter.report(StringDecoder.decodeString(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        Function0<Unit> callback = bouncePage.callback;
        if (callback != null) callback.invoke();
    }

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
        // A null root means the inflated view is returned unattached, with no layout params taken
        // from a parent.
        return layoutInflater.inflate(Triple.LAYOUT_ID, null);
    }

    @Override
    public Map<Integer, ConfigCache.Action> getActions() {
        return actions;
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public Map<Integer, TranslateAnimation> getEnterAnimations() {
        return enterAnimations;
    }

    @Override
    public Map<Integer, HttpRequests.HttpClient> getExitAnimations() {
        return exitAnimations;
    }

    /**
     * Replaces any earlier callback; passing null stops the callback, while the event report still
     * happens.
     */
    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
