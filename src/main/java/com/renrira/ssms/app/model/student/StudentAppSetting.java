/*
 * Models the student-side settings payload: Gson maps each JSON key to a feature settings object,
 * and plain getters and setters expose them. It implements AppSetting and overrides the general
 * and communication getters. The static from method fetches the settings stored for the fixed
 * student role and falls back to an empty instance.
 */
package com.renrira.ssms.app.model.student;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.user.helper.AppSetting;

public class StudentAppSetting implements AppSetting{

    @SerializedName("communication")
    private CommunicationSetting communicationSetting;

    /**
     * This GeneralSetting resolves to the student package's own type, not the staff one, because
     * it is unimported and shares this package.
     */
    @SerializedName("student_settings")
    private GeneralSetting generalSetting;

    @SerializedName("leave_requests")
    private LeaveSetting leaveSetting;

    @SerializedName("attendance")
    private AttendanceSetting attendanceSetting;

    @SerializedName("transport")
    private TransportSetting transportSetting;

    @SerializedName("pay_fee")
    private PayFeeSetting payFeeSetting;

    @SerializedName("fees")
    private FeeSetting feeSetting;

    @SerializedName("assignments")
    private AssignmentSetting assignmentSetting;

    public static StudentAppSetting from(Context context){
        // Looks up the literal role "student" instead of the current user's role, and casts
        // directly. Settings of another type would throw ClassCastException, while a null result
        // passes the cast and is replaced below.
        StudentAppSetting studentAppSetting = (StudentAppSetting) AppContextHelper.getModuleSettings(context, "student");
        // This guarantees a non-null object, but its fields are then all null, so callers of the
        // getters must still check each one.
        if(studentAppSetting == null) studentAppSetting = new StudentAppSetting();
        return studentAppSetting;
    }

    @Override
    public CommunicationSetting getCommunicationSetting(){
        return communicationSetting;
    }

    public void setCommunicationSetting(CommunicationSetting communicationSetting){
        this.communicationSetting = communicationSetting;
    }

    @Override
    public GeneralSetting getGeneralSetting() {
        return generalSetting;
    }

    public void setGeneralSetting(GeneralSetting generalSetting) {
        this.generalSetting = generalSetting;
    }

    public LeaveSetting getLeaveSetting() {
        return leaveSetting;
    }

    public void setLeaveSetting(LeaveSetting leaveSetting) {
        this.leaveSetting = leaveSetting;
    }

    public AttendanceSetting getAttendanceSetting() {
        return attendanceSetting;
    }

    public void setAttendanceSetting(AttendanceSetting attendanceSetting) {
        this.attendanceSetting = attendanceSetting;
    }

    public TransportSetting getTransportSetting() {
        return transportSetting;
    }

    public void setTransportSetting(TransportSetting transportSetting) {
        this.transportSetting = transportSetting;
    }

    public PayFeeSetting getPayFeeSetting() {
        return payFeeSetting;
    }

    public void setPayFeeSetting(PayFeeSetting payFeeSetting) {
        this.payFeeSetting = payFeeSetting;
    }

    public FeeSetting getFeeSetting() {
        return feeSetting;
    }

    public void setFeeSetting(FeeSetting feeSetting) {
        this.feeSetting = feeSetting;
    }

    public AssignmentSetting getAssignmentSetting() {
        return assignmentSetting;
    }

    public void setAssignmentSetting(AssignmentSetting assignmentSetting) {
        this.assignmentSetting = assignmentSetting;
    }
}
