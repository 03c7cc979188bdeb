/*
 * Acts as a bridge callback bound to one dialog and one fragment. The sync, flush and resume
 * events close the dialog. resetWith passes the stored slot, amount and ratio, plus the incoming
 * string, to the fragment's reward display.
 */
package app.coin.sign.ui;

import android.app.Dialog;

import app.coin.bridge.TaskBridgeStub;

public final class SignDialogCallback extends TaskBridgeStub {
    public final Dialog dialog;
    public final SignTaskFragment fragment;
    public final int slot;
    public final int amount;
    public final double ratio;

    public SignDialogCallback(Dialog dialog, SignTaskFragment fragment, int slot, int amount, double ratio) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.slot = slot;
        this.amount = amount;
        this.ratio = ratio;
    }

    @Override
    public void sync() {
        // Each override runs the superclass handling before closing the dialog.
        super.sync();
        this.dialog.dismiss();
    }

    @Override
    public void flush() {
        super.flush();
        this.dialog.dismiss();
    }

    @Override
    public void resetWith(String ecpm, String ritId) {
        super.resetWith(ecpm, ritId);
        // The dialog stays open on this path, and the ecpm argument goes only to the superclass.
        SignTaskFragment.showReward(this.fragment, this.slot, this.amount, this.ratio, ritId);
    }

    @Override
    public void resume() {
        super.resume();
        this.dialog.dismiss();
    }
}
