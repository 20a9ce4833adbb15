// Stand-in for Highcharts (com.highsoft.highcharts, not served): a plain options bean with only the members the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class HIOptions {
    private HIChart chart;
    private HIExporting exporting;
    private HICredits credits;
    private HITitle title;
    private HISubtitle subtitle;
    private ArrayList<HIXAxis> xAxis;
    private ArrayList<HIYAxis> yAxis;
    private HILegend legend;
    private HITooltip tooltip;
    private HIPlotOptions plotOptions;
    private ArrayList<HISeries> series;
}
