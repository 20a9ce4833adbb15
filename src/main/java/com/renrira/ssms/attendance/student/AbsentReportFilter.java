package com.renrira.ssms.attendance.student;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * What the absent report covers: one day (dayWise; date yyyy-MM-dd, today when null) or the last
 * fromDays days.
 */
@Getter
@Setter
public class AbsentReportFilter implements Serializable {
    public static final AbsentReportFilter DEFAULT = new AbsentReportFilter();

    private boolean dayWise;
    private String date;
    private int fromDays = 3;
}
