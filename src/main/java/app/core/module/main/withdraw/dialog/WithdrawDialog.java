/*
 * Shows an untitled dialog that spans the screen width and is centred, fills its title text from a
 * string format, and closes from a close icon or the back key. onCreateView prepares the dialog
 * window before inflating the layout. onViewCreated wires the icon and the message through
 * findView, whose cached views onDestroyView discards. Both close paths end in dismissDialog,
 * which dismisses even after the host has saved its state.
 */
package app.core.module.main.withdraw.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.autostart.StringHelper;
import app.core.module.main.R;

public final class WithdrawDialog extends DialogFragment {

    /**
     * Views found by findView, keyed by resource id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * DialogFragment needs a public no-argument constructor so the framework can recreate the
     * dialog.
     */
    public WithdrawDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Window features must be requested before the dialog gets its content, which is why
            // this happens here rather than after inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog dialog1 = getDialog();

        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Padding is removed so the layout can reach the window edges.
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // The lambda forwards to the static handler, passing this dialog explicitly.
            dialog2.setOnKeyListener((dialog3, keyCode, event) ->
                    onKeyDown(WithdrawDialog.this, dialog3, keyCode, event));
        }
        return inflater.inflate(R.layout.dialog_layout, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cached views belong to the destroyed hierarchy and would be stale if the view were
        // created again.
        clearViews();
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler view acts as the close button, and a missing view simply leaves it unwired.
        ImageView closeView = (ImageView) findView(R.id.handler);
        if (closeView != null) {
            closeView.setOnClickListener(l -> onCloseClick(WithdrawDialog.this, l));
        }

        TextView messageView = (TextView) findView(R.id.title);
        if (messageView != null) {
            // The format string gets a single argument, the decoded string.
            messageView.setText(
                    String.format(view.getContext().getString(R.string.dialog_message_format),
                            StringHelper.decodeString("")));
        }
    }

    @Override
    public void show(FragmentManager manager,
                     String tag) {
        // Any exception from showing is swallowed, so a failed show leaves the dialog hidden
        // without crashing the caller.
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {

        }
    }

    public final void dismissDialog() {
        dismissAllowingStateLoss();
    }


    public static void onCloseClick(WithdrawDialog dialog,
                                    View view) {
        dialog.dismissDialog();
    }


    public static boolean onKeyDown(WithdrawDialog dialog,
                                    DialogInterface dialog1, int keyCode, KeyEvent event) {
        // Returning true marks every key event as handled, and only the back key dismisses the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            dialog.dismissDialog();
        return true;
    }

    // Looks a view up by id once and keeps it until the view is destroyed.
    public View findView(int id) {
        View view = viewCache.get(id);
        // Only hits are cached, so an id that is not found is searched again on each call.
        if (view == null) {
            // getView is null before the view exists or after it is destroyed, and then findView
            // returns null.
            View parentView = getView();
            if (parentView != null) {
                view = parentView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
        }

        return view;
    }

    public void clearViews() {
        viewCache.clear();
    }
}
