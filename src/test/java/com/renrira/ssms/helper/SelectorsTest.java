/*
 * Runs the pickers that finish with their choice in a result intent: the station list, the class
 * section selector in multiple and single modes, and the class picker used by the lecture filter.
 * Each test launches a picker with the pre-selection extras it reads, ticks or taps rows,
 * confirms, and reads the result code and returned list from the activity's shadow. The lecture
 * test also hands the picker's result back to the lecture screen and reopens the picker with what
 * it returned.
 */
package com.renrira.ssms.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Station;
import com.renrira.ssms.onlinelecture.OnlineLectureActivity;
import com.renrira.ssms.testing.AppTest;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The pickers that return their choice to the caller: stations and class sections. */
public class SelectorsTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static String sections(ShadowActivity shadow) {
        // The section selector returns its choice as a serializable list under "data". Joining the
        // names with commas checks both the choice and its order in one assertion.
        List<ClassSection> picked = (List<ClassSection>) shadow.getResultIntent().getSerializableExtra("data");
        return picked.stream().map(ClassSection::getName).collect(Collectors.joining(","));
    }

    @Test
    public void stationsStartTickedAsPassedAndReturnTheTicks() {
        signInStaff();
        Station lakeView = Util.convert("{\"pk\": 2, \"name\": \"Lake View\"}", Station.class);
        Intent intent = new Intent(app(), AllStationsActivity.class)
                .putParcelableArrayListExtra(AllStationsActivity.KEY_STATIONS, new ArrayList<>(List.of(lakeView)));
        AllStationsActivity activity = launch(AllStationsActivity.class, intent);
        ListView list = activity.findViewById(R.id.stations_list);
        // The station passed in has pk 2, and the second of the three rows starts ticked.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.check_station)).isChecked());

        ((EditText) activity.findViewById(R.id.search_value)).setText("HILL");
        // "HILL" matches one station whose name is in mixed case, so the search ignores case.
        assertEquals(1, list.getAdapter().getCount());
        // Select all ticks only the stations the search shows.
        ((CheckBox) activity.findViewById(R.id.select_all)).setChecked(true);
        shadowOf(activity).clickMenuItem(R.id.menu_apply);
        // This picker finishes with 1216 rather than RESULT_OK.
        assertEquals(1216, shadowOf(activity).getResultCode());
        List<Station> picked = shadowOf(activity).getResultIntent().getParcelableArrayListExtra(AllStationsActivity.KEY_STATIONS);
        // Lake View, ticked on entry but hidden by the search, is still returned, ahead of the
        // newly ticked Hill Road.
        assertEquals("Lake View,Hill Road", picked.stream().map(Station::getName).collect(Collectors.joining(",")));
    }

    @Test
    public void multipleSelectionReturnsEveryCheckedSection() {
        signInStaff();
        Intent intent = new Intent(app(), ClassSectionSelectorActivity.class)
                .putIntegerArrayListExtra(ClassSectionSelectorActivity.SELECTED_CLASSES, new ArrayList<>(List.of(3)));
        ClassSectionSelectorActivity activity = launch(ClassSectionSelectorActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.classes_list);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.selection_done_action).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("VIII-A,IX-A", sections(shadowOf(activity)));
    }

    @Test
    public void singleSelectionReturnsTheTappedSection() {
        signInStaff();
        // In single selection a tap finishes the picker at once, with no done button.
        Intent intent = new Intent(app(), ClassSectionSelectorActivity.class).putExtra(ClassSectionSelectorActivity.SINGLE_SELECTION, true);
        ClassSectionSelectorActivity activity = launch(ClassSectionSelectorActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.classes_list);
        waitFor(() -> list.getChildCount() == 3);
        ((EditText) activity.findViewById(R.id.search_value)).setText("viii-b");
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("VIII-B", sections(shadowOf(activity)));
    }

    @Test
    public void lectureClassFilterPicksSectionsAndAll() {
        signInStaff();
        OnlineLectureActivity lectures = launch(OnlineLectureActivity.class);
        lectures.findViewById(R.id.edit_filter_button).performClick();
        lectures.findViewById(R.id.sections_text).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(lectures).getNextStartedActivityForResult();
        // 221 is the request code here and is also the code the picker finishes with.
        assertEquals(221, asked.requestCode);
        AllClassesActivity picker = launch(AllClassesActivity.class, asked.intent);
        RecyclerView list = picker.findViewById(R.id.classes_list);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        picker.findViewById(R.id.selection_done_action).performClick();
        assertEquals(221, shadowOf(picker).getResultCode());
        // The picker's result is delivered to the lecture screen, which then shows the chosen
        // section's name.
        shadowOf(lectures).receiveResult(asked.intent, 221, shadowOf(picker).getResultIntent());
        assertEquals("VIII-B", ((TextView) lectures.findViewById(R.id.sections_text)).getText().toString());

        // Handed the chosen sections again, the picker starts with them ticked; "Select all" answers All.
        picker = launch(AllClassesActivity.class, new Intent(app(), AllClassesActivity.class)
                .putParcelableArrayListExtra("sections", shadowOf(picker).getResultIntent().getParcelableArrayListExtra("sections")));
        RecyclerView again = picker.findViewById(R.id.classes_list);
        waitFor(() -> again.getChildCount() == 3);
        assertTrue(((CheckedTextView) again.getChildAt(1).findViewById(R.id.class_name)).isChecked());
        ((CheckBox) picker.findViewById(R.id.select_all_action)).setChecked(true);
        picker.findViewById(R.id.selection_done_action).performClick();
        // With every section ticked, the result carries All as true as well as all three sections.
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("All", false));
        assertEquals(3, shadowOf(picker).getResultIntent().getParcelableArrayListExtra("sections").size());
    }
}
