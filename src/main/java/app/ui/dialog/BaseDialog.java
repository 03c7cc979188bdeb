package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @ClassName BaseDialog
 */
public class BaseDialog extends Dialog {
    public final View contentView;
    public int height;
    public int width;
    public final Context context;

    public BaseDialog(Context context, View contentView, int i, int i2, int i3) {
        super(context, i3);
        this.context = context;
        this.contentView = contentView;
        this.width = i;
        this.height = i2;
        initWindow();
    }

    public BaseDialog(Context context, View contentView, int i, int i2, int i3, int i4, DefaultConstructorMarker constructorMarker) {
        this(context, contentView,
                (i4 & 4) != 0 ? -2 : i,
                (i4 & 8) != 0 ? -2 : i2,
                (i4 & 16) != 0 ? 0 : i3
        );
    }

    @Override // android.app.Dialog
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            // failures while dismissing are ignored
        }
    }

    @Override // android.app.Dialog
    public void show() {
        Activity activity;
        if (this.context instanceof Activity) {
            activity = (Activity) this.context;
        } else {
            activity = null;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isShowing()) {
            dismiss();
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.7f;
        attributes.width = this.width;
        attributes.height = this.height;
        window.setAttributes(attributes);
        super.show();
    }

    public final void initWindow() {
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
        setContentView(this.contentView);
    }
}
