package app.analytics;

import com.weldeza.bridge.splash.ISplashChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackOne extends LambdaBase<ISplashChannel> implements Producer<ISplashChannel> {

    public static final ChannelCallbackOne INSTANCE = new ChannelCallbackOne();

    public ChannelCallbackOne() {
        super(0);
    }

    @Override
    public final ISplashChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (ISplashChannel) navigation;
    }

}
