/*
 * Two-argument Kotlin function that stores an ecpm and a rit id into shared mutable refs, so any
 * other holder of the same refs reads the latest values later.
 */
package app.core.feature.coin.signin;

import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class EcpmRefUpdater extends Lambda implements Function2 {
    public final Ref.DoubleRef ecpm;
    public final Ref.ObjectRef<String> ritId;

    public EcpmRefUpdater(Ref.DoubleRef ecpmRef, Ref.ObjectRef<String> ritIdRef) {
        super(2);
        this.ecpm = ecpmRef;
        this.ritId = ritIdRef;
    }

    @Override
    public Object invoke(Object ecpm, Object ritId) {
        invoke(((Number) ecpm).doubleValue(), (String) ritId);
        return Unit.INSTANCE;
    }

    public final void invoke(double ecpm, String ritId) {
        // A null ritId throws here, before either write, so both refs keep their previous values.
        Intrinsics.checkNotNullParameter(ritId, StringHelper.decodeString("Ag=="));
        this.ecpm.element = ecpm;
        this.ritId.element = ritId;
    }
}
