package app.analytics;

import com.weldeza.bridge.home.IHomeChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackSix extends LambdaBase<IHomeChannel> implements Producer<IHomeChannel> {

    public static final ChannelCallbackSix INSTANCE = new ChannelCallbackSix();

    public ChannelCallbackSix() {
        super(0);
    }

    @Override
    public final IHomeChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IHomeChannel) navigation;
    }

}
