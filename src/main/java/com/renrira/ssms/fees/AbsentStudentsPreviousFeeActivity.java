/*
 * Shows the previous fee still due from students absent over a chosen number of recent days: a
 * total amount, a student count and a sticky-header list. A popup of day counts from 1 to 10 is
 * opened from the toolbar, and the chosen popup index plus one is the day count sent to the
 * server. onCreate picks the starting index and runs the first fetchData; onItemClick sets a new
 * index and fetches again. Before the list adapter is built, each student gets the
 * contact-visibility flag from the staff permission.
 */
package com.renrira.ssms.fees;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fees.adapters.AbsentStudentsPreviousFeeListAdapter;
import com.renrira.ssms.fees.model.AbsentStudentsFeeSummary;
import com.renrira.ssms.fees.model.AbsentStudentsPreviousFee;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.util.Util;

import java.util.Arrays;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AbsentStudentsPreviousFeeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView pendingFeeView;
    private TextView studentCountView;
    private StickyListHeadersListView listView;
    /**
     * Zero-based index into the day popup, so the day count is always this plus one: index 4 means
     * 5 days.
     */
    private int selectedPosition;
    private ListPopupWindow noOfDaysList;

    StudentListPermission studentListPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_students_previous_fee);
        // The lambda reads noOfDaysList only when the toolbar is clicked, by which time onCreate
        // has assigned it below.
        setupToolbar("Absentees Previous Fee", "", true, v -> {
            noOfDaysList.show();
        });
        // Read once here; setShowContact reuses the same permission on every fetch.
        this.studentListPermission = StudentListPermission.from(this);
        pendingFeeView = findViewById(R.id.pending_fee);
        studentCountView = findViewById(R.id.student_count);
        listView = findViewById(R.id.pending_fee_list);
        noOfDaysList = new ListPopupWindow(this);

        // Starts at index 4 (5 days); a "day_count_position" intent extra replaces it as-is.
        selectedPosition = 4;
        if (getIntent().hasExtra("day_count_position")) {
            selectedPosition = getIntent().getIntExtra("day_count_position", selectedPosition);
        }

        // Ten entries; entry n is labelled by DayNo.toString, for example "Absent from last 3
        // days."
        DayNo[] data = {
                new DayNo(1),
                new DayNo(2),
                new DayNo(3),
                new DayNo(4),
                new DayNo(5),
                new DayNo(6),
                new DayNo(7),
                new DayNo(8),
                new DayNo(9),
                new DayNo(10)
        };
        // getItemId returns position + 1, so an item's id equals its day count; onItemClick works
        // from position, and position + 1 gives the same number.
        var adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, data) {

            @Override
            public long getItemId(int position) {
                // the day count is used as id
                return position + 1;
            }
        };
        noOfDaysList.setAdapter(adapter);
        // Highlights the current choice when the popup opens.
        noOfDaysList.setSelection(selectedPosition);

        // Drops below the toolbar subtitle at a fixed pixel size; modal, so a touch outside
        // dismisses it rather than reaching the screen.
        noOfDaysList.setAnchorView(getSubtitleView());
        noOfDaysList.setWidth(500);
        noOfDaysList.setHeight(850);
        noOfDaysList.setModal(true);

        setToolbarSubtitle(String.format("Absent from last %s days.", selectedPosition + 1));

        noOfDaysList.setOnItemClickListener(this);
        fetchData(selectedPosition + 1);
    }

    private void fetchData(int days) {
        User user = Util.getUser(getBaseContext());

        showProgress("Load fee summary");
        // The request is asynchronous; the progress dialog stays up until one of the two callbacks
        // hides it.
        AbsentStudentsFeeSummary.fetch(AbsentStudentsPreviousFeeActivity.this, user.getToken(), days, new Callback<>() {
            @Override
            public void onSuccess(AbsentStudentsFeeSummary data) {
                hideProgress();
                updateView(data);
            }

            @Override
            public void onFailure(Throwable exception) {
                // On failure the views are cleared so they do not show another period's data.
                hideProgress();
                pendingFeeView.setText("");
                studentCountView.setText("");
                listView.setAdapter(null);
            }
        });
    }
    private void updateView(AbsentStudentsFeeSummary summary) {
        pendingFeeView.setText(String.format("Fee Due : %s", Util.formatRupee(this, summary.getAmount())));
        studentCountView.setText(String.format("%s Students", summary.getCount()));
        // Arrays.asList wraps the array without copying, so the flags set next are on the same
        // objects the adapter shows.
        List<AbsentStudentsPreviousFee> students = Arrays.asList(summary.getStudents());
        setShowContact(students);
        AbsentStudentsPreviousFeeListAdapter adapter = new AbsentStudentsPreviousFeeListAdapter(this, students);
        listView.setAdapter(adapter);
    }
    /**
     * Every student gets the same flag, taken from the staff permission, which decides whether the
     * list shows contact details.
     */
    void setShowContact(List<AbsentStudentsPreviousFee> students) {
        for (var student : students) {
            student.setShowContact(this.studentListPermission.isShowContact());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The subtitle is updated and the popup dismissed before the new fetch, so the header
        // already names the new period while data loads.
        this.selectedPosition = position;
        setToolbarSubtitle(String.format("Absent from last %s days.", this.selectedPosition + 1));
        noOfDaysList.dismiss();
        fetchData(this.selectedPosition + 1);
    }

    /**
     * Popup entry: ArrayAdapter shows an item's toString, so this class only supplies the label
     * text.
     */
    private static class DayNo {

        private final int dayNo;

        DayNo(int dayNo) {
            this.dayNo = dayNo;
        }

        @NonNull
        @Override
        public String toString() {
            return String.format("Absent from last %s days.", dayNo);
        }
    }
}
