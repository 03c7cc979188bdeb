/*
 * Wraps an optional no-argument listener as a Kotlin Function0 that runs it when present and
 * returns Unit; KeypadDialog hands it to the hint dialog.
 */
package app.ui.keypad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards to the optional dismiss listener.
 */
public final class ChannelCallbackFour extends Lambda implements Function0 {

   public final Function0<Unit> dismissListener;

   public ChannelCallbackFour(Function0<Unit> dismissListener) {
      super(0);
      this.dismissListener = dismissListener;
   }

   @Override
   public Object invoke() {
      this.invoke_2();
      return Unit.INSTANCE;
   }

   public final void invoke_2() {
      Function0 it = this.dismissListener;
      // A null listener makes the call do nothing.
      if (it != null) {
         it.invoke();
         return;
      }
   }
}
