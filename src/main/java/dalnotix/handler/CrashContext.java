/*
 * Carries a crash's app values and its ParcelableCache across processes as a Parcelable. Fields
 * are written and read in one fixed order. A new field must therefore go in the same place in both
 * writeToParcel and createFromParcel.
 */
package dalnotix.handler;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache2.ParcelableCache;

/** The crash info handed to the crash upload components: app values and the crash's cache. */
public class CrashContext implements Parcelable {
    public String versionName;
    public String channel;
    public String sessionKey;
    public String description;
    public String versionCode;
    public String buildType;
    public String extras;
    /**
     * Written last and read back with ParcelableCache's own class loader, so the receiving side
     * can rebuild it.
     */
    public ParcelableCache cache;

    public static final Creator<CrashContext> CREATOR = new Creator<CrashContext>() {
        @Override
        public CrashContext createFromParcel(Parcel in) {
            CrashContext context = new CrashContext();
            context.versionName = in.readString();
            context.channel = in.readString();
            context.sessionKey = in.readString();
            context.description = in.readString();
            context.versionCode = in.readString();
            context.buildType = in.readString();
            context.extras = in.readString();
            context.cache = in.readParcelable(ParcelableCache.class.getClassLoader());
            return context;
        }

        @Override
        public CrashContext[] newArray(int size) {
            return new CrashContext[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as createFromParcel: seven strings, then the cache; a mismatch would shift
        // every later field.
        dest.writeString(versionName);
        dest.writeString(channel);
        dest.writeString(sessionKey);
        dest.writeString(description);
        dest.writeString(versionCode);
        dest.writeString(buildType);
        dest.writeString(extras);
        dest.writeParcelable(cache, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }
}
