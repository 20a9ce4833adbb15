/*
 * A Gson-mapped leave request record, whose @SerializedName fields take their values from
 * snake_case JSON keys. It also carries a checked selection flag and maps its status text to a
 * display colour. Only some fields have accessors here; the rest are populated only through
 * deserialization.
 */
package com.renrira.ssms.attendance.student.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.R;
import com.renrira.ssms.util.Colors;

public class LeaveRequest {
    private String name;
    private String reason;
    @SerializedName("from_date")
    private String fromDate;
    @SerializedName("to_date")
    private String toDate;
    @SerializedName("request_date")
    private String requestDate;
    @SerializedName("session_name")
    private String sessionName;
    @SerializedName("adm_no")
    private String admNo;
    @SerializedName("reg_no")
    private String regNo;
    /**
     * Primitive long, so a missing "pk" key leaves it 0 rather than null.
     */
    private long pk;
    @SerializedName("academic_session_pk")
    private long academicSessionPk;
    @SerializedName("class_name")
    private String className;
    private String section;
    private String status;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("student_pk")
    private long studentPk;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("staff_name")
    private String staffName;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Matches status case-insensitively in a fixed order: "Approved" gives the success colour,
     * while "Cancelled" and "Rejected" share the error colour. "Pending" uses a fixed colour
     * resource instead of a theme attribute. A null or unrecognised status matches nothing,
     * because equalsIgnoreCase returns false on null, and falls through to the on-surface colour.
     */
    public int getStatusColor(Context context) {
        if ("Approved".equalsIgnoreCase(status))
            return Colors.getColorAttr(context, R.attr.colorSuccess);
        if ("Cancelled".equalsIgnoreCase(status))
            return Colors.getColorAttr(context, com.razorpay.R.attr.colorError);
        if ("Rejected".equalsIgnoreCase(status))
            return Colors.getColorAttr(context, com.razorpay.R.attr.colorError);
        if ("Pending".equalsIgnoreCase(status))
            return Colors.getColor(context, R.color.list_yellow);
        // Default for any other status; e.g. "On Hold" lands here.
        return Colors.getColorAttr(context, com.rajat.pdfviewer.R.attr.colorOnSurface);
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }
}
