/*
 * Builds the content fragment for each home tab and is given to FragmentTabSwitcher as its
 * factory. Index 0 gets a new SignTaskFragment, and indices 1 to 3 come from the make-money,
 * phrase and mine channels. Any other index gets a FallbackFragment.
 */
package app.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.analytics.ChannelManager;
import app.coin.sign.ui.FallbackFragment;
import app.coin.sign.ui.SignTaskFragment;

public final class TabFragmentFactory extends Lambda implements Function1 {
   public static final TabFragmentFactory INSTANCE = new TabFragmentFactory();

   public TabFragmentFactory() {
      super(1);
   }

   public final Fragment invoke(int index) {
      Fragment fragment;
      switch (index) {
         case 0:
            fragment = (Fragment)(new SignTaskFragment());
            break;
         case 1:
            fragment = ChannelManager.getMakeMoneyChannel().getFragment();
            break;
         case 2:
            fragment = ChannelManager.getPhraseChannel().getFragment();
            break;
         case 3:
            fragment = ChannelManager.getMineChannel().getFragment();
            break;
         default:
            fragment = (Fragment)(new FallbackFragment());
      }

      return fragment;
   }

   @Override
   public Object invoke(Object index) {
      return invoke(((Number) index).intValue());
   }
}
