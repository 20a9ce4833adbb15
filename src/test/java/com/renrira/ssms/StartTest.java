/*
 * Drives the start-up screens through a stub server. The tests cover a full first sign-in,
 * notification extras given to the splash, a lookup address that no longer answers, institute ID
 * checks, a wrong password and OTP verification. waitForStart turns each started Intent into the
 * next launch, so the extras pass along the chain as the app set them.
 */
package com.renrira.ssms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.renrira.ssms.circulars.CircularDetailActivity;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.dashboard.StudentGridDashboardActivity;
import com.renrira.ssms.onlinelecture.OnlineLectureActivity;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The start: splash, institute, login, OTP, dashboard. */
public class StartTest extends AppTest {

    /**
     * Polls until an Intent for the given class is started and returns it. Intents for other
     * classes are taken from the queue and dropped on the way. The one-element array lets the
     * lambda store its find.
     */
    private Intent waitForStart(Class<?> activity) {
        Intent[] started = {null};
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) started[0] = next;
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Depth-first search for a TextView whose text equals title. It returns that view's parent,
     * the clickable tile, or null when no text matches. contentEquals compares the CharSequence
     * without converting it to a String.
     */
    private static android.view.View tile(android.view.View view, String title) {
        if (view instanceof android.widget.TextView && title.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.view.View) view.getParent();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = tile(group.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newUserReachesStaffDashboard() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        // Launching with the Intent the splash started keeps whatever extras it set.
        InstituteSelectionActivity institute = launch(InstituteSelectionActivity.class, waitForStart(InstituteSelectionActivity.class));
        // The institute screen takes the splash's place: back leaves the app.
        assertTrue(splash.isFinishing());
        type(institute, R.id.institute_id, "DEMO");
        institute.findViewById(R.id.next).performClick();
        LoginActivity login = launch(LoginActivity.class, waitForStart(LoginActivity.class));
        // The login screen shows the name of the institute that the typed ID resolved to.
        assertTrue(texts(login).contains("Demo Public School"));
        type(login, R.id.username, "staff");
        type(login, R.id.password, "staff123");
        login.findViewById(R.id.login).performClick();
        StaffDashboardActivity dashboard = launch(StaffDashboardActivity.class, waitForStart(StaffDashboardActivity.class));
        assertEquals("staff", Util.getUser(dashboard).getRole());
        // The role and the action bar title come from the user the server returned and the app
        // stored.
        assertEquals("Anita Sharma", dashboard.getSupportActionBar().getTitle().toString());
        // The menus the server grants open their screens.
        waitFor(() -> texts(dashboard).contains("Lectures"));
        tile(dashboard.getWindow().getDecorView(), "Lectures").performClick();
        assertEquals(OnlineLectureActivity.class.getName(), waitForStart(OnlineLectureActivity.class).getComponent().getClassName());

        // A second start goes straight from the splash to the dashboard.
        launch(SplashScreenActivity.class);
        // The first pass left the user signed in, so the splash skips the institute and login
        // screens.
        waitForStart(StaffDashboardActivity.class);
    }

    @Test
    public void notificationTapOpensItsScreenOverTheDashboard() {
        signInStudent();
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The extras match a notification payload, and the circular's pk is a String. The splash
        // is expected to start the dashboard first, then the circular detail over it.
        launch(SplashScreenActivity.class, new Intent(app(), SplashScreenActivity.class).putExtra("type", "Circular").putExtra("circular_pk", "1"));
        launch(StudentGridDashboardActivity.class, waitForStart(StudentGridDashboardActivity.class));
        CircularDetailActivity circular = launch(CircularDetailActivity.class, waitForStart(CircularDetailActivity.class));
        waitFor(() -> texts(circular).contains("Winter timings"));

        // A type the role does not know leaves the user on the dashboard.
        launch(SplashScreenActivity.class, new Intent(app(), SplashScreenActivity.class).putExtra("type", "Unheard of"));
        launch(StudentGridDashboardActivity.class, waitForStart(StudentGridDashboardActivity.class));
        // Nothing is started after the dashboard for an unknown type.
        assertNull(nextStarted());
    }

    @Test
    public void splashSaysWhenTheInstituteCannotBeLoaded() {
        signInStaff();
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The lookup address answers no more, as with no network.
        StubServer gone = StubServer.start(0);
        System.setProperty("ssms.lookup.url", gone.baseUrl());
        gone.stop();
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unable to load institute"));
        // The splash stays open while the error dialog is shown.
        assertFalse(splash.isFinishing());
        // Its OK closes the splash.
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(splash::isFinishing);
    }

    @Test
    public void emptyOrUnknownInstituteIdStays() {
        InstituteSelectionActivity activity = launch(InstituteSelectionActivity.class);
        EditText id = activity.findViewById(R.id.institute_id);
        activity.findViewById(R.id.next).performClick();
        // The empty ID is rejected at once without waitFor, so this error is set when the button
        // is clicked.
        assertEquals("Enter your institute ID", id.getError().toString());
        id.setText("NOPE");
        activity.findViewById(R.id.next).performClick();
        // An unknown ID is rejected only after the server answers. String.valueOf copes with a
        // null error while polling.
        waitFor(() -> "Invalid Institute ID".equals(String.valueOf(id.getError())));
        assertNull(nextStarted());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        signInStaff();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.username, "staff");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        // The toast carries the server's message text. No next screen is started.
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void unverifiedUserConfirmsByOtp() {
        signIn("newstaff", "newstaff123");
        OTPActivity otp = launch(OTPActivity.class);
        EditText field = otp.findViewById(R.id.otp);
        // Seven characters, one of them a letter, so this cannot match the stored code.
        field.setText("000000x");
        otp.findViewById(R.id.verify).performClick();
        waitFor(() -> field.getError() != null);
        assertEquals("Invalid OTP", field.getError().toString());

        // The code the stub server stored for this account.
        field.setText(server.db.find("accounts", "username", "newstaff").get("otp").getAsString());
        otp.findViewById(R.id.verify).performClick();
        assertNotNull(waitForStart(StaffDashboardActivity.class));
        // The stored user is now marked verified.
        assertTrue(Util.getUser(otp).isVerified());
    }
}
