/*
 * A base fragment that records the inflater and container from onCreateView so subclasses can
 * inflate their layout with inflateView. When destroyed, it cancels the HTTP requests tied to its
 * context. Subclasses must call super.onCreateView before inflateView. The lifecycle logging runs
 * only when DEBUG is true.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.HttpRequests;

public class CouponRef extends Fragment {
   public static final Boolean DEBUG = false;
   public ViewGroup container;
   public LayoutInflater layoutInflater;
   public View contentView;
   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
   }
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.layoutInflater = inflater;
      this.container = container;
      return super.onCreateView(inflater, container, savedInstanceState);
   }
   /**
    * Cancellation is keyed by the fragment's context and is skipped when no context is attached.
    */
   @Override
   public void onDestroy() {
      if (getContext() != null) {
         HttpRequests.cancelRequests(getContext());
      }
      super.onDestroy();
   }
   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (!hidden && DEBUG) {
         Log.d("BaseFragment", "------- BaseFragment onHiddenChanged ---- classNmae = " + this.getClass().getSimpleName());
      }
   }
   @Override
   public void onResume() {
      super.onResume();
      if (!isHidden() && DEBUG) {
         Log.d("BaseFragment", "------- BaseFragment onResume ---- classNmae = " + this.getClass().getSimpleName());
      }
   }
   /**
    * The inflated view is not attached to the container; a subclass returns it from its own
    * onCreateView.
    */
   public View inflateView(@LayoutRes int layoutRes) {
      contentView = layoutInflater.inflate(layoutRes, container, false);
      return contentView;
   }
   public View getContentView() {
      return contentView;
   }
}
