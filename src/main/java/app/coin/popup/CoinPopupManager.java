/*
 * Holds the shared state for a coin reward popup that may be shown only a limited number of times
 * per day. register computes the remaining count through prepareShow, listens for two broadcast
 * actions and schedules message 292. PopupHandler turns messages 290, 291 and 292 into
 * showIfNeeded calls. showIfNeeded checks the gates, decrements the stored count, sets patchId and
 * shows the popup; patchId stays set until PopupResetAction clears it. unregister cancels every
 * pending message, removes the receiver and disposes the ads channel.
 */
package app.coin.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.WithdrawBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.activity.stack.ActivityStack;
import app.analytics.ChannelManager;
import app.autostart.StringHelper;
import app.coin.model.WithdrawState;
import app.secure.SecureActivity;
import app.core.main.storage.StorageHelper;
import app.startup2.Settings2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CoinPopupManager {
    public static final CoinPopupManager INSTANCE = new CoinPopupManager();

    public static final PopupActionReceiver receiver = new PopupActionReceiver();

    /**
     * Guards against a second popup while one is in progress: showIfNeeded sets it before showing
     * and returns early while it is true.
     */
    public static boolean patchId = false;

    /**
     * Shared with PopupDialogAction, which reuses an existing dialog instead of building a new
     * one, and with AdShowCallback.release, which dismisses it.
     */
    public static Dialog currentDialog = null;

    public static PopupHandler handler = new PopupHandler(Looper.getMainLooper());

    // Returns true if today's date is already stored; otherwise stores it and returns false.
    public final boolean isShownToday() {
        StorageHelper.StorageEditor applet = StorageHelper.instance;
        String decodeString = StringHelper.decodeString("");

        String today = applet.getString(decodeString, "");
        long time = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringHelper.decodeString(""), Locale.US);
        String todayStr = simpleDateFormat.format(new Date(time));
        // Because today's date is written on a miss, the first call of a day returns false and
        // later calls that day return true, so prepareShow's reset branch runs once per day.
        if (Intrinsics.areEqual(today, todayStr)) {
            return true;
        }
        StorageHelper.StorageEditor storageEditor = StorageHelper.instance;
        String decodeString2 = StringHelper.decodeString("");
        storageEditor.putString(decodeString2, todayStr);
        return false;
    }

    // Start of the next day plus one second.
    public final long nextMidnightMillis() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        // The milliseconds field is not cleared, so the result lands between 00:00:01.000 and
        // 00:00:01.999 of the next day.
        return instance.getTimeInMillis() + 86400000 + 1000;
    }

    public final void showCoinPopup(Context context) {
        double xValue;
        WithdrawBean withdrawBean2 = WithdrawState.instance.getWithdrawBean();

        // Each value falls back to 0 when there is no withdraw bean; the level is divided by 100
        // below, so a level of 250 gives an amount of 2.5.
        xValue = withdrawBean2 != null ? withdrawBean2.getLevel() : 0;

        ICoinChannel appInfo = ChannelManager.getCoinChannel();
        WithdrawBean withdrawBean3 = WithdrawState.instance.getWithdrawBean();

        int XValueId;

        XValueId = withdrawBean3 != null ? withdrawBean3.getLevel_id() : 0;

        WithdrawBean withdrawBean4 = WithdrawState.instance.getWithdrawBean();
        int XValueLevel;
        XValueLevel = withdrawBean4 != null ? withdrawBean4.getLevel() : 0;
        xValue = xValue / 100;
        // The same level is passed twice, once as an int and once scaled as the amount, together
        // with three callbacks: dismiss, show dialog plus ad, and clear patchId.
        appInfo.showCoinRewardPop(context, XValueId, XValueLevel, xValue, DismissPopupAction.INSTANCE, new PopupDialogAction(context), PopupResetAction.INSTANCE);
    }

    public final void showIfNeeded() {
        int reset = prepareShow();
        // A remaining count of zero or less stops here, before the retry is scheduled, so polling
        // ends until the midnight message resets the count.
        if (reset <= 0) {
            return;
        }
        if (!ActivityStack.holder.get().isBlocked()) {
            return;
        }
        // The one-minute retry is posted before the remaining checks, so every later early return
        // is retried a minute later.
        handler.sendEmptyMessageDelayed(290, 60000L);
        if(patchId) return;
        if(!WithdrawState.instance.isAutoWithdraw())
            return;
        if(WithdrawState.instance.getWithdrawBean() == null)
            return;
        Activity activity = ActivityStack.holder.get().getTopActivity();

        if(activity == null) return;
        if(activity.isFinishing() || activity.isDestroyed()) return;
        if(!(activity instanceof SecureActivity))
            return;
        patchId = true;
        // With a count of 3, 2 is stored; the next same-day prepareShow reads 2.
        StorageHelper.instance.putInt(StringHelper.decodeString(""), reset - 1);
        INSTANCE.showCoinPopup(activity);
    }

    // Remaining show count; on the first call of a day it is reset and a rollover message is scheduled.
    public final int prepareShow() {
        int reset;

        // The same-day path reads the stored count, using the configured retry count as the
        // default; the new-day path stores a fresh count and schedules message 291 for just after
        // midnight.
        if (isShownToday()) {
            reset = Settings2.Companion.getRetryCount();
            reset = StorageHelper.instance.getInt(StringHelper.decodeString(""), reset);
        } else {
            reset = Settings2.Companion.getRetryCount();
            long delay = nextMidnightMillis() - System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(291, delay);
            StorageHelper.instance.putInt(StringHelper.decodeString(""), reset);
        }
        return reset;
    }

    public final void register(Context context) {
        int reset = prepareShow();
        // Only a negative count blocks registration; zero still registers, although showIfNeeded
        // will not show with zero.
        if (reset < 0) {
            return;
        }
        BroadcastReceiver receiver1 = receiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringHelper.decodeString(""));
        intentFilter.addAction(StringHelper.decodeString(""));
        Unit t = Unit.INSTANCE;
        context.registerReceiver(receiver1, intentFilter);
        long delay = Settings2.Companion.getIntervalMillis();
        handler.sendEmptyMessageDelayed(292, delay);
    }

    public final void unregister(Context context) {
        // A null token removes every pending message, including the midnight reset 291.
        handler.removeCallbacksAndMessages(null);
        context.unregisterReceiver(receiver);
        ChannelManager.getAdsChannel().dispose();
    }

    public static final void setPatchId(boolean value) {
        patchId = value;
    }

    public static final void tryShow(CoinPopupManager coinManager) {
        coinManager.showIfNeeded();
    }

    /**
     * Ignores its argument, so the receiver's calls to it change nothing.
     */
    public static final void setReady(boolean ready) {
    }

    public static final Dialog getCurrentDialog() {
        return currentDialog;
    }

    public static final void setCurrentDialog(Dialog dialog) {
        currentDialog = dialog;
    }

    private CoinPopupManager() {
    }

    public static final PopupHandler getHandler() {
        return handler;
    }
}
