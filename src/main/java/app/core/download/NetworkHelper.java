package app.core.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The network a download runs on. */
public class NetworkHelper {

    public final Context context;

    public NetworkHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The active network, or null when there is none or it is not of the allowed type (-1: any). */
    public NetworkInfo getActiveNetworkInfo(int allowedType) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || (allowedType >= 0 && info.getType() != allowedType)) {
            return null;
        }
        return info;
    }
}
