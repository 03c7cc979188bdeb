/*
 * Saves integers that arrive as messages: each of three message codes writes msg.arg1 to storage
 * under its own key, and any other code is ignored.
 */
package walk.stepcount.target;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.main.storage.StorageHelper;
import app.autostart.StringHelper;

public final class MessageHandler extends Handler {
    public MessageHandler() {
        // Binding to the main looper makes handleMessage run on the UI thread, whichever thread
        // sends the message.
        super(Looper.getMainLooper());
    }

    // Stores msg.arg1 under the key that belongs to the message code.
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                StorageHelper.instance.putInt(StringHelper.decodeString("GywSVxkUDUY="), msg.arg1);
                break;
            case 10001:
                StorageHelper.instance.putInt(StringHelper.decodeString("GywWRhUD"), msg.arg1);
                break;

            case 10002:
                StorageHelper.instance.putInt(StringHelper.decodeString("GywXRx4="), msg.arg1);
                break;
        }
    }
}
