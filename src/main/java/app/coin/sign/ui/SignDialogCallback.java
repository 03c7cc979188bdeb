package app.coin.sign.ui;

import android.app.Dialog;

import app.coin.bridge.TaskBridgeStub;

public final class SignDialogCallback extends TaskBridgeStub {
    public final Dialog dialog;
    public final SignTaskFragment fragment;
    public final int slot;
    public final int amount;
    public final double ratio;

    public SignDialogCallback(Dialog dialog, SignTaskFragment coinTaskFragment, int i, int i2, double d) {
        this.dialog = dialog;
        this.fragment = coinTaskFragment;
        this.slot = i;
        this.amount = i2;
        this.ratio = d;
    }

    @Override
    public void sync() {
        super.sync();
        this.dialog.dismiss();
    }

    @Override
    public void flush() {
        super.flush();
        this.dialog.dismiss();
    }

    @Override
    public void resetWith(String str, String str2) {
        super.resetWith(str, str2);
        SignTaskFragment.showReward(this.fragment, this.slot, this.amount, this.ratio, str2);
    }

    @Override
    public void resume() {
        super.resume();
        this.dialog.dismiss();
    }
}
