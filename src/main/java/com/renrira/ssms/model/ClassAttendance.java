package com.renrira.ssms.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One class section's attendance of a day: its counts (as text), whether it was taken, whether the
 * day is a holiday, its in-charge and its share present. takeClassAttendance and
 * editClassAttendance are the user's rights, set by the screen.
 */
@Getter
public class ClassAttendance {
    private long section_pk;
    private String class_name, teacher_name, availability_per;
    private String student_count, present_count, absent_count, leave_count, holiday_count;
    private boolean attendance_taken, holiday;
    @Setter
    private transient boolean takeClassAttendance, editClassAttendance;
}
