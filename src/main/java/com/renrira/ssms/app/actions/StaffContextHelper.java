/*
 * Gives the staff role its answers to the context-helper contract: a single dashboard, permission
 * and setting JSON turned into staff classes through Util.convert, a profile entry, module
 * settings cached in memory under a staff-scoped key, and a fixed table from server menu names to
 * drawables and screens. The base class filters the user's granted menus through that table, so a
 * granted name missing here never shows, and an entry here shows only when the server grants it.
 * Notifications lead nowhere, branch change is off and session change is on.
 */
package com.renrira.ssms.app.actions;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.SearchStudentActivity;
import com.renrira.ssms.StaffBirthdayActivity;
import com.renrira.ssms.app.helper.AbstractContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.helper.InMemoryCacheHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.attendance.AttendanceActivity;
import com.renrira.ssms.attendance.staff.LeavesActivity;
import com.renrira.ssms.attendance.staff.StaffDailyAttendanceActivity;
import com.renrira.ssms.attendance.staff.StaffLeaveRequestActivity;
import com.renrira.ssms.attendance.staff.StaffOnLeaveActivity;
import com.renrira.ssms.assignments.AssignmentsActivity;
import com.renrira.ssms.attendance.student.AbsentReportActivity;
import com.renrira.ssms.attendance.student.ClassAttendanceActivity;
import com.renrira.ssms.attendance.student.LeaveRequestActivity;
import com.renrira.ssms.attendance.student.StudentListForAttendanceActivity;
import com.renrira.ssms.common.WebViewLinkActivity;
import com.renrira.ssms.transport.TransportAttendanceActivity;
import com.renrira.ssms.ucrop.UpdateStaffImageActivity;
import com.renrira.ssms.class_test.ClassTestActivity;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.lesson_plan.ManageLessonPlanActivity;
import com.renrira.ssms.notebook_checking.view.NotebookCheckingListActivity;
import com.renrira.ssms.exam.UploadExamMarksActivity;
import com.renrira.ssms.helper.ContactBookActivity;
import com.renrira.ssms.staff.ClassInChargeListActivity;
import com.renrira.ssms.student.GatePassActivity;
import com.renrira.ssms.student.SearchStudentsContactActivity;
import com.renrira.ssms.student.StudentListActivity;
import com.renrira.ssms.downloads.AllDownloadsActivity;
import com.renrira.ssms.gallery.media.MediaActivity;
import com.renrira.ssms.homework.UploadHomeworkDetailActivity;
import com.renrira.ssms.onlinelecture.OnlineLectureActivity;
import com.renrira.ssms.fees.AbsentStudentsPreviousFeeActivity;
import com.renrira.ssms.fees.ClassFeeSummaryActivity;
import com.renrira.ssms.fees.ClassWiseFeeStructureActivity;
import com.renrira.ssms.fees.SchoolFeeDueActivity;
import com.renrira.ssms.fees.SchoolFeeReceiptActivity;
import com.renrira.ssms.fees.SearchStudentFeesActivity;
import com.renrira.ssms.pending_fee_concession.PendingFeeConcessionActivity;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.util.Util;
import com.renrira.ssms.visitor_pass.VisitorListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-user state; the base class reads the user from the context on each call, so the one
 * instance AppContextHelper keeps serves every staff sign-in.
 */
public class StaffContextHelper extends AbstractContextHelper {

    /**
     * AppContextHelper builds its shared staff instance through this constructor.
     */
    public StaffContextHelper() {
        // Registry keys are the dashboard names the server may send.
        registry.put("grid", StaffDashboardActivity.class);
        // getDashboard returns this for a null or unregistered name, so with only "grid" in the
        // registry every staff user lands on the same screen whatever name the server sends.
        this.defaultDashboard = StaffDashboardActivity.class;
    }

    @Override
    public UserPermissions loadPermissions(JsonObject permissionObject) {
        // The JSON object is written back to text and converted into the staff permission class,
        // so the returned UserPermissions carries the staff-only permission blocks.
        return Util.convert(permissionObject.toString(), StaffUserPermissions.class);
    }

    @Override
    public AppSetting loadSettings(JsonObject settingObject) {
        // AppContextHelper.getLessonPlanSettings checks for StaffAppSetting, so the concrete class
        // made here is what lets it read lesson plan settings.
        return Util.convert(settingObject.toString(), StaffAppSetting.class);
    }

    @Override
    public AppMenu getMyProfile() {
        // The profile entry leads to the staff photo update screen, with its drawables in the same
        // argument order as the menu entries.
        return new AppMenu(R.drawable.edu_ic_user, R.drawable.student_profile, UpdateStaffImageActivity.class);
    }

    @Override
    public AppSetting getModuleSettings(Context context, String module) {
        // Same key in getModuleSettings and cacheModuleSettings, as in the student helper.
        String key = CacheHelper.getModuleSettingCacheKey(module, Module.STAFF.getName());
        // On a miss InMemoryCacheHelper parses the signed-in user's settings with this class's
        // loadSettings and stores the result, returning null if there is no user or no settings;
        // for example, module "lesson" uses the key "lesson_" followed by the staff module name.
        return InMemoryCacheHelper.get().getAppSetting(context, key, Module.STAFF);
    }

    @Override
    public void cacheModuleSettings(Context context, String module, AppSetting setting) {
        String key = CacheHelper.getModuleSettingCacheKey(module, Module.STAFF.getName());
        // Replaces whatever sits under that key until CacheHelper.cacheUser is called with
        // clearSettings.
        InMemoryCacheHelper.get().cacheAppSetting(context, key, setting);
    }

    @Override
    protected Map<String, AppMenu> getMenuMap() {
        // Built once; the keys are the menu names the server grants staff.
        if (this.menuMap == null) {
            // Plain HashMap lookups, so a key must match the server's menu name exactly, including
            // case and spacing.
            this.menuMap = new HashMap<>();
            // Each entry is two drawables followed by the screen a tap opens.
            menuMap.put("Class Test", new AppMenu(R.drawable.ic_class_test, R.drawable.class_test, ClassTestActivity.class));
            menuMap.put("Lesson Plan", new AppMenu(R.drawable.ic_syllabus, R.drawable.syllabus, ManageLessonPlanActivity.class));
            menuMap.put("Notebook Checking", new AppMenu(R.drawable.ic_book_shelf, R.drawable.homework, NotebookCheckingListActivity.class));
            menuMap.put("Students", new AppMenu(R.drawable.ic_baseline_group_24, R.drawable.classmates, StudentListActivity.class));
            menuMap.put("Student 360 View", new AppMenu(R.drawable.ic_user_fill, R.drawable.student_profile, SearchStudentActivity.class));
            menuMap.put("Student Contacts", new AppMenu(R.drawable.ic_communication, R.drawable.communication, SearchStudentsContactActivity.class));
            menuMap.put("Contact Book", new AppMenu(R.drawable.ic_sms_inbox, R.drawable.sms_inbox, ContactBookActivity.class));
            // Class In-Charge shows the same user drawable that the profile entry uses.
            menuMap.put("Class In-Charge", new AppMenu(R.drawable.ic_account_user_fill, R.drawable.edu_ic_user, ClassInChargeListActivity.class));
            menuMap.put("Gate Pass", new AppMenu(R.drawable.ic_gatepass, R.drawable.gate_pass, GatePassActivity.class));
            // Skill Marks reuses the Exam Marks screen class, so the class alone cannot tell which
            // of the two menus opened it.
            menuMap.put("Exam Marks", new AppMenu(R.drawable.ic_exam_result, R.drawable.exam_result, UploadExamMarksActivity.class));
            menuMap.put("Skill Marks", new AppMenu(R.drawable.ic_report_card, R.drawable.report_card, UploadExamMarksActivity.class));
            menuMap.put("My Attendance", new AppMenu(R.drawable.ic_attendance, R.drawable.attendance, AttendanceActivity.class));
            menuMap.put("Staff Attendance", new AppMenu(R.drawable.ic_calendar, R.drawable.calendar, StaffDailyAttendanceActivity.class));
            menuMap.put("My Leaves", new AppMenu(R.drawable.ic_baseline_near_me_24, R.drawable.leave_req, StaffLeaveRequestActivity.class));
            menuMap.put("Staff Leave Requests", new AppMenu(R.drawable.ic_outline_event_note, R.drawable.leave_req, LeavesActivity.class));
            menuMap.put("Staff On Leave", new AppMenu(R.drawable.ic_outline_event_note, R.drawable.staff_on_leave, StaffOnLeaveActivity.class));
            menuMap.put("Birthdays", new AppMenu(R.drawable.ic_calendar, R.drawable.calendar, StaffBirthdayActivity.class));
            menuMap.put("Lectures", new AppMenu(R.drawable.ic_lectures, R.drawable.online_lecture, OnlineLectureActivity.class));
            menuMap.put("Assignments", new AppMenu(R.drawable.ic_study, R.drawable.study_icon, AssignmentsActivity.class));
            menuMap.put("Homework", new AppMenu(R.drawable.ic_homework, R.drawable.homework, UploadHomeworkDetailActivity.class));
            menuMap.put("Media Gallery", new AppMenu(R.drawable.ic_newspaper, R.drawable.newspaper, MediaActivity.class));
            menuMap.put("All Downloads", new AppMenu(R.drawable.ic_download, R.drawable.downloads, AllDownloadsActivity.class));
            // WebViewLink is matched as one word, unlike the spaced names around it, and uses the
            // same drawable in both slots.
            menuMap.put("WebViewLink", new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WebViewLinkActivity.class));
            menuMap.put("Attendance", new AppMenu(R.drawable.ic_attendance, R.drawable.attendance, ClassAttendanceActivity.class));
            menuMap.put("Absent Students", new AppMenu(R.drawable.ic_calendar, R.drawable.calendar, AbsentReportActivity.class));
            menuMap.put("Leaves", new AppMenu(R.drawable.ic_baseline_near_me_24, R.drawable.leave_req, LeaveRequestActivity.class));
            menuMap.put("Visitor Pass", new AppMenu(R.drawable.ic_enquiry, R.drawable.ic_enquiry_colored, VisitorListActivity.class));
            menuMap.put("Transport", new AppMenu(R.drawable.ic_bus, R.drawable.bus, TransportAttendanceActivity.class));
            // Fees, Fee Concession and Fee Structure share the fee drawable but open different
            // screens.
            menuMap.put("Fees", new AppMenu(R.drawable.ic_fee, R.drawable.fee, SearchStudentFeesActivity.class));
            menuMap.put("Fee Receipts", new AppMenu(R.drawable.ic_invoice, R.drawable.ic_invoice_colored, SchoolFeeReceiptActivity.class));
            menuMap.put("Fee Due", new AppMenu(R.drawable.ic_pay, R.drawable.pay, SchoolFeeDueActivity.class));
            menuMap.put("Class Fee Summary", new AppMenu(R.drawable.ic_ledger, R.drawable.ledger, ClassFeeSummaryActivity.class));
            menuMap.put("Fee Concession", new AppMenu(R.drawable.ic_fee, R.drawable.law, PendingFeeConcessionActivity.class));
            // Circulars and Events reuse AppMenu constants; the base class's getCircularMenu looks
            // up "Circulars" by this exact key.
            menuMap.put("Circulars", AppMenu.STUDENT_CIRCULAR);
            menuMap.put("Events", AppMenu.STUDENT_EVENT_CALENDAR);
            menuMap.put("Student Attendance", new AppMenu(R.drawable.ic_calendar, R.drawable.calendar, StudentListForAttendanceActivity.class));
            // Absentees Fee shares the attendance drawables with My Attendance but opens a fee
            // screen.
            menuMap.put("Absentees Fee", new AppMenu(R.drawable.ic_attendance, R.drawable.attendance, AbsentStudentsPreviousFeeActivity.class));
            menuMap.put("Fee Structure", new AppMenu(R.drawable.ic_fee, R.drawable.fee, ClassWiseFeeStructureActivity.class));
        }
        // The names the base class looks up for notifications, "Communication" and "Downloads",
        // have no entry here, so getMenus drops them and getMenu returns null for staff.
        return this.menuMap;
    }

    @Override
    public Menu getNotificationMenu(Context context, User user, String type, Map<String, String> data) {
        // No staff notification type opens a screen: each is unknown, and the dashboard stays.
        return Menu.UNKNOWN;
    }

    @Override
    public boolean enableBranchChange() {
        // Nothing in the app holds branches.
        return false;
    }

    @Override
    public boolean enableSessionChange() {
        // Returned for every staff user, regardless of settings or permissions.
        return true;
    }
}
