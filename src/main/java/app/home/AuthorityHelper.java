package app.home;

import android.content.Context;

import app.autostart.StringHelper;

/** The authority of the provider that hands out the service store: the package name and a hidden suffix. */
public final class AuthorityHelper {

    public static String getAuthority(Context context) {
        return context.getPackageName() + StringHelper.decodeString("");
    }
}
