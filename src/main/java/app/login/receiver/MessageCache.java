/*
 * Keeps the app id given to cacheMessage in a static field and registers it with the SDK;
 * LoginManager builds its client from that field.
 */
package app.login.receiver;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MessageCache {

    public static String lastMessage;

    public static void cacheMessage(Context context, String message) {
        lastMessage = message;
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp(message);
    }
}
