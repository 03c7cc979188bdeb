/*
 * Decides whether to show a dialog over the current top activity and launches it if every check
 * passes. showPopup runs a chain of early returns: a channel flag, a settings lock, the activity
 * stack's blocked state, a live top activity, and the shared state held by TaskProgressHelper.
 * Only when none of them returns does DialogLauncher show the dialog on that activity.
 */
package app.coin.popup;

import android.app.Activity;

import app.coin.sign.ui.SessionSettings;
import app.tortalio.dialog.DialogLauncher;
import app.autostart.StringHelper;
import app.analytics.ChannelManager;
import app.activity.stack.ActivityStack;

public final class PopupManager {

    public static final PopupManager instance;

    static {
        StringHelper.decodeString("");
        instance = new PopupManager();
    }

    /**
     * 展示弹窗
     */
    public final void showPopup(int activityHashCode) {
        if (!ChannelManager.getHomeChannel().isEnabled()) {
            return;
        }
        if(SessionSettings.instance.isSettingsLocked()){
            return;
        }
        // Continues only while the stack reports isBlocked() as true.
        if (!ActivityStack.holder.get().isBlocked()) return;

        Activity activity = ActivityStack.holder.get().getTopActivity();
        if (activity == null) {
            return;
        }
        // A finishing or destroyed activity cannot host a dialog window, so it is skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // TaskProgressHelper starts at state 1, so no popup appears until some caller sets another
        // state.
        if(TaskProgressHelper.instance.getState() == 1){
            return;
        }
        DialogLauncher.show$default(DialogLauncher.INSTANCE, activity, null, 2, null);

    }

    public final void showPopupDelayed(int activityHashCode) {
        this.showPopup(activityHashCode);
    }
}
