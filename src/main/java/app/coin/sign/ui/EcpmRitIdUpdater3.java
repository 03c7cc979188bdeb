/*
 * Works as a two-argument callback that copies an incoming double and string into two shared Ref
 * holders given at construction. Whoever created those holders can read the latest pair after the
 * callback fires.
 */
package app.coin.sign.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.autostart.StringHelper;


public final class EcpmRitIdUpdater3 extends Lambda implements Function2 {
    public final Ref.DoubleRef ecpm;
    public final Ref.ObjectRef<String> ritId;

    public EcpmRitIdUpdater3(Ref.DoubleRef couponRef, Ref.ObjectRef<String> ritIdRef) {
        super(2);
        this.ecpm = couponRef;
        this.ritId = ritIdRef;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Any Number is unboxed to double, so Integer or Long arguments work too. A second
        // argument that is not a String throws ClassCastException.
        invoke(((Number) obj).doubleValue(), (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(double ecpmValue, String ritIdValue) {
        // A null string fails here before either holder is written, so the holders are never half
        // updated.
        Intrinsics.checkNotNullParameter(ritIdValue, StringHelper.decodeString("Ag=="));
        this.ecpm.element = ecpmValue;
        this.ritId.element = ritIdValue;
    }
}
