/*
 * An image view that clips its drawing to a rounded rectangle. Corner radii come from styled
 * attributes at construction and can be changed later through the setters, which keep the
 * per-corner fields and the radii array in step. onSizeChanged records the view bounds, and onDraw
 * rebuilds the clip path from those bounds on every draw. A non-zero uniform radius takes
 * precedence over the per-corner values.
 */
package app.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;

import app.core.app.ui.ConfigCache;
import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedImageView extends AppCompatImageView {
    /**
     * Reused for every draw and reset at the start of each onDraw, so shapes from earlier frames
     * never build up in it.
     */
    public final Path clipPath = new Path();
    public float leftBottomRadius;
    public float leftTopRadius;
    /**
     * When this is non-zero, onDraw ignores the radii array and rounds every corner by this value.
     */
    public float radius;
    /**
     * The bounds in the view's own coordinates. It stays an empty rectangle at the origin until
     * onSizeChanged replaces it.
     */
    public RectF rect = new RectF();
    // Corner radii as x/y pairs: top-left, top-right, bottom-right, bottom-left
    public final float[] radii = new float[8];
    public float rightBottomRadius;
    public float rightTopRadius;

    public static final class Marker {
        public Marker() {
        }

        public Marker(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new Marker(null);
    }

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        // Passes mask 4 to the default-argument constructor. Because 4 & 2 is 0, the attribute set
        // is kept, and because 4 & 4 is non-zero, defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
    }

    public final void initAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ConfigCache.RoundedImageView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, StringHelper.decodeString(""));
        // getDimension returns a pixel value, and each corner defaults to 0 when its attribute is
        // absent.
        this.radius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_radius, 0.0f);
        this.leftTopRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_leftTopRadius, 0.0f);
        this.rightTopRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_rightTopRadius, 0.0f);
        this.leftBottomRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_leftBottomRadius, 0.0f);
        this.rightBottomRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_rightBottomRadius, 0.0f);
        // Each corner gets the same x and y radius, so every corner is a circular arc.
        float[] corners = this.radii;
        float leftTop = this.leftTopRadius;
        corners[1] = leftTop;
        corners[0] = leftTop;
        float rightTop = this.rightTopRadius;
        corners[3] = rightTop;
        corners[2] = rightTop;
        float rightBottom = this.rightBottomRadius;
        corners[4] = rightBottom;
        corners[5] = rightBottom;
        float leftBottom = this.leftBottomRadius;
        corners[7] = leftBottom;
        corners[6] = leftBottom;
        // Recycling comes after every read, because the TypedArray must not be accessed once it
        // has been returned.
        obtainStyledAttributes.recycle();
    }

    public final void setLeftBottomRadius(float radius) {
        this.leftBottomRadius = radius;
        // Only the bottom-left pair, indices 6 and 7, changes. The new value is used at the next
        // onDraw.
        float[] corners = this.radii;
        corners[6] = radius;
        corners[7] = radius;
    }

    public final void setLeftTopRadius(float radius) {
        this.leftTopRadius = radius;
        float[] corners = this.radii;
        corners[0] = radius;
        corners[1] = radius;
    }

    /**
     * Only the field is stored here. Setting 0 makes onDraw fall back to the per-corner radii
     * array.
     */
    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setRightBottomRadius(float radius) {
        this.rightBottomRadius = radius;
        float[] corners = this.radii;
        corners[4] = radius;
        corners[5] = radius;
    }

    public final void setRightTopRadius(float radius) {
        this.rightTopRadius = radius;
        float[] corners = this.radii;
        corners[2] = radius;
        corners[3] = radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringHelper.decodeString(""));
        // With no drawable, both the clip and the superclass draw are skipped.
        if (getDrawable() != null) {
            this.clipPath.reset();
            // For example, radius 12 rounds all four corners by 12. Radius 0 with a top-left value
            // of 8 rounds only that corner.
            if (this.radius == 0.0f) {
                this.clipPath.addRoundRect(this.rect, this.radii, Path.Direction.CW);
            } else {
                this.clipPath.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
            }
            // The clip must be applied before super.onDraw, so the image is painted only inside
            // the path.
            canvas.clipPath(this.clipPath);
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A 200 by 100 view gives rect (0, 0, 200, 100).
        float right = (float) width;
        float bottom = (float) height;
        this.rect = new RectF(0.0f, 0.0f, right, bottom);
    }

    // Default-argument constructor: bits in mask select which arguments fall back to defaults
    public RoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        // Each set bit replaces one argument with its default: bit 2 sets the attribute set to
        // null, and bit 4 sets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        new LinkedHashMap<>();
        // Runs after the superclass constructor, so getContext is available for reading
        // attributes.
        initAttributes(attributeSet);
    }
}
