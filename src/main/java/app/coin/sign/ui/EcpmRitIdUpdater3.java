package app.coin.sign.ui;

import app.autostart.StringHelper;

import runtime.KotlinUnit;
import runtime.core.functions.Function2;
import runtime.core.support.CouponRef;
import runtime.core.support.EventTracker;
import runtime.core.support.LambdaBase;
import runtime.core.support.PrefUtils;

public final class EcpmRitIdUpdater3 extends LambdaBase implements Function2 {
    public final CouponRef $ecpm;
    public final PrefUtils<String> $ritId;

    public EcpmRitIdUpdater3(CouponRef couponRef, PrefUtils<String> ritIdRef) {
        super(2);
        this.$ecpm = couponRef;
        this.$ritId = ritIdRef;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke(((Number) obj).doubleValue(), (String) obj2);
        return KotlinUnit.INSTANCE;
    }

    public final void invoke(double d, String str) {
        EventTracker.track(str, StringHelper.decodeString("Ag=="));
        this.$ecpm.element = d;
        this.$ritId.element = str;
    }
}
