/*
 * Moves a highlight around eight item views on a background thread, speeding up after the first
 * round and slowing once five seconds have passed, until it stops on a requested index.
 * startCycling starts a sleeping thread that posts each step to the UI thread. getInterruptTime
 * computes each sleep from the shared tick, delay and slowing fields, and a Timer task sets
 * slowing after 5000 ms. stopAll runs on detach and clears the cycling, slowing and attached
 * flags, so both background loops end at their next check. Icon clicks and the final stop are
 * reported through OnItemListener.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.autostart.StringHelper;
import app.ui.callback.FocusUiHost;
import common.lib.common.ui.R;
import app.cache.flags.CacheKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * 轮播动画控件
 */
public final class CarouselView extends FrameLayout {

   /**
    * onItemFocused receives the slot where cycling stopped; onClick fires when the icon is
    * clicked.
    */
   public interface OnItemListener {
      void onItemFocused(int index);
      void onClick();
   }

   public boolean attached;
   public OnItemListener itemListener;
   public TextItemView firstItem;
   public TextItemView secondItem;
   public TextItemView thirdItem;
   public TextItemView fourthItem;
   public TextItemView fifthItem;
   public TextItemView sixthItem;
   public TextItemView seventhItem;
   public TextItemView eighthItem;

   public ImageView iconView;

   /**
    * Counts steps since construction and is never reset, so a later run starts speeding up from
    * its first step.
    */
   public int tick;
   public boolean cycling;

   public boolean slowing;
   public final int maxDelay=150;
   public final int minDelay=50;
   /**
    * Milliseconds between steps, kept between minDelay and maxDelay.
    */
   public int delay = maxDelay;

   public Timer timer =new ShadowTimer(StringHelper.decodeString(""));

   public int currentIndex =0;
   public final FocusUiHost[] items = new FocusUiHost[8];

   public CarouselView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initViews();
   }

   // 减速阶段逐步拉长间隔，否则跑完一轮后逐步缩短，间隔限制在最小/最大值之间
   private long getInterruptTime() {
      tick++;
      if (slowing) {
         delay+=10;
         if (delay>maxDelay) {
            delay=maxDelay;
         }
      }else {
         // Example while not slowing: ticks 1 to 7 keep 150 ms, tick 8 gives 140, and each later
         // tick removes 10 until tick 17 reaches the 50 ms floor. While slowing, each step adds
         // 10, so going from 50 back to 150 takes ten steps.
         if (tick/items.length>0) {
            delay-=10;
         }
         if (delay<minDelay) {
            delay=minDelay;
         }
      }
      return delay;
   }

   public final void initViews() {
      View root = inflate(getContext(), R.layout.view_carousel, this);
      firstItem = root.findViewById(R.id.firstItem);
      secondItem =root.findViewById(R.id.secondItem);
      thirdItem = root.findViewById(R.id.thirdItem);
      fourthItem =root.findViewById(R.id.fourthItem);
      fifthItem =root.findViewById(R.id.fifthItem);
      sixthItem =root.findViewById(R.id.sixthItem);
      seventhItem =root.findViewById(R.id.seventhItem);
      eighthItem =root.findViewById(R.id.eighthItem);

      // Array order sets the order of the steps and the index passed to onItemFocused.
      items[0]=firstItem;
      items[1]=secondItem;
      items[2]=thirdItem;
      items[3]=fourthItem;
      items[4]=fifthItem;
      items[5]=sixthItem;
      items[6]=seventhItem;
      items[7]=eighthItem;

      iconView=root.findViewById(R.id.iconView);

      // The click listener is wired only when the layout provides iconView.
      if (iconView!=null) {

         iconView.setOnClickListener(v -> {
            if (itemListener!=null) {
               itemListener.onClick();
            }
         });
      }
   }

   public final Timer getTimer() {
      return timer;
   }

   public final void setTimer(Timer newTimer) {
      Intrinsics.checkNotNullParameter(newTimer, StringHelper.decodeString(""));
      timer = newTimer;
   }

   public final void setOnItemListener(OnItemListener listener) {
      itemListener = listener;
   }

   public final void setData(List<CacheKey> data) {
      if (data != null) {
         int i = 0;
         int size = data.size();

         while(i < size) {
            // Entry i fills slot i; a list longer than items.length would index past the array.
            FocusUiHost item = items[i];
            if (item != null) {
               item.setUi(data.get(i));
            }

            ++i;
         }
      }

   }

   public final void slowDown() {
      slowing = true;
   }

   // 依次切换焦点，减速到最大间隔并停在目标位置时回调
   public final void startCycling(int nextIndex) {
      // Returning early keeps a second call from starting a second stepping thread.
      if (cycling) {
         return;
      }
      cycling = true;
      slowing = false;
      // Resetting delay to 150 makes each run start slow.
      delay = maxDelay;
      Thread t = new ShadowThread(() -> {
         while(cycling){
            try {
               // The sleep is recomputed on every step from tick, delay and slowing.
               Thread.sleep(getInterruptTime());
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
            post(() ->{
                  // This check runs again on the UI thread because stopAll or an earlier stop may
                  // have cleared cycling after the step was posted.
                  if (!cycling) {
                     return;
                  }

                  int temp =currentIndex;
                  currentIndex++;
                  // Wraps from slot 7 back to 0.
                  if (currentIndex>=items.length) {
                     currentIndex=0;
                  }

                  FocusUiHost item = items[temp];
                  if (item != null) {
                     item.setFocus(false);
                  }
                  item = items[currentIndex];
                  if (item != null) {
                     item.setFocus(true);
                  }

                  // Stops only after slowing has brought delay back up to 150 and the highlight is
                  // on nextIndex. A nextIndex outside 0 to 7 never matches, so cycling then
                  // continues until stopAll.
                  if (slowing && delay==maxDelay && nextIndex == currentIndex) {
                     cycling = false;
                     // itemListener must be set before a run stops, or this check throws.
                     Intrinsics.checkNotNull(itemListener);
                     itemListener.onItemFocused(currentIndex);
                  }
            });
         }
      }, StringHelper.decodeString(""));
      ShadowThread.setThreadName(t,StringHelper.decodeString(""));
      t.start();
      // After 5000 ms the timer thread sets slowing, which starts the deceleration.
      timer.schedule(new TimerTask() {
         @Override
         public void run() {
            slowDown();
         }
      }, 5000);
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.startKeepAlive();
   }

   // 附着到窗口期间保持一个空转线程
   public final void startKeepAlive() {
      // The loop sleeps in 500 ms steps, so it exits within about 500 ms of stopAll clearing
      // attached.
      attached = true;
      Thread t = new ShadowThread(() -> {
         while (attached){
            try {
               Thread.sleep(500);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      },StringHelper.decodeString(""));
      ShadowThread.setThreadName(t,StringHelper.decodeString(""));
      t.start();
   }

   @Override
   public void onDetachedFromWindow() {
      // Stops both loops before the view is detached.
      this.stopAll();
      super.onDetachedFromWindow();
   }

   public final void stopAll() {
      attached = false;
      cycling=false;
      this.slowing = false;
   }
}
