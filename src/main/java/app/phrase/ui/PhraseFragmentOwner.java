/*
 * Hands back the fragment it was built with, so PhraseFragmentStore can read that fragment's
 * ViewModelStore when the view model is first created.
 */
package app.phrase.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PhraseFragmentOwner extends Lambda<Fragment> implements Function0<Fragment> {
   public final Fragment fragment;

   public PhraseFragmentOwner(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
