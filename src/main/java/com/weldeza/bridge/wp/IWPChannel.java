package com.weldeza.bridge.wp;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWPChannel extends IProvider {

    @Override
    void init(Context context);

    String getChannelName();

    int getTimeoutMillis();

    int getDelayMillis();

    Class<?> getTargetClass();

    String getChannelKey();

    /**
     * The step goal: the callers' names for the value WpChannelImpl reads in getTimeoutMillis()
     * (prefs int, default 5000, the same default as HomeFragment.stepGoal).
     */
    default int getGoal() {
        return getTimeoutMillis();
    }

    default int onFragmentVisible() {
        return getTimeoutMillis();
    }

    final class DefaultImpls {
        public static void init(IWPChannel channel, Context context) {
        }
    }
}
