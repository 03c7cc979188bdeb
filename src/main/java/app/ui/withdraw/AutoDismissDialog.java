package app.ui.withdraw;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import app.autostart.StringHelper;
import app.coin.res.IdsAnimRes;
import app.coin.res.IdsLayoutRes;
import app.coin.main.ui.widget.dialog.BaseDialog;

import u797u795u799.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u797u795u799_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

public final class AutoDismissDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final String message;

    public final u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u799u7b1u791u78du78fu7a5u78fu791<u791u7a5_2> dismissTask;

    // Creates the companion instance when the class is loaded.
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u78au7b1u78fu797u795u78au79du797_2 marker) {
            this();
        }
    }

    // Closes the dialog if it is still on screen.
    private final class DismissTask extends u797u795u799_2 implements u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u799u7b1u791u78du78fu7a5u78fu791 {
        DismissTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            dismissIfShowing();
            return u791u7a5_2.ޙޱޑލޏޥޏޑ;
        }

        public final void dismissIfShowing() {
            if (AutoDismissDialog.this.isShowing()) {
                AutoDismissDialog.this.dismiss();
            }
        }
    }

    public AutoDismissDialog(Context context, String message) {
        super(context, inflateContent(context, message), -1, 0, 0, 24, null);
        this.message = message;
        this.dismissTask = new DismissTask();
    }

    // Checks the arguments and inflates the content view before the super constructor runs.
    private static View inflateContent(Context context, String message) {
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(context, StringHelper.decodeString(""));
        u7b1u79du7a5u797u795u7b1_2.ޱޕލ(message, StringHelper.decodeString(""));
        View inflate = LayoutInflater.from(context).inflate(IdsAnimRes.layoutId, new FrameLayout(context));
        u7b1u79du7a5u797u795u7b1_2.ޥޟޕޏޱލ(inflate, StringHelper.decodeString(""));
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnDismissListener(this);
        ((TextView) findViewById(IdsLayoutRes.tagKey)).setText(this.message);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HandlerUtilsKt.cancelDelayed(this.dismissTask);
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        super.show();
        HandlerUtilsKt.runDelayed(5000L, this.dismissTask);
    }
}
