package org.brilaria.leblanc.weather.core.bean.weather;

/** A weather alert; code is the type (2 digits) followed by the level (2 digits), e.g. "0902". */
public class AlertBean {
    private String code;

    public String getCode() { return code; }
}
