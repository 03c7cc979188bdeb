/*
 * Builds Android Bundle events about downloads, progress and subscriptions and passes them to
 * AppInfo.dispatchEvent under one of two numeric event ids. Most record methods send through
 * sendEvent, which drops the event when the context is null or the RolloutBucket check fails. A
 * list of ids, stored as one delimited preference string, links the calls. recordSubscribed adds
 * an id, the stop, detail and progress recorders each remove one, and recordProgress sends only
 * while its id is still listed. Duration strings are turned into seconds by parseDuration and
 * attached only when the result is positive.
 */
package app.media.download;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.autostart.StringHelper;
import app.device.AppInfo;
import app.adid.client.RolloutBucket;
import app.core.download.CacheLimits;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and there are no fields, so the only state shared between calls is the id
 * list kept in preferences.
 */
public class DownloadNotifier {

    // Adds up the last three split parts: last as-is, second to last times 60, third to last times 3600.
    public static int parseDuration(String str) {
        // The running total is returned as it stands if parsing stops early.
        int seconds = 0;
        if (TextUtils.isEmpty(str)) {
            // A null or empty string gives 0, and callers treat 0 as no duration because they
            // attach only values above zero.
            return 0;
        }
        try {
            String[] split = str.split(StringHelper.decodeString(""));
            // The loop counts down from split.length to 0. The first pass, where i equals
            // split.length, matches no branch, and indexes below length minus 3 are skipped, so
            // only the last three parts count. For the parts 1, 2 and 3 the sum is 3 + 2*60 +
            // 1*3600 = 3723, and a single part 45 gives 45.
            for (int i = split.length; i >= 0; i--) {
                if (i == split.length - 1) {
                    seconds += Integer.valueOf(split[i]);
                } else if (i == split.length - 2) {
                    seconds += Integer.valueOf(split[i]) * 60;
                } else if (i == split.length - 3) {
                    seconds += (Integer.valueOf(split[i])
                            * 60)
                            * 60;
                }
            }
        } catch (Throwable th) {
        }
        return seconds;
    }

    /**
     * Puts a fixed entry, the numeric id as text and the four strings into the bundle, then sends
     * it under id 67247477. A null context returns before any work.
     */
    public static void sendCodeEvent(Context context, int errorEventId, String tag, String externalVersion, String wa, String currentAppVersion) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(errorEventId));
        bundle.putString(StringHelper.decodeString(""),
                externalVersion);
        bundle.putString(StringHelper.decodeString(""), wa);
        bundle.putString(StringHelper.decodeString(""), tag);
        bundle.putString(StringHelper.decodeString(""),
                currentAppVersion);
        // The check runs after the bundle is built, so when it fails the bundle is simply
        // discarded.
        if (!RolloutBucket.isInRollout(context, CacheLimits.getMaxThreads(context))) {
            return;
        }
        AppInfo.dispatchEvent(StringHelper.decodeString(""),
                67247477, bundle);
    }

    /**
     * Sends through sendEvent and then removes one copy of downloadId from the stored list. A
     * later recordProgress for that id therefore sends nothing until recordSubscribed adds the id
     * again.
     */
    public static void recordDownloadStop(Context context, long downloadId, int errorEventId, String reason, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(downloadId));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(errorEventId));
        bundle.putString(StringHelper.decodeString(""), reason);
        bundle.putString(StringHelper.decodeString(""), url);
        sendEvent(context, bundle);
        updateIdList(context, downloadId, false);
    }

    /**
     * Sends the full detail of one download and then removes one copy of its id from the list, as
     * recordDownloadStop does.
     */
    public static void recordDownloadDetail(Context context, long downloadId, int statusCode, String url, String instanceId, String playerName, long currentPosition, long bytesDownloaded, int fileType, String duration, int errorEventId) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(downloadId));
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(statusCode));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), url);
        bundle.putString(StringHelper.decodeString(""),
                instanceId);
        bundle.putString(StringHelper.decodeString(""),
                playerName);
        bundle.putLong(StringHelper.decodeString(""),
                currentPosition);
        bundle.putInt(StringHelper.decodeString(""), errorEventId);
        int parseDuration = parseDuration(duration);
        if (parseDuration > 0) {
            bundle.putString(StringHelper.decodeString(""),
                    String.valueOf(parseDuration));
        }
        // bytesDownloaded is sent only with non-200 status codes, so an event with status 200
        // carries no byte count.
        if (statusCode != 200) {
            bundle.putLong(StringHelper.decodeString(""),
                    bytesDownloaded);
        }
        // Only fileType 1 selects the first value; any other number, including 0 or a negative
        // one, selects the second.
        bundle.putString(StringHelper.decodeString(""), fileType == 1 ?
                StringHelper.decodeString("") : StringHelper.decodeString(""));
        sendEvent(context, bundle);
        updateIdList(context, downloadId, false);
    }

    public static void recordProgress(Context context, long downloadId, String dataType, long bytesDownloaded, long size, double speed, int bytesRemaining, int errorEventId, String reason, String url, int fileType, String duration) {
        // The event goes out only for ids in the stored list. The id is removed after sending, so
        // each copy that recordSubscribed added allows one progress event.
        if (!containsId(context, downloadId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(downloadId));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), dataType);
        bundle.putLong(StringHelper.decodeString(""),
                bytesDownloaded);
        bundle.putLong(StringHelper.decodeString(""), size);
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(errorEventId));
        bundle.putDouble(StringHelper.decodeString(""), speed);
        bundle.putInt(StringHelper.decodeString(""), bytesRemaining);
        bundle.putString(StringHelper.decodeString(""), reason);
        bundle.putString(StringHelper.decodeString(""), url);
        int parseDuration = parseDuration(duration);
        if (parseDuration > 0) {
            bundle.putString(StringHelper.decodeString(""),
                    String.valueOf(parseDuration));
        }
        bundle.putString(StringHelper.decodeString(""), fileType == 1 ?
                StringHelper.decodeString("") : StringHelper.decodeString(""));
        sendEvent(context, bundle);
        updateIdList(context, downloadId, false);
    }

    /**
     * Carries the same fields as recordProgress except errorEventId, but has no list check, so it
     * sends for any id. It still removes one copy of the id afterwards.
     */
    public static void recordProgressBasic(Context context, long downloadId, String dataType, long bytesDownloaded, long size, double speed, int bytesRemaining, int fileType, String reason, String url, String duration) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(downloadId));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), dataType);
        bundle.putLong(StringHelper.decodeString(""),
                bytesDownloaded);
        bundle.putLong(StringHelper.decodeString(""), size);
        bundle.putDouble(StringHelper.decodeString(""), speed);
        bundle.putInt(StringHelper.decodeString(""), bytesRemaining);
        bundle.putString(StringHelper.decodeString(""), reason);
        bundle.putString(StringHelper.decodeString(""), url);
        int parseDuration = parseDuration(duration);
        if (parseDuration > 0) {
            bundle.putString(StringHelper.decodeString(""),
                    String.valueOf(parseDuration));
        }
        bundle.putString(StringHelper.decodeString(""), fileType == 1 ?
                StringHelper.decodeString("") : StringHelper.decodeString(""));
        sendEvent(context, bundle);
        updateIdList(context, downloadId, false);
    }

    /**
     * Sends the id and two strings through sendEvent and leaves the id list unchanged.
     */
    public static void recordSimple(Context context, long subscribed, String name, String descr) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(subscribed));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), name);
        bundle.putString(StringHelper.decodeString(""), descr);
        sendEvent(context, bundle);
    }

    /**
     * errorEventIdLoError only chooses between two values, with 1 giving the first, while
     * errorEventId is stored as an int. The id list is not touched.
     */
    public static void recordLongEvent(Context context, long downloadId, String name, String url, long realStart, int errorEventIdLoError, String duration, int errorEventId) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(downloadId));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), name);
        bundle.putString(StringHelper.decodeString(""), url);
        bundle.putLong(StringHelper.decodeString(""), realStart);
        bundle.putInt(StringHelper.decodeString(""), errorEventId);
        int parseDuration = parseDuration(duration);
        if (parseDuration > 0) {
            bundle.putString(StringHelper.decodeString(""),
                    String.valueOf(parseDuration));
        }
        bundle.putString(StringHelper.decodeString(""), errorEventIdLoError == 1 ? StringHelper.decodeString("") : StringHelper.decodeString(""));
        sendEvent(context, bundle);
    }

    /**
     * This is the only method here that adds to the id list, and it adds after sending. Adding an
     * id that is already present stores it twice, and each removal takes out just one copy.
     */
    public static void recordSubscribed(Context context, long Subscribed, String instanceMsgName, String instanceMsg, String name, int event, long length, String duration) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), String.valueOf
                (Subscribed));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), instanceMsgName);
        bundle.putString(StringHelper.decodeString(""), instanceMsg);
        bundle.putString(StringHelper.decodeString(""), name);
        bundle.putLong(StringHelper.decodeString(""), length);
        int parseDuration = parseDuration(duration);
        if (parseDuration > 0) {
            bundle.putString(StringHelper.decodeString(""),
                    String.valueOf(parseDuration));
        }
        // event equal to 1 selects the first value; every other number selects the second.
        bundle.putString(StringHelper.decodeString(""), event == 1 ? StringHelper.decodeString("") : StringHelper.decodeString(""));
        sendEvent(context, bundle);
        updateIdList(context, Subscribed, true);
    }

    // Adds or removes the id in the id list kept in preferences.
    public static void updateIdList(Context context, long subscribed, boolean add) {
        String str = StringHelper.decodeString("");
        // An absent preference reads as an empty string, which gives an empty list.
        String string = PrefUtils.getString(context, str, "");
        List<Long> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split(StringHelper.decodeString(""));
            if (split != null) {
                String part;
                for (int i = 0; i < split.length; i++) {
                    part = split[i];
                    // Empty parts are skipped, and these include the one left by the separator
                    // written after the last id.
                    if (!TextUtils.isEmpty(part)) {
                        arrayList.add(Long.parseLong(part));
                    }
                }
            }
        }
        if (add) {
            arrayList.add(Long.valueOf(subscribed));
        } else {
            // List.remove with a Long object removes the first equal element, not the element at
            // an index. An id that is not present leaves the list unchanged.
            arrayList.remove(Long.valueOf(subscribed));
        }
        string = "";
        // Each id is followed by the separator, so the stored string ends with one. An empty list
        // is saved as an empty string.
        for (int i = 0; i < arrayList.size(); i++) {
            string = string + arrayList.get(i) + StringHelper.decodeString("");
        }
        PrefUtils.putString(context, StringHelper.decodeString("")
                , string);
    }

    /**
     * This is the shared exit for the record methods. A null context or a failed RolloutBucket
     * check drops the bundle; otherwise it goes out under id 67240821, while the other send
     * methods use 67247477.
     */
    public static void sendEvent(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (!RolloutBucket.isInRollout(context, CacheLimits.getMaxThreads(context))) {
            return;
        }
        AppInfo.dispatchEvent(StringHelper.decodeString(""),
                67240821, bundle);
    }

    /**
     * Puts a fixed entry and the message into the bundle and uses the same gate and id as
     * sendCodeEvent, so a failed check discards the bundle after it is built.
     */
    public static void sendStringEvent(Context context, String message) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                StringHelper.decodeString(""));
        bundle.putString(StringHelper.decodeString(""), message);
        if (!RolloutBucket.isInRollout(context, CacheLimits.getMaxThreads(context))) {
            return;
        }
        AppInfo.dispatchEvent(StringHelper.decodeString(""),
                67247477, bundle);
    }

    /**
     * Parses the stored list the same way updateIdList does. The long is boxed for contains, so
     * the match is by value, and an empty or absent list returns false.
     */
    public static boolean containsId(Context context, long subscribed) {
        String string = PrefUtils.getString(context, StringHelper
                        .decodeString(""),
                "");
        List<Long> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            String[] split = string.split(StringHelper.decodeString(""));
            if (split != null) {
                String str;
                for (int i = 0; i < split.length; i++) {
                    str = split[i];
                    if (!TextUtils.isEmpty(str)) {
                        arrayList.add(Long.parseLong(str));
                    }
                }
            }
        }
        return arrayList.contains(subscribed);
    }

    /**
     * Builds a bundle with the same shape as recordSimple: the id as text, one fixed entry and two
     * strings. It sends through sendEvent without touching the id list.
     */
    public static void recordIdEvent(Context context, long subscribed, String name, String descr) {
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                String.valueOf(subscribed));
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), name);
        bundle.putString(StringHelper.decodeString(""), descr);
        sendEvent(context, bundle);
    }


    /**
     * Works like sendCodeEvent but without the numeric id entry. It uses the same null check, the
     * same rollout gate and the same event id.
     */
    public static void sendQuadEvent(Context context, String tag, String externalVersion, String wa, String currentAppVersion) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""), StringHelper
                .decodeString(""));
        bundle.putString(StringHelper.decodeString(""), tag);
        bundle.putString(StringHelper.decodeString(""),
                externalVersion);
        bundle.putString(StringHelper.decodeString(""), wa);
        bundle.putString(StringHelper.decodeString(""),
                currentAppVersion);
        if (!RolloutBucket.isInRollout(context, CacheLimits.getMaxThreads(context))) {
            return;
        }
        AppInfo.dispatchEvent(StringHelper.decodeString(""),
                67247477, bundle);
    }


    /**
     * Needs no context and skips the RolloutBucket check, so it dispatches whenever the message is
     * non-empty. A null or empty message returns without sending.
     */
    public static void sendSimpleEvent(String extraMessage) {
        if (TextUtils.isEmpty(extraMessage)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.decodeString(""),
                StringHelper.decodeString(""));
        bundle.putString(StringHelper.decodeString(""),
                extraMessage);
        AppInfo.dispatchEvent(StringHelper.decodeString(""),
                67247477, bundle);
    }
}
