/*
 * Draws a line chart of hourly temperatures, one fixed-width column per hour, and sizes itself to
 * fit all the columns. setData copies the list, finds the highest and lowest temperature, reports
 * label positions to the listener, then asks for a new layout and a redraw. yOf turns a
 * temperature into a height using that range, and both onMeasure and onDraw read the same list.
 * The listener must be set before setData if it is to receive those positions.
 */
package org.brilaria.leblanc.weather.core.view.hour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

/**
 * The 24-hour chart: one column per hour with its temperature on a line and the hour below. The
 * listener gets the texts and heights of the highest and lowest temperature for the side panel.
 */
public class WeatherHourView extends View {
    private final List<Hour24WthBean> hours = new ArrayList<>();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float column;
    private CoordinateListener coordinateListener;
    private float max;
    private float min;

    public WeatherHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Each hour takes 48 dp, so 24 hours make a chart 1152 dp wide.
        column = 48 * density;
        line.setColor(Color.WHITE);
        line.setStrokeWidth(2 * density);
        text.setColor(Color.WHITE);
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setCoordinateListener(CoordinateListener listener) {
        this.coordinateListener = listener;
    }

    public void setData(List<Hour24WthBean> data, String sunrise, String sunset) {
        hours.clear();
        if (data != null) {
            hours.addAll(data);
        }
        // Starting from the infinities lets the first temperature replace both values. An empty
        // list leaves them in place, so max <= min holds, which yOf handles.
        max = Float.NEGATIVE_INFINITY;
        min = Float.POSITIVE_INFINITY;
        for (Hour24WthBean h : hours) {
            max = Math.max(max, h.getTemp());
            min = Math.min(min, h.getTemp());
        }
        // This runs only after max and min are set, because yOf reads them. With no hours, the
        // listener is not called.
        if (coordinateListener != null && !hours.isEmpty()) {
            coordinateListener.showMax((int) max + "°", (int) yOf(max));
            coordinateListener.showMin((int) min + "°", (int) yOf(min));
            // The air, weather and hour rows sit one, two and three text heights below the chart.
            // The hour row's height matches the baseline where onDraw writes the hour text.
            coordinateListener.showAir((int) (chartHeight() + text.getTextSize()));
            coordinateListener.moveWeather((int) (chartHeight() + 2 * text.getTextSize()));
            coordinateListener.moveHour((int) (chartHeight() + 3 * text.getTextSize()));
        }
        // The width depends on the number of hours, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    private float chartHeight() {
        return 100 * getResources().getDisplayMetrics().density;
    }

    /** Higher temperatures sit higher; equal highs and lows sit in the middle. */
    private float yOf(float temp) {
        float top = text.getTextSize();
        float bottom = chartHeight() - text.getTextSize();
        if (max <= min) {
            return (top + bottom) / 2;
        }
        // The highest temperature is drawn at the top and the lowest at the bottom, with one text
        // height kept free at each end. For example, with a 100 px chart, 12 px text, min 20 and
        // max 30, top is 12 and bottom is 88, so 25° sits at 88 - 0.5 × 76 = 50.
        return bottom - (temp - min) / (max - min) * (bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the parent's limits: the width is one column per hour, and the height
        // leaves four text heights under the chart.
        setMeasuredDimension((int) (column * hours.size()), (int) (chartHeight() + 4 * text.getTextSize()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < hours.size(); i++) {
            Hour24WthBean h = hours.get(i);
            float x = column * i + column / 2;
            float y = yOf(h.getTemp());
            if (i > 0) {
                // Joins this point to the previous hour's point, one column to the left.
                canvas.drawLine(x - column, yOf(hours.get(i - 1).getTemp()), x, y, line);
            }
            // The label sits half a text height above its point, and (int) drops the fraction, so
            // 23.7 shows as "23°".
            canvas.drawText((int) h.getTemp() + "°", x, y - text.getTextSize() / 2, text);
            canvas.drawText(WeatherUtil.hourTransfer(h.getHour()), x, chartHeight() + 3 * text.getTextSize(), text);
        }
    }

    /** Heights are in pixels from the top of the chart. */
    public interface CoordinateListener {
        void showMax(String text, int y);

        void showMin(String text, int y);

        void showAir(int y);

        void moveWeather(int y);

        void moveHour(int y);
    }
}
