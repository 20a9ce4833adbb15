/*
 * Fetches today's staff attendance in one request and filters it on the device. onCreate reads the
 * status extras, sets the toolbar, and calls staffDayAttendance with today's date, the leftEarly
 * flag and the widget options. On success it keeps only the rows whose status is in the requested
 * list. Subclasses change the screen through the title and leftEarly hooks.
 */
package com.renrira.ssms.attendance.staff;

import android.os.Bundle;

import com.renrira.ssms.attendance.staff.adapters.AllStaffDailyAttendanceAdapter;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityStaffDailyAttendanceBinding;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.StaffDayAttendance;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Today's attendance of the staff under their departments. A dashboard tile hands the statuses it
 * counts ("status", or "status_array" for the half days) and its widget's options ("options", JSON
 * text); without a status every staff member is listed.
 */
public class StaffDailyAttendanceActivity extends BaseActivity {

    private ActivityStaffDailyAttendanceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStaffDailyAttendanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String status = getIntent().getStringExtra("status");
        // A single status takes precedence over status_array. With neither extra, statuses is null
        // and the filter below keeps every row.
        List<String> statuses = status != null ? Collections.singletonList(status) : getIntent().getStringArrayListExtra("status_array");
        Date today = new Date();
        String subTitle = Util.formatDate(today, "dd MMM yyyy");
        // The status is appended to the date only for a single status, giving the date, two
        // spaces, then the status. With a status array the subtitle is just the date.
        setupToolbar(title(), status != null ? subTitle + "  " + status : subTitle, true);

        User user = Util.getUser(this);
        // The date is sent as yyyy-MM-dd while the toolbar shows dd MMM yyyy. Both come from the
        // same Date object, so they name the same day.
        Call<ZResponse> call = ServiceLoader.createService(AppService.class).staffDayAttendance("mobile", user.getToken(),
                Util.formatDate(today, "yyyy-MM-dd"), leftEarly(), getIntent().getStringExtra("options"));
        showProgress("Fetch Staff List");
        call.enqueue(new CallbackHandlerImpl<StaffDayAttendance[]>(this, true, true, StaffDayAttendance[].class) {
            @Override
            protected void failure(Throwable t) {
                hideProgress();
            }

            @Override
            protected void failure(Response response) {
                hideProgress();
            }

            @Override
            protected void success(StaffDayAttendance[] data) {
                hideProgress();
                List<StaffDayAttendance> rows = new ArrayList<>();
                for (StaffDayAttendance row : data) {
                    // List.contains matches exactly and case-sensitively, so a requested status
                    // must equal the server's string.
                    if (statuses == null || statuses.contains(row.getStatus())) rows.add(row);
                }
                if (rows.isEmpty()) Util.showToast(StaffDailyAttendanceActivity.this, "No Such Staff Found...");
                binding.staffListView.setAdapter(new AllStaffDailyAttendanceAdapter(StaffDailyAttendanceActivity.this, rows));
            }
        });
    }

    protected String title() {
        return "Staff Attendance";
    }

    /** Whether only the staff who left before the day's duty hours end are listed. */
    protected boolean leftEarly() {
        return false;
    }
}
