/*
 * Implements the coin bridge interface behind an ARouter route, so other modules reach it by path
 * rather than by class. Coin totals live in the shared WithdrawState singleton: setCoinStatus adds
 * to its title and posts it on EventBus, and refreshCoinTask then asks the home channel to reload
 * task info. The dialog methods either build a HintDialog or ChoiceDialog here or forward to the
 * home channel. Every sign and withdraw call goes through post, which turns a request's success or
 * error into one nullable callback. Ads go to the ads channel wrapped in AdEnd, which runs the
 * finish action at most once.
 */
package app.coin.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.home.IHomeChannel;

import org.greenrobot.eventbus.EventBus;

import app.analytics.ChannelManager;
import app.autostart.StringHelper;
import app.autostart.ui.core.pop.PopType;
import app.cache.loader.CacheLoader;
import app.coin.bridge.TaskBridgeStub;
import app.coin.model.WithdrawState;
import app.coin.signtask.RelationSignRequest;
import app.coin.signtask.SignWithdrawRequest;
import app.coin.signtask.WithdrawRelationTaskRequest;
import app.core.app.widget.dialog.base.HintDialog;
import app.logging.callback.Callback2;
import app.scope.response.BaseResponse;
import app.tortalio.dialog.ChoiceDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The coin channel: sign and withdraw relation tasks posted to the promotion server, the coins
 * they pay kept in WithdrawState, and the coin popups and ads.
 */
@Route(path = "/coin/ICoinChannel")
public final class CoinChannelImpl implements ICoinChannel {

    /**
     * Nothing to prepare: the class has no fields, and every call reaches its collaborators
     * through ChannelManager.
     */
    @Override
    public void init(Context context) {
    }

    /** Adds the coins a task paid to the shown coins and tells the pages. */
    @Override
    public void setCoinStatus(int status) {
        // The title holds the coin count as text. It is parsed as a double and truncated, so
        // "12.7" becomes 12, and an empty title counts as 0; text that is not a number makes
        // parseDouble throw NumberFormatException.
        String title = WithdrawState.instance.getTitle();
        int coins = title.isEmpty() ? 0 : (int) Double.parseDouble(title);
        // status is the amount added, not a state: with 12 shown and status 5 the title becomes
        // "17", and a negative value subtracts.
        WithdrawState.instance.setTitle(String.valueOf(coins + status));
        // Posting the singleton itself lets EventBus subscribers of WithdrawState redraw from the
        // updated title.
        EventBus.getDefault().post(WithdrawState.instance);
    }

    /** Adds the paid coins, then reloads the task info. */
    @Override
    public void refreshCoinTask(int mDeviceAuth) {
        // The coins are added before the reload is requested, so pages already show the new total
        // while task info loads.
        setCoinStatus(mDeviceAuth);
        // This is the Kotlin default-argument helper: mask 1 marks the first optional argument as
        // defaulted, so the null passed in its place is not used.
        IHomeChannel.HomeChannelDefaultImpls.loadTaskInfo(ChannelManager.getHomeChannel(), null, 1, null);
    }

    @Override
    public void showRewardDialog(Context context, double money, Function1<? super Dialog, Unit> onShow, Function0<Unit> onDestroy) {
        // money is shown as the text of a double, so 0.5 shows as "0.5" and 3 as "3.0". onDestroy
        // is handed to the dialog, which decides when to run it, and onShow receives the dialog
        // once it is shown.
        HintDialog dialog = new HintDialog(context, String.valueOf(money), onDestroy);
        dialog.show();
        if (onShow != null) {
            onShow.invoke(dialog);
        }
    }

    /** Offers the withdraw reward; taking it hands over its level id, level and amount. */
    @Override
    public void showCoinRewardPop(Context context, int number, int category, double money, Function0<Unit> onShow,
                                  Function3<? super Integer, ? super Integer, ? super Double, Unit> onConClickSuc, Function0<Unit> onDestroy) {
        // The dialog's callback runs the reward handler before onDestroy, so the caller's reward
        // logic sees the level id, level and amount before its clean-up runs. Either callback may
        // be null.
        HintDialog dialog = new HintDialog(context, String.valueOf(money), () -> {
            if (onConClickSuc != null) {
                onConClickSuc.invoke(number, category, money);
            }
            if (onDestroy != null) {
                onDestroy.invoke();
            }
            return Unit.INSTANCE;
        });
        dialog.show();
        if (onShow != null) {
            // Unlike showRewardDialog, onShow here takes no dialog and runs right after show().
            onShow.invoke();
        }
    }

    @Override
    public void showCoinPop(Context activity, PopType dispatch, Function0<Unit> onFinish, Function0<Unit> onShow) {
        // Same popup, with no ad-close callback.
        showCoinPopWithActions(activity, dispatch, onFinish, onShow, null);
    }

    /** The home channel builds the coin popup of the given kind. */
    @Override
    public void showCoinPopWithActions(Context activity, PopType dispatch, Function0<Unit> onDestroy, Function0<Unit> onShow, Function0<Unit> onAdClose) {
        // All popup building is delegated; the null and false arguments are passed unchanged for
        // every popup kind.
        ChannelManager.getHomeChannel().showHomeDialog(activity, dispatch, onDestroy, null, onShow, onAdClose, false);
    }

    /** The lucky carousel. */
    @Override
    public void showDialog(Context context, Function0<Unit> onDismiss, Function1<? super Dialog, Unit> onShow) {
        // onDismiss goes straight to the ChoiceDialog, and onShow gets the dialog only after
        // show().
        ChoiceDialog dialog = new ChoiceDialog(context, onDismiss);
        dialog.show();
        if (onShow != null) {
            onShow.invoke(dialog);
        }
    }

    @Override
    public void showCountdownDialog(Context context, boolean button, long total, Function0<Unit> onFinish) {
        // No start callback is given, and the dialog and button flag are dropped, so onFinish runs
        // only once the countdown has ended.
        showCountdownDialogWithResult(context, button, total, null, (dialog, shown) -> {
            if (onFinish != null) {
                onFinish.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /** Counts total ms down in a dialog, then closes it and reports it with the button flag. */
    @Override
    public void showCountdownDialogWithResult(Context context, boolean button, long total, Function0<Unit> onStart,
                                              Function2<? super Dialog, ? super Boolean, Unit> onShow) {
        // The dialog shows whole seconds, truncated: a total of 5500 ms shows "5".
        HintDialog dialog = new HintDialog(context, String.valueOf(total / 1000), null);
        dialog.show();
        if (onStart != null) {
            onStart.invoke();
        }
        // Ticks every 1000 ms, but only the finish matters here because onTick does nothing.
        new CountDownTimer(total, 1000L) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                // Dismissing comes first, so onShow receives a dialog that is already closed,
                // together with the unchanged button flag.
                dialog.dismiss();
                if (onShow != null) {
                    onShow.invoke(dialog, button);
                }
            }
        }.start();
    }

    @Override
    public void showExitDialog(Context activity, Function0<Unit> onDestroy) {
        new HintDialog(activity, StringHelper.decodeString(""), onDestroy).show();
    }

    @Override
    public void showGuideDialog(Context context, Function0<Unit> onShow) {
        ChannelManager.getHomeChannel().showHomeGuide(context, onShow);
    }

    @Override
    public void showSignRelationTask(double money, String source, String url, String headPort, String bankAccount, int progress,
                                     String message, Function1<? super SignRelationTaskBean, Unit> onResult) {
        // Same arguments as the brief form plus message. Both forms send the same trailing
        // constants as they are, and the answer arrives through post.
        post(new WithdrawRelationTaskRequest(money, source, url, headPort, bankAccount, progress, message, 4, "", 1), onResult);
    }

    @Override
    public void showSignRelationTaskBrief(double money, String source, String url, String headPort, String bankAccount, int progress,
                                          Function1<? super SignRelationTaskBean, Unit> onResult) {
        post(new SignWithdrawRequest(money, source, url, headPort, bankAccount, progress, 4, "", 1), onResult);
    }

    @Override
    public void destroy() {
        // Releases the ads channel's resources when the channel is torn down.
        ChannelManager.getAdsChannel().release();
    }

    @Override
    public void submitSignRelation(String user, double cashOut, String task, Function1<? super SignRelationTaskBean, Unit> onResult) {
        // cashOut travels as the reward amount; SignTaskFragment passes a rewarded ad's ecpm here.
        post(new RelationSignRequest(cashOut, task, user), onResult);
    }

    @Override
    public void queryTaskInfo(String user, int digit, Function1<? super SignRelationTaskBean, Unit> onResult) {
        // Reuses the sign request with digit widened to a double in the cash-out place, so the
        // answer arrives through the same nullable callback.
        post(new RelationSignRequest(digit, "", user), onResult);
    }

    @Override
    public void showFullAd(Context context, Function0<Unit> onFinish) {
        // Only an Activity is passed on; any other Context reaches the ads channel as null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        ChannelManager.getAdsChannel().showRewardVideo(activity, new AdEnd(onFinish));
    }

    @Override
    public void showRewardAd(Context context, Function0<Unit> onFinish) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        ChannelManager.getAdsChannel().showRewardAd(activity, new AdEnd(onFinish));
    }

    /** Posts a relation task and hands its answer on. */
    private static void post(CacheLoader<SignRelationTaskBean> request, Function1<? super SignRelationTaskBean, Unit> onResult) {
        // Success hands on result.getData(), and an error hands on null. A null bean therefore
        // means either a failure or an answer without data.
        request.execute(new Callback2<BaseResponse<SignRelationTaskBean>>() {
            @Override
            public void onResult(BaseResponse<SignRelationTaskBean> result) {
                if (onResult != null) {
                    onResult.invoke(result.getData());
                }
            }

            @Override
            public void onError(BaseResponse<SignRelationTaskBean> result, int code, String message) {
                if (onResult != null) {
                    onResult.invoke(null);
                }
            }
        });
    }

    /** Runs the action once the ad ends: rewarded, closed, failed or not there. */
    static final class AdEnd extends TaskBridgeStub {
        /**
         * Not final, because end() clears it to make the action one-shot.
         */
        private Function0<Unit> onFinish;

        AdEnd(Function0<Unit> onFinish) {
            this.onFinish = onFinish;
        }

        private void end() {
            // Cleared before the action runs. Whichever of the four callbacks fires first runs it,
            // and later ones, such as a close after a reward, find null and do nothing.
            Function0<Unit> action = onFinish;
            onFinish = null;
            if (action != null) {
                action.invoke();
            }
        }

        /**
         * All four bridge callbacks end the ad the same way, so the finish action runs on the
         * first of them.
         */
        @Override
        public void resetWith(String ecpm, String ritId) {
            end();
        }

        @Override
        public void dispose() {
            end();
        }

        @Override
        public void flush() {
            end();
        }

        @Override
        public void resume() {
            end();
        }
    }
}
