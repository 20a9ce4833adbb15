/*
 * Supplies the student-role pieces that the shared context-helper base uses: dashboard activities
 * chosen by name, parsing of permission and setting JSON into student types, caching of module
 * settings under keys scoped to the student module, and a lazily built table from menu titles to
 * screens. Push notifications are routed through getNotificationMenu, which checks the student's
 * permission flags and then resolves a title from that table through getMenu. The private
 * getPreparedMenu overloads can then point the resolved menu at a detail screen when the payload
 * carries a record key. Branch and session switching are reported as disabled for this role.
 */
package com.renrira.ssms.app.actions;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.ClassmatesActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.WeblinkActivity;
import com.renrira.ssms.app.helper.AbstractContextHelper;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.helper.InMemoryCacheHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.app.model.student.FeeSetting;
import com.renrira.ssms.app.model.student.StudentAppSetting;
import com.renrira.ssms.assignments.StudentAssignmentDetailActivity;
import com.renrira.ssms.assignments.StudentAssignmentsActivity;
import com.renrira.ssms.attendance.staff.StaffOnLeaveActivity;
import com.renrira.ssms.attendance.student.StudentLeaveRequestActivity;
import com.renrira.ssms.class_test.ClassTestOverviewActivity;
import com.renrira.ssms.classwork.ClassWorkActivity;
import com.renrira.ssms.common.WebViewLinkActivity;
import com.renrira.ssms.communication.SMSInboxActivity;
import com.renrira.ssms.communication.SMSInboxDetailActivity;
import com.renrira.ssms.communication.StudentCommunicationActivity;
import com.renrira.ssms.competition.CompetitionTestActivity;
import com.renrira.ssms.dashboard.StudentGridDashboardActivity;
import com.renrira.ssms.dashboard.StudentGridDashboardLegacyActivity;
import com.renrira.ssms.downloads.AllDownloadsActivity;
import com.renrira.ssms.downloads.DownloadsActivity;
import com.renrira.ssms.downloads.ShowDownloadsActivity;
import com.renrira.ssms.enquiry.EnquiryActivity;
import com.renrira.ssms.exam.ReportCardActivity;
import com.renrira.ssms.fees.FeeReceiptsActivity;
import com.renrira.ssms.fees.OnlineCampusFeeActivity;
import com.renrira.ssms.fees.PayFeeOnline;
import com.renrira.ssms.fees.StudentFeesDetailActivity;
import com.renrira.ssms.gallery.image.ScrollableAlbumPhotosViewActivity;
import com.renrira.ssms.gallery.media.MediaActivity;
import com.renrira.ssms.gallery.video.GalleryVideoListActivity;
import com.renrira.ssms.homework.StudentHomeworkActivity;
import com.renrira.ssms.library.LibraryBooksActivity;
import com.renrira.ssms.onlinelecture.LectureSummaryActivity;
import com.renrira.ssms.onlinelecture.StudentLectureDetailActivity;
import com.renrira.ssms.onlinelecture.StudentLecturesActivity;
import com.renrira.ssms.onlinetest.OnlineTestDashboardActivity;
import com.renrira.ssms.onlinetest.dialog.DialogOnlineTestDetailActivity;
import com.renrira.ssms.student.DownloadFeeChallanActivity;
import com.renrira.ssms.student.ExamResultActivity;
import com.renrira.ssms.student.GatePassActivity;
import com.renrira.ssms.student.HelpDeskActivity;
import com.renrira.ssms.student.MyProfileActivity;
import com.renrira.ssms.student.OnlineHeadWiseFeePaymentActivity;
import com.renrira.ssms.student.StudentAttendanceActivity;
import com.renrira.ssms.student.StudentAttendanceSummaryActivity;
import com.renrira.ssms.student.StudentLedgerFeeActivity;
import com.renrira.ssms.student.SyllabusActivity;
import com.renrira.ssms.student.enquiry.NewAdmissionEnquiryActivity;
import com.renrira.ssms.timetable.StudentTimeTableActivity;
import com.renrira.ssms.transport.AllVehicleTrackerActivity;
import com.renrira.ssms.transport.TransportActivity;
import com.renrira.ssms.transport.VehicleTrackerActivity;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.student.StudentUserPermissions;
import com.renrira.ssms.util.Util;

import java.util.HashMap;
import java.util.Map;

public class StudentContextHelper extends AbstractContextHelper {

    /**
     * Fills the inherited registry with the two dashboard names this role offers. The default
     * dashboard is the same class as the "grid" entry.
     */
    public StudentContextHelper() {
        registry.put("grid", StudentGridDashboardActivity.class);
        registry.put("legacy", StudentGridDashboardLegacyActivity.class);
        this.defaultDashboard = StudentGridDashboardActivity.class;
    }

    @Override
    public UserPermissions loadPermissions(JsonObject permissionObject) {
        // Turns the JsonObject back into text and converts it with Util.convert into
        // StudentUserPermissions. A null argument fails with NullPointerException at toString.
        // Callers that need the student-specific flags must cast the result, as
        // getNotificationMenu does.
        return Util.convert(permissionObject.toString(), StudentUserPermissions.class);
    }

    @Override
    public AppSetting loadSettings(JsonObject settingObject) {
        // Follows the same text round-trip as loadPermissions, but targets StudentAppSetting. A
        // null settingObject also fails at toString.
        return Util.convert(settingObject.toString(), StudentAppSetting.class);
    }

    @Override
    public AppMenu getMyProfile() {
        // Matches the "Profile" entry of getMenuMap in icons and activity, but builds a fresh
        // AppMenu on each call instead of reading the map.
        return new AppMenu(R.drawable.edu_ic_user, R.drawable.student_profile, MyProfileActivity.class);
    }

    @Override
    public AppSetting getModuleSettings(Context context, String module) {
        // The key is built from the module plus the student module name, in exactly the same way
        // as in cacheModuleSettings, so a setting stored there is the one read back here.
        String key = CacheHelper.getModuleSettingCacheKey(module, Module.STUDENT.getName());
        // Passes Module.STUDENT along with the key so the lookup is made for the student role.
        return InMemoryCacheHelper.get().getAppSetting(context, key, Module.STUDENT);
    }

    @Override
    public void cacheModuleSettings(Context context, String module, AppSetting setting) {
        String key = CacheHelper.getModuleSettingCacheKey(module, Module.STUDENT.getName());
        // Any change to how this key is built must be mirrored in getModuleSettings, otherwise
        // cached settings are never found again.
        InMemoryCacheHelper.get().cacheAppSetting(context, key, setting);
    }

    @Override
    protected Map<String, AppMenu> getMenuMap() {
        // The map is built on the first call and the same instance is returned afterwards. Keys
        // are matched exactly, including case and spaces, against the titles that getPreparedMenu
        // passes, for example "Today's Thoughts" or "Weekly Tests".
        if (this.menuMap == null) {
            this.menuMap = new HashMap<>();
            // Same icons and activity as getMyProfile.
            menuMap.put("Profile", new AppMenu(R.drawable.edu_ic_user, R.drawable.student_profile, MyProfileActivity.class));
            menuMap.put("Attendance", new AppMenu(R.drawable.ic_attendance, R.drawable.attendance, StudentAttendanceActivity.class));
            menuMap.put("Leaves", new AppMenu(R.drawable.ic_baseline_near_me_24, R.drawable.leave_req, StudentLeaveRequestActivity.class));
            menuMap.put("Fees", new AppMenu(R.drawable.ic_fee, R.drawable.fee, StudentFeesDetailActivity.class));
            menuMap.put("Homework", new AppMenu(R.drawable.ic_homework, R.drawable.homework, StudentHomeworkActivity.class));
            menuMap.put("Weekly Tests", new AppMenu(R.drawable.ic_class_test, R.drawable.class_test, ClassTestOverviewActivity.class));
            // Entries that use AppMenu constants share those instances rather than building their
            // own.
            menuMap.put("Notebook", AppMenu.STUDENT_NOTEBOOK);
            menuMap.put("Exam Result", new AppMenu(R.drawable.ic_exam_result, R.drawable.exam_result, ExamResultActivity.class));
            menuMap.put("Time Table", new AppMenu(R.drawable.ic_time_table, R.drawable.time_table, StudentTimeTableActivity.class));
            menuMap.put("Gallery", AppMenu.PHOTO_ALBUM);
            // "Bus Location" and "Bus Tracking" share icons but open different tracker activities.
            menuMap.put("Bus Location", new AppMenu(R.drawable.ic_bus_location, R.drawable.bus_location, VehicleTrackerActivity.class));
            menuMap.put("Bus Tracking", new AppMenu(R.drawable.ic_bus_location, R.drawable.bus_location, AllVehicleTrackerActivity.class));
            menuMap.put("Event Calendar", AppMenu.STUDENT_EVENT_CALENDAR);
            menuMap.put("Circulars", AppMenu.STUDENT_CIRCULAR);
            menuMap.put("News", AppMenu.NEWS);
            menuMap.put("Today's Thoughts", AppMenu.THOUGHT);
            menuMap.put("Communication", new AppMenu(R.drawable.ic_communication, R.drawable.communication, StudentCommunicationActivity.class));
            menuMap.put("SMS Inbox", new AppMenu(R.drawable.ic_sms_inbox, R.drawable.sms_inbox, SMSInboxActivity.class));
            menuMap.put("Video Gallery", AppMenu.STUDENT_VIDEO_GALLERY);
            // An alias: both video gallery titles resolve to the same AppMenu constant.
            menuMap.put("Video Gallery Category", AppMenu.STUDENT_VIDEO_GALLERY);
            menuMap.put("Achievements", AppMenu.STUDENT_ACHIEVEMENT);
            menuMap.put("Ledger", new AppMenu(R.drawable.ic_ledger, R.drawable.ledger, StudentLedgerFeeActivity.class));
            menuMap.put("Downloads", new AppMenu(R.drawable.ic_download, R.drawable.downloads, DownloadsActivity.class));
            menuMap.put("Transport", new AppMenu(R.drawable.ic_bus, R.drawable.bus, TransportActivity.class));
            menuMap.put("Competition Test", new AppMenu(R.drawable.ic_quiz, R.drawable.quiz, CompetitionTestActivity.class));
            // Several payment titles ("Pay Fee Online", "PayCampusFee", "Online Fee Pay",
            // "PayHeadWiseFee") each open their own screen. "Online Fee Pay" is the one a fee
            // reminder can open when the fee setting asks for it.
            menuMap.put("Pay Fee Online", new AppMenu(R.drawable.ic_pay, R.drawable.pay, PayFeeOnline.class));
            menuMap.put("PayCampusFee", new AppMenu(R.drawable.ic_pay, R.drawable.pay, OnlineCampusFeeActivity.class));
            menuMap.put("Fee Challan", new AppMenu(R.drawable.ic_download, R.drawable.downloads, DownloadFeeChallanActivity.class));
            menuMap.put("Syllabus", new AppMenu(R.drawable.ic_syllabus, R.drawable.syllabus, SyllabusActivity.class));
            menuMap.put("Classwork", new AppMenu(R.drawable.ic_presentation, R.drawable.presentation, ClassWorkActivity.class));
            menuMap.put("Media Gallery", new AppMenu(R.drawable.ic_newspaper, R.drawable.newspaper, MediaActivity.class));
            menuMap.put("All Downloads", new AppMenu(R.drawable.ic_download, R.drawable.downloads, AllDownloadsActivity.class));
            menuMap.put("Student Attendance", new AppMenu(R.drawable.ic_calendar, R.drawable.calendar, StudentAttendanceSummaryActivity.class));
            menuMap.put("Help Desk", new AppMenu(R.drawable.ic_info, R.drawable.info, HelpDeskActivity.class));
            menuMap.put("Gate Pass", new AppMenu(R.drawable.ic_gatepass, R.drawable.gate_pass, GatePassActivity.class));
            menuMap.put("Online Fee Pay", AppMenu.ONLINE_FEE_PAY);
            menuMap.put("PayHeadWiseFee", new AppMenu(R.drawable.ic_pay, R.drawable.pay, OnlineHeadWiseFeePaymentActivity.class));
            menuMap.put("Report Card", new AppMenu(R.drawable.ic_report_card, R.drawable.report_card, ReportCardActivity.class));
            menuMap.put("Staff On Leave", new AppMenu(R.drawable.ic_outline_event_note, R.drawable.staff_on_leave, StaffOnLeaveActivity.class));
            menuMap.put("Facebook", AppMenu.FACEBOOK);
            menuMap.put("WhatsApp", AppMenu.WHATSAPP);
            menuMap.put("YouTube", AppMenu.YOUTUBE);
            menuMap.put("Website", AppMenu.WEBSITE);
            menuMap.put("Instagram", AppMenu.INSTAGRAM);
            menuMap.put("Enquiry", new AppMenu(R.drawable.ic_question, R.drawable.question, EnquiryActivity.class));
            menuMap.put("Classmates", new AppMenu(R.drawable.ic_baseline_group_24, R.drawable.classmates, ClassmatesActivity.class));
            menuMap.put("Library", new AppMenu(R.drawable.ic_shelf, R.drawable.ic_book_shelf, LibraryBooksActivity.class));
            // Both web-link entries use one drawable for both icon slots and differ only in the
            // activity they open.
            menuMap.put("WebLink", new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WeblinkActivity.class));
            menuMap.put("WebViewLink", new AppMenu(R.drawable.ic_open_in_new_black_24dp, R.drawable.ic_open_in_new_black_24dp, WebViewLinkActivity.class));
            menuMap.put("Admission Enquiry", new AppMenu(R.drawable.ic_enquiry, R.drawable.ic_enquiry_colored, NewAdmissionEnquiryActivity.class));
            menuMap.put("Online Test", new AppMenu(R.drawable.ic_online_test, R.drawable.online_test, OnlineTestDashboardActivity.class));
            menuMap.put("Lectures", new AppMenu(R.drawable.ic_lectures, R.drawable.online_lecture, StudentLecturesActivity.class));
            menuMap.put("Assignments", new AppMenu(R.drawable.ic_study, R.drawable.study_icon, StudentAssignmentsActivity.class));
            menuMap.put("Fee Receipts", new AppMenu(R.drawable.ic_invoice, R.drawable.ic_invoice_colored, FeeReceiptsActivity.class));
            menuMap.put("Lecture Summary", new AppMenu(R.drawable.ic_lectures, R.drawable.ic_lectures, LectureSummaryActivity.class));
            menuMap.put("Exam Schedules", AppMenu.EXAM_SCHEDULES);
            menuMap.put("Competition Certificates", AppMenu.COMPETITION_CERTIFICATES);
            // Shares its icons with "Downloads" and "All Downloads" but opens
            // ShowDownloadsActivity.
            menuMap.put("Downloads Category", new AppMenu(R.drawable.ic_download, R.drawable.downloads, ShowDownloadsActivity.class));
            menuMap.put("Remarks", AppMenu.REMARKS);
        }
        return this.menuMap;
    }

    @Override
    public Menu getNotificationMenu(Context context, User user, String type, Map<String, String> data) {
        // A null type and an unmatched type both return Menu.UNKNOWN. A matched type whose
        // permission flag is off returns null instead, so callers must handle null and UNKNOWN as
        // separate outcomes.
        if (type == null) return Menu.UNKNOWN;

        // Only the "Fee Reminder" branch reads this setting, but it is loaded on every call.
        StudentAppSetting appSetting = StudentAppSetting.from(context);
        // Falls back to StudentUserPermissions.DEFAULT when no permissions are stored for the
        // user. The cast expects the stored object to be student permissions; any other
        // UserPermissions subtype would throw ClassCastException.
        StudentUserPermissions permissions = (StudentUserPermissions) AppContextHelper.getUserPermissions(context, user).orElse(StudentUserPermissions.DEFAULT);
        // Matching is exact and case-sensitive on the notification type string. For example,
        // "Lecture Started" matches but "lecture started" falls through to UNKNOWN.
        switch (type) {
            case "Attendance":
                // Gated branches follow one pattern: if the flag is off they return null,
                // otherwise they return the prepared menu for the key.
                return permissions.isAttendanceEnable() ? getPreparedMenu(context, "Attendance") : null;

            case "Homework":
                return permissions.isHomeworkEnable() ? getPreparedMenu(context, "Homework") : null;

            // Both notebook notification types lead to the "Notebook" entry, with no permission
            // check.
            case "StudentNotebookChecked":
            case "NewStudentNotebookCheckingSchedule":
                return getPreparedMenu(context, "Notebook");

            case "ExamResult":
                return permissions.isExamResultEnable() ? getPreparedMenu(context, "Exam Result") : null;

            // These four types are handed to helpers together with the payload, with no permission
            // check here.
            case "Circular": return getCircularMenu(context, data);
            case "Communication": return getCommunicationMenu(context, data);
            case "Downloads": return getDownloadsMenu(context, data);
            case "All Downloads": return getAllDownloadMenu(context, data);

            case "NewEvent":
                return getPreparedMenu(context, "Event Calendar");

            case "News": return permissions.isNewsEnable() ? getPreparedMenu(context, "News") : null;
            case "Thought": return permissions.isTodayThoughtEnable() ? getPreparedMenu(context, "Today's Thoughts") : null;
            // Achievements, report cards and remarks are opened without any permission check.
            case "New Achievement": return getPreparedMenu(context, "Achievements");
            case "ReportCard": return getPreparedMenu(context, "Report Card");
            case "NewStudentRemarks": return getPreparedMenu(context, "Remarks");
            case "Fee Reminder":
                // If FeeSetting is null or its flag is off, the "Fees" entry is used. Only a
                // present FeeSetting with the flag on opens "Online Fee Pay".
                FeeSetting feeSetting = appSetting.getFeeSetting();
                if (feeSetting != null && feeSetting.isOpenPayFeeFromFeeReminderNotification()) {
                    return getPreparedMenu(context, "Online Fee Pay");
                }
                else {
                    return getPreparedMenu(context, "Fees");
                }
            // Fee collection and receipt cancellation both reuse the "Fees" entry and ignore the
            // fee setting.
            case "FeeCollected":
            case "FeeReceiptCancelled":
                return getPreparedMenu(context, "Fees");

            case "LeaveRequest": return permissions.isLeaveRequestsEnable() ? getPreparedMenu(context, "Leaves") : null;
            // Both weekly test types depend on the class test permission.
            case "WeeklyUpcomingTest":
            case "WeeklyTestResult":
                return permissions.isClassTestEnable() ? getPreparedMenu(context, "Weekly Tests") : null;

            case "CompetitionTest": return getPreparedMenu(context, "Competition Test");
            case "NewGatePass": return getPreparedMenu(context, "Gate Pass");
            case "LibraryBookIssued":
            case "LibraryBookReturned":
            case "Library Books History":
            case "Library Book Issue":
                return getPreparedMenu(context, "Library");
            case "ClassSyllabus": return getPreparedMenu(context, "Syllabus");
            case "TestResultPublished":
                return permissions.isOnlineTestEnable() ? getPreparedMenu(context, "Online Test") : null;

            case "NewTestUploaded":
                // The three-argument overload always forces, so a non-null "Online Test" menu is
                // redirected to the test detail dialog. The AppMenu is built even when the
                // permission is off and null is returned.
                AppMenu newOnlineTestMenu = new AppMenu(R.drawable.ic_online_test, R.drawable.online_test, DialogOnlineTestDetailActivity.class);
                return permissions.isOnlineTestEnable() ? getPreparedMenu(context, "Online Test", newOnlineTestMenu) : null;

            case "Lecture Started":
            case "Lecture Published":
            case "Lecture Updated":
                AppMenu lectureMenu = new AppMenu(R.drawable.ic_lectures, R.drawable.online_lecture, StudentLectureDetailActivity.class);
                // Forcing depends on the payload. With data {"param_lecture_pk": "42"}, force is
                // true and the lecture detail screen opens. With a null map or no such key, the
                // "Lectures" menu is returned as getMenu produced it.
                boolean force = data != null && data.get("param_lecture_pk") != null;
                return permissions.isLectureEnabled() ? getPreparedMenu(context, "Lectures", lectureMenu, force) : null;

            // Works like the lecture branch above, but the lecture permission is not checked.
            case "Lecture Attendance Taken":
                AppMenu attendanceLectureMenu = new AppMenu(R.drawable.ic_lectures, R.drawable.online_lecture, StudentLectureDetailActivity.class);
                boolean forceAttendance = data != null && data.get("param_lecture_pk") != null;
                return getPreparedMenu(context, "Lectures", attendanceLectureMenu, forceAttendance);

            case "Assignment Published":
            case "Assignment Checked":
            case "Assignment Updated":
                // This detail menu uses the attendance drawable for both icons. It is forced only
                // when param_assignment_pk is in the payload.
                AppMenu assignmentMenu = new AppMenu(R.drawable.ic_attendance, R.drawable.ic_attendance, StudentAssignmentDetailActivity.class);
                boolean assignmentForce = data != null && data.get("param_assignment_pk") != null;
                return getPreparedMenu(context, "Assignments", assignmentMenu, assignmentForce);

            case "SMS":
                AppMenu smsInboxMenu = new AppMenu(R.drawable.ic_sms_inbox, R.drawable.sms_inbox, SMSInboxDetailActivity.class);
                // Redirects to the single-message screen only when the payload carries sms_pk.
                // Otherwise the inbox list entry is kept.
                boolean smsForce = data != null && data.get("sms_pk") != null;
                return getPreparedMenu(context, "SMS Inbox", smsInboxMenu, smsForce);

            case "NewGallery":
                AppMenu galleryMenu = new AppMenu(R.drawable.ic_image_gallery, R.drawable.image_gallery, ScrollableAlbumPhotosViewActivity.class);
                // Opens the album photo view only when gallery_pk is present and the gallery
                // permission is on.
                boolean forceGallery = data != null && data.get("gallery_pk") != null;
                return permissions.isGalleryEnable() ? getPreparedMenu(context, "Gallery", galleryMenu, forceGallery) : null;

            case "NewVideoGallery":
                AppMenu videoGalleryMenu = new AppMenu(R.drawable.ic_video_gallery, R.drawable.video_gallery, GalleryVideoListActivity.class);
                boolean force2 = data != null && data.get("gallery_pk") != null;
                // The menu is prepared, and redirected when gallery_pk is present, before the
                // permission is checked. If video gallery is disabled, that result is discarded
                // and null is returned.
                Menu videoGallery = getPreparedMenu(context, "Video Gallery", videoGalleryMenu, force2);
                return permissions.isVideoGalleryEnable() ? videoGallery : null;

            case "NewMediaGallery":
                // Media gallery and classwork have no detail redirect. They are only gated by
                // their permission flags.
                return permissions.isMediaGalleryEnable() ? getPreparedMenu(context, "Media Gallery") : null;

            case "Classwork":
                return permissions.isClassworkEnable() ? getPreparedMenu(context, "Classwork") : null;

        }
        // Reached when a non-null type matches no case.
        return Menu.UNKNOWN;
    }

    // When force is set, the menu opens the given screen (or the key's default one) instead of its own
    private Menu getPreparedMenu(Context context, String key, AppMenu appMenu, boolean force) {
        // getMenu can return null. In that case null is returned unchanged, so even a permitted
        // notification type can yield null.
        Menu menu = getMenu(context, key);
        // Without force, the menu keeps whatever AppMenu getMenu attached.
        if (menu != null && force) {
            menu.setAppMenu(appMenu == null ? getAppMenu(key) : appMenu);
        }
        return menu;
    }

    /**
     * Always forces, so the given screen replaces the menu's own screen whenever getMenu found the
     * key.
     */
    private Menu getPreparedMenu(Context context, String key, AppMenu appMenu) {
        return getPreparedMenu(context, key, appMenu, true);
    }

    /**
     * Passing a null AppMenu with force on resets the menu to getAppMenu(key). For "Homework",
     * that is whatever getAppMenu returns for that key.
     */
    private Menu getPreparedMenu(Context context, String key) {
        return getPreparedMenu(context, key, null, true);
    }

    @Override
    public boolean enableBranchChange() {
        // Unconditionally false; no settings or permissions are consulted.
        return false;
    }

    @Override
    public boolean enableSessionChange() {
        // Unconditionally false, like enableBranchChange.
        return false;
    }
}
