package app.analytics;

import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackFive extends LambdaBase<IMakeMoneyChannel> implements Producer<IMakeMoneyChannel> {

    public static final ChannelCallbackFive INSTANCE = new ChannelCallbackFive();

    public ChannelCallbackFive() {
        super(0);
    }

    @Override
    public final IMakeMoneyChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IMakeMoneyChannel) navigation;
    }

}
