package org2.trade.ActionKeys.weather.weather.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Builds the weather screens' small confirm dialogs around a custom view. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }

    /** The dialogs close on back or an outside touch. */
    public DialogBuilder configure() {
        setCancelable(true);
        return this;
    }
}
