package org2.common.framework.base.base.util;

/** Once-per-launch flags of the stand-alone weather screen, reset when it goes away. */
public final class EventTracker {
    public static boolean firstHomeShow = true;
    public static boolean located;
    public static boolean firstRefresh = true;
    public static boolean firstLocationRequest = true;
    public static boolean firstAlertShow = true;
    public static boolean firstNoticeShow = true;
    public static boolean firstGuideShow = true;
    public static boolean firstDataLoad = true;
    public static int currentTab;
    public static String currentCityName = "";
}
