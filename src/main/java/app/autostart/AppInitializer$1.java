/*
 * Boolean-argument callback that AppInitializer.initMakeMoney subscribes to the mine channel. On
 * each call, whatever the boolean, it reloads account info with the no-op AppInitializer$1$1
 * handler. Then, if the splash channel is not ready and AppInfo reports a rooted device, it passes
 * the current process name to AppLauncher.onTask.
 */
package app.autostart;

import app.analytics.ChannelManager;
import app.cache.storage2.DeviceInfo;
import app.device.AppInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AppInitializer$1 extends Lambda implements Function1 {
   public static final AppInitializer$1 INSTANCE = new AppInitializer$1();

   public AppInitializer$1() {
      super(1);
   }

   public final void invoke(boolean b) {
      ChannelManager.getMineChannel().loadAccountInfo(true, AppInitializer$1$1.INSTANCE);
      if (!ChannelManager.getSplashChannel().isReady() && AppInfo.isDeviceRooted()) {
         String triggerType = DeviceInfo.getProcessName();
         AppLauncher.instance.onTask(triggerType);
      }

   }

   @Override
   public Object invoke(Object value) {
      // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException for
      // null.
      this.invoke(((Boolean) value).booleanValue());
      return Unit.INSTANCE;
   }
}
