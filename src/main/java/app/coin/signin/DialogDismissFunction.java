package app.coin.signin;

import android.app.Dialog;

import app.autostart.StringHelper;

import kotlin.Unit;

// Bound reference that hands a dialog to ReportUtil.
public final class DialogDismissFunction extends u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u78fu78au799u78d_2 implements u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u78fu78au799u78d_2 {
    public DialogDismissFunction(Object obj) {
        super(1, obj, ReportUtil.class, StringHelper.decodeString(""), StringHelper.decodeString(""), 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Dialog) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Dialog dialog) {
        kotlin.jvm.internal.Intrinsics.areEqual(dialog, StringHelper.decodeString(""));
        ReportUtil.onDialogDismiss((ReportUtil) this.receiver, dialog);
    }
}
