/*
 * Wraps an ARouter lookup of the IMineChannel implementation in a Function0, letting
 * ChannelManager resolve it lazily on first access instead of at class load.
 */
package app.analytics;

import com.weldeza.bridge.mine.IMineChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackFour extends Lambda<IMineChannel> implements Function0<IMineChannel> {

    public static final ChannelCallbackFour INSTANCE = new ChannelCallbackFour();

    public ChannelCallbackFour() {
        super(0);
    }

    @Override
    public final IMineChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // A null navigation result becomes a NullPointerException, so callers never receive a null
        // channel.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IMineChannel) navigation;
    }

}
