/*
 * Writes the device's current Configuration to the crash report as readable text. It uses
 * reflection to collect the public static final int constants of Configuration into value-to-name
 * tables grouped by name prefix. It then walks the instance fields of the live configuration and
 * prints one name=value line per field. Int fields are shown as constant names where a table
 * matches, or as '+'-joined flag names for the fields treated as bit sets. onCrash stores the text
 * as a file only when at least one line was produced.
 */
package app.crash.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import app.autostart.StringHelper;
import app.crash2.CrashContext;
import app.crash2.CrashHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ConfigInfo extends CrashHandler {

    static {
        // decoded once when the class loads; the result is not kept
        StringHelper.decodeString("");
    }

    public Context context;

    public ConfigInfo(Context context) {
        this.context = context;
    }

    /**
     * Chooses how an int field is printed: two named fields are returned as raw ints, two others
     * are decoded as flag sets using a named table, and any other field uses the table named after
     * itself. If no table exists or no constant has that value, the raw int is returned.
     */
    public static Object readFieldValue(Map<String, SparseArray<String>> allConstants, Configuration config, Field f)
            throws IllegalAccessException {
        String fieldName = f.getName();
        if (fieldName.equals(StringHelper.decodeString(""))
                || fieldName.equals(StringHelper.decodeString(""))) {
            return f.getInt(config);
        }
        if (fieldName.equals(StringHelper.decodeString(""))) {
            SparseArray<String> constants = allConstants.get(StringHelper.decodeString(""));
            return flagsToString(constants, f.getInt(config));
        }
        if (fieldName.equals(StringHelper.decodeString(""))) {
            SparseArray<String> constants = allConstants.get(StringHelper.decodeString(""));
            return flagsToString(constants, f.getInt(config));
        }
        // The table key is the upper-cased field name plus an underscore, so a field named
        // "orientation" looks up "ORIENTATION_", which matches how constant names are prefixed.
        SparseArray<String> constants = allConstants.get(fieldName.toUpperCase() + '_');
        if (constants == null) {
            return f.getInt(config);
        }
        String constantName = constants.get(f.getInt(config));
        return constantName != null ? constantName : f.getInt(config);
    }

    /**
     * Only entries whose constant name ends with a decoded suffix are treated as masks. For each
     * mask, the bits it selects from value are translated back through the same table. Matches are
     * joined with '+', and the result is empty when nothing matches.
     */
    public static String flagsToString(SparseArray<String> allFlags, int value) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < allFlags.size(); ++i) {
            int key = allFlags.keyAt(i);
            String prefix = allFlags.get(key);
            if (!prefix.endsWith(StringHelper.decodeString(""))) {
                continue;
            }
            // For example, a mask of 0x0F and a value of 0x12 give 0x02, and the name stored under
            // key 2 is appended. A mask result of zero, or a negative result from the sign bit,
            // adds nothing.
            int maskedValue = key & value;
            if (maskedValue > 0) {
                if (str.length() > 0) {
                    str.append('+');
                }
                str.append(allFlags.get(maskedValue));
            }
        }
        return str.toString();
    }

    /**
     * Builds the tables on every call, using each public static final int of Configuration as a
     * key and its field name as the value. The first matching prefix decides the table, so prefix
     * order matters when one prefix begins another. Fields matching no prefix are ignored.
     */
    public static Map<String, SparseArray<String>> buildConstantMaps() {
        Map<String, SparseArray<String>> map = new HashMap<String, SparseArray<String>>();
        SparseArray<String> configConstants = new SparseArray<String>();
        SparseArray<String> touchscreenConstants = new SparseArray<String>();
        SparseArray<String> keysConstants = new SparseArray<String>();
        SparseArray<String> navigationConstants = new SparseArray<String>();
        SparseArray<String> screenLayoutConstants = new SparseArray<String>();
        SparseArray<String> uiConstants = new SparseArray<String>();
        SparseArray<String> orientationConstants = new SparseArray<String>();
        SparseArray<String> clsDensities = new SparseArray<String>();
        SparseArray<String> improvementConstants = new SparseArray<String>();

        for (Field afield : Configuration.class.getFields()) {
            // getInt(null) needs static fields, so instance fields are skipped here.
            if (!(Modifier.isStatic(afield.getModifiers()) && Modifier.isFinal(afield
                    .getModifiers()))) {
                continue;
            }
            String afieldName = afield.getName();
            try {
                if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    configConstants.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    touchscreenConstants.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    keysConstants.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    navigationConstants.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    screenLayoutConstants.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    uiConstants.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    orientationConstants.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    clsDensities.put(afield.getInt(null), afieldName);
                } else if (afieldName.startsWith(StringHelper.decodeString(""))) {
                    improvementConstants.put(afield.getInt(null), afieldName);
                }
            } catch (IllegalArgumentException e)
            {
                // does not happen
            } catch (IllegalAccessException e)
            {
                // does not happen
            }
        }

        // The map keys are the names that readFieldValue and flagsToString lookups use, so they
        // must stay in step with the strings used there.
        map.put(StringHelper.decodeString(""), configConstants);
        map.put(StringHelper.decodeString(""), touchscreenConstants);
        map.put(StringHelper.decodeString(""), keysConstants);
        map.put(StringHelper.decodeString(""), navigationConstants);
        map.put(StringHelper.decodeString(""), screenLayoutConstants);
        map.put(StringHelper.decodeString(""), uiConstants);
        map.put(StringHelper.decodeString(""), orientationConstants);
        map.put(StringHelper.decodeString(""), clsDensities);
        map.put(StringHelper.decodeString(""), improvementConstants);

        return map;
    }

    /**
     * Returns the dump, or null when no field produced a line or a RuntimeException was thrown
     * while reading the configuration. The context is given as a parameter, although onCrash
     * passes the stored field.
     */
    public final String dumpConfiguration(Context context) {
        try {
            Configuration c = context.getResources().getConfiguration();

            StringBuffer s = new StringBuffer();

            Map<String, SparseArray<String>> allConstants = buildConstantMaps();

            // read all fields
            for (Field afield : c.getClass().getFields()) {
                try {
                    // Static fields are constants rather than the state of this configuration, so
                    // only instance fields are printed.
                    if(Modifier.isStatic(afield.getModifiers())) {
                        continue;
                    }

                    String afieldName = afield.getName();
                    if (afield.getType().equals(int.class)) {
                        s.append(afieldName).append('=')
                                .append(readFieldValue(allConstants, c, afield));
                    } else {
                        Object value = afield.get(c);
                        // Null object fields are left out completely instead of being printed as
                        // "null".
                        if (value == null) {
                            continue;
                        }
                        value = afield.get(c);
                        s.append(afieldName).append('=').append(value);
                    }
                    s.append('\n');
                } catch (IllegalArgumentException e1) {
                    // does not happen
                } catch (IllegalAccessException e1) {
                    // does not happen
                }
            }

            if (s.length() > 0){
                return s.toString();
            }
        } catch (RuntimeException e) {
        }
        return null;
    }

    @Override
    public void onCrash(CrashContext crash, Thread t, Throwable e) {
        String conf = dumpConfiguration(context);
        // With no dump, no file is written and nothing else is added to the crash.
        if (conf != null)
            crash.getMemoryStore().putFile(StringHelper.decodeString(""), conf);
    }
}
