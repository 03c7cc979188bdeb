package app.coin.signin;

import app.autostart.StringHelper;

import kotlin.Unit;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u799u7b1u791u78du78fu7a5u78fu791;

// Bound reference to ReportUtil's refresh, called with its default arguments.
public final class RefreshFunction extends Function0 implements u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u799u7b1u791u78du78fu7a5u78fu791 {
    public RefreshFunction(Object obj) {
        super(0, obj, ReportUtil.class, StringHelper.decodeString(""), StringHelper.decodeString(""), 0);
    }

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        ReportUtil.refresh$default((ReportUtil) this.receiver, false, 1, null);
    }
}
