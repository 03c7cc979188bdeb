package app.analytics;

import com.weldeza.bridge.external.IExternalChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackTen extends LambdaBase<IExternalChannel> implements Producer<IExternalChannel> {

    public static final ChannelCallbackTen INSTANCE = new ChannelCallbackTen();

    public ChannelCallbackTen() {
        super(0);
    }

    @Override
    public final IExternalChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IExternalChannel) navigation;
    }

}
