package app.analytics;

import com.weldeza.bridge.coin.ICoinChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackNine extends LambdaBase<ICoinChannel> implements Producer<ICoinChannel> {

    public static final ChannelCallbackNine INSTANCE = new ChannelCallbackNine();

    public ChannelCallbackNine() {
        super(0);
    }

    @Override
    public final ICoinChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (ICoinChannel) navigation;
    }

}
