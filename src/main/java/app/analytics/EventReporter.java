/*
 * Builds analytics Bundles from optional fields and sends them through ConfigPrefsWatcher, with a
 * fixed event id per overload. Each full logEvent overload puts category first and then adds only
 * the non-null fields, so an absent field is a missing key rather than a null value. Each
 * logEvent$default companion takes a bitmask in which bits 2, 4, 8 and upward null out the
 * matching argument in parameter order. Bit 1 is never tested, so category always passes through
 * unchanged and marker is ignored.
 */
package app.analytics;

import android.os.Bundle;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Тонкая обёртка для отправки аналитических событий.
 */
public final class EventReporter {
    static {
        StringHelper.decodeString("");
    }

    /**
     * All three overloads end here, so changing the route inside ConfigPrefsWatcher affects every
     * event id this class sends.
     */
    public static final void send(int eventId, Bundle bundle) {
        ConfigPrefsWatcher.INSTANCE.log(eventId, bundle);
    }

    public static final void logEvent(String category, String subCategory) {
        Intrinsics.checkNotNullParameter(category, StringHelper.decodeString(""));
        // 2044 is 0x7FC, with bits 4 through 0x400 set and bit 2 clear. So subCategory passes
        // through, while action up to extra all become null.
        logEvent$default(category, subCategory, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    public static final void logEvent(String category, String subCategory,
            String action, String name, String value, String screen, Long duration,
            String territory, String brand, Long timestamp,
            String extra) {
        // Unlike the second overload, a null category throws here instead of returning, and a
        // blank category is still sent.
        Intrinsics.checkNotNullParameter(category, StringHelper.decodeString(""));
        Bundle bundle = new Bundle();

        bundle.putString(StringHelper.decodeString(""), category);
        if (subCategory != null) bundle.putString(
                StringHelper.decodeString(""),
                subCategory);
        if (action != null) bundle.putString(StringHelper.decodeString(""), action);
        if (name != null) bundle.putString(StringHelper.decodeString(""), name);
        if (value != null) bundle.putString(StringHelper.decodeString(""), value);
        if (screen != null) bundle.putString(StringHelper.decodeString(""), screen);
        // duration and timestamp are stored with putLong, so readers must fetch them with the long
        // getters rather than as strings.
        if (duration != null) bundle.putLong(StringHelper.decodeString(""), duration);
        if (territory != null) bundle.putString(StringHelper.decodeString(""), territory);
        if (brand != null) bundle.putString(StringHelper.decodeString(""), brand);
        if (timestamp != null) bundle.putLong(StringHelper.decodeString(""), timestamp);
        if (extra != null) bundle.putString(StringHelper.decodeString(""), extra);

        // Event id 67240565 identifies this field layout; the other overloads use 67262581 and
        // 67244405, so receivers can tell the layouts apart.
        send(67240565, bundle);
    }

    // Битовая маска mask отмечает аргументы, заменяемые на null.
    public static void logEvent$default(String category, String subCategory, String action, String name,
            String value, String screen, Long duration, String territory, String brand, Long timestamp,
            String extra, int mask, Object marker) {
        // With mask 0x44, bit 4 nulls action and bit 0x40 nulls duration, and every other argument
        // passes through unchanged.
        logEvent(category, (mask & 2) != 0 ? null : subCategory, (mask & 4) != 0 ? null : action,
                (mask & 8) != 0 ? null : name, (mask & 0x10) != 0 ? null : value,
                (mask & 0x20) != 0 ? null : screen, (mask & 0x40) != 0 ? null : duration,
                (mask & 0x80) != 0 ? null : territory, (mask & 0x100) != 0 ? null : brand,
                (mask & 0x200) != 0 ? null : timestamp, (mask & 0x400) != 0 ? null : extra);
    }

    // Событие отправляется только при непустой категории.
    public static final void logEvent(String category, String subCategory,
            String action, String name, String value, String format,
            String mode, String success, String quality, String size,
            String stage, String reason, Integer durationMs, String errorCode,
            String errorMessage, String source, String extra) {
        // Whitespace-only text such as "  " counts as blank, so the call returns silently with no
        // exception and sends nothing.
        if (category == null || StringsKt.isBlank(category)
                || category.length() == 0) {
            return;
        }

        Bundle bundle = new Bundle();

        bundle.putString(StringHelper.decodeString(""), category);
        if (subCategory != null) bundle.putString(StringHelper.decodeString(""), subCategory);
        if (action != null) bundle.putString(StringHelper.decodeString(""), action);
        if (name != null) bundle.putString(StringHelper.decodeString(""), name);
        if (value != null) bundle.putString(StringHelper.decodeString(""), value);
        if (format != null) bundle.putString(StringHelper.decodeString(""), format);
        if (mode != null) bundle.putString(StringHelper.decodeString(""), mode);
        if (success != null) bundle.putString(StringHelper.decodeString(""), success);
        if (quality != null) bundle.putString(StringHelper.decodeString(""), quality);
        if (size != null) bundle.putString(StringHelper.decodeString(""), size);
        if (stage != null) bundle.putString(StringHelper.decodeString(""), stage);
        if (reason != null) bundle.putString(StringHelper.decodeString(""), reason);
        // durationMs is the only numeric field in this layout and is stored with putInt, not
        // putLong.
        if (durationMs != null) bundle.putInt(StringHelper.decodeString(""), durationMs);
        if (errorCode != null) bundle.putString(StringHelper.decodeString(""), errorCode);
        if (errorMessage != null) bundle.putString(StringHelper.decodeString(""), errorMessage);
        if (source != null) bundle.putString(StringHelper.decodeString(""), source);
        if (extra != null) bundle.putString(StringHelper.decodeString(""), extra);

        send(67262581, bundle);
    }

    /**
     * This companion uses the same masking over seventeen arguments, with bit 0x10000 controlling
     * extra; for example, mask 0x10002 nulls subCategory and extra.
     */
    public static void logEvent$default(String category, String subCategory, String action, String name,
            String value, String format, String mode, String success, String quality, String size,
            String stage, String reason, Integer durationMs, String errorCode, String errorMessage,
            String source, String extra, int mask, Object marker) {
        logEvent(category, (mask & 2) != 0 ? null : subCategory, (mask & 4) != 0 ? null : action,
                (mask & 8) != 0 ? null : name, (mask & 0x10) != 0 ? null : value,
                (mask & 0x20) != 0 ? null : format, (mask & 0x40) != 0 ? null : mode,
                (mask & 0x80) != 0 ? null : success, (mask & 0x100) != 0 ? null : quality,
                (mask & 0x200) != 0 ? null : size, (mask & 0x400) != 0 ? null : stage,
                (mask & 0x800) != 0 ? null : reason, (mask & 0x1000) != 0 ? null : durationMs,
                (mask & 0x2000) != 0 ? null : errorCode, (mask & 0x4000) != 0 ? null : errorMessage,
                (mask & 0x8000) != 0 ? null : source, (mask & 0x10000) == 0 ? extra : null);
    }

    public static final void logEvent(String category, String subCategory,
            String action, String name, String itemId,
            String fileSize, String count, String status,
            String progress, String eta, String nextTime,
            String errorCategory, String permissions, String extra,
            Long timestamp) {
        // A null category throws here; a blank category passes the check and is sent.
        Intrinsics.checkNotNullParameter(category, StringHelper.decodeString(""));
        Bundle bundle = new Bundle();

        bundle.putString(StringHelper.decodeString(""), category);
        if (subCategory != null) bundle.putString(StringHelper.decodeString(""), subCategory);
        if (action != null) bundle.putString(StringHelper.decodeString(""), action);
        if (name != null) bundle.putString(StringHelper.decodeString(""), name);
        if (itemId != null) bundle.putString(StringHelper.decodeString(""), itemId);
        if (fileSize != null) bundle.putString(StringHelper.decodeString(""), fileSize);
        // status is put before count even though count comes first in the parameter list; the put
        // order does not change which keys the payload ends up holding.
        if (status != null) bundle.putString(StringHelper.decodeString(""), status);
        if (count != null) bundle.putString(StringHelper.decodeString(""), count);
        if (progress != null) bundle.putString(StringHelper.decodeString(""), progress);
        if (eta != null) bundle.putString(StringHelper.decodeString(""), eta);
        if (nextTime != null) bundle.putString(StringHelper.decodeString(""), nextTime);
        if (errorCategory != null) bundle.putString(StringHelper.decodeString(""),
                errorCategory);
        if (permissions != null) bundle.putString(StringHelper.decodeString(""),
                permissions);
        if (extra != null) bundle.putString(StringHelper.decodeString(""), extra);
        // timestamp is the only long field in this layout; all the other optional fields are
        // strings.
        if (timestamp != null) bundle.putLong(StringHelper.decodeString(""), timestamp);

        send(67244405, bundle);
    }

    /**
     * Here bit 0x4000 is the highest flag and controls timestamp; for example, mask 0x6000 nulls
     * both extra and timestamp.
     */
    public static void logEvent$default(String category, String subCategory, String action, String name,
            String itemId, String fileSize, String count, String status, String progress, String eta,
            String nextTime, String errorCategory, String permissions, String extra, Long timestamp,
            int mask, Object marker) {
        logEvent(category, (mask & 2) != 0 ? null : subCategory, (mask & 4) != 0 ? null : action,
                (mask & 8) != 0 ? null : name, (mask & 0x10) != 0 ? null : itemId,
                (mask & 0x20) != 0 ? null : fileSize, (mask & 0x40) != 0 ? null : count,
                (mask & 0x80) != 0 ? null : status, (mask & 0x100) != 0 ? null : progress,
                (mask & 0x200) != 0 ? null : eta, (mask & 0x400) != 0 ? null : nextTime,
                (mask & 0x800) != 0 ? null : errorCategory, (mask & 0x1000) != 0 ? null : permissions,
                (mask & 0x2000) != 0 ? null : extra, (mask & 0x4000) == 0 ? timestamp : null);
    }
}
