package base.device.identity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class ActionKeys {

    // The device's IMEIs, one per phone slot; none without READ_PHONE_STATE or a phone.
    public static List<String> getImeis(Context context) {
        List<String> imeis = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imeis;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return imeis;
        }
        try {
            for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
                String imei = tm.getImei(slot);
                if (imei != null && !imei.isEmpty()) {
                    imeis.add(imei);
                }
            }
        } catch (SecurityException e) {
            // Not allowed to read device ids: no IMEIs.
        }
        return imeis;
    }
}
