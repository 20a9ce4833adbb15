package com.renrira.ssms.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One student's marks in a test: status "Present", "Absent" or "Leave", marks as typed. A pk above
 * 0 means the result is already saved. valid is the device's last check of the row; marks above
 * maxMarks (the sheet's maximum, when known) make it invalid as they are set.
 */
@Getter
@Setter
public class ExamResult {
    private long pk;
    private long student_pk;
    private String name;
    private String roll_no;
    private String father_name;
    private String admission_no;
    private String status = "Present";
    private String marks;
    private transient boolean valid = true;
    private transient double maxMarks;

    public void setMarks(String marks) {
        this.marks = marks;
        try {
            if (maxMarks > 0 && Double.parseDouble(marks) > maxMarks) valid = false;
        } catch (RuntimeException notANumber) {
            // The adapter's own check judges text that is not a number.
        }
    }
}
