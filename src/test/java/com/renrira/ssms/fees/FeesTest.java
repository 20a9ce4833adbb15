/*
 * Exercises the staff fee screens: student search with paging, fee structures per student and per
 * class, receipts by date, class and student fee summaries with their filters, fee dues with a
 * filter sheet, absent students' dues and the student fee detail. Each test launches one screen,
 * waits until the expected text appears in its views, then checks totals, started intents or
 * activity results. Filters are driven by clicking their chips, slider and apply buttons.
 * Activity-based filters have their result intent handed back to the screen that asked.
 */
package com.renrira.ssms.fees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;
import com.renrira.ssms.R;
import com.renrira.ssms.databinding.BottomSheetStudentFeeSummaryFilterBinding;
import com.renrira.ssms.fees.dialog.StudentFeeSummaryFilterFragment;
import com.renrira.ssms.fees.model.StudentFeeSummaryFilter;
import com.renrira.ssms.gallery.media.MediaGalleryTest;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The staff fee screens against the stub server's fee data; a tall screen shows whole lists. */
@Config(qualifiers = "w400dp-h2400dp")
public class FeesTest extends AppTest {

    @Before
    public void staff() {
        signInStaff();
    }

    /**
     * Builds the intent FeeStructureActivity reads: student 1 and which fee to show, "total_fee"
     * or "balance_fee" in these tests.
     */
    private Intent structure(String feeType) {
        return new Intent(app(), FeeStructureActivity.class).putExtra(FeeStructureActivity.KEY_STUDENT_PK, 1L).putExtra("fee_type", feeType);
    }

    @Test
    public void searchFindsStudentsAndOpensTheirFeeDetail() {
        SearchStudentFeesActivity activity = launch(SearchStudentFeesActivity.class);
        ((EditText) activity.findViewById(R.id.search_field)).setText("verma");
        // Setting the text alone runs the search; nothing is submitted.
        waitFor(() -> texts(activity).contains("Rahul Verma"));
        // Results are grouped under a class header that counts its students.
        assertTrue(texts(activity).contains("VIII (1 Students)"));
        StickyListHeadersListView list = activity.findViewById(R.id.student_list);
        // The click goes to the wrapped ListView, whose item click starts the detail screen.
        list.getWrappedList().performItemClick(null, 0, 0);
        Intent next = nextStarted();
        assertEquals(StudentFeesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("student_pk", 0));

        ((EditText) activity.findViewById(R.id.search_field)).setText("nobody");
        // A query with no matches shows a toast rather than a list.
        waitFor(() -> "No students found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp") // shorter than the first page: the second is asked for only on scrolling
    public void aPageForAnEditedQueryIsDropped() {
        SearchStudentFeesActivity activity = launch(SearchStudentFeesActivity.class);
        // The activity's page field is handed over together with the new query. Afterwards only
        // the one match for "verma" is listed, so the page that arrives for the old query adds no
        // rows.
        searchAgainWhileTheSecondPageLoads(activity, () -> activity.page, "verma");
        assertEquals(1, ((StickyListHeadersListView) activity.findViewById(R.id.student_list)).getAdapter().getCount());
    }

    @Test
    public void feeStructureShowsTheLastSavedResultWhenTheFetchFails() {
        FeeStructureActivity first = launch(FeeStructureActivity.class, structure("total_fee"));
        waitFor(() -> texts(first).contains("Jan-Mar"));
        assertTrue(texts(first).contains("17300.00"));
        assertEquals("Rahul Verma", first.getSupportActionBar().getTitle().toString());

        // Deleting student 1 makes the fetch for that student fail. The second screen still shows
        // the same total, while "balance_fee", with no earlier result, shows "-".
        server.db.delete("students", "pk", 1);
        FeeStructureActivity second = launch(FeeStructureActivity.class, structure("total_fee"));
        waitFor(() -> texts(second).contains("Jan-Mar"));
        assertTrue(texts(second).contains("17300.00"));
        FeeStructureActivity other = launch(FeeStructureActivity.class, structure("balance_fee"));
        waitFor(() -> texts(other).contains("-"));
    }

    @Test
    public void balanceFeeListsOnlyWhatIsUnpaid() {
        FeeStructureActivity activity = launch(FeeStructureActivity.class, structure("balance_fee"));
        waitFor(() -> texts(activity).contains("Oct-Dec"));
        String shown = texts(activity);
        // The paid Apr-Jun quarter is left out, and 7900.00 is the balance, the figure the detail
        // screen shows under Balance Fee.
        assertFalse(shown.contains("Apr-Jun"));
        assertTrue(shown.contains("7900.00"));
    }

    @Test
    public void classWiseFeeStructureDetail() {
        Intent intent = new Intent(app(), ClassWiseFeeStructureDetailActivity.class)
                .putExtra(ClassWiseFeeStructureDetailActivity.KEY_CLASS_PK, 3L).putExtra(ClassWiseFeeStructureDetailActivity.KEY_GROUPING, "section");
        ClassWiseFeeStructureDetailActivity activity = launch(ClassWiseFeeStructureDetailActivity.class, intent);
        waitFor(() -> texts(activity).contains("IX-A"));
        String shown = texts(activity);
        assertTrue(shown.contains("section-wise"));
        // Amounts here carry the rupee sign and grouping commas, unlike the plain two-decimal
        // figures of the student fee structure.
        assertTrue(shown.contains("₹23,500.00"));
        assertTrue(shown.contains("Old Student: ₹12,000.00"));
    }

    @Test
    public void receiptsOfTodayWithPaidAndDiscountTotals() {
        // The receipt screen shows today's receipts unless a range is picked, so the inserted
        // receipt is dated today in the default zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        server.db.insert("fee_receipts", JsonParser.parseString("{\"receipt_no\":\"R-0100\",\"student_pk\":5,\"session_pk\":2,\"date\":\"" + today
                + "\",\"mode\":\"Cash\",\"series_pk\":1,\"suspense\":false,\"previous\":1000,\"heads\":[{\"head_pk\":1,\"amount\":2000,\"discount\":250}]}").getAsJsonObject());
        SchoolFeeReceiptActivity activity = launch(SchoolFeeReceiptActivity.class);
        waitFor(() -> texts(activity).contains("Karan Mehta"));
        String shown = texts(activity);
        assertTrue(shown.contains("₹3,000.00"));
        assertTrue(shown.contains("₹250.00"));
        assertFalse(shown.contains("Rahul Verma"));
    }

    @Test
    public void classFeeSummaryOpensStudentsOfTheSectionAndTheirFilter() {
        ClassFeeSummaryActivity summary = launch(ClassFeeSummaryActivity.class);
        waitFor(() -> texts(summary).contains("VIII-B"));
        assertTrue(texts(summary).contains("(11 Students)"));
        ListView list = summary.findViewById(R.id.list);
        // Rows are built through the adapter and clicked themselves, because the row view's own
        // click, not a list item click, starts the section screen. Only the VIII-B row is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains("VIII-B")) row.performClick();
        }
        Intent next = nextStarted();
        // VIII-B is section 2.
        assertEquals(2L, next.getLongExtra(StudentFeeSummaryActivity.KEY_SECTION_PK, 0));

        StudentFeeSummaryActivity students = launch(StudentFeeSummaryActivity.class, next);
        waitFor(() -> texts(students).contains("Priya Gupta (ADM2002)"));
        assertTrue(texts(students).contains("(4 Students)"));
        // The sheet opens on section VIII-B. Ticking stationAssignedNo and applying narrows its
        // four students to one.
        StudentFeeSummaryFilter filter = new StudentFeeSummaryFilter();
        filter.setSections(List.of(UniqueObject.of(2, "VIII-B")));
        StudentFeeSummaryFilterFragment sheet = StudentFeeSummaryFilterFragment.newInstance(filter);
        sheet.show(students.getSupportFragmentManager(), "filter");
        // show() commits the fragment transaction asynchronously, so the looper is idled before
        // the sheet's view is bound.
        ShadowLooper.idleMainLooper();
        BottomSheetStudentFeeSummaryFilterBinding binding = BottomSheetStudentFeeSummaryFilterBinding.bind(sheet.requireView());
        binding.stationAssignedNo.performClick();
        binding.applyButton.performClick();
        waitFor(() -> texts(students).contains("(1 Students)"));
        assertTrue(texts(students).contains("Neha Joshi (ADM2008)"));
    }

    @Test
    public void classFeeSummaryFilterNarrowsTheHeads() {
        ClassFeeSummaryActivity summary = launch(ClassFeeSummaryActivity.class);
        waitFor(() -> texts(summary).contains("VIII-B"));
        ClassFeeSummaryFilter filter = new ClassFeeSummaryFilter();
        filter.setOriginalHeads(List.of(UniqueObject.of(1, "Tuition Fee"), UniqueObject.of(4, "Transport Fee")));
        ClassFeeSummaryFilterActivity sheet = launch(ClassFeeSummaryFilterActivity.class, ClassFeeSummaryFilterActivity.getIntent(app(), filter));
        ChipGroup heads = sheet.findViewById(R.id.headsGroup);
        // Clicking the first chip selects Tuition Fee.
        heads.getChildAt(0).performClick();
        sheet.findViewById(R.id.apply_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        ((MenuItemImpl) ((Toolbar) summary.findViewById(R.id.toolbar)).getMenu().getItem(0)).invoke();
        shadowOf(summary).receiveResult(shadowOf(summary).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        // Tuition only: 11 active students, 2500 (new 3000) a quarter in VIII, 3000 (3500) in IX.
        waitFor(() -> texts(summary).contains("₹120,000.00"));
    }

    @Test
    public void feeDueHeaderSearchAndStruckOffStudents() {
        SchoolFeeDueActivity activity = launch(SchoolFeeDueActivity.class);
        // The header total covers every listed due. Struck-off students such as Kavya Reddy stay
        // hidden until the left amount card is tapped.
        waitFor(() -> texts(activity).contains("Total: ₹125,000.00"));
        String shown = texts(activity);
        assertTrue(shown.contains("₹19,200.00"));
        assertFalse(shown.contains("Kavya Reddy"));

        activity.findViewById(R.id.leftAmountCardView).performClick();
        waitFor(() -> texts(activity).contains("Kavya Reddy (ADM2012)"));

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // The query is changed twice without submitting, and the screen has to end up reporting on
        // "zzz", the latest text.
        search.setQuery("z", false);
        search.setQuery("zzz", false);
        waitFor(() -> texts(activity).contains("No Results Found For 'zzz'"));
    }

    @Test
    public void feeDueFilterNarrowsHeadsAndPercentage() {
        SchoolFeeDueActivity activity = launch(SchoolFeeDueActivity.class);
        waitFor(() -> texts(activity).contains("Total: ₹125,000.00"));
        // The sheet offers the heads once they have arrived; it is opened again until they have.
        SchoolFeeDueFilterFragment[] opened = {null};
        waitFor(() -> {
            // The previous sheet is removed synchronously first, so index 0 of the fragment list
            // is the newly opened sheet.
            if (opened[0] != null) opened[0].dismissNow();
            activity.onOptionsItemSelected(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter));
            ShadowLooper.idleMainLooper();
            opened[0] = (SchoolFeeDueFilterFragment) activity.getSupportFragmentManager().getFragments().get(0);
            // Polling ends once the sheet shows all four head chips.
            return ((ChipGroup) opened[0].requireView().findViewById(R.id.heads_group)).getChildCount() == 4;
        });
        SchoolFeeDueFilterFragment sheet = opened[0];
        ChipGroup heads = sheet.requireView().findViewById(R.id.heads_group);
        // The Transport Fee chip is found by its label rather than by position.
        for (int i = 0; i < heads.getChildCount(); i++) if (texts(heads.getChildAt(i)).contains("Transport Fee")) heads.getChildAt(i).performClick();
        ((Slider) sheet.requireView().findViewById(R.id.percentage)).setValue(50);
        sheet.requireView().findViewById(R.id.apply_button).performClick();
        // Transport dues of at least half the transport fee (4800): Vikram Nair, owing 1200, is left out.
        waitFor(() -> texts(activity).contains("Total: ₹30,000.00"));
        assertTrue(texts(activity).contains("Rahul Verma (ADM2001)"));
        assertFalse(texts(activity).contains("Vikram Nair"));
    }

    @Test
    public void absentStudentsPreviousFeeByDays() {
        AbsentStudentsPreviousFeeActivity activity = launch(AbsentStudentsPreviousFeeActivity.class);
        waitFor(() -> texts(activity).contains("2 Students"));
        assertTrue(texts(activity).contains("Fee Due : ₹39,000.00"));
        // onItemClick is called directly with position 2 and id 3, switching the screen to
        // students absent for three days.
        activity.onItemClick(null, null, 2, 3);
        waitFor(() -> texts(activity).contains("3 Students"));
        assertTrue(texts(activity).contains("Absent from last 3 days."));
    }
    @Test
    public void feeDetailRowsOpenTheFeeStructureAndTheLedger() {
        StudentFeesDetailActivity activity = launch(StudentFeesDetailActivity.class, StudentFeesDetailActivity.createIntent(app(), 1L));
        // Waits until both the ledger number and the total are shown before reading rows.
        waitFor(() -> texts(activity).contains("L-1001") && texts(activity).contains("17300.00"));
        assertTrue(texts(activity).contains("Balance Fee\n7900.00"));
        ListView rows = activity.findViewById(R.id.list);
        // Positions 4 and 5 are the total fee row and the ledger row; each id passed equals its
        // position.
        rows.performItemClick(null, 4, 4);
        Intent structure = nextStarted();
        assertEquals(FeeStructureActivity.class.getName(), structure.getComponent().getClassName());
        assertEquals("total_fee", structure.getStringExtra("fee_type"));
        assertEquals(1L, structure.getLongExtra(FeeStructureActivity.KEY_STUDENT_PK, 0));
        // The session name travels in the intent to the structure screen.
        assertEquals("2025-26", structure.getStringExtra("current_session_name"));
        rows.performItemClick(null, 5, 5);
        assertEquals("L-1001", nextStarted().getStringExtra("ledger_no"));
    }

    @Test
    public void feeStructureMenuListsClassesAndOpensOnesHeads() {
        // The screen is launched with the intent the dashboard's "Fee Structure" entry started.
        ClassWiseFeeStructureActivity activity = launch(ClassWiseFeeStructureActivity.class, MediaGalleryTest.openMenu("Fee Structure"));
        waitFor(() -> texts(activity).contains("IX"));
        // Each class row shows the new-student and old-student totals on separate lines.
        assertTrue(texts(activity).contains("VIII\nNew Student: ₹20,800.00\nOld Student: ₹17,300.00"));
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 0, 0);
        Intent next = nextStarted();
        assertEquals(1L, next.getLongExtra(ClassWiseFeeStructureDetailActivity.KEY_CLASS_PK, 0));
        ClassWiseFeeStructureDetailActivity detail = launch(ClassWiseFeeStructureDetailActivity.class, next);
        waitFor(() -> texts(detail).contains("Tuition Fee"));
        assertTrue(texts(detail).contains("Old Student: ₹10,000.00"));
    }

    @Test
    public void receiptsOfThePickedDaysWestOfUtc() {
        TimeZone zone = TimeZone.getDefault();
        // New York is west of UTC, so a day picked as UTC midnight lands on the previous local
        // day. The receipts and the range label must still cover 1 to 10 April.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            SchoolFeeReceiptActivity activity = launch(SchoolFeeReceiptActivity.class);
            activity.findViewById(R.id.date_range_button).performClick();
            View picker = activity.getSupportFragmentManager().getFragments().get(0).requireView();
            // The header toggle switches the picker to text input, where the dates are typed month
            // first.
            picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
            ShadowLooper.idleMainLooper();
            ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_start)).getEditText().setText("04/01/2025");
            ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_end)).getEditText().setText("04/10/2025");
            ShadowLooper.idleMainLooper();
            picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
            waitFor(() -> texts(activity).contains("Sneha Iyer"));
            assertTrue(texts(activity).contains("1 Apr - 10 Apr, 2025"));
        } finally {
            // The zone is restored in finally, so a failing assertion does not leave it changed
            // for later tests.
            TimeZone.setDefault(zone);
        }
    }
}
