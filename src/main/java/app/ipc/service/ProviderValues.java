/*
 * Wraps the service store binder in a Parcelable so that it can travel in a Bundle without
 * Bundle.putBinder. writeToParcel and CREATOR write and read only that binder.
 */
package app.ipc.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Carries the store binder in a Bundle where Bundle.putBinder is missing. */
public class ProviderValues implements Parcelable {
    public IBinder binder;

    public ProviderValues(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the contents; a binder is not one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the binder is written, so createFromParcel reads just that one strong binder back;
        // a null binder comes back as null.
        dest.writeStrongBinder(binder);
    }

    public static final Creator<ProviderValues> CREATOR = new Creator<ProviderValues>() {
        @Override
        public ProviderValues createFromParcel(Parcel source) {
            return new ProviderValues(source.readStrongBinder());
        }

        @Override
        public ProviderValues[] newArray(int size) {
            return new ProviderValues[size];
        }
    };
}
