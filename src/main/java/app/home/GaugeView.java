/*
 * Draws a horizontal gauge with four colored bar segments, three numeric threshold labels, four
 * caption texts and a round marker for a current value. The constructor calls initPaints, which
 * builds every Paint and registers a layout listener that fills the edge and segment fields.
 * setValues stores the thresholds and the value, picks the marker's scale range from a version
 * flag, and requests a redraw. onDraw reads all of this state together. It tints the marker by the
 * band the value falls in, places the marker on the scale, and reports the band to an optional
 * listener on every draw.
 */
package app.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import app.autostart.StringHelper;
import app.view.core.R2;
import app.tabs.ResourceIds;

public class GaugeView extends View {
    private Paint midLabelPaint;
    private Paint minLabelPaint;
    private Paint maxLabelPaint;
    private Paint firstBarPaint;
    private Paint backgroundPaint;
    private Paint accentPaint;

    private Paint strokePaint;
    private Paint unitPaint;
    private Paint valuePaint;
    private Paint secondBarPaint;
    private Paint thirdBarPaint;
    private Paint fourthBarPaint;
    private DecimalFormat valueFormat;

    private Paint captionPaint;

    private int viewWidth;
    private int bottomEdge;
    private int topEdge;
    private int rightEdge;
    private int leftEdge;
    /**
     * One quarter of the laid-out width, filled by the layout listener. Each bar and caption is
     * placed as a multiple of it, so every geometry value stays 0 until the first layout pass.
     */
    private int segmentWidth;

    private float midValue;
    private float currentValue;
    private float minValue;

    private float maxValue;

    /**
     * Scale range that the marker position maps onto. These defaults of 0 to 135 only apply until
     * setValues replaces them.
     */
    private float indicatorMin = 0;
    private float indicatorMax = 135;

    private GaugeView.OnRefreshValueListener refreshListener;

    public GaugeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The three labels sit at the segment boundaries 1, 2 and 3. Each is shifted left by 20 px
        // to roughly center the text on that boundary.
        canvas.drawText(valueFormat.format(minValue),leftEdge + segmentWidth - 20,topEdge + R2.dp(getContext(),44), minLabelPaint);
        canvas.drawText(valueFormat.format(midValue),leftEdge+segmentWidth*2 - 20,topEdge + R2.dp(getContext(),44), midLabelPaint);
        canvas.drawText(valueFormat.format(maxValue),leftEdge+segmentWidth*3 - 20,topEdge + R2.dp(getContext(),44), maxLabelPaint);
        canvas.drawRoundRect(new RectF(leftEdge,topEdge + R2.dp(getContext(),25),leftEdge + segmentWidth,topEdge + R2.dp(getContext(),31)),10,10, firstBarPaint);

        // The square middle bars overlap their rounded neighbours by 5 px: this one starts 5 px
        // into the first bar, and the third runs 5 px into the fourth. The rounded outer ends stay
        // visible while the inner seams are hidden.
        canvas.drawRect(leftEdge + segmentWidth - 5,topEdge + R2.dp(getContext(),25),leftEdge + segmentWidth*2,topEdge + R2.dp(getContext(),31), secondBarPaint);
        canvas.drawRoundRect(new RectF(leftEdge+segmentWidth*3,topEdge + R2.dp(getContext(),25),rightEdge - 5,topEdge + R2.dp(getContext(),31)),10,10, fourthBarPaint);
        canvas.drawRect(leftEdge+segmentWidth*2,topEdge + R2.dp(getContext(),25),leftEdge+segmentWidth*3 + 5,topEdge + R2.dp(getContext(),31), thirdBarPaint);
        // The width of one caption is measured once and reused to center all four captions. With
        // leftEdge 0, segmentWidth 250 and textSize 50, each caption starts 100 px into its
        // segment.
        float textSize = captionPaint.measureText(StringHelper.decodeString(""));
        canvas.drawText(StringHelper.decodeString(""),(leftEdge+segmentWidth-textSize)/2, topEdge + R2.dp(getContext(),15), captionPaint);

        canvas.drawText(StringHelper.decodeString(""),leftEdge + segmentWidth - 5 + (leftEdge + segmentWidth-textSize)/2, topEdge + R2.dp(getContext(),15), captionPaint);

        canvas.drawText(StringHelper.decodeString(""),leftEdge+segmentWidth*2 + (leftEdge + segmentWidth-textSize)/2, topEdge + R2.dp(getContext(),15), captionPaint);
        canvas.drawText(StringHelper.decodeString(""),leftEdge+segmentWidth*3 + (leftEdge + segmentWidth-textSize)/2, topEdge + R2.dp(getContext(),15), captionPaint);

        // A currentValue or midValue of exactly 0 counts as having no data and falls to the else
        // branch. That branch draws the marker pinned at the far left.
        if(0 != currentValue && 0 != midValue) {
            // Bands are below minValue, minValue to midValue inclusive, above midValue up to
            // maxValue inclusive, and above maxValue. For example, with min 18.5, mid 25, max 30
            // and value 27, the third branch is taken. The listener is notified on every redraw,
            // not only when the band changes.
            if(currentValue < minValue) {
                strokePaint.setColor(getResources().getColor(ResourceIds.tabsRes));
                if(refreshListener!=null) {
                    refreshListener.onRefresh(StringHelper.decodeString(""));
                }
            } else if(currentValue >= minValue && currentValue <= midValue) {
                strokePaint.setColor(getResources().getColor(ResourceIds.toolbarRes));
                if(refreshListener!=null) {
                    refreshListener.onRefresh(StringHelper.decodeString(""));
                }
            } else if(currentValue > midValue && currentValue <= maxValue) {
                strokePaint.setColor(getResources().getColor(ResourceIds.iconRes));
                if(refreshListener!=null) {
                    refreshListener.onRefresh(StringHelper.decodeString(""));
                }
            } else if(currentValue > maxValue) {
                strokePaint.setColor(getResources().getColor(ResourceIds.pageRes));
                if(refreshListener!=null) {
                    refreshListener.onRefresh(StringHelper.decodeString(""));
                }
            }
            // Values outside indicatorMin..indicatorMax pin the marker to the left end or to the
            // right end at segmentWidth*4. Because segmentWidth uses integer division, that right
            // end can fall a few pixels short of the view width, for example 1000 for a width of
            // 1003.
            if(currentValue < indicatorMin) {
                RectF rectF = new RectF(leftEdge+ R2.dp(getContext(),1),topEdge + R2.dp(getContext(),21),leftEdge + R2.dp(getContext(),15),topEdge + R2.dp(getContext(),35));
                // The filled oval is drawn first and the stroked ring on top. Reversing the order
                // would hide the colored outline.
                canvas.drawOval(rectF, backgroundPaint);
                canvas.drawOval(rectF,strokePaint);
            } else if(currentValue > indicatorMax) {
                RectF rectF = new RectF(leftEdge+segmentWidth*4 - R2.dp(getContext(),14),topEdge + R2.dp(getContext(),21),leftEdge + segmentWidth*4,topEdge + R2.dp(getContext(),35));
                canvas.drawOval(rectF, backgroundPaint);
                canvas.drawOval(rectF,strokePaint);
            } else {
                // Place the marker proportionally between indicatorMin and indicatorMax
                float proportion = (currentValue - indicatorMin)/(indicatorMax - indicatorMin);
                float xEgde = leftEdge+segmentWidth*4*proportion;
                RectF rectF = new RectF(xEgde - R2.dp(getContext(),7),topEdge + R2.dp(getContext(),21),xEgde + R2.dp(getContext(),7),topEdge + R2.dp(getContext(),35));
                canvas.drawOval(rectF, backgroundPaint);
                canvas.drawOval(rectF,strokePaint);
            }
        } else {
            strokePaint.setColor(getResources().getColor(ResourceIds.tabsRes));
            RectF rectF = new RectF(leftEdge+ R2.dp(getContext(),1),topEdge + R2.dp(getContext(),21),leftEdge + R2.dp(getContext(),15),topEdge + R2.dp(getContext(),35));
            canvas.drawOval(rectF, backgroundPaint);
            canvas.drawOval(rectF,strokePaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height;

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The same lower bound applies in all three modes, so the measured height is never below
        // R2.dp(getContext(),50).
        float minHeightPx = R2.dp(getContext(),50);

        if (modeHeight == MeasureSpec.EXACTLY) {
            if (sizeHeight >= minHeightPx) {
                height = sizeHeight;
            } else {
                height = (int) minHeightPx;
            }
        } else if (modeHeight == MeasureSpec.UNSPECIFIED) {
            if (sizeHeight >= minHeightPx) {
                height = sizeHeight;
            } else {
                height = (int) minHeightPx;
            }
        } else if (modeHeight == MeasureSpec.AT_MOST) {
            if (sizeHeight >= minHeightPx) {
                height = sizeHeight;
            } else {
                height = (int) minHeightPx;
            }
        } else {
            height = sizeHeight;
        }

        int newHeightSpec = MeasureSpec.makeMeasureSpec(height, modeHeight);

        setMeasuredDimension(widthMeasureSpec, newHeightSpec);
    }

    /**
     * Only one listener is held, and passing null stops notifications.
     */
    public void setOnRefreshValueListener(OnRefreshValueListener listener) {
        refreshListener = listener;
    }

    public interface OnRefreshValueListener {
        void onRefresh(String value);
    }

    public final void initPaints() {
        // The pattern built here formats all three threshold labels in onDraw.
        valueFormat = new DecimalFormat(StringHelper.decodeString(""));

        // The four bar paints take four colors, and strokePaint is set to the matching color for
        // the band in onDraw. This keeps the marker outline the same color as the segment its band
        // corresponds to.
        firstBarPaint = new Paint();
        firstBarPaint.setColor(getResources().getColor(ResourceIds.tabsRes));
        firstBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        firstBarPaint.setAntiAlias(true);

        secondBarPaint = new Paint();
        secondBarPaint.setColor(getResources().getColor(ResourceIds.toolbarRes));
        secondBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        secondBarPaint.setAntiAlias(true);

        thirdBarPaint = new Paint();
        thirdBarPaint.setColor(getResources().getColor(ResourceIds.iconRes));
        thirdBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        thirdBarPaint.setAntiAlias(true);

        fourthBarPaint = new Paint();
        fourthBarPaint.setColor(getResources().getColor(ResourceIds.pageRes));
        fourthBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fourthBarPaint.setAntiAlias(true);

        // strokePaint gets no color here; onDraw always sets one before drawing the ring.
        strokePaint = new Paint();
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(R2.dp(getContext(), 2));
        strokePaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(getResources().getColor(ResourceIds.errorRes));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        valuePaint = new Paint();
        valuePaint.setTextSize(R2.sp(getContext(),14));
        valuePaint.setColor(getResources().getColor(ResourceIds.toolbarRes));
        valuePaint.setAntiAlias(true);

        captionPaint = new Paint();
        captionPaint.setTextSize(R2.sp(getContext(),14));
        captionPaint.setColor(getResources().getColor(ResourceIds.navRes));
        captionPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        captionPaint.setAntiAlias(true);

        accentPaint = new Paint();
        accentPaint.setTextSize(R2.sp(getContext(),14));
        accentPaint.setColor(getResources().getColor(ResourceIds.iconRes));
        accentPaint.setAntiAlias(true);

        unitPaint = new Paint();
        unitPaint.setTextSize(R2.sp(getContext(),14));
        unitPaint.setColor(getResources().getColor(ResourceIds.hostRes));
        unitPaint.setAntiAlias(true);

        midLabelPaint = new Paint();
        midLabelPaint.setTextSize(R2.sp(getContext(),10));
        midLabelPaint.setColor(getResources().getColor(ResourceIds.hostRes));
        midLabelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        midLabelPaint.setAntiAlias(true);

        minLabelPaint = new Paint();
        minLabelPaint.setTextSize(R2.sp(getContext(),10));
        minLabelPaint.setColor(getResources().getColor(ResourceIds.hostRes));
        minLabelPaint.setAntiAlias(true);

        maxLabelPaint = new Paint();
        maxLabelPaint.setTextSize(R2.sp(getContext(),10));
        maxLabelPaint.setColor(getResources().getColor(ResourceIds.hostRes));
        maxLabelPaint.setAntiAlias(true);

        // The listener runs on every global layout pass, so the geometry follows size changes. It
        // is never removed, so it stays registered for the life of this view.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topEdge = 0;
                bottomEdge = getHeight();
                rightEdge = getWidth();
                leftEdge = 0;
                viewWidth = rightEdge-leftEdge;
                segmentWidth = viewWidth/4;
            }
        });
    }

    /**
     * midValue comes first in the argument list, ahead of minValue and maxValue. Callers must keep
     * this order, since the band tests in onDraw assume min ≤ mid ≤ max.
     */
    public void setValues(float midValue, float minValue, float maxValue, float value, int version) {
        this.midValue = midValue;
        this.currentValue = value;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Version 0 maps the marker over 16 to 36, and any other version over 14.5 to 34. This
        // changes only the marker position, not the band thresholds.
        if(version == 0) {
            indicatorMin = 16;
            indicatorMax = 36;
        } else {
            indicatorMin = (float) 14.5;
            indicatorMax = (float) 34;
        }
        // invalidate schedules onDraw, which reapplies the band color and notifies the listener
        // with the new values.
        invalidate();
    }
}
