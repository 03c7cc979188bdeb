/*
 * Reports the pixel width and height of the default display through a stateless companion
 * singleton, INSTANCE. Both getters follow one path: check the context, fetch a system service and
 * cast it to WindowManager, fill a Point from the default display, and return one coordinate of
 * that Point.
 */
package app.context.screen;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtils {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns the x coordinate of the filled Point; for example, a 1080 by 2340 display gives
         * 1080. If getSystemService returns null, a NullPointerException is thrown instead of
         * returning a value.
         */
        public final int getScreenWidth(Context context) {
            Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
            Object systemService = context.getSystemService(StringHelper.decodeString(""));
            if (systemService != null) {
                WindowManager windowManager = (WindowManager) systemService;
                Point point = new Point();
                // Real size includes system decorations; available from API 17
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    windowManager.getDefaultDisplay().getRealSize(point);
                } else {
                    windowManager.getDefaultDisplay().getSize(point);
                }
                return point.x;
            }
            throw new NullPointerException(StringHelper.decodeString(""));
        }

        /**
         * Same steps as getScreenWidth but returns point.y, so on a given API level both getters
         * make the same choice between the real size and the available size.
         */
        public final int getScreenHeight(Context context) {
            Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
            Object systemService = context.getSystemService(StringHelper.decodeString(""));
            if (systemService != null) {
                WindowManager windowManager = (WindowManager) systemService;
                Point point = new Point();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    windowManager.getDefaultDisplay().getRealSize(point);
                } else {
                    windowManager.getDefaultDisplay().getSize(point);
                }
                return point.y;
            }
            throw new NullPointerException(StringHelper.decodeString(""));
        }
    }
}
