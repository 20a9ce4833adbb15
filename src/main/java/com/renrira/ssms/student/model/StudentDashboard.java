package com.renrira.ssms.student.model;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.Util;

import lombok.Getter;

/** Parts of a user's dashboard data. */
public class StudentDashboard {

    /** Today's attendance of the user: status, times and whether they are on duty now. */
    public static class TodayAttendance {
        @Getter
        private String status;
        private String in_time;
        private String out_time;
        private String expected_in_time;
        private String expected_out_time;
        @Getter
        private String note;
        private boolean in_school;

        /** An empty attendance (not marked) when the object is null. */
        public static TodayAttendance parse(JsonObject object) {
            return object == null ? new TodayAttendance() : Util.convert(object, TodayAttendance.class);
        }

        public String getInTime() {
            return in_time;
        }

        public String getOutTime() {
            return out_time;
        }

        public String getExpectedInTime() {
            return expected_in_time;
        }

        public String getExpectedOutTime() {
            return expected_out_time;
        }

        public boolean isInSchool() {
            return in_school;
        }
    }
}
