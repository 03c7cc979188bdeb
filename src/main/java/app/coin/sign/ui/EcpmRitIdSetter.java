/*
 * Two-argument counterpart of EcpmRitClickSetter. It writes a delivered ecpm and rit id into refs
 * shared with its creator, so any holder of the same refs, such as an EcpmReportAction, reads the
 * latest pair.
 */
package app.coin.sign.ui;

import app.autostart.StringHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/* Stores the delivered ecpm and rit id in the shared refs. */
public final class EcpmRitIdSetter extends Lambda implements Function2 {

    public final DoubleRef ecpm;

    public final ObjectRef<String> ritId;

    public EcpmRitIdSetter(DoubleRef ecpm, ObjectRef<String> ritId) {
        super(2);
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    public final void invoke(double eCpm, String rit_id) {
        // The check comes first, so a null rit id throws and neither ref is written.
        Intrinsics.checkNotNullParameter(rit_id, StringHelper.decodeString("Ag=="));
        ecpm.element = eCpm;
        ritId.element = rit_id;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The ecpm may arrive as any Number and is widened to double here.
        invoke(((Number) obj).doubleValue(), (String) obj2);
        return Unit.INSTANCE;
    }
}
