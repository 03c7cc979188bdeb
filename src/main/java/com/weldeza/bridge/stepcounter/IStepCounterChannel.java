package com.weldeza.bridge.stepcounter;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * The step counter.
 */
public interface IStepCounterChannel extends IProvider {

    int getStepCount();

    int getCurrentSteps();

    /**
     * Steps per day, keyed by date.
     */
    Map<String, Integer> getStepCounts();
}
