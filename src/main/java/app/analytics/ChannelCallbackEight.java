/*
 * Resolves the IPhraseChannel implementation through ARouter as a zero-argument Kotlin function,
 * so ChannelManager can put off the lookup until the channel is first needed.
 */
package app.analytics;

import com.weldeza.bridge.phrase.IPhraseChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackEight extends Lambda<IPhraseChannel> implements Function0<IPhraseChannel> {

    public static final ChannelCallbackEight INSTANCE = new ChannelCallbackEight();

    public ChannelCallbackEight() {
        super(0);
    }

    @Override
    public final IPhraseChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // Throws rather than return null, so a missing route fails at first use instead of being
        // stored by the lazy holder.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IPhraseChannel) navigation;
    }

}
