package app.autostart;

import app.analytics.ChannelManager;
import app.device.util.ProcessNames;
import app.device.AppInfo;

import u797u795u799.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u797u795u799_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u7b1u795u78d.u78fu78au799u78d_2;

public final class AppInitializer$1 extends u797u795u799_2 implements u78fu78au799u78d_2 {
   public static final AppInitializer$1 INSTANCE = new AppInitializer$1();

   public AppInitializer$1() {
      super(1);
   }

   public final void invoke(boolean b) {
      ChannelManager.getMineChannel().loadAccountInfo(true, AppInitializer$1$1.INSTANCE);
      if (!ChannelManager.getSplashChannel().isReady() && AppInfo.isDeviceRooted()) {
         String triggerType = ProcessNames.INSTANCE.getProcessName();
         AppLauncher.instance.onTask(triggerType);
      }

   }

   @Override
   public Object invoke(Object value) {
      this.invoke(((Boolean) value).booleanValue());
      return u791u7a5_2.ޙޱޑލޏޥޏޑ;
   }
}
