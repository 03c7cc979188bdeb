/*
 * Base for the app's dialogs: it builds a titleless dialog around a given content view and, when
 * shown, sizes its window to the stored width and height over a dimmed transparent background. The
 * constructor sets up the window at once, so subclasses get a dialog whose content is already
 * attached.
 */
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

    public BaseDialog(Context context, View contentView, int width, int height, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        initWindow();
    }

    /**
     * Each mask bit substitutes a default: 4 sets the width to -2, 8 sets the height to -2, and 16
     * sets the theme to 0.
     */
    public BaseDialog(Context context, View contentView, int width, int height, int themeResId, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, contentView,
                (mask & 4) != 0 ? -2 : width,
                (mask & 8) != 0 ? -2 : height,
                (mask & 16) != 0 ? 0 : themeResId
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
        // Only an Activity context that is neither finishing nor destroyed can host the window;
        // any other context returns without showing.
        if (this.context instanceof Activity) {
            activity = (Activity) this.context;
        } else {
            activity = null;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A dialog already on screen is closed first, so this path reopens it with the current
        // size.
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
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView
        // adds content.
        requestWindowFeature(1);
        setCanceledOnTouchOutside(true);
        setContentView(this.contentView);
    }
}
