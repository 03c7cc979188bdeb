/*
 * A main-looper handler for the fragment's reload timer: message 1 makes it ask the fragment's
 * view model for the next page, and any other message is ignored.
 */
package app.phrase.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PhraseFragmentHandler extends Handler
{
    /**
     * Holds the fragment for as long as the handler lives; the fragment removes all its messages
     * on pause and when it goes invisible.
     */
    public final PhraseFragment fragment;

    public PhraseFragmentHandler(PhraseFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Message 1 asks the view model for the next round of phrases
        if (msg.what == 1)
        {
            PhraseFragment.accessGetViewModel(this.fragment).loadNextPage();
        }
    }
}
