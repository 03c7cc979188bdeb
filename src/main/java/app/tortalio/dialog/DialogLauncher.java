/*
 * Singleton entry point that builds a ChoiceDialog with the given context and optional callback
 * and shows it immediately.
 */
package app.tortalio.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogLauncher {

    public static final DialogLauncher INSTANCE = new DialogLauncher();

    public final void show(Context context, Function0<Unit> callback) {

        ChoiceDialog choiceDialog = new ChoiceDialog(context, callback);

        choiceDialog.show();
    }

    public static void show$default(DialogLauncher dialogLauncher, Context context, Function0 callback, int mask, Object marker) {
        // Bit 2 of the mask marks the callback argument as omitted, so it becomes null.
        if ((mask & 2) != 0) {
            callback = null;
        }
        dialogLauncher.show(context, callback);
    }

}
