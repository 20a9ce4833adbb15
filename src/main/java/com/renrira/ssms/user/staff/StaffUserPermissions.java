/*
 * Holds one staff user's feature permissions, filled in by Gson from JSON keys named in the
 * @SerializedName annotations, where each key becomes either a flag or a nested permission object.
 * Callers read them through the getters; most objects and some flags also have setters, while a
 * few fields have only getters and so change only through deserialization. Two flags use nullable
 * Boolean fields so that a missing key reads as allowed, while every primitive flag reads as false
 * when its key is absent. The static from(Context) fetches the stored staff permissions through
 * UserPermissionMap and falls back to a blank instance when none are present.
 */
package com.renrira.ssms.user.staff;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.permissions.AchievementPermission;
import com.renrira.ssms.user.staff.permissions.AssignmentPermission;
import com.renrira.ssms.user.staff.permissions.ChapterPermission;
import com.renrira.ssms.user.staff.permissions.CircularPermission;
import com.renrira.ssms.user.staff.permissions.ClassAttendancePermission;
import com.renrira.ssms.user.staff.permissions.ClassTestPermission;
import com.renrira.ssms.user.staff.permissions.ClassworkPermission;
import com.renrira.ssms.user.staff.permissions.CommunicationPermission;
import com.renrira.ssms.user.staff.permissions.CompetitionTestPermission;
import com.renrira.ssms.user.staff.permissions.EnquiryPermission;
import com.renrira.ssms.user.staff.permissions.EventPermission;
import com.renrira.ssms.user.staff.permissions.FeeReceiptRegisterPermission;
import com.renrira.ssms.user.staff.permissions.HomeworkPermission;
import com.renrira.ssms.user.staff.permissions.ImageGalleryPermission;
import com.renrira.ssms.user.staff.permissions.LecturePermission;
import com.renrira.ssms.user.staff.permissions.LessonPlanGroupsPermission;
import com.renrira.ssms.user.staff.permissions.LessonPlanPermissions;
import com.renrira.ssms.user.staff.permissions.MediaGalleryPermission;
import com.renrira.ssms.user.staff.permissions.MyTrainings;
import com.renrira.ssms.user.staff.permissions.NotebookSchedulePermission;
import com.renrira.ssms.user.staff.permissions.NotebookTypesPermission;
import com.renrira.ssms.user.staff.permissions.SmsPermission;
import com.renrira.ssms.user.staff.permissions.StaffLeaveRequestPermission;
import com.renrira.ssms.user.staff.permissions.StaffListPermission;
import com.renrira.ssms.user.staff.permissions.StaffTrainingPermission;
import com.renrira.ssms.user.staff.permissions.StudentLeaveRequestPermission;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.user.staff.permissions.VideoGalleryPermission;
import com.renrira.ssms.user.staff.permissions.VisitorPassPermission;
import com.renrira.ssms.user.student.MyProfilePermission;
import com.renrira.ssms.util.UserPermissionMap;

/**
 * Permission set for a staff login, one of the UserPermissions kinds, read by screens to decide
 * which features to show or allow.
 */
public class StaffUserPermissions implements UserPermissions {
    /**
     * Boxed Boolean, not boolean, so that an absent key leaves null, which isEditMarksEntry treats
     * as granted rather than denied.
     */
    @SerializedName("edit_marks_entry")
    private Boolean editMarksEntry;

    /**
     * Boxed for the same reason as editMarksEntry: null, meaning the key was missing, reads as
     * enabled in isChangePasswordEnabled.
     */
    @SerializedName("change_password_enabled")
    private Boolean changePasswordEnabled;

    /**
     * Primitive flag, so a missing key leaves the default false and the feature reads as off.
     */
    @SerializedName("today_student_birthday_list")
    private boolean todayStudentBirthdayList;

    /**
     * Nested permission objects like this one stay null when their key is missing from the JSON,
     * and also in the blank instance that from(Context) returns.
     */
    @SerializedName("class_test")
    private ClassTestPermission classTest;

    @SerializedName("student_leave_requests")
    private StudentLeaveRequestPermission studentLeaveRequest;

    @SerializedName("homework")
    private HomeworkPermission homework;

    @SerializedName("classwork")
    private ClassworkPermission classwork;

    @SerializedName("student_list")
    private StudentListPermission studentListPermission;

    /**
     * Written fully qualified because the simple name MyProfilePermission is imported from the
     * student package, and that student type is the one used by editStudentPermissions.
     */
    @SerializedName("my_profile")
    private com.renrira.ssms.user.staff.permissions.MyProfilePermission myProfile;

    @SerializedName("daily_staff_leave_requests")
    private StaffLeaveRequestPermission staffLeaveRequest;

    @SerializedName("class_attendance")
    private ClassAttendancePermission classAttendance;

    @SerializedName("photo_gallery")
    private ImageGalleryPermission imageGallery;

    @SerializedName("media_gallery")
    private MediaGalleryPermission mediaGallery;

    @SerializedName("video_gallery")
    private VideoGalleryPermission videoGallery;

    @SerializedName("sms_outbox")
    private SmsPermission sms;

    @SerializedName("circulars")
    private CircularPermission circulars;

    @SerializedName("achievements")
    private AchievementPermission achievements;

    @SerializedName("events_list")
    private EventPermission events;

    @SerializedName("assignments")
    private AssignmentPermission assignments;

    @SerializedName("lectures")
    private LecturePermission lectures;

    @SerializedName("staff_list")
    private StaffListPermission staffListPermission;

    @SerializedName("fee_receipt_register")
    private FeeReceiptRegisterPermission feeReceiptRegister;

    @SerializedName("my_communication_inbox")
    private CommunicationPermission communicationPermission;

    @SerializedName("enquiry_register")
    private EnquiryPermission enquiryPermission;

    @SerializedName("competition_test")
    private CompetitionTestPermission competitionTestPermission;

    /**
     * Notebook checking schedule and notebook types arrive as two separate keys, each with its own
     * permission object.
     */
    @SerializedName("notebook_checking_schedule")
    private NotebookSchedulePermission notebookSchedulePermission;
    @SerializedName("notebook_types")
    private NotebookTypesPermission notebookTypesPermission;

    /**
     * From here on, several plain boolean flags are each false unless the JSON sets them to true.
     */
    @SerializedName("mark_self_attendance")
    private boolean markSelfAttendance;

    @SerializedName("my_leave_requests")
    private boolean myLeaveRequestEnabled;

    @SerializedName("fee_ledger_transaction")
    private boolean showFeeLedgerTransactions;

    @SerializedName("pending_fee_summary")
    private boolean showPendingFeeSummary;

    /**
     * Phrased in the negative, so an absent key gives false and the getter reports that session
     * change is not blocked.
     */
    @SerializedName("session_change_not_allowed")
    private boolean sessionChangeNotAllowed;

    @SerializedName("student_fee_ledger")
    private boolean studentFeeLedger;

    /**
     * Exposed only through a getter; no setter exists, so it is set only when the JSON is parsed.
     */
    @SerializedName("my_trainings")
    private MyTrainings myTrainings;

    @SerializedName("staff_trainings")
    private StaffTrainingPermission staffTrainings;
    @SerializedName("exam_skill_marks_entry")
    private boolean examSkillMarksEntry;
    /**
     * Uses the student-package MyProfilePermission, not the staff one used by myProfile, although
     * both share the simple name.
     */
    @SerializedName("edit_student_permissions")
    private MyProfilePermission editStudentPermissions;
    /**
     * Lesson plan, chapter and lesson plan group permissions are three separate keys, each parsed
     * into its own object.
     */
    @SerializedName("manage_lesson_plan")
    private LessonPlanPermissions lessonPlanPermissions;
    @SerializedName("chapters")
    private ChapterPermission chapterPermission;
    @SerializedName("lesson_plan_groups")
    private LessonPlanGroupsPermission lessonPlanGroupsPermissions;
    /**
     * Plain flag with both a getter and a setter, false when the key is absent.
     */
    @SerializedName("gate_pass_approve_reject")
    private boolean gatePassApproveReject;
    /**
     * Read-only like notebookTypesPermission: only a getter exists.
     */
    @SerializedName("visitor_pass_list")
    private VisitorPassPermission visitorPassPermission;


    /**
     * Grants unless the server explicitly sent false: null (key absent) gives true, true gives
     * true, and only false gives false.
     */
    public boolean isEditMarksEntry() {
        return editMarksEntry == null || editMarksEntry;
    }

    /**
     * Declared as Boolean but can never return null, because the expression is a primitive boolean
     * that is boxed on return; a missing key yields true.
     */
    public Boolean isChangePasswordEnabled() {
        return changePasswordEnabled == null || changePasswordEnabled;
    }

    /**
     * Like every object getter here, this can return null when the key was absent, so callers must
     * check before reading nested permissions.
     */
    public NotebookSchedulePermission getNotebookSchedulePermission() {
        return notebookSchedulePermission;
    }

    public AssignmentPermission getAssignments() {
        return assignments;
    }

    /**
     * Setters replace the whole nested object and do not merge fields into it.
     */
    public void setAssignments(AssignmentPermission assignments) {
        this.assignments = assignments;
    }

    public LecturePermission getLectures() {
        return lectures;
    }

    public void setLectures(LecturePermission lectures) {
        this.lectures = lectures;
    }

    public com.renrira.ssms.user.staff.permissions.MyProfilePermission getMyProfile() {
        return myProfile;
    }

    public void setMyProfile(com.renrira.ssms.user.staff.permissions.MyProfilePermission myProfile) {
        this.myProfile = myProfile;
    }

    public SmsPermission getSms() {
        return sms;
    }

    public void setSms(SmsPermission sms) {
        this.sms = sms;
    }

    public MediaGalleryPermission getMediaGallery() {
        return mediaGallery;
    }

    public void setMediaGallery(MediaGalleryPermission mediaGallery) {
        this.mediaGallery = mediaGallery;
    }

    public VideoGalleryPermission getVideoGallery() {
        return videoGallery;
    }

    public void setVideoGallery(VideoGalleryPermission videoGallery) {
        this.videoGallery = videoGallery;
    }

    public ImageGalleryPermission getImageGallery() {
        return imageGallery;
    }

    public void setImageGallery(ImageGalleryPermission imageGallery) {
        this.imageGallery = imageGallery;
    }

    public CircularPermission getCirculars() {
        return circulars;
    }

    public void setCirculars(CircularPermission circulars) {
        this.circulars = circulars;
    }

    public AchievementPermission getAchievements() {
        return achievements;
    }

    public void setAchievements(AchievementPermission achievements) {
        this.achievements = achievements;
    }

    public EventPermission getEvents() {
        return events;
    }

    public void setEvents(EventPermission events) {
        this.events = events;
    }

    public ClassAttendancePermission getClassAttendance() {
        return classAttendance;
    }

    public void setClassAttendance(ClassAttendancePermission classAttendance) {
        this.classAttendance = classAttendance;
    }

    public StaffListPermission getStaffListPermission() {
        return staffListPermission;
    }

    public void setStaffListPermission(StaffListPermission staffListPermission) {
        this.staffListPermission = staffListPermission;
    }

    public StudentListPermission getStudentListPermission() {
        return studentListPermission;
    }

    public void setStudentListPermission(StudentListPermission studentListPermission) {
        this.studentListPermission = studentListPermission;
    }

    public StaffLeaveRequestPermission getStaffLeaveRequest() {
        return staffLeaveRequest;
    }

    public void setStaffLeaveRequest(StaffLeaveRequestPermission staffLeaveRequest) {
        this.staffLeaveRequest = staffLeaveRequest;
    }

    public ClassTestPermission getClassTest() {
        return classTest;
    }

    public void setClassTest(ClassTestPermission classTest) {
        this.classTest = classTest;
    }

    public HomeworkPermission getHomework() {
        return homework;
    }

    public void setHomework(HomeworkPermission homework) {
        this.homework = homework;
    }

    public ClassworkPermission getClasswork() {
        return classwork;
    }

    public void setClasswork(ClassworkPermission classwork) {
        this.classwork = classwork;
    }

    public StudentLeaveRequestPermission getStudentLeaveRequest() {
        return studentLeaveRequest;
    }

    public void setStudentLeaveRequest(StudentLeaveRequestPermission studentLeaveRequest) {
        this.studentLeaveRequest = studentLeaveRequest;
    }

    public FeeReceiptRegisterPermission getFeeReceiptRegister() {
        return feeReceiptRegister;
    }

    public void setFeeReceiptRegister(FeeReceiptRegisterPermission feeReceiptRegister) {
        this.feeReceiptRegister = feeReceiptRegister;
    }

    public CommunicationPermission getCommunicationPermission() {
        return communicationPermission;
    }

    public void setCommunicationPermission(CommunicationPermission communicationPermission) {
        this.communicationPermission = communicationPermission;
    }

    public EnquiryPermission getEnquiryPermission() {
        return enquiryPermission;
    }

    public void setEnquiryPermission(EnquiryPermission enquiryPermission) {
        this.enquiryPermission = enquiryPermission;
    }

    public CompetitionTestPermission getCompetitionTestPermission() {
        return competitionTestPermission;
    }

    public void setCompetitionTestPermission(CompetitionTestPermission competitionTestPermission) {
        this.competitionTestPermission = competitionTestPermission;
    }

    /**
     * Primitive flag getters never return null; an absent key comes back as false.
     */
    public boolean isMarkSelfAttendance() {
        return markSelfAttendance;
    }

    /**
     * Setting a flag changes only this object, not the permissions held by UserPermissionMap,
     * unless it is the very same instance that was returned.
     */
    public void setMarkSelfAttendance(boolean markSelfAttendance) {
        this.markSelfAttendance = markSelfAttendance;
    }

    public boolean isMyLeaveRequestEnabled() {
        return myLeaveRequestEnabled;
    }

    public void setMyLeaveRequestEnabled(boolean myLeaveRequestEnabled) {
        this.myLeaveRequestEnabled = myLeaveRequestEnabled;
    }

    public boolean isShowFeeLedgerTransactions() {
        return showFeeLedgerTransactions;
    }

    public void setShowFeeLedgerTransactions(boolean showFeeLedgerTransactions) {
        this.showFeeLedgerTransactions = showFeeLedgerTransactions;
    }

    public boolean isShowPendingFeeSummary() {
        return showPendingFeeSummary;
    }

    public void setShowPendingFeeSummary(boolean showPendingFeeSummary) {
        this.showPendingFeeSummary = showPendingFeeSummary;
    }

    /**
     * Has no setter, so the value comes only from parsing and can be null when the key was absent.
     */
    public MyTrainings getMyTrainings() {
        return myTrainings;
    }

    public StaffTrainingPermission getStaffTrainings() {
        return staffTrainings;
    }

    /**
     * This getter and the three below are read-only; their flags come from the JSON, or stay false
     * when the key is missing.
     */
    public boolean isTodayStudentBirthdayList() {
        return todayStudentBirthdayList;
    }

    /**
     * True means the JSON set session_change_not_allowed; false covers both an explicit false and
     * a missing key.
     */
    public boolean isSessionChangeNotAllowed() {
        return sessionChangeNotAllowed;
    }

    public boolean isExamSkillMarksEntry() {
        return examSkillMarksEntry;
    }

    public boolean isStudentFeeLedger() {
        return studentFeeLedger;
    }

    /**
     * Returns the student-package MyProfilePermission type, unlike getMyProfile.
     */
    public MyProfilePermission getEditStudentPermissions() {
        return editStudentPermissions;
    }

    public void setEditStudentPermissions(MyProfilePermission editStudentPermissions) {
        this.editStudentPermissions = editStudentPermissions;
    }

    public LessonPlanPermissions getLessonPlanPermissions() {
        return lessonPlanPermissions;
    }

    public void setLessonPlanPermissions(LessonPlanPermissions lessonPlanPermissions) {
        this.lessonPlanPermissions = lessonPlanPermissions;
    }

    public ChapterPermission getChapterPermission() {
        return chapterPermission;
    }

    public void setChapterPermission(ChapterPermission chapterPermission) {
        this.chapterPermission = chapterPermission;
    }

    public LessonPlanGroupsPermission getLessonPlanGroupsPermissions() {
        return lessonPlanGroupsPermissions;
    }

    public void setLessonPlanGroupsPermissions(LessonPlanGroupsPermission lessonPlanGroupsPermissions) {
        this.lessonPlanGroupsPermissions = lessonPlanGroupsPermissions;
    }

    /**
     * False unless the JSON granted gate pass approve and reject.
     */
    public boolean isGatePassApproveReject() {
        return gatePassApproveReject;
    }

    public void setGatePassApproveReject(boolean gatePassApproveReject) {
        this.gatePassApproveReject = gatePassApproveReject;
    }

    /**
     * Looks up the staff permissions held by UserPermissionMap for this context and unwraps the
     * result with orElse. When nothing is present, the caller gets a new blank instance:
     * isEditMarksEntry and isChangePasswordEnabled report true, every other flag reports false,
     * and every object getter returns null. The fallback object is built on every call, even when
     * stored permissions exist, because Java evaluates the orElse argument before the call. So the
     * result is never null, but its nested permissions still need null checks.
     */
    public static StaffUserPermissions from(Context context) {
        return UserPermissionMap.from(context).getStaffPermissions().orElse(new StaffUserPermissions());
    }

    /**
     * Has no setter, so the value comes only from parsing and can be null.
     */
    public NotebookTypesPermission getNotebookTypesPermission() {
        return notebookTypesPermission;
    }

    /**
     * Has no setter, so the value comes only from parsing and can be null when the visitor pass
     * key was absent.
     */
    public VisitorPassPermission getVisitorPassPermission() {
        return visitorPassPermission;
    }
}
