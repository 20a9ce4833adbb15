// Stand-in for Highcharts (com.highsoft.highcharts, not served): a plain options bean with only the members the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class HILegend {
    private String align;
    private String verticalAlign;
    private Boolean floating;
    private Number borderWidth;
    private HICSSObject shadow;
    private Boolean enabled;
    private HIColor backgroundColor;
    private HIColor borderColor;
}
