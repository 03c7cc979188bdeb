/*
 * Carries an interval policy as its class name so it can travel in a Parcel. getPolicy rebuilds a
 * fresh instance by reflection, and UploadTrigger falls back to a zero delay when that throws.
 */
package app.throttle;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable handle on an interval policy, so a scheduled report can carry it in a message. */
public class UploadScheduler implements Parcelable {
    public final String policyClass;

    public UploadScheduler(String policyClass) {
        this.policyClass = policyClass;
    }

    /**
     * Only the class is recorded, not the instance's state, so the policy needs an accessible
     * no-argument constructor, as DefaultIntervalPolicy has.
     */
    public static UploadScheduler forPolicy(UploadIntervalPolicy policy) {
        return new UploadScheduler(policy.getClass().getName());
    }

    public UploadIntervalPolicy getPolicy() throws ReflectiveOperationException {
        return (UploadIntervalPolicy) Class.forName(policyClass).getDeclaredConstructor().newInstance();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name is the only field written, and createFromParcel reads it back the same
        // way.
        dest.writeString(policyClass);
    }

    public static final Creator<UploadScheduler> CREATOR = new Creator<UploadScheduler>() {
        @Override
        public UploadScheduler createFromParcel(Parcel source) {
            return new UploadScheduler(source.readString());
        }

        @Override
        public UploadScheduler[] newArray(int size) {
            return new UploadScheduler[size];
        }
    };
}
