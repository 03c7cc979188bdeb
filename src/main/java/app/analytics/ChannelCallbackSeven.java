/*
 * Fetches the IAdsChannel implementation from ARouter on each invoke; ChannelManager wraps this
 * function in a lazy holder so the lookup normally happens only once.
 */
package app.analytics;

import com.weldeza.bridge.ads.IAdsChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackSeven extends Lambda<IAdsChannel> implements Function0<IAdsChannel> {

    public static final ChannelCallbackSeven INSTANCE = new ChannelCallbackSeven();

    public ChannelCallbackSeven() {
        super(0);
    }

    @Override
    public final IAdsChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // Rejects a null lookup result so that the cast below is never handed null and nothing
        // null is cached.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IAdsChannel) navigation;
    }

}
