package app.phrase.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PhraseFragmentDelayedRetry extends Lambda implements Function0 {
   public final PhraseFragment this$0;

   public PhraseFragmentDelayedRetry(PhraseFragment fragment) {
      super(0);
      this.this$0 = fragment;
   }

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      PhraseFragment.accessGetHandler(this.this$0).sendEmptyMessageDelayed(1, 3000L);
   }
}
