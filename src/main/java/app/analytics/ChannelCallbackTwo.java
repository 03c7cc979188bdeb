/*
 * Obtains the IWPChannel implementation from ARouter when invoked; ChannelManager holds this
 * through a Kotlin lazy so routing is deferred until first use.
 */
package app.analytics;

import com.weldeza.bridge.wp.IWPChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackTwo extends Lambda<IWPChannel> implements Function0<IWPChannel> {

    public static final ChannelCallbackTwo INSTANCE = new ChannelCallbackTwo();

    public ChannelCallbackTwo() {
        super(0);
    }

    @Override
    public final IWPChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // Guards against a null navigation result, which would otherwise be cast and returned as a
        // null channel.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IWPChannel) navigation;
    }

}
