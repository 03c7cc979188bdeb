/*
 * Wraps a SignTaskFragment, held as the reference's receiver, as a one-argument Kotlin function:
 * invoke casts its argument to Dialog, passes the fragment and dialog to the static
 * SignTaskFragment.onDialogDismiss, and returns Unit.
 */
package app.coin.signin;

import android.app.Dialog;

import app.autostart.StringHelper;
import app.coin.sign.ui.SignTaskFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference that hands a dialog to SignTaskFragment.
public final class DialogDismissFunction extends FunctionReferenceImpl implements Function1 {
    public DialogDismissFunction(Object obj) {
        super(1, obj, SignTaskFragment.class, StringHelper.decodeString(""), StringHelper.decodeString(""), 0);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Dialog throws ClassCastException here, before the fragment is
        // reached.
        invoke((Dialog) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog) {
        kotlin.jvm.internal.Intrinsics.areEqual(dialog, StringHelper.decodeString(""));
        SignTaskFragment.onDialogDismiss((SignTaskFragment) this.receiver, dialog);
    }
}
