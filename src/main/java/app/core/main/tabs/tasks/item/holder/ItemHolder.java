/*
 * Holds the views of one task list item so that they are found once and then read through getters.
 * The title, description and first button are fixed at construction, while the second button stays
 * assignable.
 */
package app.core.main.tabs.tasks.item.holder;

import android.view.View;
import android.widget.TextView;

import org2.ui.splash.BaseSplashAct;

public class ItemHolder {
    public final TextView titleView;
    public final TextView descView;
    /**
     * The buttons are typed as BaseSplashAct rather than as plain views.
     */
    public final BaseSplashAct firstBtn;
    /**
     * Not final, so it can be replaced after construction, and getSecondBtn returns whatever is
     * assigned last.
     */
    public BaseSplashAct secondBtn;

    // thirdBtn is accepted but not kept
    public ItemHolder(TextView titleView, TextView descView, BaseSplashAct firstBtn, BaseSplashAct secondBtn, BaseSplashAct thirdBtn) {
        this.titleView = titleView;
        this.descView = descView;
        this.firstBtn = firstBtn;
        this.secondBtn = secondBtn;
    }

    /**
     * Returns the title as a plain View, so callers need the field or a cast to set its text.
     */
    public View getTitleView() {
        return this.titleView;
    }

    public BaseSplashAct getFirstBtn() {
        return this.firstBtn;
    }

    public TextView getDescView() {
        return this.descView;
    }

    public BaseSplashAct getSecondBtn() {
        return this.secondBtn;
    }
}
