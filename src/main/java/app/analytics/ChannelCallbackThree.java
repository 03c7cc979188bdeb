/*
 * Serves as the lazy initializer for the step counter channel: invoke navigates ARouter to a
 * decoded route and casts the result to IStepCounterChannel.
 */
package app.analytics;

import com.weldeza.bridge.stepcounter.IStepCounterChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackThree extends Lambda<IStepCounterChannel> implements Function0<IStepCounterChannel> {

    public static final ChannelCallbackThree INSTANCE = new ChannelCallbackThree();

    public ChannelCallbackThree() {
        super(0);
    }

    @Override
    public final IStepCounterChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // Throwing here, instead of returning null, means ChannelManager's lazy is not initialized
        // and will retry the lookup on the next getter call.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IStepCounterChannel) navigation;
    }

}
