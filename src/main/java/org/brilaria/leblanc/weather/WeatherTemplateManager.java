/*
 * Holds one host-supplied callback in a singleton and forwards "go home" requests to it.
 */
package org.brilaria.leblanc.weather;

import android.content.Context;

/** Lets the host app take over "go home" from the weather screens. */
public final class WeatherTemplateManager {
    public static final WeatherTemplateManager INSTANCE = new WeatherTemplateManager();

    private InteractiveInterface interactiveInter;

    private WeatherTemplateManager() {
    }

    /**
     * Replaces any earlier callback; until this runs, toHome does nothing.
     */
    public void init(InteractiveInterface interactiveInter) {
        this.interactiveInter = interactiveInter;
    }

    public InteractiveInterface getInteractiveInter() {
        return interactiveInter;
    }

    public void toHome(Context context) {
        // With no callback set, the request is dropped without notice.
        if (interactiveInter != null) {
            interactiveInter.toHome(context);
        }
    }

    public interface InteractiveInterface {
        void toHome(Context context);
    }
}
