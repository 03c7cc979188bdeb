/*
 * Wraps two SharedPreferences files opened through PrefsStore with the AppInfo context. The first
 * is named PREFS_NAME and the second by another decoded string. prefsAlt and editor reach the
 * first file, and prefs and editorAlt reach the second. The getters and setters differ only in
 * which of these they use. Each setter writes one value and calls apply, which updates memory at
 * once and writes to disk in the background.
 */
package app.cache.storage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import app.device.AppInfo;
import app.device.storage.PrefsStore;
import app.autostart.StringHelper;

public class SharedPrefs {

    /**
     * Evaluated once when the class initializes, so every later call uses the process name seen at
     * that moment.
     */
    public static final String PREFS_NAME = DeviceInfo.getProcessName() + StringHelper.decodeString("");

    public static long getLong(String key, long defaultVal) {
        return prefsAlt().getLong(key, defaultVal);
    }

    public static Editor editor() {
        return PrefsStore.getPreferences(AppInfo.getContext(), PREFS_NAME).edit();
    }

    public static boolean getBoolean(String key, boolean defaultVal) {
        return prefsAlt().getBoolean(key, defaultVal);
    }

    public static int getInt(final String key, final int defaultVal) {
        return prefsAlt().getInt(key, defaultVal);
    }

    public static SharedPreferences prefs() {
        Context context = AppInfo.getContext();
        return PrefsStore.getPreferences(context, StringHelper.decodeString(""));
    }

    /**
     * Only stages the value; the caller owns the editor and must apply or commit it.
     */
    public static void putInt(String key, int value, Editor editor) {
        editor.putInt(key, value);
    }

    public static void setLong(String key, long val) {
        Editor editor = editorAlt();
        editor.putLong(key, val);
        editor.apply();
    }

    public static void setBoolean(String key, boolean val) {
        Editor editor = editorAlt();
        editor.putBoolean(key, val);
        editor.apply();
    }

    /**
     * Reads the second file, unlike getLong, which reads PREFS_NAME.
     */
    public static long getLongAlt(String key, long defaultVal) {
        return prefs().getLong(key, defaultVal);
    }

    public static Editor editorAlt() {
        return PrefsStore.getPreferences(AppInfo.getContext(), StringHelper.decodeString("")).edit();
    }

    public static void setIntAlt(String key, int value) {
        Editor editor = editor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static boolean getBooleanAlt(String key, boolean defaultVal) {
        return prefs().getBoolean(key, defaultVal);
    }

    public static SharedPreferences prefsAlt() {
        Context context = AppInfo.getContext();
        return PrefsStore.getPreferences(context, PREFS_NAME);
    }

    public static void setLongAlt(String key, long value) {
        Editor editor = editor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setBooleanAlt(String key, boolean value) {
        Editor editor = editor();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
