// Stand-in for Highcharts (com.highsoft.highcharts, not served): a plain options bean with only the members the app calls.
package com.highsoft.highcharts.common;

import lombok.Getter;

@Getter
public class HIColor {
    private final String value;

    private HIColor(String value) {
        this.value = value;
    }

    public static HIColor initWithName(String name) {
        return new HIColor(name);
    }

    public static HIColor initWithHexValue(String hex) {
        return new HIColor("#" + hex);
    }
}
