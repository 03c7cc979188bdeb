/*
 * Posts message 1 to the fragment's handler after 3000 ms when invoked, so the next page is
 * requested whatever the fragment's scheduling flag says.
 */
package app.phrase.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PhraseFragmentDelayedRetry extends Lambda implements Function0 {
   public final PhraseFragment fragment;

   public PhraseFragmentDelayedRetry(PhraseFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      PhraseFragment.accessGetHandler(this.fragment).sendEmptyMessageDelayed(1, 3000L);
   }
}
