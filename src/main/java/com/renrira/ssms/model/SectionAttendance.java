/*
 * Carries one section's attendance submission between screens as a Parcelable with hand-written
 * parcel code; the Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR calls that constructor. The present, absent and leave counts are strings,
 * while unmarked_count is an int.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.attendance.student.model.StudentAttendance;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A section's attendance of one day as it is submitted: the section, the counts shown on the
 * submit screen, the chosen SMS and notification types and each student's status.
 */
@Getter
@Setter
public class SectionAttendance implements Parcelable {
    private long section_pk;
    private String class_name, date, present_count, absent_count, leave_count;
    private int unmarked_count, sms_type, notification_type;
    private List<StudentAttendance> attendance;

    public SectionAttendance() {
    }

    /**
     * Reads must mirror writeToParcel one for one: adding, removing or reordering a field in one
     * place but not the other shifts every later read and garbles the object.
     */
    protected SectionAttendance(Parcel in) {
        section_pk = in.readLong();
        class_name = in.readString();
        date = in.readString();
        present_count = in.readString();
        absent_count = in.readString();
        leave_count = in.readString();
        unmarked_count = in.readInt();
        sms_type = in.readInt();
        notification_type = in.readInt();
        // Builds the list with StudentAttendance.CREATOR, pairing with writeTypedList below; a
        // null list written there comes back as null.
        attendance = in.createTypedArrayList(StudentAttendance.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(section_pk);
        dest.writeString(class_name);
        dest.writeString(date);
        dest.writeString(present_count);
        dest.writeString(absent_count);
        dest.writeString(leave_count);
        dest.writeInt(unmarked_count);
        dest.writeInt(sms_type);
        dest.writeInt(notification_type);
        dest.writeTypedList(attendance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SectionAttendance> CREATOR = new Creator<SectionAttendance>() {
        @Override
        public SectionAttendance createFromParcel(Parcel in) {
            return new SectionAttendance(in);
        }

        @Override
        public SectionAttendance[] newArray(int size) {
            return new SectionAttendance[size];
        }
    };
}
