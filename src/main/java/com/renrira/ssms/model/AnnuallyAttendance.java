package com.renrira.ssms.model;

import lombok.Getter;

/** A student's attendance over the session: day counts and their shares as "80.5%" texts. */
@Getter
public class AnnuallyAttendance {
    private int present;
    private int absent;
    private int leave;
    private String present_percent;
    private String absent_percent;
    private String leave_percent;
}
