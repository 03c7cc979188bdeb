/*
 * Returns the IExternalChannel implementation found at a decoded ARouter path, exposed through a
 * single shared INSTANCE that ChannelManager uses as a lazy initializer.
 */
package app.analytics;

import com.weldeza.bridge.external.IExternalChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackTen extends Lambda<IExternalChannel> implements Function0<IExternalChannel> {

    public static final ChannelCallbackTen INSTANCE = new ChannelCallbackTen();

    public ChannelCallbackTen() {
        super(0);
    }

    @Override
    public final IExternalChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // Throws before the cast when routing finds nothing; a found object of the wrong type
        // would instead fail the cast with ClassCastException.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IExternalChannel) navigation;
    }

}
