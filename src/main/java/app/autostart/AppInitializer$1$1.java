/*
 * A stateless one-argument callback that accepts an AccountInfo and does nothing, so the account
 * load it is handed to runs without acting on the result.
 */
package app.autostart;

import com.weldeza.bridge.mine.bean.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AppInitializer$1$1 extends Lambda implements Function1 {
   public static final AppInitializer$1$1 INSTANCE = new AppInitializer$1$1();

   public AppInitializer$1$1() {
      super(1);
   }

   public final void invoke(AccountInfo info) {
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((AccountInfo) value);
      return Unit.INSTANCE;
   }
}
