/*
 * Builds the red-packet ad dialog for a pop type, links the back and close callbacks to its cancel
 * and dismiss events, and shows it.
 */
package app.core.feature.home.dialog;

import android.content.Context;

import app.autostart.ui.core.pop.PopType;
import app.core.base.feature.redpacket.RedPacketAdDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The home pop-up: the red-packet ad dialog for the scene; back and close run when it goes. */
public final class CachePaths {
    public static final CachePaths INSTANCE = new CachePaths();

    public final void showDialog(Context context, PopType style, Function0<Unit> onShow, Function2<? super Double, ? super String, Unit> onSubmit,
                                 Function0<Unit> onBack, Function0<Unit> onClose, boolean closeOnDismiss) {
        RedPacketAdDialog dialog = new RedPacketAdDialog(context, style, onShow, onSubmit, closeOnDismiss);
        // A cancel, from back or an outside touch, runs onBack; a cancelled dialog is then
        // dismissed too, so onClose runs after it.
        dialog.setOnCancelListener(d -> {
            if (onBack != null) {
                onBack.invoke();
            }
        });
        // Runs on every way the dialog goes away, including after a cancel; a null callback is
        // ignored.
        dialog.setOnDismissListener(d -> {
            if (onClose != null) {
                onClose.invoke();
            }
        });
        // Both listeners are set before show, so no close event can happen while they are missing.
        dialog.show();
    }
}
