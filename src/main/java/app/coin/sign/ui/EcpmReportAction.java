/*
 * Sends a sign relation request to the coin channel using the values held in two shared refs. The
 * refs are read only when the action is invoked, so writes made to them after construction are
 * included. The response goes to the shared SignIncentValueCallback instance.
 */
package app.coin.sign.ui;

import app.analytics.ChannelManager;
import app.autostart.StringHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/* Reports the captured ecpm and rit id to the coin channel. */
public final class EcpmReportAction extends Lambda implements Function0 {

    public final DoubleRef ecpm;

    public final ObjectRef<String> ritId;

    public EcpmReportAction(DoubleRef ecpm, ObjectRef<String> ritId) {
        super(0);
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    public final void reportEcpmAd() {
        // Both ref elements are read at this moment, so a report made before any setter has run
        // sends whatever the refs held then.
        ChannelManager.getCoinChannel().submitSignRelation(StringHelper.decodeString(""), ecpm.element, ritId.element, SignIncentValueCallback.INSTANCE);
    }

    @Override
    public Object invoke() {
        reportEcpmAd();
        return Unit.INSTANCE;
    }
}
