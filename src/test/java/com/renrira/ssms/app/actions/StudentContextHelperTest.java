package com.renrira.ssms.app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.renrira.ssms.SplashScreenActivity;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.dashboard.StudentGridDashboardActivity;
import com.renrira.ssms.onlinelecture.StudentLectureDetailActivity;
import com.renrira.ssms.onlinelecture.StudentLecturesActivity;
import com.renrira.ssms.fees.StudentFeesDetailActivity;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import org.junit.Test;

import java.util.Map;

/** The student side of the start, and where the student's notifications lead. */
public class StudentContextHelperTest extends AppTest {

    private Menu route(String type, Map<String, String> data) {
        User user = Util.getUser(app());
        return new StudentContextHelper().getNotificationMenu(app(), user, type, data);
    }

    @Test
    public void studentReachesGridDashboardAndOpensAMenu() {
        signInStudent();
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        launch(SplashScreenActivity.class);
        Intent[] started = {null};
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(StudentGridDashboardActivity.class.getName(), started[0].getComponent().getClassName());
        StudentGridDashboardActivity dashboard = launch(StudentGridDashboardActivity.class, started[0]);
        waitFor(() -> texts(dashboard).contains("Weekly Tests"));
        assertTrue(texts(dashboard).contains("Fee Challan"));
    }

    @Test
    public void notificationsOpenTheirScreens() {
        signInStudent();
        // A lecture notification with a pk forces the detail screen; without one the list stays.
        Menu lecture = route("Lecture Started", Map.of("param_lecture_pk", "4"));
        assertSame(StudentLectureDetailActivity.class, lecture.getAppMenu().getTargetActivityClass());
        assertSame(StudentLecturesActivity.class, route("Lecture Published", Map.of()).getAppMenu().getTargetActivityClass());
        // Without a fee setting, a fee reminder opens the fee details.
        assertSame(StudentFeesDetailActivity.class, route("Fee Reminder", null).getAppMenu().getTargetActivityClass());
        // A type the app does not know, or none, is UNKNOWN; a menu the server did not grant is null.
        assertSame(Menu.UNKNOWN, route("Something Else", null));
        assertSame(Menu.UNKNOWN, route(null, null));
        assertNull(route("Homework", null));
    }

    @Test
    public void deniedPermissionGivesNoMenu() {
        server.db.find("roles", "role", "student").getAsJsonObject("permissions").addProperty("lecture_enabled", false);
        signInStudent();
        assertNull(route("Lecture Started", Map.of("param_lecture_pk", "4")));
        // The attendance-taken notification ignores the lecture permission.
        assertSame(StudentLectureDetailActivity.class,
                route("Lecture Attendance Taken", Map.of("param_lecture_pk", "4")).getAppMenu().getTargetActivityClass());
    }
}
