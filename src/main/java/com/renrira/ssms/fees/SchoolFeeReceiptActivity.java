/*
 * Shows the fee receipts collected over a chosen date range, with the totals collected and
 * discounted and a list of receipts. onCreate reads the staff fee-receipt permission, which can
 * lock the range to today. onPostCreate sets the range to today and wires the range picker. Each
 * range change goes through setDateRange, which updates the button label and starts a load. A
 * counter shared between loads makes sure only the newest successful reply reaches updateView.
 */
package com.renrira.ssms.fees;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.renrira.ssms.R;
import com.renrira.ssms.accounts.model.DayFeeReceipts;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fees.adapters.SchoolFeeReceiptAdapter;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.FeeReceiptRegisterPermission;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.DateUtil;
import com.renrira.ssms.util.Util;

import java.util.Optional;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SchoolFeeReceiptActivity extends BaseActivity {

    /**
     * When true, the date button ignores clicks, so the range stays at today.
     */
    private boolean currentDayFeeCollection = false;

    private MaterialButton dateRangeButton;
    private StickyListHeadersListView listView;
    private Pair<Long, Long> selectedDateRange;
    /**
     * Incremented by every load; a success callback whose captured id no longer matches this value
     * belongs to an older range and is dropped.
     */
    private int loadRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_fee_receipt);
        setupToolbar("Collection Detail", null, true);
        Optional<UserPermissions> userPermissions = AppContextHelper.getUserPermissions(this, Util.getUser(this));
        if (userPermissions.isPresent()) {
            // The cast requires the user's permissions to be StaffUserPermissions; without a
            // permissions object or a register permission the flag stays false.
            StaffUserPermissions permissions = (StaffUserPermissions) userPermissions.get();
            FeeReceiptRegisterPermission feeReceiptRegister = permissions.getFeeReceiptRegister();
            if (feeReceiptRegister != null) {
                currentDayFeeCollection = feeReceiptRegister.isShowOnlyCurrentDayFeeCollection();
            }
        }
        listView = findViewById(R.id.receipt_list);
        listView.setFitsSystemWindows(true);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        dateRangeButton = findViewById(R.id.date_range_button);

        // The picker works in UTC-midnight values. DateUtils.isToday tests the instant against the
        // local date. When that UTC midnight falls on another local day, today is rebuilt as UTC
        // midnight of the local calendar's year, month and date, so the initial selection names
        // the user's own day.
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        if (!DateUtils.isToday(today)) {
            Calendar localCal = Calendar.getInstance();
            Calendar calendar = DateUtil.getClearedUTC();
            calendar.set(Calendar.YEAR, localCal.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, localCal.get(Calendar.MONTH));
            calendar.set(Calendar.DATE, localCal.get(Calendar.DATE));
            today = calendar.getTimeInMillis();
        }
        selectedDateRange = new Pair<>(today, today);

        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        // One builder serves every click; selection and open month are reset from
        // selectedDateRange each time, so the picker reopens on the last range chosen.
        dateRangeButton.setOnClickListener(listener -> {
            if (currentDayFeeCollection) {
                return;
            }
            builder.setSelection(selectedDateRange);
            CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
            constraintsBuilder.setOpenAt(selectedDateRange.first);
            builder.setCalendarConstraints(constraintsBuilder.build());
            MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
            // selectedDateRange keeps the raw picker values (UTC midnights); setDateRange converts
            // them for display and loading.
            picker.addOnPositiveButtonClickListener(selection -> {
                if (selection != null) {
                    long from = selection.first;
                    long to = selection.second;
                    selectedDateRange = new Pair<>(selection.first, selection.second);
                    setDateRange(from, to);
                }
            });
            picker.showNow(getSupportFragmentManager(), picker.toString());
        });

        setDateRange(today, today);
    }

    /**
     * Clearing leaves every unset field at its default, so only what the caller sets counts.
     */
    private Calendar getClearedUTC() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }

    private void setDateRange(long from, long to) {
        Pair<String, String> range = getDateRangeString(from, to);
        dateRangeButton.setText(String.format("%s - %s", range.first, range.second));
        loadFeeReceiptsOfDateRange(FeeFilters.pickerToLocal(from), FeeFilters.pickerToLocal(to));
    }

    /**
     * Years are compared in UTC because start and end are picker UTC midnights; "today" is also
     * read in UTC, so near midnight it can hold UTC's year rather than the local one. If both ends
     * share the current year, neither part shows a year. If they share another year, only the end
     * does. If the years differ, both do.
     */
    private Pair<String, String> getDateRangeString(long start, long end) {
        Calendar today = getClearedUTC();
        today.setTimeInMillis(new Date().getTime());

        Calendar startCal = getClearedUTC();
        startCal.setTimeInMillis(start);
        Calendar endCal = getClearedUTC();
        endCal.setTimeInMillis(end);

        // The years are the picker's (UTC) days; the text shows those days in the local zone.
        Date startDay = new Date(FeeFilters.pickerToLocal(start)), endDay = new Date(FeeFilters.pickerToLocal(end));
        if (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)) {
            if (startCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                return Pair.create(Util.formatDate(startDay, "d MMM"), Util.formatDate(endDay, "d MMM"));
            } else {
                return Pair.create(Util.formatDate(startDay, "d MMM"), Util.formatDate(endDay, "d MMM, y"));
            }
        }
        return Pair.create(Util.formatDate(startDay, "d MMM, y"), Util.formatDate(endDay, "d MMM, y"));
    }

    /**
     * from and to are local-time millis; the server receives them as yyyy-MM-dd strings, both ends
     * of the same day when from equals to.
     */
    private void loadFeeReceiptsOfDateRange(long from, long to) {
        User user = Util.getUser(this);
        AppService service = ServiceLoader.createService(AppService.class);
        String startDate = Util.formatDate(new Date(from), "yyyy-MM-dd");
        String endDate = Util.formatDate(new Date(to), "yyyy-MM-dd");
        Call<ResponseBody> call = service.dayFeeCollection("mobile", user.getToken(), startDate, endDate);
        final int requestId = ++loadRequestId;

        showProgress(true);
        // Both failure paths hide the progress indicator without checking the request id; only
        // success is filtered.
        call.enqueue(new CallbackHandler<DayFeeReceipts>(this, false, DayFeeReceipts.class) {
            @Override
            protected void failure(Throwable t) {
                SchoolFeeReceiptActivity.this.showProgress(false);
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                SchoolFeeReceiptActivity.this.showProgress(false);
            }

            @Override
            protected void success(DayFeeReceipts receipts) {
                if (requestId != loadRequestId) {
                    return;
                }
                SchoolFeeReceiptActivity.this.showProgress(false);
                updateView(receipts);
            }
        });
    }

    /**
     * Totals and the list come from the same reply, and a new adapter replaces the old one on
     * every load, so rows never pile up across ranges.
     */
    private void updateView(DayFeeReceipts receipts) {
        TextView totalAmount = findViewById(R.id.total_collection_amount);
        TextView totalDiscount = findViewById(R.id.total_discount_amount);
        totalAmount.setText(Util.formatRupee(this, receipts.getTotal_paid_amount()));
        totalDiscount.setText(Util.formatRupee(this, receipts.getTotal_discount()));

        SchoolFeeReceiptAdapter adapter = new SchoolFeeReceiptAdapter(this, Arrays.asList(receipts.getReceipts()));
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
