/*
 * Shows the staff who came late on a chosen day, starting with today. onCreate prepares a vertical
 * list. onPostCreate reveals the date row, keeps the chosen day in a shared Calendar and loads
 * data; every date picked in the dialog loads again through fetchData. fetchData asks AppService
 * for that day's records with the signed-in user's token and puts the returned array into a fresh
 * UnpunctualStaffListAdapter. The progress indicator is hidden on success and on both kinds of
 * failure.
 */
package com.renrira.ssms.attendance.staff;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.adapters.UnpunctualStaffListAdapter;
import com.renrira.ssms.attendance.staff.model.UnpunctualStaff;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class LateComingStaffListActivity extends BaseActivity {

    /**
     * Gets a new adapter on every successful fetch, so the old rows are replaced only when a later
     * request succeeds.
     */
    private RecyclerView recyclerView;

    /**
     * Holds the last picked day; the picker opens on it and writes the new year, month and day
     * back into it.
     */
    private Calendar calendar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_late_coming_staff_list);
        setupToolbar("Late Coming Staff", null, true);

        recyclerView = findViewById(R.id.list_rv);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        TextView date = findViewById(R.id.date);
        View dateView = findViewById(R.id.date_view);

        dateView.setVisibility(View.VISIBLE);

        // Today's date as yyyy-MM-dd text, the form the service call takes; it is parsed back
        // below for both the visible label and the calendar.
        final String todayDate = Util.formatDate(new Date(), "yyyy-MM-dd");
        date.setText(Util.formatDate(Util.convertToDate(todayDate), "dd MMM yyyy"));

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Util.convertToDate(todayDate).getTime());

        // Month is zero-based in both DatePickerDialog and Calendar, so it is stored unchanged;
        // the picked day is shown as dd MMM yyyy but sent as yyyy-MM-dd.
        dateView.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date d = calendar.getTime();
            date.setText(Util.formatDate(d, "dd MMM yyyy"));
            fetchData(Util.formatDate(d, "yyyy-MM-dd"));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());

        // Initial load for today; onPostCreate runs after onCreate, so the RecyclerView is already
        // set up when the result arrives.
        fetchData(todayDate);

    }

    private void fetchData(String todayDate) {
        User user = Util.getUser(this);
        // The fixed "mobile" value, the user's token and the day string go to lateComingStaff;
        // CallbackHandlerImpl is given UnpunctualStaff[].class to build the array handed to
        // success.
        Call<ZResponse> call = ServiceLoader.createService(AppService.class).lateComingStaff("mobile", user.getToken(), todayDate);
        showProgress("Fetch Staff List");
        // Each of the three outcomes hides the progress shown just above, so the indicator clears
        // whether the call cannot run, returns an error response or succeeds.
        call.enqueue(new CallbackHandlerImpl<UnpunctualStaff[]>(this, true, true, UnpunctualStaff[].class) {
            @Override
            protected void failure(Throwable t) {
                hideProgress();
            }

            @Override
            protected void success(UnpunctualStaff[] data) {
                hideProgress();
                UnpunctualStaffListAdapter adapter = new UnpunctualStaffListAdapter(LateComingStaffListActivity.this, data);
                recyclerView.setAdapter(adapter);
            }

            @Override
            protected void failure(Response response) {
                hideProgress();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow calls onBack and then closes this screen; any other item goes to
        // the base class.
        if (item.getItemId() == android.R.id.home) {
            onBack();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
