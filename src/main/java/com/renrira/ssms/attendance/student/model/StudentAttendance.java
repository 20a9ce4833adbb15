/*
 * One student's attendance row, which can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in exact step. Nullable Long ids are preceded
 * by a presence byte. A static helper also fetches the absent-student report through the shared
 * callService path inherited from Entity.
 */
package com.renrira.ssms.attendance.student.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.attendance.student.service.StudentAttendanceService;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.Entity;

import lombok.Getter;
import lombok.Setter;
import retrofit2.Call;

@Setter
@Getter
public class StudentAttendance extends Entity implements Parcelable {
    /**
     * Boxed Longs can be null, which is why the parcel code writes a presence byte before each
     * one.
     */
    private Long pk, student_pk;
    private String name, image, status, remarks, updated_status, roll_no;
    private String reg_no;
    private String father_name;

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it delegates to the
     * protected constructor.
     */
    public static final Creator<StudentAttendance> CREATOR = new Creator<StudentAttendance>() {
        @Override
        public StudentAttendance createFromParcel(Parcel in) {
            return new StudentAttendance(in);
        }

        @Override
        public StudentAttendance[] newArray(int size) {
            return new StudentAttendance[size];
        }
    };

    /**
     * Fills updated_status with "Present" only when it is null; an existing value is kept and
     * status is never touched.
     */
    public void updateUpdatedStatus() {
        if (updated_status == null) this.updated_status = "Present";
    }

    /**
     * Reads in exactly the order writeToParcel writes. Note that roll_no comes before
     * updated_status, unlike the field declarations. Any new field must be added at the same
     * position in both methods.
     */
    protected StudentAttendance(Parcel in) {
        // A 0 flag means the writer saw null and wrote no long; e.g. pk null gives byte 0, while
        // pk 42 gives byte 1 then 42.
        if (in.readByte() == 0) {
            pk = null;
        } else {
            pk = in.readLong();
        }
        name = in.readString();
        image = in.readString();
        status = in.readString();
        remarks = in.readString();
        roll_no = in.readString();
        updated_status = in.readString();
        if (in.readByte() == 0) {
            student_pk = null;
        } else {
            student_pk = in.readLong();
        }
        reg_no = in.readString();
        father_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flag byte the constructor expects before the optional long.
        if (pk == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(pk);
        }
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(status);
        dest.writeString(remarks);
        dest.writeString(roll_no);
        dest.writeString(updated_status);
        if (student_pk == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(student_pk);
        }
        dest.writeString(reg_no);
        dest.writeString(father_name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Creates a service and issues the absentees request with platform "mobile". It hands the call
     * to callService, which is meant to deliver an AbsentStudentReportApiModel to the callback.
     * Retrofit omits null query values, so null fromDays or null dates are not sent, while the int
     * offset and pageSize always are.
     */
    public static void absentStudentReport(Context context, String token, Integer fromDays, String startDate, String endDate,
                                           String sections, String stations, int offset, int pageSize, Callback<AbsentStudentReportApiModel> callback) {
        StudentAttendanceService service = ServiceLoader.createService(StudentAttendanceService.class);
        Call<ZResponse> call = service.absentStudentReport("mobile", token, fromDays, startDate, endDate, sections, stations, offset, pageSize);
        callService(context, callback, call, false, AbsentStudentReportApiModel.class);
    }
}
