package com.renrira.ssms.app.model.student;

import com.google.gson.annotations.SerializedName;

/**
 * Leave request options, from the "leave_requests" block of the student module settings.
 */
public class LeaveSetting {
    @SerializedName("default_leave_status")
    private String default_leave_status;

    @SerializedName("leave_application_instruction")
    private String[] leave_application_instruction;

    public String getDefault_leave_status() {
        return default_leave_status;
    }

    public String[] getLeave_application_instruction() {
        return leave_application_instruction;
    }
}
