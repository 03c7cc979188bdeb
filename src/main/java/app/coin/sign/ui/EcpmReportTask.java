/*
 * Wraps an ecpm string and a rit id as a no-argument Kotlin lambda; when invoked, it sends them to
 * the coin channel's submitSignRelation, with SignRewardValueReader2.INSTANCE as the result
 * callback.
 */
package app.coin.sign.ui;

import com.weldeza.bridge.coin.ICoinChannel;

import app.analytics.ChannelManager;
import app.autostart.StringHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EcpmReportTask extends Lambda<Unit> implements Function0<Unit> {
    public final String ecpm;
    public final String ritId;

    public EcpmReportTask(String ecpmValue, String ritIdValue) {
        super(0);
        this.ecpm = ecpmValue;
        this.ritId = ritIdValue;
    }

    @Override
    public Unit invoke() {
        reportEcpm();
        return Unit.INSTANCE;
    }

    public final void reportEcpm() {
        ICoinChannel channel = ChannelManager.getCoinChannel();
        String name = StringHelper.decodeString("");
        double d = 0.0;
        String str = ecpm;
        // A null ecpm leaves 0.0, while text that is not a number makes parseDouble throw
        // NumberFormatException before anything is submitted.
        if (str != null) {
            d = Double.parseDouble(str);
        }
        String ritIdValue = ritId;
        // A null rit id is sent as an empty string.
        if (ritIdValue == null) {
            ritIdValue = "";
        }
        channel.submitSignRelation(name, d, ritIdValue, SignRewardValueReader2.INSTANCE);
    }
}
