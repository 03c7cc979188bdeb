package app.analytics;

import com.weldeza.bridge.wp.IWPChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackTwo extends LambdaBase<IWPChannel> implements Producer<IWPChannel> {

    public static final ChannelCallbackTwo INSTANCE = new ChannelCallbackTwo();

    public ChannelCallbackTwo() {
        super(0);
    }

    @Override
    public final IWPChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IWPChannel) navigation;
    }

}
