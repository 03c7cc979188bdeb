package app.coin.popup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class PopupHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // Retry, day rollover and initial-delay messages all lead to a show attempt.
        switch (msg.what) {
            case 290:
            case 291:
            case 292:
                CoinPopupManager.tryShow(CoinPopupManager.INSTANCE);
                break;
            default:
        }
    }

    PopupHandler(Looper arg) {
        super(arg);
    }
}
