package app.analytics;

import com.weldeza.bridge.stepcounter.IStepCounterChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackThree extends LambdaBase<IStepCounterChannel> implements Producer<IStepCounterChannel> {

    public static final ChannelCallbackThree INSTANCE = new ChannelCallbackThree();

    public ChannelCallbackThree() {
        super(0);
    }

    @Override
    public final IStepCounterChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IStepCounterChannel) navigation;
    }

}
