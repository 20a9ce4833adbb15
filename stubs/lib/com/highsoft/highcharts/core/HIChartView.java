// Stand-in for Highcharts' chart view (com.highsoft.highcharts, not served): a plain View that keeps
// its options and draws the title and one bar per numeric point of each series.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws only the title and one bar per numeric point across all series (a number or a map's "y"),
 * scaled to a peak of at least 1, ignoring other options and plugins, unlike Highcharts' full
 * chart rendering.
 */
public class HIChartView extends View {
    public String theme;
    public ArrayList<String> plugins;
    private HIOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HIChartView(Context context) {
        this(context, null);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32);
    }

    public HIOptions getOptions() {
        return options;
    }

    public void setOptions(HIOptions options) {
        this.options = options;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (options == null) return;
        paint.setColor("dark-unica".equals(theme) ? Color.WHITE : Color.DKGRAY);
        if (options.getTitle() != null && options.getTitle().getText() != null) canvas.drawText(options.getTitle().getText(), 8, 36, paint);
        List<Double> values = new ArrayList<>();
        if (options.getSeries() != null) for (HISeries series : options.getSeries()) {
            if (series.getData() != null) for (Object point : series.getData()) {
                Object y = point instanceof Map ? ((Map<?, ?>) point).get("y") : point;
                if (y instanceof Number) values.add(((Number) y).doubleValue());
            }
        }
        double max = 1;
        for (double v : values) max = Math.max(max, v);
        float width = (float) getWidth() / Math.max(1, values.size()), height = getHeight() - 48;
        for (int i = 0; i < values.size(); i++) {
            canvas.drawRect(i * width + 4, (float) (getHeight() - height * values.get(i) / max), (i + 1) * width - 4, getHeight(), paint);
        }
    }
}
