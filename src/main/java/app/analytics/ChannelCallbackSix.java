/*
 * Resolves the IHomeChannel implementation via an ARouter route lookup, packaged as a stateless
 * zero-argument function that ChannelManager evaluates lazily.
 */
package app.analytics;

import com.weldeza.bridge.home.IHomeChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackSix extends Lambda<IHomeChannel> implements Function0<IHomeChannel> {

    public static final ChannelCallbackSix INSTANCE = new ChannelCallbackSix();

    public ChannelCallbackSix() {
        super(0);
    }

    @Override
    public final IHomeChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // A missing route is reported as a NullPointerException rather than a null return, keeping
        // the getter's result non-null.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (IHomeChannel) navigation;
    }

}
