/*
 * Gives other modules the account service through ARouter. It covers login state, the profile
 * Fragment, account loading and reward claims, and passes results back to Kotlin callbacks.
 */
package com.weldeza.bridge.mine;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.weldeza.bridge.mine.bean.AccountInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Account, login and the profile tab.
 */
public interface IMineChannel extends IProvider {

    boolean isLogin();

    Fragment getFragment();

    void refresh();

    void observe(Application application, Function1<? super Boolean, Unit> onChanged);

    /**
     * The refresh flag is passed on to the implementation; the result arrives through onResult,
     * not as a return value.
     */
    void loadAccountInfo(boolean refresh, Function1<? super AccountInfo, Unit> onResult);

    void queryState(String tag, Function2<? super Integer, ? super Integer, Unit> onResult);

    /**
     * Reports the outcome as a Boolean to onResult.
     */
    void claim(Context context, int state, int subState, double amount, String ritId, String tag,
               Function1<? super Boolean, Unit> onResult);

    void showRewardPop(Context context, int type, int level, double amount, String ritId,
                       Function1<? super Boolean, Unit> onResult);

    /**
     * Signature of a request's sorted parameters.
     */
    String sign(Context context, String content);
}
