package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A student's attendance over the current session: the day counts and their shares of the working
 * days, already formatted by the server (for example "75%").
 */
@Getter
public class AnnualAttendance {
    private String present_count, absent_count, leave_count;
    private String present_per_formatted, absent_per_formatted, leave_per_formatted;
}
