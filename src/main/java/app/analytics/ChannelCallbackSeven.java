package app.analytics;

import com.weldeza.bridge.ads.IAdsChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackSeven extends LambdaBase<IAdsChannel> implements Producer<IAdsChannel> {

    public static final ChannelCallbackSeven INSTANCE = new ChannelCallbackSeven();

    public ChannelCallbackSeven() {
        super(0);
    }

    @Override
    public final IAdsChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IAdsChannel) navigation;
    }

}
