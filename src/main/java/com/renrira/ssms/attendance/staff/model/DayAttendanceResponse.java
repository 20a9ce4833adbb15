/*
 * A Gson model of one day's staff attendance, holding a nested Summary of head counts per
 * attendance state.
 */
package com.renrira.ssms.attendance.staff.model;

import com.google.gson.annotations.SerializedName;

/** The staff attendance of a day. */
public class DayAttendanceResponse {

    /** How many staff fall in each attendance state that day. */
    public static class Summary {
        /**
         * This field has no SerializedName, so it reads the key "total". Any key missing from the
         * JSON leaves its field at 0.
         */
        public int total;
        @SerializedName("present_count")
        public int presentCount;
        @SerializedName("absent_count")
        public int absentCount;
        @SerializedName("leave_count")
        public int leaveCount;
        @SerializedName("half_day_count")
        public int halfDayCount;
        @SerializedName("holiday_count")
        public int holidayCount;
        @SerializedName("not_marked_count")
        public int notMarkedCount;
        @SerializedName("late_comer_count")
        public int lateComerCount;
        @SerializedName("left_early_count")
        public int leftEarlyCount;
    }
}
