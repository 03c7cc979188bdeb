package app.coin.sign.ui;

import app.analytics.ChannelManager;
import app.autostart.StringHelper;

import runtime.KotlinUnit;
import runtime.core.functions.ActionKeys;
import runtime.core.support.DoubleRef;
import runtime.core.support.LambdaBase;

public final class SignRewardTracker extends LambdaBase implements ActionKeys {
    public final DoubleRef $temp;

    public SignRewardTracker(DoubleRef doubleRef) {
        super(0);
        this.$temp = doubleRef;
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return KotlinUnit.INSTANCE;
    }

    public final void invokeVoid() {
        ChannelManager.getCoinChannel().report(StringHelper.decodeString(""), (int) this.$temp.element, SignRewardValueReader.INSTANCE);
    }
}
