package app.phrase.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PhraseFragmentHandler extends Handler
{
    public final PhraseFragment this$0;

    public PhraseFragmentHandler(PhraseFragment this$0, Looper looper) {
        super(looper);
        this.this$0 = this$0;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Message 1 asks the view model for the next round of phrases
        if (msg.what == 1)
        {
            PhraseFragment.accessGetViewModel(this.this$0).loadNextPage();
        }
    }
}
