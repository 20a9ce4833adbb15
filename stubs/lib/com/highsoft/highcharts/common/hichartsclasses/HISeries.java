// Stand-in for Highcharts (com.highsoft.highcharts, not served): a plain options bean with only the members the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

import com.highsoft.highcharts.common.HIColor;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class HISeries {
    private String name;
    private HIColor color;
    private ArrayList data;
    private ArrayList<HIDataLabels> dataLabels;
    private Boolean colorByPoint;
}
