/*
 * Three int keys: KEY_FIRST is 40000, KEY_SECOND 40002 and KEY_THIRD 40003, derived once at class
 * load.
 */
package app.ads.sdk.core.codes;

public class WindowCodes {
    // 第一个key
    public static int KEY_FIRST = 40000;
    // 第二个key
    public static int KEY_SECOND = KEY_FIRST + 2;
    // 第三个key
    public static int KEY_THIRD = KEY_FIRST + 3;
}
