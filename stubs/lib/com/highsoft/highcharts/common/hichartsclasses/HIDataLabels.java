// Stand-in for Highcharts (com.highsoft.highcharts, not served): a plain options bean with only the members the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class HIDataLabels {
    private Boolean enabled;
    private String format;
}
