package com.renrira.ssms.model;

import lombok.Getter;

/**
 * Everything the student 360 view shows of one student.
 */
@Getter
public class Student360 {
    private StudentProfile profile;
    private AttendanceData[] monthly_attendance;
    private AnnuallyAttendance annually_attendance;
    private Fee fee;
    private Exam[] exam;
    private ClassTestData[] class_test_summary;
}
