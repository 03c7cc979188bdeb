/*
 * Runs as a no-argument callback that queries task info from the coin channel with the shared
 * double's current value. The result goes to SignRewardValueReader.
 */
package app.coin.sign.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.analytics.ChannelManager;
import app.autostart.StringHelper;


public final class SignRewardTracker extends Lambda implements Function0 {
    public final Ref.DoubleRef ecpm;

    public SignRewardTracker(Ref.DoubleRef doubleRef) {
        super(0);
        this.ecpm = doubleRef;
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        // The int cast drops the fraction, so 12.9 becomes 12. The holder is read when this runs,
        // not when the callback is built.
        ChannelManager.getCoinChannel().queryTaskInfo(StringHelper.decodeString(""), (int) this.ecpm.element, SignRewardValueReader.INSTANCE);
    }
}
