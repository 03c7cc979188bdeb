/*
 * Validates and rewrites values in an Android Bundle whose keys carry a type suffix: each accepted
 * entry is removed from its suffixed key and stored again under the key with the suffix stripped,
 * using the putter that matches the suffix. The two entry points, putBundleValueChecked and
 * putBundleValueWithList, first run checkKeyLength, then a truncation step (truncateLongString or
 * truncateBundleString). That step calls the typed move (putBundleValue or putBundleEntry) and
 * afterwards overwrites an over-long string with a shortened form. Rejections are reported through
 * EventLogger.logTextEvent and signalled by a false return, while a key longer than 60 characters
 * throws instead. The list-aware path also reads string lists from a second bundle and stores them
 * as JSON array text.
 */
package app.bundle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.autostart.StringHelper;

import app.exception.KeyTooLongException;

import app.stats.activity.EventLogger;

import app.cache.storage2.BundleUtils;

/**
 * Turns off the Android lint check on log tag length for the whole class.
 */
@SuppressLint("LongLogTag")
public class BaseFragment {


    /**
     * Returns true for any Number subclass, String or Boolean; null fails every instanceof test
     * and so yields false, which is why truncateLongString tests for null before calling it.
     */
    public static boolean isSimpleValue(Object obj) {
        boolean v = obj instanceof Number;
        if (v) return true;

        v = obj instanceof String;
        if (v) return true;

        v = obj instanceof Boolean;
        if (v) return true;

        return false;
    }

    // Moves a suffixed key to its stripped name, stored with the type the suffix asks for.
    public static boolean putBundleValue(final String name, int index,
                                         final String key, final Object value,
                                         final Bundle bundle) {


        // Stays true on the accepting paths; each failing branch sets it to false, logs, and
        // returns it.
        boolean canOk = true;

        // A key starting with the decoded prefix is accepted as it is: true is returned and the
        // bundle is not touched.
        if (key.startsWith(StringHelper.decodeString(""))) {
            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            if (BundleUtils.isString(value)) {
                // The suffixed entry is removed before the value is stored under the stripped key,
                // so on success only the stripped name remains. The stripped name is the key minus
                // as many trailing characters as the decoded suffix has; a 12-character key with a
                // 4-character suffix would give its first 8 characters.
                bundle.remove(key);
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), (String) value);

            } else if (value == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), null);
            } else {
                canOk = false;
            }

            // On rejection the bundle is left unchanged and the event is logged with the action
            // name, the key and three decoded text fields.
            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            // Integer and Long each get their own putter, so a Long such as 5000000000 keeps its
            // full value instead of being narrowed to an int.
            if (BundleUtils.isIntegerOrLong(value)) {
                bundle.remove(key);
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Long) value).longValue());
                }
            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            if (BundleUtils.isDoubleOrFloat(value)) {
                bundle.remove(key);

                // Double goes to putDouble and Float to putFloat, so each value keeps its own
                // precision.
                if (value instanceof Double) {
                    bundle.putDouble(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Double) value).doubleValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Float) value).floatValue());
                }
            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            // Only a value that BundleUtils.isBoolean accepts is unboxed and stored; anything else
            // is logged and rejected.
            if (BundleUtils.isBoolean(value)) {
                bundle.remove(key);
                bundle.putBoolean(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Boolean) value).booleanValue());
            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else {
            // Reached only when neither the prefix nor any suffix matched the key.
            canOk = false;
        }

        if (!canOk) {
            final String info = StringHelper.decodeString("");
            final String value1 = StringHelper.decodeString("");
            final String value2 = StringHelper.decodeString("");
            EventLogger.logTextEvent(name, key, info, value1, value2);
        }

        return canOk;
    }

    /**
     * Short-circuit order matters: the key is checked first, so an empty key returns false and a
     * key over 60 characters throws before the bundle is changed. The flag is passed on to
     * truncateLongString, where it selects the 10240-character limit.
     */
    public static boolean putBundleValueChecked(final String name, int index, final String key, final Object value,
                                                final Bundle bundle, boolean throwException) {
        final String info = StringHelper.decodeString("");
        return checkKeyLength(name, key, value, info) && truncateLongString(name, index, key, value, bundle, throwException);
    }


    // Replaces an over-long list item with a shortened form; only a null item is rejected.
    public static boolean truncateListItem(final String actionName, final String key, int index, String value, List<String> list) {
        // Never changes after initialisation, so every non-null item is accepted, whether
        // shortened or not.
        boolean shouldSet = true;

        // A null item is logged and reported false so putBundleEntry leaves it out of the JSON
        // array; the list itself still holds the null.
        if (value == null) {
            final String value0 = StringHelper.decodeString("");
            final String value1 = StringHelper.decodeString("");
            final String value2 = StringHelper.decodeString("");
            EventLogger.logTextEvent(actionName, key, value0, value1, value2);

            return false;
        }
        int len = value.length();

        // Strings of up to 1024 characters, inclusive, are kept unchanged.
        if (len > 1024) {
            final String value0 = StringHelper.decodeString("");
            final String value1 = StringHelper.decodeString("");
            final String value2 = StringHelper.decodeString("");
            EventLogger.logTextEvent(actionName, key, value0, value1, value2);

            String oldItem = value;
            // The replacement is the first 50 characters, three decoded pieces and the original
            // length, so a 2000-character item becomes those 50 characters, the decoded text and
            // 2000. substring(0, 50) cannot go out of range because len is above 1024 here.
            String newItem = oldItem.substring(0, 50) + StringHelper.decodeString("")
                    + StringHelper.decodeString("") + StringHelper.decodeString("") + len;

            // The item is replaced in the caller's list at the same index, which is how
            // putBundleEntry picks up the shortened form when it reads list.get(i) again.
            list.set(index, newItem);
        }

        return shouldSet;
    }

    /**
     * Entry point for bundles that may hold string lists: the key is checked first, then
     * truncateBundleString runs putBundleEntry with the second bundle.
     */
    public static boolean putBundleValueWithList(final String name, final String key, final Object value, final Bundle bundle, Bundle arrayListBundle) {
        final String value0 = StringHelper.decodeString("");
        boolean valueOK = checkKeyLength(name, key, value, value0) && truncateBundleString(name, key, value, bundle, arrayListBundle);

        return valueOK;
    }

    /**
     * A null or empty key (TextUtils.isEmpty covers both) is logged and returns false. A key of 61
     * or more characters throws KeyTooLongException, whose message joins the action name, the key,
     * the limit 60 and the actual length; exactly 60 characters still passes.
     */
    public static boolean checkKeyLength(String name, String key, Object value, String info) {
        if (TextUtils.isEmpty(key)) {
            final String value0 = StringHelper.decodeString("");
            final String value1 = StringHelper.decodeString("");
            EventLogger.logTextEvent(name, key, value0, value1, info);
            return false;
        }

        int len = key.length();
        if (len > 60) {
            throw new KeyTooLongException(name + StringHelper.decodeString("") + key + StringHelper.decodeString("")
                    + "60" + StringHelper.decodeString("") + len);
        }
        return true;
    }

    public static boolean truncateLongString(final String name, int index, final String key, final Object value, final Bundle bundle, boolean debug) {
        // Any non-null value that is not a Number, String or Boolean is rejected here without
        // logging, before the bundle is touched.
        if (value != null && !isSimpleValue(value)) {
            return false;
        }

        // A failed typed move has already logged inside putBundleValue, so this just returns
        // false.
        if (!putBundleValue(name, index, key, value, bundle)) {
            return false;
        }

        // Only String values go on to the length check, which may overwrite the stripped entry
        // that putBundleValue has just written.
        if (value instanceof String) {
            String str = (String) value;
            int len = str.length();

            String oldItem = str;
            String newItem = null;

            // The flag raises the length limit instead of the default one.
            if (debug) {
                // With the flag set, a 5000-character string is kept; without it the same string
                // exceeds 1024 and is shortened. Above 10240 characters both paths shorten it the
                // same way.
                if (len > 10240) {
                    final String info = StringHelper.decodeString("");
                    final String value1 = StringHelper.decodeString("");
                    final String value2 = StringHelper.decodeString("");
                    EventLogger.logTextEvent(name, key, info, value1, value2);

                    newItem = oldItem.substring(0, 50)
                            + StringHelper.decodeString("") + StringHelper.decodeString("") + StringHelper.decodeString("") + len;
                    // Written under the key minus the decoded suffix length, replacing the full
                    // string stored there by putBundleValue.
                    bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), newItem);
                }

            } else if (len > 1024) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);

                newItem = oldItem.substring(0, 50)
                        + StringHelper.decodeString("") + StringHelper.decodeString("") + StringHelper.decodeString("") + len;
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), newItem);
            }
        }

        return true;
    }

    /**
     * Counterpart of truncateLongString for the list-aware path: there is no type pre-check and no
     * flag, and a fixed limit of 1024 characters applies after putBundleEntry succeeds.
     */
    public static boolean truncateBundleString(final String name,
                                               final String key, final Object value, final Bundle bundle,
                                               final Bundle arrayListBundle) {
        if (!putBundleEntry(name, key, value, bundle, arrayListBundle)) {
            return false;
        }

        if (value instanceof String) {
            String str = (String) value;
            int len = str.length();

            // Exactly 1024 characters is kept, while 1025 or more is reduced to the first 50
            // characters plus decoded text and the length.
            if (len > 1024) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);

                String oldItem = str;
                String newItem = oldItem.substring(0, 50)
                        + StringHelper.decodeString("") + StringHelper.decodeString("") + StringHelper.decodeString("") + len;

                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), newItem);
            }
        }

        return true;
    }

    // Like putBundleValue, but also turns a string list from the second bundle into a JSON array string.
    public static boolean putBundleEntry(final String name, final String key, final Object value, final Bundle bundle, Bundle arrayListBundle) {
        boolean canOk = true;

        // Prefix and suffix handling for strings, integers, floating-point values and booleans
        // matches putBundleValue; only the last suffix branch, for lists, is added.
        if (key.startsWith(StringHelper.decodeString(""))) {
            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            if (BundleUtils.isString(value)) {
                bundle.remove(key);
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), (String) value);

            } else if (value == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), null);
            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            if (BundleUtils.isIntegerOrLong(value)) {
                bundle.remove(key);
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Long) value).longValue());
                }
            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            if (BundleUtils.isDoubleOrFloat(value)) {
                bundle.remove(key);

                if (value instanceof Double) {
                    bundle.putDouble(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Double) value).doubleValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Float) value).floatValue());
                }
            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            if (BundleUtils.isBoolean(value)) {
                bundle.remove(key);
                bundle.putBoolean(key.substring(0, (key.length() - StringHelper.decodeString("").length())), ((Boolean) value).booleanValue());
            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else if (key.endsWith(StringHelper.decodeString(""))) {
            // The list is looked up by the full suffixed key in the second bundle, not taken from
            // value; value only decides below whether the JSON text or null is stored.
            List list = arrayListBundle.getStringArrayList(key);

            JSONArray jsonArray = new JSONArray();

            // With no list under that key, a null string is stored under the stripped key and true
            // is returned whatever value holds.
            if (list == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), null);
                return true;
            } else {
                int size = list.size();

                // Each item first goes through truncateListItem, which may shorten it in place;
                // null items return false and are omitted, so a three-item list holding one null
                // yields a two-element JSON array.
                for (int i = 0; i < size; i++) {
                    String item = (String) list.get(i);
                    boolean canOk2 = truncateListItem(name, key, i, item, list);

                    if (canOk2) {
                        // Read again rather than using item, so the shortened replacement, not the
                        // original text, is added.
                        jsonArray.put(list.get(i));
                    }
                }
            }

            // The JSON text is stored only when value itself is an ArrayList, and a null value
            // stores null. Any other type is logged and rejected after the list has already been
            // walked and possibly shortened.
            if (BundleUtils.isArrayList(value)) {
                bundle.remove(key);
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), jsonArray.toString());

            } else if (value == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, (key.length() - StringHelper.decodeString("").length())), null);

            } else {
                canOk = false;
            }

            if (!canOk) {
                final String value0 = StringHelper.decodeString("");
                final String value1 = StringHelper.decodeString("");
                final String value2 = StringHelper.decodeString("");
                EventLogger.logTextEvent(name, key, value0, value1, value2);
            }

            return canOk;
        } else {
            // Reached only when neither the prefix nor any of the five suffixes matched the key.
            canOk = false;
        }

        if (!canOk) {
            final String info = StringHelper.decodeString("");
            final String value1 = StringHelper.decodeString("");
            final String value2 = StringHelper.decodeString("");
            EventLogger.logTextEvent(name, key, info, value1, value2);

        }

        return canOk;
    }
}
