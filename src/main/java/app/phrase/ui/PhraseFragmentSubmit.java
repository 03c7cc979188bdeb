/*
 * Submits a sign relation report through the coin channel, using the ecpm and rit id captured from
 * a reward reset, and passes the result on to PhraseFragmentStatusSetter.
 */
package app.phrase.ui;

import com.weldeza.bridge.coin.ICoinChannel;

import app.autostart.StringHelper;
import app.analytics.ChannelManager;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PhraseFragmentSubmit extends Lambda implements Function0 {
   public final String ecpm;
   public final String ritId;

   public PhraseFragmentSubmit(String ecpm, String ritId) {
      super(0);
      this.ecpm = ecpm;
      this.ritId = ritId;
   }

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      ICoinChannel channel = ChannelManager.getCoinChannel();
      String pos = StringHelper.decodeString("");
      String ecpm = this.ecpm;
      // A null ecpm becomes 0.0; text that is not a number makes parseDouble throw a
      // NumberFormatException.
      double ecpmValue = ecpm != null ? Double.parseDouble(ecpm) : 0.0D;
      String ritId = this.ritId;
      // A null rit id is sent as an empty string.
      channel.submitSignRelation(pos, ecpmValue, ritId == null ? "" : ritId, PhraseFragmentStatusSetter.INSTANCE);
   }
}
