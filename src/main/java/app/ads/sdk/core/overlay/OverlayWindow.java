/*
 * Adds, updates and removes a full-screen overlay view in an activity's window manager.
 * showOverlay requires the activity stack to report a blocked state and all arguments to be
 * non-null. It then attaches the view to the stack's top activity with createLayoutParams.
 * addOrUpdateView and removeView catch any Throwable and report success as a boolean.
 */
package app.ads.sdk.core.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.activity.stack.ActivityStack;
import app.context.screen.ScreenUtils;

// 控制器
public final class OverlayWindow {

    public OverlayWindow() {}

    /**
     * Holds one shared OverlayWindow, which works because OverlayWindow keeps no fields.
     */
    public static final class Holder {
        public static final Holder instance = new Holder();
        public static final OverlayWindow emptyOverlay = new OverlayWindow();
        public final OverlayWindow getEmptyOverlay() {
            return emptyOverlay;
        }
    }

    //生成悬浮窗口参数
    public final WindowManager.LayoutParams createLayoutParams(Context mContext) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if(null != mContext) {
            // With a context, y is half the screen height, e.g. 1920 px gives 960; with a null
            // context y stays 0.
            params.y =  ScreenUtils.INSTANCE.getScreenHeight(mContext) / 2;
        }
        params.gravity = Gravity.TOP;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Not touchable and not focusable, so touches and key events go to the windows beneath the
        // overlay.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        return params;
    }

    public final boolean removeView(Activity context, View view) {
        boolean succeed = false;
        if(null != context && null != view) {
            try {
                // isAttachedToWindow exists only from API 19, so older platforms remove without
                // checking and rely on the catch if the view is not attached.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    context.getWindowManager().removeViewImmediate(view);
                    succeed = true;
                } else {
                    // On API 19 and up a detached view is skipped and the method returns false.
                    if (view.isAttachedToWindow()) {
                        context.getWindowManager().removeViewImmediate(view);
                        succeed = true;
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return succeed;
    }

    public final boolean addOrUpdateView(Activity context, View view, WindowManager.LayoutParams params) {
        boolean succeed = false;
        // A null view or context throws inside this block and is caught, giving false.
        try {
            view.bringToFront();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if(view.isAttachedToWindow()) {
                    // update状态
                    context.getWindowManager().updateViewLayout(view, params);
                } else {
                    context.getWindowManager().addView(view,params);
                }
            } else {
                // Below API 19 the view is always added; adding the same view twice makes the
                // window manager throw, which the catch turns into false.
                context.getWindowManager().addView(view,params);
            }
            succeed = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return succeed;
    }

    public final boolean showOverlay(Context mContext, Activity activity, View view) {
        if(!ActivityStack.getInstance().isBlocked()) {
            return false;
        }
        if(null == activity || null == mContext || null == view) {
            return false;
        } else {
            // The view goes onto the stack's top activity, not the activity argument, which is
            // only null-checked.
            Activity context = ActivityStack.getInstance().getTopActivity();
            if(null != context) {
                addOrUpdateView(context,view, createLayoutParams(context));
            }
        }
        // True is returned even when no top activity exists or the add fails, since
        // addOrUpdateView's result is ignored.
        return true;
    }
}
