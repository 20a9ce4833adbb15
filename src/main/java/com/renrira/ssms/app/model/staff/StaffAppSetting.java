/*
 * Models the whole staff-side settings payload: Gson maps each top-level JSON key to a per-feature
 * settings object, and several of those types come from the student package. Because it implements
 * AppSetting, the role-based lookup can return it, and callers reach the general and communication
 * settings through that interface. The static from method resolves the current user's role
 * settings and falls back to an empty instance whose feature fields are all null.
 */
package com.renrira.ssms.app.model.staff;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.student.AttendanceSetting;
import com.renrira.ssms.app.model.student.CommunicationSetting;
import com.renrira.ssms.app.model.student.FeeSetting;
import com.renrira.ssms.app.model.student.TransportSetting;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

public class StaffAppSetting implements AppSetting {

    @SerializedName("assignments")
    private AssignmentSettings assignmentSettings;

    @SerializedName("class_test")
    private ClassTestSettings classTestSettings;

    /**
     * The live_tracking key is mapped onto the student package's TransportSetting type.
     */
    @SerializedName("live_tracking")
    private TransportSetting transportSetting;

    @SerializedName("class_attendance")
    private ClassAttendanceSetting classAttendanceSetting;

    @SerializedName("lectures")
    private LectureSetting lectureSetting;

    @SerializedName("my_leave_requests")
    private MyLeaveRequestSetting myLeaveRequestSetting;

    /**
     * The my_attendance and student_fee_ledger keys reuse the student AttendanceSetting and
     * FeeSetting types.
     */
    @SerializedName("my_attendance")
    private AttendanceSetting attendanceSetting;

    @SerializedName("student_fee_ledger")
    private FeeSetting feeSetting;

    /**
     * The staff_settings key fills the staff GeneralSetting, which is what GeneralSetting.from
     * reads back through this getter.
     */
    @SerializedName("staff_settings")
    private GeneralSetting generalSetting;

    @SerializedName("my_communication_inbox")
    private CommunicationSetting communicationSetting;

    @SerializedName("visitor_pass")
    private VisitorPassSettings visitorPassSettings;

    @SerializedName("absent_report")
    private AbsentReportSettings absentReportSettings;

    @SerializedName("assign_class_homework")
    private ClassHomework assignClassHomework;

    @SerializedName("assign_class_classwork")
    private ClassClasswork assignClassClasswork;

    @SerializedName("add_notebook_checking_schedule")
    private NotebookCheckingSettings notebookCheckingSettings;

    @SerializedName("lesson_plan")
    private LessonPlanSettings lessonPlanSettings;

    public ClassTestSettings getClassTestSettings() {
        return classTestSettings;
    }

    public void setClassTestSettings(ClassTestSettings classTestSettings) {
        this.classTestSettings = classTestSettings;
    }

    public VisitorPassSettings getVisitorPassSettings() {
        return visitorPassSettings;
    }

    /**
     * This overrides the AppSetting method, so code that holds only the interface still gets the
     * staff general setting.
     */
    @Override
    public GeneralSetting getGeneralSetting() {
        return generalSetting;
    }

    @Override
    public CommunicationSetting getCommunicationSetting(){
        return communicationSetting;
    }

    public TransportSetting getTransportSetting() {
        return transportSetting;
    }

    public ClassAttendanceSetting getClassAttendanceSetting(){ return classAttendanceSetting; }

    public LectureSetting getLectureSetting(){
        return lectureSetting;

    }

    public MyLeaveRequestSetting getMyLeaveRequestSetting() {
        return myLeaveRequestSetting;
    }

    public AttendanceSetting getAttendanceSetting() {
        return attendanceSetting;
    }

    public FeeSetting getFeeSetting() {
        return feeSetting;
    }

    public AssignmentSettings getAssignmentSettings() {
        return assignmentSettings;
    }

    public AbsentReportSettings getAbsentReportSettings() {
        return absentReportSettings;
    }

    public ClassHomework getAssignClassHomework() {
        return assignClassHomework;
    }

    public ClassClasswork getAssignClassClasswork() {
        return assignClassClasswork;
    }

    public NotebookCheckingSettings getNotebookCheckingSettings() {
        return notebookCheckingSettings;
    }

    public LessonPlanSettings getLessonPlanSettings() {
        return lessonPlanSettings;
    }

    public void setLessonPlanSettings(LessonPlanSettings lessonPlanSettings) {
        this.lessonPlanSettings = lessonPlanSettings;
    }

    /**
     * Returns the role's settings only when they really are a StaffAppSetting. A null user, null
     * settings or settings of another type yield a fresh instance instead.
     */
    public static StaffAppSetting from(Context context){
        User user = Util.getUser(context);
        // Checking the user first avoids calling getRole on null.
        if(user != null){
            AppSetting appSetting = AppContextHelper.getModuleSettings(context, user.getRole());
            if(appSetting instanceof StaffAppSetting)
                return (StaffAppSetting) appSetting;
        }
        // The result is never null, but every getter on this fallback returns null, so callers
        // must still null-check each feature object.
        return new StaffAppSetting();
    }


}
