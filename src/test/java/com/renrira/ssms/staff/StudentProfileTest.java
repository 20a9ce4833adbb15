/*
 * Checks a student's profile as staff sees it. The first tab shows admission details and the
 * second shows transport. A second launch, made after the stub record loses its stop, shows the
 * self-transport case.
 */
package com.renrira.ssms.staff;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;

/** A student's profile for staff: the admission detail and transport tabs. */
public class StudentProfileTest extends AppTest {

    @Test
    public void profileTabsShowAdmissionNumbersAndTransport() {
        signInStaff();
        StudentProfileActivity activity = launch(StudentProfileActivity.class, StudentProfileActivity.getIntent(app(), 1, false, true, true, true));
        waitFor(() -> texts(activity).contains("ADM2001"));
        assertTrue(texts(activity).contains("Admission No"));
        // This student's details show only the admission number label, not the board roll number
        // one.
        assertFalse(texts(activity).contains("Board Roll No"));
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> texts(activity).contains("Park Street"));
        assertTrue(texts(activity).contains("07:10  Route 1"));

        // A student without a stop comes by self transport.
        server.db.find("students", "pk", 12).add("station_pk", null);
        StudentProfileActivity self = launch(StudentProfileActivity.class, StudentProfileActivity.getIntent(app(), 12, false, true, true, true));
        waitFor(() -> texts(self).contains("Kavya Reddy"));
        ((TabLayout) self.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> texts(self).contains("Self transport"));
        // With no stop, the transport tab has no point view at all, so the lookup returns null
        // rather than an empty field.
        assertNull(self.findViewById(R.id.point_name));
    }
}
