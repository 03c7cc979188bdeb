/*
 * Declares the coin-feature service that other modules obtain through ARouter's IProvider lookup.
 * It covers reward dialogs and pops, countdowns, sign-relation task requests, and full-screen or
 * rewarded ads. Every method returns void, so results and lifecycle events reach the caller only
 * through the Kotlin function callbacks passed in. The nested helper lets Java callers use
 * showCoinPopWithActions with defaults picked by a bitmask.
 */
package com.weldeza.bridge.coin;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.autostart.StringHelper;
import app.autostart.ui.core.pop.PopType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 金币
 */

public interface ICoinChannel extends IProvider {

    /**
     * 设置金币状态
     */
    void setCoinStatus(int status);

    /**
     * 刷新金币任务
     */
    void refreshCoinTask(int mDeviceAuth);

    void showRewardDialog(Context context, double money,
                          Function1<? super Dialog, Unit> onShow,
                          Function0<Unit> onDestroy);

    /**
     * The three-argument callback takes two Integers and a Double, the same types in the same
     * order as number, category and money.
     */
    void showCoinRewardPop(Context context, int number, int category, double money,
                           Function0<Unit> onShow,
                           Function3<? super Integer, ? super Integer, ? super Double, Unit> onConClickSuc,
                           Function0<Unit> onDestroy);

    /**
     * 发起创建弹窗
     */
    void showCoinPop(Context activity, PopType dispatch,
                     Function0<Unit> onFinish,
                     Function0<Unit> onShow);

    /**
     * Takes the same arguments as showCoinPop plus a separate onAdClose callback; callers wanting
     * defaults go through CoinChannelDefaultImpls below.
     */
    void showCoinPopWithActions(Context activity,
                                PopType dispatch,
                                Function0<Unit> onDestroy,
                                Function0<Unit> onShow,
                                Function0<Unit> onAdClose);

    void showDialog(Context context, Function0<Unit> onDismiss,
                    Function1<? super Dialog, Unit> onShow);

    void showCountdownDialog(final Context context, boolean button, long total,
                             Function0<Unit> onFinish);

    /**
     * Unlike showCountdownDialog, onShow here receives both the Dialog and a Boolean flag.
     */
    void showCountdownDialogWithResult(final Context context, boolean button, long total,
                                       Function0<Unit> onStart,
                                       Function2<? super Dialog, ? super Boolean, Unit> onShow);

    void showExitDialog(Context activity, Function0<Unit> onDestroy);

    void showGuideDialog(final Context context, Function0<Unit> onShow);

    /**
     * This method, the brief variant, submitSignRelation and queryTaskInfo all report through a
     * callback taking a SignRelationTaskBean.
     */
    void showSignRelationTask(double money, final String source, String url, String headPort, String bankAccount, int progress,
                              String message, Function1<? super SignRelationTaskBean, Unit> onResult);

    void showSignRelationTaskBrief(double money, String source, String url, String headPort, String bankAccount, int progress,
                                   Function1<? super SignRelationTaskBean, Unit> onResult);

    /**
     * 销毁
     */
    void destroy();

    void submitSignRelation(final String user, final double cashOut, final String task,
                            Function1<? super SignRelationTaskBean, Unit> onResult);

    void queryTaskInfo(final String user, final int digit,
                       Function1<? super SignRelationTaskBean, Unit> onResult);

    /**
     * 播放全屏广告，结束后回调
     */
    void showFullAd(Context context, Function0<Unit> onFinish);

    /**
     * 播放激励广告，结束后回调
     */
    void showRewardAd(Context context, Function0<Unit> onFinish);

    /**
     * The channel is passed explicitly because this static helper forwards to the instance method.
     */
    final class CoinChannelDefaultImpls {
        // Each bit set in mask replaces the matching argument with its default value.
        public static void showCoinPopWithActions(ICoinChannel channel, Context activity,
                                                  PopType dispatch,
                                                  Function0 onFinish,
                                                  Function0 onShow,
                                                  Function0 onAdClose,
                                                  int mask, Object handler) {
            // A non-null handler is rejected, so callers must pass null as the last argument.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        StringHelper.decodeString(""));
            } else {
                // Bit 2 swaps dispatch for PopType.HOME_POP, and bits 4, 8 and 16 null onFinish,
                // onShow and onAdClose. For example, mask 10 sends HOME_POP, the given onFinish, a
                // null onShow and the given onAdClose. onFinish fills the interface's onDestroy
                // slot.
                channel.showCoinPopWithActions(activity, (mask & 2) != 0 ?
                        PopType.HOME_POP :
                        dispatch, (mask & 4) != 0 ? null : onFinish, (mask & 8) != 0 ? null : onShow, (mask & 16) != 0 ? null : onAdClose);
            }
        }
    }
}
