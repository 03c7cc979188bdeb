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
    public final Path clipPath = new Path();
    public float leftBottomRadius;
    public float leftTopRadius;
    public float radius;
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
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
    }

    public final void initAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ConfigCache.RoundedImageView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, StringHelper.decodeString(""));
        this.radius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_radius, 0.0f);
        this.leftTopRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_leftTopRadius, 0.0f);
        this.rightTopRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_rightTopRadius, 0.0f);
        this.leftBottomRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_leftBottomRadius, 0.0f);
        this.rightBottomRadius = obtainStyledAttributes.getDimension(ConfigCache.RoundedImageView_rightBottomRadius, 0.0f);
        float[] fArr = this.radii;
        float f = this.leftTopRadius;
        fArr[1] = f;
        fArr[0] = f;
        float f2 = this.rightTopRadius;
        fArr[3] = f2;
        fArr[2] = f2;
        float f3 = this.rightBottomRadius;
        fArr[4] = f3;
        fArr[5] = f3;
        float f4 = this.leftBottomRadius;
        fArr[7] = f4;
        fArr[6] = f4;
        obtainStyledAttributes.recycle();
    }

    public final void setLeftBottomRadius(float f) {
        this.leftBottomRadius = f;
        float[] fArr = this.radii;
        fArr[6] = f;
        fArr[7] = f;
    }

    public final void setLeftTopRadius(float f) {
        this.leftTopRadius = f;
        float[] fArr = this.radii;
        fArr[0] = f;
        fArr[1] = f;
    }

    public final void setRadius(float f) {
        this.radius = f;
    }

    public final void setRightBottomRadius(float f) {
        this.rightBottomRadius = f;
        float[] fArr = this.radii;
        fArr[4] = f;
        fArr[5] = f;
    }

    public final void setRightTopRadius(float f) {
        this.rightTopRadius = f;
        float[] fArr = this.radii;
        fArr[2] = f;
        fArr[3] = f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringHelper.decodeString(""));
        if (getDrawable() != null) {
            this.clipPath.reset();
            if (this.radius == 0.0f) {
                this.clipPath.addRoundRect(this.rect, this.radii, Path.Direction.CW);
            } else {
                this.clipPath.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
            }
            canvas.clipPath(this.clipPath);
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float right = (float) width;
        float bottom = (float) height;
        this.rect = new RectF(0.0f, 0.0f, right, bottom);
    }

    // Default-argument constructor: bits in mask select which arguments fall back to defaults
    public RoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundedImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
        new LinkedHashMap<>();
        initAttributes(attributeSet);
    }
}
