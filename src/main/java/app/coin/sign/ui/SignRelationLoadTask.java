/*
 * Logs an event and then submits a sign relation through the coin channel. It uses the shared
 * click count to choose which result callback to attach. The click count, ecpm and rit id are held
 * in Ref objects, so whatever values they hold when invoke runs are the ones used.
 */
package app.coin.sign.ui;

import app.analytics.ChannelManager;
import app.analytics.EventReporter;
import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SignRelationLoadTask extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.IntRef clickBtn;
    public final SignTaskFragment fragment;
    public final Ref.DoubleRef ecpm;
    /**
     * May hold null; it is passed through without the empty-string substitution that
     * EcpmReportTask applies.
     */
    public final Ref.ObjectRef<String> ritId;

    public SignRelationLoadTask(Ref.IntRef intRef, SignTaskFragment signTaskFragment, Ref.DoubleRef doubleRef, Ref.ObjectRef<String> objectRef) {
        super(0);
        this.clickBtn = intRef;
        this.fragment = signTaskFragment;
        this.ecpm = doubleRef;
        this.ritId = objectRef;
    }

    @Override
    public Unit invoke() {
        loadSignRelation();
        return Unit.INSTANCE;
    }

    public final void loadSignRelation() {
        EventReporter.logEvent$default(StringHelper.decodeString(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        // The test is strictly greater: with a maximum of 3, a count of 4 selects the click
        // callback, while a count of 3 selects the fallback callback.
        if (clickBtn.element > SignTaskFragment.getMaxClickCount(fragment)) {
            ChannelManager.getCoinChannel().submitSignRelation(StringHelper.decodeString(""), ecpm.element, ritId.element, new SignRelationClickCallback(fragment, clickBtn));
        } else {
            ChannelManager.getCoinChannel().submitSignRelation(StringHelper.decodeString(""), ecpm.element, ritId.element, new SignRelationFallbackCallback(fragment));
        }
    }
}
