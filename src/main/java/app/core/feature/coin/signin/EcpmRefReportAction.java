/*
 * Zero-argument Kotlin function that submits a sign relation to the coin channel, using whatever
 * ecpm and rit id the shared refs hold at the moment it runs; SignRelationRewardCallback handles
 * the result.
 */
package app.core.feature.coin.signin;

import app.analytics.ChannelManager;
import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EcpmRefReportAction extends Lambda implements Function0 {
    /**
     * These refs are read at invoke time, not at construction, so later writes, such as those made
     * by EcpmRefUpdater, are what gets submitted.
     */
    public final Ref.DoubleRef ecpm;
    public final Ref.ObjectRef<String> ritId;

    public EcpmRefReportAction(Ref.DoubleRef ecpmRef, Ref.ObjectRef<String> ritIdRef) {
        super(0);
        this.ecpm = ecpmRef;
        this.ritId = ritIdRef;
    }

    @Override
    public Object invoke() {
        submit();
        return Unit.INSTANCE;
    }

    public final void submit() {
        ChannelManager.getCoinChannel().submitSignRelation(StringHelper.decodeString(""), this.ecpm.element, (String) this.ritId.element, SignRelationRewardCallback.INSTANCE);
    }
}
