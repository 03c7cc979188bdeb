/*
 * Produces the ISplashChannel implementation by navigating ARouter to a decoded route path, used
 * as the initializer behind ChannelManager's lazily resolved splash channel.
 */
package app.analytics;

import com.weldeza.bridge.splash.ISplashChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackOne extends Lambda<ISplashChannel> implements Function0<ISplashChannel> {

    public static final ChannelCallbackOne INSTANCE = new ChannelCallbackOne();

    public ChannelCallbackOne() {
        super(0);
    }

    @Override
    public final ISplashChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            // Thrown when the router has nothing at that path; the result is otherwise cast
            // unchecked to ISplashChannel.
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (ISplashChannel) navigation;
    }

}
