/*
 * Declares the home-screen service obtained through ARouter. It covers enablement, reward, login
 * and task-completion checks, a last-sync timestamp getter and setter, home dialogs and the guide,
 * tab selection and task-info loading. Asynchronous results arrive through Kotlin function
 * callbacks. The nested helper forwards calls with a bitmask that chooses which arguments take
 * default values.
 */
package com.weldeza.bridge.home;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.bridge.coin.TaskInfoEntity;

import app.autostart.StringHelper;
import app.autostart.ui.core.pop.PopType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface IHomeChannel extends IProvider {

    boolean isEnabled();

    boolean isRewardAvailable();

    /**
     * 是否可以展示弹窗
     */
    boolean canShowHome(Context context);

    /**
     * The loaded TaskInfoEntity is delivered to callback rather than returned.
     */
    void loadTaskInfo(Function1<? super TaskInfoEntity, Unit> callback);

    /**
     * 展示主页面弹窗
     */
    void showHomeDialog(Context activity, PopType category,
                        Function0<Unit> onDestroy,
                        Function2<? super Double, ? super String, Unit> onResult,
                        Function0<Unit> onAdShow,
                        Function0<Unit> onAdClose,
                        boolean onAdClicked);

    /**
     * 引导弹窗
     */
    void showHomeGuide(Context context,
                       Function0<Unit> onResult);

    Class<?> getHomeActivityClass();

    void setLastSyncTime(long lastSyncTime);

    boolean isLoggedIn();

    long getLastSyncTime();

    void selectHomeTab(int category);

    boolean isTaskCompleted();

    /**
     * In each helper a non-null handler throws; otherwise the call is forwarded to the channel.
     */
    final class HomeChannelDefaultImpls {
        // Each bit set in mask replaces the matching argument with its default value.
        public static void showHomeDialog(IHomeChannel channel, Context activity, PopType category, Function0 onDestroy, Function2 onResult, Function0 onAdShow, Function0 onAdClose, boolean onAdClicked, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(
                        StringHelper.decodeString(""));
            } else {
                // Bits 4, 8, 16 and 32 null the four callbacks, and bit 64 forces onAdClicked to
                // false; activity and category always pass through unchanged. For example, mask 68
                // gives a null onDestroy and a false onAdClicked, with the other arguments as
                // given.
                channel.showHomeDialog(activity, category, (mask & 4) != 0 ? null : onDestroy, (mask & 8) != 0 ? null : onResult, (mask & 16) != 0 ? null : onAdShow, (mask & 32) != 0 ? null : onAdClose, (mask & 64) != 0 ? false : onAdClicked);
            }
        }

        public static void showHomeGuide(IHomeChannel channel, Context activity, Function0 onResult, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(
                        StringHelper.decodeString(""));
            } else {
                // Here bit 2 marks the onResult position, so mask 2 passes null instead.
                channel.showHomeGuide(activity, (mask & 2) != 0 ? null : onResult);
            }
        }

        public static void loadTaskInfo(IHomeChannel channel, Function1 callback, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(
                        StringHelper.decodeString(""));
            } else {
                // With the callback as the only argument, bit 1 is its bit: mask 1 yields a null
                // callback.
                channel.loadTaskInfo((mask & 1) != 0 ? null : callback);
            }
        }
    }
}
