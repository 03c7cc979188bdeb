/*
 * Zero-argument Kotlin function that submits a sign relation to the coin channel from an ecpm and
 * a rit id held as strings; SignRewardValueCallback consumes the result.
 */
package app.core.feature.coin.signin;

import app.analytics.ChannelManager;
import app.autostart.StringHelper;

import com.weldeza.bridge.coin.ICoinChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EcpmReportAction extends Lambda implements Function0 {
    public final String ecpm;
    public final String ritId;

    public EcpmReportAction(String ecpm, String ritId) {
        super(0);
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    @Override
    public Object invoke() {
        submit();
        return Unit.INSTANCE;
    }

    public final void submit() {
        ICoinChannel coinChannel = ChannelManager.getCoinChannel();
        String decodeString = StringHelper.decodeString("");
        String ecpm = this.ecpm;
        // A null ecpm is sent as 0.0, and "1.5" becomes 1.5. A non-numeric string makes
        // Double.parseDouble throw NumberFormatException before anything is submitted.
        double parseDouble = ecpm != null ? Double.parseDouble(ecpm) : 0.0d;
        String ritId = this.ritId;
        // A null rit id is sent as an empty string.
        coinChannel.submitSignRelation(decodeString, parseDouble, ritId == null ? "" : ritId, SignRewardValueCallback.INSTANCE);
    }
}
