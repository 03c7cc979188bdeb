/*
 * Builds a dialog fragment from a fixed style and lets subclasses inflate a layout with the
 * inflater captured in onCreateView. On each resume it sizes and positions the window from the
 * public fields, which callers set before showing. showDialog adds the fragment to an activity.
 * Dismiss and cancel events go to optional listeners before the default handling runs. Subclasses
 * must call super.onCreateView before inflateView.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import org.brilaria.leblanc.weather.R;

public class BaseDialogFragment extends DialogFragment implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
   public static final Boolean DEBUG = false;
   public LayoutInflater layoutInflater;
   public ViewGroup container;
   public Dialog dialog;
   public DialogInterface.OnDismissListener onDismissListener;
   public DialogInterface.OnCancelListener onCancelListener;
   public View rootView;
   /**
    * -1 means the window's own dim amount is left unchanged; any other value is written to the
    * layout params in onResume.
    */
   public float dimAmount = -1; // 默认是弹窗背景是部分透明
   public boolean canceledOnTouchOutside = true;
   /**
    * A positive ratio scales the display size, -2 means match parent, and any other value,
    * including the default 0, means wrap content.
    */
   public double widthRatio, heightRatio; // Dialog宽度和高度占屏幕的比例
   public int dialogWidth, dialogHeight; // Dialog的宽度和高度
   public boolean fullScreen = false;
   public int windowAnimations; // 动画类型
   public int gravity; // DialogFragment的位置
   /**
    * Sends every dismissal through the variant that tolerates state loss, so dismissing after the
    * host has saved its state does not throw.
    */
   @Override
   public void dismiss() {
      dismissAllowingStateLoss();
   }

   /**
    * The external cancel listener runs before the fragment's own cancel handling.
    */
   @Override
   public void onCancel(DialogInterface dialogInterface) {
      if (onCancelListener != null) {
         onCancelListener.onCancel(dialogInterface);
      }
      super.onCancel(dialogInterface);
   }

   @NonNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      dialog = new Dialog(getActivity(), R.style.leblanc_weather_Dialog);
      return dialog;
   }

   @Nullable
   @Override
   public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.layoutInflater = inflater;
      this.container = container;
      dialog = getDialog();
      dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      if (onDismissListener != null) {
         onDismissListener.onDismiss(dialogInterface);
      }
      super.onDismiss(dialogInterface);
   }

   /**
    * Window sizing runs on each resume, after the dialog exists. Example: with widthRatio 0.8 on a
    * display 1080 pixels wide, applyWidthRatio sets dialogWidth to 864, which becomes the window
    * width; heightRatio 0 leaves the height as wrap content.
    */
   @Override
   public void onResume() {
      super.onResume();
      Window window = dialog.getWindow();
      final WindowManager.LayoutParams lp = window.getAttributes();
      if (windowAnimations > 0) {
         window.setWindowAnimations(windowAnimations);
      }
      // Full-screen mode skips the ratios and uses dialogWidth and dialogHeight as they stand, so
      // they must already hold pixel sizes or layout constants.
      if (fullScreen) {
         lp.width = dialogWidth;
         lp.height = dialogHeight;
      } else {
         if (widthRatio > 0) {
            applyWidthRatio(widthRatio);
            lp.width = dialogWidth;
         } else {
            if (widthRatio == -2) {
               // 比例为-2时铺满
               lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
               lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
         }
         if (heightRatio > 0) {
            applyHeightRatio(heightRatio);
            lp.height = dialogHeight;
         } else {
            if (heightRatio == -2) {
               lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
               lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
         }
      }
      if (gravity != 0) {
         lp.gravity = gravity;
      }
      if (dimAmount != -1) {
         lp.dimAmount = dimAmount;
      }
      window.setAttributes(lp);
   }

   /**
    * Inflates without attaching to the container, since the framework attaches a fragment's view;
    * the result is kept for findViewById.
    */
   public View inflateView(@LayoutRes int layoutRes) {
      rootView = layoutInflater.inflate(layoutRes, container, false);
      return rootView;
   }

   public void setGravity(int gravity) {
      this.gravity = gravity;
   }

   public View findViewById(int layoutRes) {
      return rootView.findViewById(layoutRes);
   }

   public View getRootView() {
      return rootView;
   }
   public void setWidthRatio(double widthRatio) {
      this.widthRatio = widthRatio;
   }
   /**
    * Adds the fragment only if it is not already added, so the same instance is never shown twice;
    * the tag is the activity's string form, and the commit tolerates state loss. Any exception is
    * printed and swallowed.
    */
   public void showDialog(FragmentActivity activity){
      try {
         if (!isAdded()) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(this, activity.toString());

            transaction.commitAllowingStateLoss();

            if (DEBUG) {
               Log.d("BaseDialogFragment", "---------- BaseDialogFragment ---------- className = " + this.getClass().getSimpleName());
            }
         } else {
            if (DEBUG) {
               Log.d("BaseDialogFragment", "---BaseDialogFragment--->The BaseDialogFragment is already show.");
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   public void setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
      this.canceledOnTouchOutside = canceledOnTouchOutside;
   }

   public final DisplayMetrics getDisplayMetrics() {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      WindowManager windowManager = getActivity().getWindow().getWindowManager();
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
      return displayMetrics;
   }

   public final void applyHeightRatio(double heightR) {
      int height = getDisplayMetrics().heightPixels;
      this.dialogHeight = (int) (height * heightR);
   }

   public final void applyWidthRatio(double widthR) {
      int width = getDisplayMetrics().widthPixels;
      this.dialogWidth = (int) (width * widthR);
   }
}
