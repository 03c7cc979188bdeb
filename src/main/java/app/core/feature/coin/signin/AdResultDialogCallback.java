/*
 * Bridge callback bound to one dialog and one SignTaskFragment: the sync, flush and resume hooks
 * each run the base behaviour and then dismiss that dialog, while resetWith passes the stored coin
 * type, count and rate, plus the incoming payload, to SignTaskFragment.showReward. The remaining
 * overrides only delegate to TaskBridgeStub.
 */
package app.core.feature.coin.signin;

import android.app.Dialog;

import app.coin.bridge.TaskBridgeStub;
import app.coin.sign.ui.SignTaskFragment;

public final class AdResultDialogCallback extends TaskBridgeStub {
    /**
     * Coin type, count and rate are fixed at construction and are forwarded unchanged to
     * showReward on every resetWith call.
     */
    public final int coinType;
    public final int count;
    public final Dialog dialog;
    public final double rate;
    public final SignTaskFragment reportUtil;

    public AdResultDialogCallback(Dialog dialog, SignTaskFragment reportUtil, int coinType, int count, double rate) {
        this.dialog = dialog;
        this.reportUtil = reportUtil;
        this.coinType = coinType;
        this.count = count;
        this.rate = rate;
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
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void resetWith(String tag, String payload) {
        super.resetWith(tag, payload);
        // Only the payload is forwarded here; the tag goes to the base class alone.
        SignTaskFragment.showReward(this.reportUtil, this.coinType, this.count, this.rate, payload);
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
