/*
 * Bridge callback that closes its own dialog on sync, flush, resume and resetWith, and on release
 * closes and clears the dialog held by the SignTaskFragment. resetWith also reports the reward
 * through SignTaskFragment.reportReward with the current withdraw action, then asks the fragment
 * to dismiss its dialog. The remaining overrides only call through to TaskBridgeStub.
 */
package app.core.feature.coin.signin;

import android.app.Dialog;
import android.content.Context;

import app.coin.bridge.TaskBridgeStub;
import app.coin.sign.ui.SignTaskFragment;
import app.coin.res.WithdrawActions;
import app.ui.dialog.BaseDialog;

public final class DismissingDialogCallback extends TaskBridgeStub {
    public final Dialog dialog;
    public final SignTaskFragment reportUtil;

    public DismissingDialogCallback(Dialog dialog, SignTaskFragment reportUtil) {
        this.dialog = dialog;
        this.reportUtil = reportUtil;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void notifyChange() {
        super.notifyChange();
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
    public void release() {
        super.release();
        BaseDialog dialog = SignTaskFragment.getDialog(this.reportUtil);
        if (dialog != null) {
            dialog.dismiss();
        }
        // This runs even when the fragment held no dialog, so the fragment's reference is dropped
        // after every release.
        SignTaskFragment.clearDialog(this.reportUtil);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void resetWith(String tag, String payload) {
        super.resetWith(tag, payload);
        this.dialog.dismiss();
        Context context = this.reportUtil.getContext();
        // Fragment.getContext returns null once the fragment is detached; the reward report is
        // then skipped, but the fragment's dialog is still dismissed below.
        if (context != null) {
            SignTaskFragment.reportReward(this.reportUtil, context, tag, payload, WithdrawActions.instance.getAction());
        }
        SignTaskFragment.dismissDialog(this.reportUtil);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
        this.dialog.dismiss();
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
