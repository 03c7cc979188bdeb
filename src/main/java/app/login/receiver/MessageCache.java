package app.login.receiver;

import android.content.Context;

import lib.social.auth.core.api.AuthApi;
import lib.social.auth.core.api.AuthApiFactory;

public class MessageCache {

    public static String lastMessage;

    public static void cacheMessage(Context context, String message) {
        lastMessage = message;
        AuthApi api = AuthApiFactory.createApi(context, null, false);
        api.register(message);
    }
}
