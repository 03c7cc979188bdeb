package app.analytics;

import com.weldeza.bridge.phrase.IPhraseChannel;

import app.autostart.StringHelper;

import runtime.functional.internal.LambdaBase;
import runtime.functional.types.Producer;

public final class ChannelCallbackEight extends LambdaBase<IPhraseChannel> implements Producer<IPhraseChannel> {

    public static final ChannelCallbackEight INSTANCE = new ChannelCallbackEight();

    public ChannelCallbackEight() {
        super(0);
    }

    @Override
    public final IPhraseChannel invoke() {
        Object navigation = app.routing.vendor.module.launcher.Navigator.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IPhraseChannel) navigation;
    }

}
