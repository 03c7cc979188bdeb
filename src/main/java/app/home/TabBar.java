/*
 * Draws a row of tabs from its child views and tracks which one is selected. Each direct child
 * becomes a clickable tab once inflated, and its position indexes into the TabItem array given
 * through setItems. A click goes through handleTabClick to selectTab, which first tells the
 * optional listener and then calls setCurrentItem. updateTabs repaints using the TabItem
 * resources: the previously current tab gets its unselected icon and color, and the new one gets
 * its selected ones. While updateTabs runs, currentItem must still hold the old index, and each
 * tab child must be a ViewGroup holding an ImageView first and a TextView second.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TabBar extends LinearLayout {
   /**
    * Indexed in step with the child views. It stays null until setItems runs, and while it is null
    * updateTabs changes nothing.
    */
   public TabItem[] tabs;
   @Nullable
   public OnTabSelectedListener selectedTabListener;
   /**
    * Index of the highlighted tab, starting at 0. updateTabs reads it as the tab to switch back to
    * its unselected look.
    */
   public int currentItem;

   /**
    * Shared click route for every tab; the index captured at inflation is passed straight to
    * selectTab.
    */
   public static final void handleTabClick(TabBar tabBar, int index, View view) {
      Intrinsics.checkNotNullParameter(tabBar, StringHelper.decodeString(""));
      tabBar.selectTab(index);
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();

      int i = 0;
      // Numbers the direct children in layout order, so the first child is tab 0 and maps to
      // tabs[0].
      for(Iterator iterator = ViewGroupKt.getChildren((ViewGroup)this).iterator(); iterator.hasNext(); ++i) {
         View tabView = (View)iterator.next();
         // Copied into a final local so each listener keeps its own index rather than the loop
         // counter's last value.
         final int index = i;
         tabView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
               handleTabClick(TabBar.this, index, it);
            }
         }));
      }

      // Here selected equals currentItem, so only the selected look is applied; if setItems has
      // not run yet, nothing changes.
      this.updateTabs(this.currentItem);
   }

   public final void setSelectedTabListener(@Nullable OnTabSelectedListener listener) {
      this.selectedTabListener = listener;
   }

   @Nullable
   public final OnTabSelectedListener getSelectedTabListener() {
      return this.selectedTabListener;
   }

   public final void setItems(@NonNull TabItem[] items) {
      Intrinsics.checkNotNullParameter(items, StringHelper.decodeString(""));
      this.tabs = items;
      // Only requests a redraw; icons and colors are not reapplied until updateTabs next runs, for
      // example through setCurrentItem.
      this.invalidate();
   }

   public final int getCurrentItem() {
      return this.currentItem;
   }

   public final void setCurrentItem(int value) {
      // updateTabs must run before the field changes, because it uses the old currentItem to find
      // the tab to reset; swapping these two lines would leave the previous tab highlighted.
      this.updateTabs(value);
      this.currentItem = value;
   }

   public final void selectTab(int it) {
      // The listener runs before setCurrentItem, so inside onTabSelected getCurrentItem still
      // returns the previous index. Selecting the tab that is already current still notifies the
      // listener.
      OnTabSelectedListener listener = this.selectedTabListener;
      if (listener != null) {
         listener.onTabSelected(it);
      }

      this.setCurrentItem(it);
   }

   // Restores the look of the current tab and highlights the given one.
   public final void updateTabs(int selected) {
      // With no items or no children the call returns quietly. Otherwise, a missing child at
      // either index, or a tab lacking a child at position 0 or 1, ends in a NullPointerException.
      if (this.tabs != null && this.getChildCount() != 0) {
         View tabChild = this.getChildAt(this.currentItem);
         if (tabChild != null) {
            ViewGroup currentTabView = (ViewGroup)tabChild;
            View innerChild = currentTabView.getChildAt(0);
            if (innerChild != null) {
               ImageView currentTabIcon = (ImageView)innerChild;
               innerChild = currentTabView.getChildAt(1);
               if (innerChild != null) {
                  TextView currentTabText = (TextView)innerChild;
                  tabChild = this.getChildAt(selected);
                  if (tabChild != null) {
                     ViewGroup selectedTabView = (ViewGroup)tabChild;
                     innerChild = selectedTabView.getChildAt(0);
                     if (innerChild != null) {
                        ImageView selectedTabIcon = (ImageView)innerChild;
                        innerChild = selectedTabView.getChildAt(1);
                        if (innerChild != null) {
                           TextView selectedTabText = (TextView)innerChild;
                           // Example: with currentItem 0 and selected 2, tab 0 gets its unselected
                           // icon and color and tab 2 gets its selected ones; when both are 2,
                           // only tab 2 is set.
                           if (selected != this.currentItem) {
                              TabItem[] tabItems = this.tabs;
                              Intrinsics.checkNotNull(tabItems);
                              TabItem currentTabItem = tabItems[this.currentItem];
                              currentTabIcon.setImageResource(currentTabItem.getUnselectedIcon());
                              // The color fields hold color resource IDs, which ContextCompat
                              // resolves against this view's context into actual color values.
                              currentTabText.setTextColor(ContextCompat.getColor(this.getContext(), currentTabItem.getUnselectedColor()));
                           }

                           TabItem[] tabItems = this.tabs;
                           Intrinsics.checkNotNull(tabItems);
                           TabItem selectedTabItem = tabItems[selected];
                           selectedTabIcon.setImageResource(selectedTabItem.getSelectedIcon());
                           selectedTabText.setTextColor(ContextCompat.getColor(this.getContext(), selectedTabItem.getSelectedColor()));
                        } else {
                           throw new NullPointerException(StringHelper.decodeString(""));
                        }
                     } else {
                        throw new NullPointerException(StringHelper.decodeString(""));
                     }
                  } else {
                     throw new NullPointerException(StringHelper.decodeString(""));
                  }
               } else {
                  throw new NullPointerException(StringHelper.decodeString(""));
               }
            } else {
               throw new NullPointerException(StringHelper.decodeString(""));
            }
         } else {
            throw new NullPointerException(StringHelper.decodeString(""));
         }
      }
   }

   /**
    * Two-argument form used when the bar is inflated from XML; it passes the layout attributes on
    * to LinearLayout.
    */
   public TabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
   }

   public interface OnTabSelectedListener {
      void onTabSelected(int position);
   }

   /**
    * Resource IDs for one tab: drawables for the two icon states and colors for the two label
    * states. equals and hashCode are based on values and compare all four fields.
    */
   public static final class TabItem {
      public final int unselectedIcon;
      public final int selectedIcon;
      public final int unselectedColor;
      public final int selectedColor;

      public final int getUnselectedIcon() {
         return this.unselectedIcon;
      }

      public final int getSelectedIcon() {
         return this.selectedIcon;
      }

      public final int getUnselectedColor() {
         return this.unselectedColor;
      }

      public final int getSelectedColor() {
         return this.selectedColor;
      }

      public TabItem(int unselectedIcon, int selectedIcon, int unselectedColor, int selectedColor) {
         this.unselectedIcon = unselectedIcon;
         this.selectedIcon = selectedIcon;
         this.unselectedColor = unselectedColor;
         this.selectedColor = selectedColor;
      }

      @NonNull
      @Override
      public String toString() {
         return StringHelper.decodeString("") + this.unselectedIcon + StringHelper.decodeString("") + this.selectedIcon + StringHelper.decodeString("") + this.unselectedColor + StringHelper.decodeString("") + this.selectedColor + ")";
      }

      @Override
      public int hashCode() {
         // Folds the four IDs with multiplier 31 in field order; for 1, 2, 3, 4 this gives
         // ((1*31+2)*31+3)*31+4 = 31810.
         return ((this.unselectedIcon * 31 + this.selectedIcon) * 31 + this.unselectedColor) * 31 + this.selectedColor;
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof TabItem)) {
            return false;
         } else {
            TabItem otherItem = (TabItem)other;
            if (this.unselectedIcon != otherItem.unselectedIcon) {
               return false;
            } else if (this.selectedIcon != otherItem.selectedIcon) {
               return false;
            } else if (this.unselectedColor != otherItem.unselectedColor) {
               return false;
            } else {
               return this.selectedColor == otherItem.selectedColor;
            }
         }
      }
   }
}
