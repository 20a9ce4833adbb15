/*
 * Static entry point that maps a role to its context helper and routes common questions through
 * it. helperOf gives the staff helper for Module.STAFF and a lazily made student helper otherwise;
 * dashboard start, module settings and permissions go through that choice, while the lesson plan,
 * lecture and notebook queries read staff permissions directly.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.app.actions.StaffContextHelper;
import com.renrira.ssms.app.actions.StudentContextHelper;
import com.renrira.ssms.app.model.Module;
import com.renrira.ssms.app.model.staff.LessonPlanSettings;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.LecturePermission;
import com.renrira.ssms.user.staff.permissions.LessonPlanPermissions;
import com.renrira.ssms.user.staff.permissions.NotebookSchedulePermission;
import com.renrira.ssms.util.Util;

import java.util.Optional;

/**
 * Picks the context helper of the signed-in user's role and answers for it: dashboard,
 * permissions, module settings, institute.
 */
public final class AppContextHelper {

    static final String KEY_INSTITUTE_ID = "institute_id";

    /**
     * Made when the class loads, while the student helper waits until a non-staff module first
     * asks for it.
     */
    private static final StaffContextHelper STAFF = new StaffContextHelper();
    private static AbstractContextHelper student;

    private AppContextHelper() {
    }

    public static AbstractContextHelper helperOf(Module module) {
        if (module == Module.STAFF) return STAFF;
        // Any module other than STAFF, including null, falls through to the student helper.
        if (student == null) student = new StudentContextHelper();
        return student;
    }

    public static AbstractContextHelper helperOf(User user) {
        return helperOf(Module.of(user.getRole()));
    }

    public static String getInstituteId(Context context) {
        // Null until an institute id has been stored under this key in the shared preferences
        // file.
        return CacheHelper.preferences(context).getString(KEY_INSTITUTE_ID, null);
    }

    /** Opens the user's dashboard as the only screen of the task. */
    public static void startDashboardActivity(Context context) {
        startDashboardActivity(context, null);
    }

    /** As above, handing the dashboard a tapped notification's data (extras), whose screen it opens. */
    public static void startDashboardActivity(Context context, Bundle notification) {
        User user = Util.getUser(context);
        if (user == null) {
            Util.goToLogin(context);
            return;
        }
        // getDashboard falls back to the role's default when the user's dashboard name is null or
        // unknown, so a staff user always gets a screen here.
        Intent intent = new Intent(context, helperOf(user).getDashboard(user.getDashboard()));
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK drops every screen
        // beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (notification != null) intent.putExtras(notification);
        context.startActivity(intent);
    }

    public static AppSetting getModuleSettings(Context context, String role) {
        // The role both picks the helper and becomes the module part of the cache key, so the same
        // role string always reaches the same cached entry.
        return helperOf(Module.of(role)).getModuleSettings(context, role);
    }

    /** Empty when there is no user or the server sent no permissions. */
    public static Optional<UserPermissions> getUserPermissions(Context context, User user) {
        if (user == null) return Optional.empty();
        // Parsed once per role and pk by InMemoryCacheHelper; a null from there becomes an empty
        // Optional.
        return Optional.ofNullable(InMemoryCacheHelper.get().getPermissions(user));
    }

    public static LessonPlanPermissions getLessonPlanPermissions(Context context) {
        return StaffUserPermissions.from(context).getLessonPlanPermissions();
    }

    /** Only a staff user whose lecture permissions allow it may send lecture reminders. */
    public static boolean isSendLectureReminderAllowed(Context context) {
        LecturePermission permission = StaffUserPermissions.from(context).getLectures();
        // A missing lecture block counts as not allowed.
        return permission != null && permission.isSendReminderAllowed();
    }

    public static NotebookSchedulePermission getNotebookSchedulePermission(Context context) {
        return StaffUserPermissions.from(context).getNotebookSchedulePermission();
    }

    public static LessonPlanSettings getLessonPlanSettings(Context context, String role) {
        AppSetting setting = getModuleSettings(context, role);
        // Any setting that is not a StaffAppSetting, or no setting at all, yields null rather than
        // an exception.
        return setting instanceof StaffAppSetting ? ((StaffAppSetting) setting).getLessonPlanSettings() : null;
    }
}
