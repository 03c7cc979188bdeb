/*
 * Supplies the IMakeMoneyChannel implementation on demand by asking the ARouter singleton for the
 * object at a decoded route path; ChannelManager wraps INSTANCE in a Kotlin lazy.
 */
package app.analytics;

import com.weldeza.bridge.makemoney.IMakeMoneyChannel;

import app.autostart.StringHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCallbackFive extends Lambda<IMakeMoneyChannel> implements Function0<IMakeMoneyChannel> {

    public static final ChannelCallbackFive INSTANCE = new ChannelCallbackFive();

    public ChannelCallbackFive() {
        super(0);
    }

    @Override
    public final IMakeMoneyChannel invoke() {
        Object navigation = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(StringHelper.decodeString(""))
                .navigation();
        if (navigation == null) {
            throw new NullPointerException(StringHelper.decodeString(""));
        }
        // The cast throws ClassCastException if the routed object does not implement
        // IMakeMoneyChannel, so a wrongly registered route fails here.
        return (IMakeMoneyChannel) navigation;
    }

}
