package app.module.app.ads.callback;

import app.coin.bridge.TaskBridgeStub;

// Holds a presenter's listener and whether the SDK has verified the reward of the ad being shown.
public final class AdCallbackHolder {
    private TaskBridgeStub listener;
    private boolean rewarded;

    public void setListener(TaskBridgeStub listener) {
        this.listener = listener;
        this.rewarded = false;
    }

    public TaskBridgeStub getBridge() {
        return listener;
    }

    public void notifyReward() {
        rewarded = true;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
