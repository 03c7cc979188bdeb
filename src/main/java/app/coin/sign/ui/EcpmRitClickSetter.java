/*
 * Receives an ecpm, a rit id and a click count through a three-argument callback and writes them
 * into refs shared with whoever created it. Any other code holding the same refs sees the latest
 * delivered values from then on.
 */
package app.coin.sign.ui;

import app.autostart.StringHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/* Stores the delivered ecpm, rit id and click button in the shared refs. */
public final class EcpmRitClickSetter extends Lambda implements Function3 {

    public final DoubleRef ecpm;

    public final ObjectRef<String> ritId;

    public final IntRef clickBtn;

    public EcpmRitClickSetter(DoubleRef ecpm, ObjectRef<String> ritId, IntRef clickBtn) {
        super(3);
        this.ecpm = ecpm;
        this.ritId = ritId;
        this.clickBtn = clickBtn;
    }

    public final void invoke(double eCpm, String rit_id, int clickNum) {
        // This check runs before any write, so a null rit id throws and leaves all three refs
        // unchanged.
        Intrinsics.checkNotNullParameter(rit_id, StringHelper.decodeString("Ag=="));
        ecpm.element = eCpm;
        ritId.element = rit_id;
        clickBtn.element = clickNum;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts accept any Number for the first and third arguments; for example, an Integer 5
        // is stored as ecpm 5.0. An argument of the wrong type throws ClassCastException.
        invoke(((Number) obj).doubleValue(), (String) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
