/*
 * Shows a paged list of staff on leave for one chosen date, fetched from the server page by page
 * and grouped under sticky headers. Picking a date stores it in globalDate, resets the paging
 * state and loads the first page again. Scrolling near the end loads further pages while the last
 * page came back full. Each request sends offset page * limit with size limit and advances page
 * before the response arrives; a failure rolls it back. A generation counter, bumped on every
 * reset, lets late responses from an earlier date or reset be dropped. A department list, led by
 * an "All Departments" entry, fills the spinner.
 */
package com.renrira.ssms.attendance.staff;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.attendance.staff.adapters.StaffOnLeaveAdapter;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.AllStaffAttendance;
import com.renrira.ssms.model.Department;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StaffOnLeaveActivity extends BaseActivity {

    private Spinner spinner;
    private StaffOnLeaveAdapter mAdapter;
    /**
     * Static, so one value is shared by all instances of this activity; it holds the chosen date
     * as yyyy-MM-dd, the form sent to the server.
     */
    private static String globalDate;
    /**
     * Starts at the current day when the activity is created and is moved by the date picker.
     */
    private final Calendar fromDate = Calendar.getInstance();

    private boolean hasMoreData = true;
    /**
     * Index of the next page to request; with limit 15, page 0 asks for offset 0, page 2 for
     * offset 30.
     */
    private int page = 0;
    private int limit = 15;
    /**
     * Bumped by refreshList; a response only counts if the generation it captured still matches.
     */
    private int generation = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_on_leave);
        setupToolbar("Staff On Leave", null, true);
        StickyListHeadersListView listView = findViewById(R.id.staff_list_view);
        View dateView = findViewById(R.id.date_view);
        TextView dateText = findViewById(R.id.date);
        spinner = findViewById(R.id.department_spinner);
        View overviewView = findViewById(R.id.overview);

        overviewView.setVisibility(View.GONE);

        /////////Current Date//////////////
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, (view, year, month, dayOfMonth) -> {
            // The list is touched only when the picker view is on screen.
            if (view.isShown()) {
                fromDate.set(Calendar.YEAR, year);
                fromDate.set(Calendar.MONTH, month);
                fromDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateText.setText(Util.formatDate(fromDate.getTime(), "EEE, dd MMM yyyy"));
                globalDate = Util.formatDate(fromDate.getTime(), "yyyy-MM-dd");
                // refreshList runs first so the new fetch starts at page 0 under a new generation,
                // and any response still in flight for the old date is ignored.
                refreshList();
                fetchData(true);
            }
        }, fromDate.get(Calendar.YEAR), fromDate.get(Calendar.MONTH), fromDate.get(Calendar.DAY_OF_MONTH));
        dateView.setOnClickListener(v -> datePickerDialog.show());
        dateText.setText(Util.formatDate(fromDate.getTime(), "EEE, dd MMM yyyy"));

        listView.setFitsSystemWindows(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object listItem = parent.getItemAtPosition(position);
            if (listItem instanceof AllStaffAttendance) {
                AllStaffAttendance staff = (AllStaffAttendance) listItem;
                StaffAttendanceActivity.start(view.getContext(), staff.getPk(), staff.getName(), staff.getImage(), staff.getDepartment());
            }
        });
        listView.setAdapter(mAdapter = new StaffOnLeaveAdapter(this, new ArrayList<>()));


        listView.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) {
                    fetchData(false);
                }
            }
        });
        // Set before the first fetchData because the request sends it.
        globalDate = Util.formatDate(fromDate.getTime(), "yyyy-MM-dd");
        loadDepartments();
        fetchData(true);
    }


    /**
     * Prepends a made-up department with pk -1 named "All Departments" to the server's list; on
     * either kind of failure it only hides the progress, leaving the spinner without an adapter.
     */
    private void loadDepartments() {
        showProgress(true);
        // If no user is stored, the request goes out with a null token.
        User user = Util.getUser(getBaseContext());
        ServiceLoader.createService(AppService.class)
                .fetchDepartments("mobile", user != null ? user.getToken() : null)
                .enqueue(new CallbackHandler<Department[]>(this, true, Department[].class) {
                    @Override
                    protected void failure(Throwable t) {
                        StaffOnLeaveActivity.this.showProgress(false);
                    }

                    @Override
                    protected void failure(Response<ResponseBody> response) {
                        StaffOnLeaveActivity.this.showProgress(false);
                    }

                    @Override
                    protected void success(Department[] departments) {
                        StaffOnLeaveActivity.this.showProgress(false);
                        Department department = new Department();
                        department.setName("All Departments");
                        department.setPk(-1);
                        List<Department> departmentList = new ArrayList<>();
                        departmentList.add(department);
                        Collections.addAll(departmentList, departments);
                        ArrayAdapter<Department> adapter = new ArrayAdapter<Department>(StaffOnLeaveActivity.this, android.R.layout.simple_spinner_item, departmentList) {
                            @Override
                            public long getItemId(int position) {
                                Department dept = getItem(position);
                                return Objects.requireNonNull(dept).getPk();
                            }
                        };
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                    }
                });
    }

    @Override
    protected void onRestart() {
        // Coming back to the screen rebuilds the list from page 0 for the current globalDate.
        super.onRestart();
        refreshList();
        fetchData(true);
    }

    /**
     * Empties the list, puts paging back to page 0 with 15 per page, marks more data as available
     * and starts a new generation.
     */
    private void refreshList() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        page = 0;
        limit = 15;
        hasMoreData = true;
        generation++;
    }

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, StaffOnLeaveActivity.class);
        context.startActivity(intent);
    }

    private void fetchData(final boolean showProgress) {
       User user = Util.getUser(this);
        AppService service = ServiceLoader.createService(AppService.class);
        // The offset is page * limit, taken before page is incremented; for example the third call
        // after a reset sends offset 30 and limit 15.
        Call<ResponseBody> listCall = service.staffOnLeave("mobile",
                user.getToken(),
                globalDate,
                page * limit,
                limit);
        // Remembered so a failed request can undo its own increment.
        final int requestedPage = page;
        // Advanced at once so a second scroll-triggered call made while this one is pending asks
        // for the next page instead of repeating this one.
        page++;
        final int requestGeneration = generation;
        if (showProgress) {
            showProgress(true);
        }
        listCall.enqueue(new CallbackHandler<AllStaffAttendance[]>(this, true, AllStaffAttendance[].class) {

            @Override
            protected void failure(Throwable t) {
                // Rolls back only when no later call has moved page on; if page 2 was requested
                // and page is now 3 it returns to 2, but if page is 4 another request is pending
                // and the counter is left alone.
                if (page == requestedPage + 1) page = requestedPage;
                if (showProgress) {
                    StaffOnLeaveActivity.this.showProgress(false);
                }
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                if (page == requestedPage + 1) page = requestedPage;
                if (showProgress) {
                    StaffOnLeaveActivity.this.showProgress(false);
                }
            }

            @Override
            protected void success(AllStaffAttendance[] allStaffAttendance) {
                // Progress is hidden before the generation check so a stale response still clears
                // the indicator it turned on.
                if (showProgress) {
                    StaffOnLeaveActivity.this.showProgress(false);
                }
                if (requestGeneration != generation) {
                    return;
                }

                if (allStaffAttendance != null && allStaffAttendance.length > 0) {
                    mAdapter.addAll(Arrays.asList(allStaffAttendance));
                    mAdapter.notifyDataSetChanged();
                    // A full page means there may be more; with limit 15, 15 rows keep loading on
                    // and 9 rows stop further scroll fetches.
                    hasMoreData = limit == allStaffAttendance.length;

                } else if (page == 1) {
                    Util.showToast(StaffOnLeaveActivity.this.getApplicationContext(), "No Such Staff Found...", Toast.LENGTH_SHORT);
                }

            }
        });
    }

}
