/*
 * Covers two ways of picking message recipients. The student search screen must keep the contacts
 * it was given ticked, add new ticks, and return all of them with result 202. A search edited
 * while a later page loads must drop that page. The tabbed contact book returns what each tab
 * ticked with result 201, and shows one tab fewer when staff messages are off.
 */
package com.renrira.ssms.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.fragments.ContactListFragment;
import com.renrira.ssms.helper.ContactBookActivity;
import com.renrira.ssms.helper.model.ContactDataHolder;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.testing.AppTest;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Picking contacts: the students' contact search (result 202) and the tabbed contact book (result 201). */
public class ContactsTest extends AppTest {

    /**
     * Walks the view tree depth first and returns the first check box whose label starts with the
     * name, or null if none does. It is a prefix match, so labels with extra text after the name
     * are still found.
     */
    private static CheckBox checkBox(View view, String name) {
        if (view instanceof CheckBox && ((CheckBox) view).getText().toString().startsWith(name)) return (CheckBox) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox found = checkBox(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchKeepsTheGivenTicksAndReturnsTheSelection() {
        signInStaff();
        // A student with only pk 12 set is passed in as an already chosen contact. The screen must
        // tick that student's row when it appears in the results.
        Student given = com.renrira.ssms.util.Util.convert("{\"pk\": 12}", Student.class);
        Intent intent = new Intent(app(), SearchStudentsContactActivity.class).putParcelableArrayListExtra("contacts", new ArrayList<>(List.of(given)));
        SearchStudentsContactActivity activity = launch(SearchStudentsContactActivity.class, intent);
        ((EditText) activity.findViewById(R.id.search_field)).setText("ADM201");
        StickyListHeadersListView list = activity.findViewById(R.id.student_list);
        // The adapter can hold the three rows before they are laid out, so the wait also needs the
        // check box itself to exist.
        waitFor(() -> list.getAdapter().getCount() == 3 && checkBox(list, "Kavya Reddy") != null);
        assertTrue(checkBox(list, "Kavya Reddy").isChecked());
        checkBox(list, "Isha Das").performClick();
        activity.findViewById(R.id.ok_action).performClick();

        assertEquals(202, shadowOf(activity).getResultCode());
        List<Student> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("contacts");
        // The result lists the given contact first and the new tick after it: pks 12 then 10.
        assertEquals(List.of(12L, 10L), picked.stream().map(Student::getPk).collect(Collectors.toList()));
    }

    @Test
    public void aPageForAnEditedQueryIsDropped() {
        signInStaff();
        SearchStudentsContactActivity activity = launch(SearchStudentsContactActivity.class);
        // The screen's page field counts the requests sent. The helper types "a", asks for page
        // two, then types "Rahul" before that page is read. Only Rahul's one row may remain.
        searchAgainWhileTheSecondPageLoads(activity, () -> activity.page, "Rahul");
        assertEquals(1, ((StickyListHeadersListView) activity.findViewById(R.id.student_list)).getAdapter().getCount());
    }

    /**
     * The one-slot array lets the polling lambda hand the view out. The wait repeats until a
     * fragment of the given type has a list whose adapter holds exactly the given row count.
     */
    private static ListView tab(ContactBookActivity activity, Class<?> type, int rows) {
        ListView[] list = {null};
        waitFor(() -> {
            activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst()
                    .ifPresent(f -> list[0] = (ListView) f.getView());
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == rows;
        });
        return list[0];
    }

    @Test
    public void contactBookReturnsWhatEveryTabTicked() {
        signInStaff();
        ContactBookActivity activity = launch(ContactBookActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        ListView classes = tab(activity, com.renrira.ssms.fragments.ClassSectionsContactListFragment.class, 3);
        // Clicks the row at position 1 with id 2, ticking the second class section.
        classes.performItemClick(classes.getChildAt(1), 1, 2);
        tabs.getTabAt(2).select();
        // The staff tab shows one row per staff record in the stub table, so the expected count is
        // read from there.
        ListView staff = tab(activity, com.renrira.ssms.fragments.StaffContactListFragment.class, server.db.table("staff").size());
        assertEquals("Ravi Kumar (Teacher)", ((android.widget.TextView) staff.getChildAt(1)).getText().toString());
        staff.performItemClick(staff.getChildAt(1), 1, 2);
        // The tick action is called directly with a menu item of that id, rather than through the
        // toolbar.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_check));

        assertEquals(201, shadowOf(activity).getResultCode());
        ContactDataHolder holder = shadowOf(activity).getResultIntent().getParcelableExtra("contacts");
        assertEquals("VIII-B", holder.getClassSections().get(0).getName());
        assertEquals(2L, holder.getStaff().get(0).getPk());
        // Only the class and staff tabs were ticked, so the students list comes back empty.
        assertTrue(holder.getStudents().isEmpty());

        // Without the staff tab there are two.
        ContactBookActivity noStaff = launch(ContactBookActivity.class, new Intent(app(), ContactBookActivity.class).putExtra("staff_sms", false));
        assertEquals(2, ((TabLayout) noStaff.findViewById(R.id.tabLayout)).getTabCount());
    }
}
