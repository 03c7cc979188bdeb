package org.brilaria.leblanc.weather.core.bean.weather;

import java.util.List;

/** Rain probability for the coming periods, each 0..1. */
public class MinutelyBean {
    private List<Float> prob;

    public List<Float> getProb() { return prob; }
}
