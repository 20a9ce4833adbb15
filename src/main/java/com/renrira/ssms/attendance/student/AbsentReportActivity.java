/*
 * Shows absent students in a sticky-header list, loading pages of 20 from the absent-student
 * report. The report covers either one date or the last few days, as the filter passed in the
 * intent says. Each page's offset is the number of rows already shown, and loading stops once a
 * page comes back short of 20.
 */
package com.renrira.ssms.attendance.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.attendance.student.adapters.AbsentStudentListAdapter;
import com.renrira.ssms.attendance.student.model.AbsentStudentReportApiModel;
import com.renrira.ssms.attendance.student.model.StudentAttendance;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The absent students of a day, or of the last days, under their class section's header with the
 * section's count; 20 a page. A student opens the student's attendance.
 */
public class AbsentReportActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;
    private AbsentStudentListAdapter adapter;
    private AbsentReportFilter filter;
    private boolean hasMoreData = true;

    /**
     * The filter is passed as a Serializable extra under "filter", and onCreate reads it back.
     */
    public static void start(Context context, AbsentReportFilter filter) {
        context.startActivity(new Intent(context, AbsentReportActivity.class).putExtra("filter", filter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absent_report);
        filter = (AbsentReportFilter) getIntent().getSerializableExtra("filter");
        // Without an extra the defaults apply: not day-wise and fromDays 3, so the title reads
        // "Last 3 days".
        if (filter == null) filter = new AbsentReportFilter();
        // The date is fixed once here and reused by every later page load.
        String date = filter.getDate() != null ? filter.getDate() : Util.formatDate(new Date(), "yyyy-MM-dd");
        setupToolbar("Absent Students", filter.isDayWise() ? Util.changeDateFormat(date, "yyyy-MM-dd", "dd MMM yyyy")
                : String.format(Util.getDefaultLocale(), "Last %d days", filter.getFromDays()), true);
        adapter = new AbsentStudentListAdapter(this, new ArrayList<>());
        StickyListHeadersListView list = findViewById(R.id.absent_list);
        list.setAdapter(adapter);
        list.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) load(date);
            }
        });
        load(date);
    }

    private void load(String date) {
        showProgress(true);
        boolean dayWise = filter.isDayWise();
        // A day-wise request sends the date as both ends of the range and no day count; otherwise
        // only fromDays is sent. The offset is adapter.getCount(), for example 40 after two full
        // pages.
        StudentAttendance.absentStudentReport(this, Util.getUser(this).getToken(), dayWise ? null : filter.getFromDays(),
                dayWise ? date : null, dayWise ? date : null, null, null, adapter.getCount(), PAGE_SIZE, new Callback<AbsentStudentReportApiModel>() {
                    @Override
                    public void onSuccess(AbsentStudentReportApiModel report) {
                        hideProgress();
                        report.putClassWiseCount(report.getClassWiseCountMap());
                        adapter.addAll(report.getAbsentees());
                        // A full page of 20 means more rows may follow. A page of 13 means the end
                        // was reached, and later scrolls request nothing.
                        hasMoreData = report.getAbsentees().size() == PAGE_SIZE;
                        if (adapter.isEmpty()) showMessage("No absent students found.");
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure only the progress is hidden; the rows and hasMoreData are
                        // left as they were.
                        hideProgress();
                    }
                });
    }
}
