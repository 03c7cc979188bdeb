/*
 * Gives the view model lazy its store by calling the owner producer each time it is invoked and
 * reading that owner's ViewModelStore; the result must be a ViewModelStoreOwner or the cast fails.
 */
package app.phrase.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PhraseFragmentStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public final Function0 ownerProducer;

   public PhraseFragmentStore(Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      return store;
   }
}
