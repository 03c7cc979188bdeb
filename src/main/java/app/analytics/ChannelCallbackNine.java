/*
 * Looks up the ICoinChannel implementation through ARouter when invoked; ChannelManager passes the
 * shared INSTANCE to LazyKt.lazy so this runs once per successful resolution.
 */
package app.analytics;

import com.weldeza.bridge.coin.ICoinChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackNine extends Lambda<ICoinChannel> implements Function0<ICoinChannel> {

    public static final ChannelCallbackNine INSTANCE = new ChannelCallbackNine();

    public ChannelCallbackNine() {
        super(0);
    }

    @Override
    public final ICoinChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        // Failing here leaves the lazy uninitialized, so the lookup is retried on the next access.
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        return (ICoinChannel) navigation;
    }

}
