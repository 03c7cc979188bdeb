package app.analytics;

import com.weldeza.bridge.mine.IMineChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackFour extends LambdaBase<IMineChannel> implements Producer<IMineChannel> {

    public static final ChannelCallbackFour INSTANCE = new ChannelCallbackFour();

    public ChannelCallbackFour() {
        super(0);
    }

    @Override
    public final IMineChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IMineChannel) navigation;
    }

}
