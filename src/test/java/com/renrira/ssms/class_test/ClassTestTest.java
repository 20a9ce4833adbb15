package com.renrira.ssms.class_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renrira.ssms.R;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Class tests: the staff's tests of a class section, the performa, a student's overview. */
@Config(qualifiers = "h1200dp")
public class ClassTestTest extends AppTest {

    @Test
    public void performaCountsTheClassAndGroupsStudentsByPercentage() {
        signInStaff();
        PerformaTestActivity activity = launch(PerformaTestActivity.class, new Intent(app(), PerformaTestActivity.class).putExtra("test_pk", "1"));
        waitFor(() -> texts(activity).contains("Rahul Verma"));
        String shown = texts(activity);
        assertTrue(shown, shown.contains("VIII-A\nScience\n"));
        assertTrue(shown, shown.contains("Total students\n4\nPresent\n3\nAbsent\n1\nPass\n3\nFail\n0\nTeacher performance\n68%"));
        assertTrue(shown, shown.contains("90% and above :\nNo student\n75% to 90% :\nRahul Verma\n21\n50% to 75% :\nSneha Iyer\n18\nBelow 50% :\nVikram Nair\n12"));
    }

    @Test
    public void performaOfAnUnknownTestStaysEmpty() {
        signInStaff();
        PerformaTestActivity activity = launch(PerformaTestActivity.class, new Intent(app(), PerformaTestActivity.class).putExtra("TestPk", 99));
        waitFor(() -> "No such test".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((android.widget.TextView) activity.findViewById(R.id.class_name_performa)).getText().toString());
        assertFalse(texts(activity).contains(":"));
    }
}
