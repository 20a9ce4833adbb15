/*
 * Builds the staff leave application form: two linked date pickers, a period for each end, a
 * reason field with suggestions from the repository, and either duty leave or a split of the days
 * across leave types. Once both dates are picked, getLeaveTypes fetches balances,
 * setLeaveTypeLayout inflates one spinner row per type plus a trailing text row, and
 * setLeaveTypesBalance computes noOfLeaves and fills the rows. The apply button validates, sends
 * the split as a JSON array string through applyStaffLeave, then clears the form and switches to
 * the first tab. pkList must stay index-aligned with the rows, and setListener gates the spinner
 * listeners while values are set in code.
 */
package com.renrira.ssms.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.staff.service.StaffLeaveRequestsRepository;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.base.RefreshFragment;
import com.renrira.ssms.helper.util.TextInputLayoutHelper;
import com.renrira.ssms.model.LeaveType;
import com.renrira.ssms.model.LeaveTypeData;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * onCreate reads the arguments and creates the repository before onCreateView needs them;
 * refresh() from RefreshFragment refetches balances.
 */
public class StaffLeaveApplyTabFragment extends BaseFragment implements RefreshFragment {
    /**
     * The index into this array is stored as the tag of each period view; index 0 (Full Day)
     * counts a whole day, and any other index takes half a day off in setLeaveTypesBalance.
     */
    private final String[] periods = {"Full Day", "First Half", "Second Half"};
    /**
     * Leave type keys in the same order as the rows of leaveTypeContainer; the final entry, -1,
     * belongs to the trailing text row, so submit reads pkList.get(i) for row i.
     */
    List<Long> pkList = new ArrayList<>();
    LinearLayout leaveTypeView;
    private boolean showLeaveType;
    private boolean isLeaveTypeEditable;
    private LinearLayout leaveTypeContainer;
    /**
     * Days the current selection must be covered by, after periods and holidays are taken off; the
     * leave-type rows must add up to exactly this before submit goes ahead.
     */
    private double noOfLeaves;
    private TextView reasonTextView;
    /**
     * Holiday count from the last balance response; it is kept when a later response omits it.
     */
    private double holidayCount = 0;
    private TextView fromDateText, toDateText;
    private DatePickerDialog fromDatePicker, toDatePicker;
    /**
     * The from picker's starting upper bound, saved so a successful submit can lift the cap that
     * picking a to date sets.
     */
    private long mMaxDate;
    private TextView fromDatePeriod, toDatePeriod;
    private String fromStatus = periods[0];
    private String toStatus = periods[0];
    /**
     * Static, so shared by every instance of this fragment. Spinner listeners act only while it is
     * true; setLeaveTypesBalance clears it while it selects values in code and sets it again at
     * the end.
     */
    private static boolean setListener = false;
    /**
     * Holds the chosen dates; null means not picked yet, which the first submit checks rely on.
     */
    private final Leave leave = new Leave();
    /**
     * Updated only by isDatesSame(), which the pickers call only when both date texts are filled.
     */
    private boolean isDatesSame; //checks if dates are same
    private RadioGroup rg;
    private String dutyLeaveName;
    /**
     * Key sent for a duty-leave request; it comes from the latest balance response, so it holds 0
     * until getLeaveTypes has succeeded once.
     */
    private long dutyLeavePk;
    /**
     * Must be set through setLeaveRequestFragment before a submit succeeds, because the success
     * handler calls resetLeaves on it.
     */
    private StaffLeaveRequestsTabFragment leaveRequestFragment;
    private boolean restrictDutyLeave;
    private StaffLeaveRequestsRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each flag is false when the bundle or the key is missing.
        showLeaveType = getArguments() != null && getArguments().getBoolean("show_leave_type", false);
        isLeaveTypeEditable = getArguments() != null && getArguments().getBoolean("editable", false);
        restrictDutyLeave = getArguments() != null && getArguments().getBoolean("restrict_duty_leave", false);
        // Created here because onCreateView uses it to load the reason suggestions.
        repository = new StaffLeaveRequestsRepository(requireContext());
        showLeaveType = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.leave_apply_fragment, container, false);
        init(rootView);
        reasonTextView = rootView.findViewById(R.id.reason);
        fromDateText = rootView.findViewById(R.id.from_date_text);
        toDateText = rootView.findViewById(R.id.to_date_text);
        TextInputLayout reasonLayout = rootView.findViewById(R.id.reasonInputLayout);
        leaveTypeView = rootView.findViewById(R.id.leave_type_view);

        rg = rootView.findViewById(R.id.leave_radio_group);
        // With restrictDutyLeave the duty-leave button is removed, so only general leave can be
        // chosen.
        if (restrictDutyLeave) {
            View dutyLeaveView = rg.findViewById(R.id.duty_leave);
            if (dutyLeaveView != null) {
                rg.removeView(dutyLeaveView);
            }
        }
        // Duty leave hides the type rows and clears showLeaveType, so submit skips the leave-type
        // total check and sends one duty entry; general leave shows the rows again and refetches
        // balances.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.duty_leave) {
                leaveTypeView.setVisibility(View.GONE);
                showLeaveType = false;
            } else if (checkedId == R.id.general_leave) {
                leaveTypeView.setVisibility(View.VISIBLE);
                showLeaveType = true;
                refreshAndGetLeaveTypes();
            }
        });

        if (showLeaveType) {
            leaveTypeView.setVisibility(View.VISIBLE);
            leaveTypeContainer = rootView.findViewById(R.id.leave_type_container);
        } else {
            // Removes the first radio button and checks whichever button is now first.
            rg.removeViewAt(0);
            RadioButton dutyLeaveRadioButton = (RadioButton) rg.getChildAt(0);
            dutyLeaveRadioButton.setChecked(true);
        }
        fromDatePeriod = rootView.findViewById(R.id.from_date_period);
        // Tag 0 matches the Full Day default held in fromStatus and toStatus.
        fromDatePeriod.setTag(0);
        fromDatePeriod.setOnClickListener(v -> selectPeriod(true));
        toDatePeriod = rootView.findViewById(R.id.to_date_period);
        toDatePeriod.setTag(0);
        toDatePeriod.setOnClickListener(v -> selectPeriod(false));
        reasonTextView = rootView.findViewById(R.id.reason);
        fromDateText = rootView.findViewById(R.id.from_date_text);
        toDateText = rootView.findViewById(R.id.to_date_text);

        // minCalendar is now: the earliest pickable date and the lower bound checked at submit.
        // fromCalendar is created after it and keeps that time of day, so a from date of today
        // stays at or after minCalendar.
        Calendar minCalendar = Calendar.getInstance();
        Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();
        // Picking a from date raises the to picker's minimum to that date, records it in leave and
        // the text, recomputes isDatesSame if a to date is shown, and refetches balances.
        fromDatePicker = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, monthOfYear);
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            toDatePicker.getDatePicker().setMinDate(0L);
            toDatePicker.getDatePicker().setMinDate(fromCalendar.getTimeInMillis());
            toDatePicker.setTitle(null);
            leave.setFromDate(fromCalendar.getTime());
            fromDateText.setText(Util.formatDate(fromCalendar.getTime(), "dd MMM yyyy"));
            if (toDateText.getText().length() > 0) {
                // toCalendar holds a real choice only once a to date was picked, hence the check
                // on the to text.
                isDatesSame(fromCalendar.getTime(), toCalendar.getTime());
            }
            if (showLeaveType) {
                refreshAndGetLeaveTypes();
            }
        }, minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));

        // Picking a to date caps the from picker at 23:59:59 of that day, so the from date may
        // equal it but not pass it.
        toDatePicker = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, monthOfYear);
            toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.set(year, monthOfYear, dayOfMonth, 23, 59, 59);
            fromDatePicker.getDatePicker().setMaxDate(0L);
            fromDatePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());

            // Moves the from picker's shown date to the to picker's minimum, which is the chosen
            // from date or today.
            Calendar minCal = Calendar.getInstance();
            minCal.setTimeInMillis(toDatePicker.getDatePicker().getMinDate());
            fromDatePicker.updateDate(minCal.get(Calendar.YEAR), minCal.get(Calendar.MONTH), minCal.get(Calendar.DAY_OF_MONTH));
            fromDatePicker.setTitle(null);
            leave.setToDate(toCalendar.getTime());
            toDateText.setText(Util.formatDate(toCalendar.getTime(), "dd MMM yyyy"));
            if (fromDateText.getText().length() > 0) {
                isDatesSame(fromCalendar.getTime(), toCalendar.getTime());
            }
            if (showLeaveType) {
                refreshAndGetLeaveTypes();
            }
        }, minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));

        // Both pickers start at today, so past dates cannot be chosen.
        fromDatePicker.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        toDatePicker.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        mMaxDate = fromDatePicker.getDatePicker().getMaxDate();

        fromDateText.setOnClickListener(v -> fromDatePicker.show());
        toDateText.setOnClickListener(v -> toDatePicker.show());

        // The helper shows loading on the reason field until the repository returns; the list then
        // becomes suggestions only when the field's edit text is an AutoCompleteTextView.
        new TextInputLayoutHelper().asyncLoadingIn(reasonLayout, listener ->
                repository.reasonList(list -> {
                    listener.onSuccess(true);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(container.getContext(),
                            android.R.layout.simple_spinner_dropdown_item, list);
                    EditText editText = reasonLayout.getEditText();
                    if (editText instanceof AutoCompleteTextView) {
                        ((AutoCompleteTextView) editText).setAdapter(adapter);
                    }
                })
        );

        //Staff Leave Application
        rootView.<Button>findViewById(R.id.apply_leave_btn).setOnClickListener(view -> {
            // Checks run in this order and stop at the first failure with a toast: both dates, a
            // non-blank reason, from not after to, from not before minCalendar, both periods set,
            // equal periods for a single day.
            if (leave.getFromDate() == null) {
                Util.showToast(getContext(), "Select From Date.");
                return;
            }

            if (leave.getToDate() == null) {
                Util.showToast(getContext(), "Select To Date.");
                return;
            }

            String reason = reasonTextView.getText().toString();
            if (reason.trim().length() == 0) {
                Util.showToast(getContext(), "Explain Reason", Toast.LENGTH_LONG);
                return;
            }
            if (leave.getFromDate().getTime() > leave.getToDate().getTime()) {
                Util.showToast(getContext(), "To Date must be greater than From Date.", Toast.LENGTH_LONG);
                return;
            }

            if (leave.getFromDate().getTime() < minCalendar.getTimeInMillis()) {
                Util.showToast(getContext(), "From Date must be greater than or equal to current Date.", Toast.LENGTH_LONG);
                return;
            }

            if (fromStatus == null || fromStatus.isEmpty() || toStatus == null || toStatus.isEmpty()) {
                Util.showToast(getContext(), "Period must be selected.", Toast.LENGTH_LONG);
                return;
            }

            // On a single date both periods describe the same day, so they must match;
            // selectPeriod copies the from period to the to side in that case.
            if (isDatesSame && !toStatus.equalsIgnoreCase(fromStatus)) {
                Util.showToast(getContext(), "Period must be same in case single date leave.", Toast.LENGTH_LONG);
                return;
            }

            List<Map<String, Object>> leaveData = new ArrayList<>();

            if (isDatesSame) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(leave.getFromDate());
                // Only checked when from and to are the same day; a multi-day range that includes
                // Sundays passes here.
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    Util.showToast(getContext(), "You Cannot Apply Leave For Sunday.", Toast.LENGTH_SHORT);
                    return;
                }
            }

            //Compare total leaves(inc spinners) with dates difference
            if (showLeaveType) {
                // The rows must sum exactly to noOfLeaves. Example: noOfLeaves 2.5 with spinners
                // at 1 and 1 and the trailing row at 0.5 gives 2.5 and passes.
                if (Double.compare(getTotalLeaves(), noOfLeaves) != 0) {
                    Util.showToast(getContext(), "You May Have Chosen The Holiday Or You Didn't Adjust Leave Type Values Correctly.", Toast.LENGTH_LONG);
                    return;
                } else {
                    // Every row but the last is a spinner; each becomes one entry with its pkList
                    // key and selected number, zero values included.
                    for (int i = 0; i < leaveTypeContainer.getChildCount() - 1; i++) {
                        Map<String, Object> leaveMap = new HashMap<>();
                        Spinner spinner = leaveTypeContainer.getChildAt(i).findViewById(R.id.leave_bal_spinner);
                        leaveMap.put("leave_type_pk", pkList.get(i));
                        leaveMap.put("no_of_leaves", Double.parseDouble(spinner.getSelectedItem().toString()));
                        leaveData.add(leaveMap);
                    }
                    Map<String, Object> leaveMap = new HashMap<>();
                    // The last row is a TextView that shares the spinner id; its entry uses key -1
                    // from the end of pkList.
                    TextView textView = leaveTypeContainer.getChildAt(leaveTypeContainer.getChildCount() - 1).findViewById(R.id.leave_bal_spinner);
                    leaveMap.put("leave_type_pk", pkList.get(pkList.size() - 1));
                    leaveMap.put("no_of_leaves", Double.valueOf(textView.getText().toString()));
                    leaveData.add(leaveMap);
                }
            }

            if (rg.getCheckedRadioButtonId() == R.id.duty_leave) {
                Map<String, Object> leaveMap = new HashMap<>();
                leaveMap.put("leave_type_pk", dutyLeavePk);
                // Duty leave counts every calendar day inclusive, with no period or holiday
                // adjustment. Example: 10 to 12 gives 2 + 1 = 3.
                leaveMap.put("no_of_leaves", daysBetweenDates(fromDateText.getText().toString(), toDateText.getText().toString()) + 1);
                leaveData.add(leaveMap);
            }

            Gson gson = new GsonBuilder().create();
            // The list becomes an array of objects with leave_type_pk and no_of_leaves, sent to
            // the server as one string parameter.
            JsonArray myCustomArray = gson.toJsonTree(leaveData).getAsJsonArray();

            User user = Util.getUser(getContext());
            // Dates go out as yyyy-MM-dd and periods as their display strings from periods.
            Call<ResponseBody> call = ServiceLoader.createService(AppService.class).applyStaffLeave("mobile", user.getToken(), Util.formatDate(leave.getFromDate(), "yyyy-MM-dd"),
                    Util.formatDate(leave.getToDate(), "yyyy-MM-dd"), reason, fromStatus, toStatus, myCustomArray.toString());
            showProgress(true);
            call.enqueue(new CallbackHandler<JsonObject>(getContext(), true, JsonObject.class) {
                @Override
                protected void failure(Throwable throwable) {
                    // Both failure paths only hide progress here, leaving the form filled so the
                    // request can be sent again.
                    showProgress(false);
                }

                @Override
                protected void failure(Response<ResponseBody> response) {
                    showProgress(false);
                }

                @Override
                protected void success(JsonObject data) {
                    showProgress(false);
                    Util.showToast(StaffLeaveApplyTabFragment.this.getContext(), "Leave Applied Successfully", Toast.LENGTH_LONG);
                    // Clears dates, reason and period texts, returns both pickers to their
                    // starting bounds and dates, and empties the rows so a new selection fetches
                    // fresh balances.
                    fromDateText.setText("");
                    toDateText.setText("");
                    leave.setFromDate(null);
                    leave.setToDate(null);
                    reasonTextView.setText("");
                    fromDatePeriod.setText("");
                    toDatePeriod.setText("");
                    setListener = false;
                    noOfLeaves = 0;
                    toDatePicker.getDatePicker().setMinDate(0L);
                    toDatePicker.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                    fromDatePicker.getDatePicker().setMaxDate(0L);
                    fromDatePicker.getDatePicker().setMaxDate(mMaxDate);
                    fromDatePicker.updateDate(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));
                    toDatePicker.updateDate(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH));
                    leaveTypeContainer.removeAllViews();
                    // after the leave is saved, go back to the first sub tab
                    TabLayout tabLayout = getActivity().findViewById(R.id.tab_layout);
                    if (tabLayout != null && tabLayout.getTabAt(0) != null) {
                        tabLayout.getTabAt(0).select();
                        leaveRequestFragment.resetLeaves();
                    }
                }
            });
        });
        return rootView;
    }

    /*
     update information about applied leave and leave types.
     */
    public void refreshAndGetLeaveTypes() {
        // Balances depend on both dates, so nothing is fetched until both are shown.
        if (fromDateText.getText() != null && toDateText.getText() != null && !fromDateText.getText().toString().isEmpty() && !toDateText.getText().toString().isEmpty()) {
            refreshLeaveTypeBalance();
        }
    }

    public void refreshLeaveTypeBalance() {
        // Old rows go before the request is sent, so while it runs, or if it fails, no rows exist
        // and getTotalLeaves returns 0.
        leaveTypeContainer.removeAllViews();
        getLeaveTypes();
    }

    private void setLeaveTypesBalance() {
        setListener = false;
        if (fromDatePeriod.getTag() != null && toDatePeriod.getTag() != null && fromDateText.getText() != null
                && toDateText.getText() != null
                && !fromDateText.getText().toString().isEmpty() && !toDateText.getText().toString().isEmpty()) {
            // Example: 10 to 12 gives 2 days, so noOfLeaves is 3; First Half on the from side
            // makes it 2.5, a half on the to side 2, and a holidayCount of 1 leaves 1.
            double noOfDays = daysBetweenDates(fromDateText.getText().toString().trim(), toDateText.getText().toString().trim());
            noOfLeaves = noOfDays + 1D;
            // Tags are the period indexes set in onCreateView and selectPeriod.
            int fromTag = (int) fromDatePeriod.getTag();
            int toTag = (int) toDatePeriod.getTag();
            if (fromTag != 0) {
                noOfLeaves -= 0.5D;
            }
            // For a single date only the from period counts, as it covers that one day. Example:
            // same day with First Half gives 1 - 0.5 = 0.5.
            if (!isDatesSame && toTag != 0) {
                noOfLeaves -= 0.5D;
            }
            //reduce holiday count from total days.
            noOfLeaves -= holidayCount;
            // Fills spinners in row order from the remaining need, each up to its full balance,
            // and carries the rest to the next row.
            double mNoOfLeavesTemp = noOfLeaves;
            for (int i = 0; i < leaveTypeContainer.getChildCount() - 1; i++) {
                Spinner spinner = leaveTypeContainer.getChildAt(i).findViewById(R.id.leave_bal_spinner);
                spinner.setEnabled(true);
                // Items run 0, 0.5, ... up to the balance, so (count - 1) / 2 is the balance and
                // value / 0.5 is its position. Example: balance 2 has 5 items, giving 2; remaining
                // 1.5 selects position 3, "1.5".
                double children = (spinner.getCount() - 1d) / 2d;
                if (children >= mNoOfLeavesTemp) {
                    spinner.setSelection((int) (mNoOfLeavesTemp / 0.5D), false);
                    mNoOfLeavesTemp = 0D;
                } else {
                    // Not enough here: takes the whole balance and carries the shortfall on.
                    spinner.setSelection(spinner.getCount() - 1, false);
                    mNoOfLeavesTemp = mNoOfLeavesTemp - children;
                }
            }
            // Whatever is still uncovered goes to the trailing text row; the replace turns "2.0"
            // into "2".
            View selectedView = leaveTypeContainer.getChildAt(leaveTypeContainer.getChildCount() - 1);
            if (selectedView != null) {
                TextView lwpLeaveText = selectedView.findViewById(R.id.leave_bal_spinner);
                lwpLeaveText.setEnabled(true);
                lwpLeaveText.setClickable(true);
                lwpLeaveText.setTextColor(ContextCompat.getColor(getValidContext(), com.rajat.pdfviewer.R.color.material_on_surface_emphasis_high_type));
                lwpLeaveText.setText(String.valueOf(mNoOfLeavesTemp).replace(".0", ""));
            }
        }
        // Listeners resume only after every value is in place.
        setListener = true;
    }

    /**
     * compare the day of month of the given date with today's
     *
     * @param fDate dd MMM yyyy date format.
     * @return true if the given day of month is less than the current one.
     */
    private boolean isDateLessThanCurrent(String fDate) {
        // Parses the displayed dd MMM yyyy text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Util.getDefaultLocale());
        try {
            Date date = dateFormat.parse(fDate);

            Calendar c2 = Calendar.getInstance();
            Calendar c1 = (Calendar) c2.clone();
            c1.setTime(date);
            // Only the day-of-month fields are compared, so month and year play no part. Example:
            // a 28th against today being the 3rd gives false. A parse failure also gives false.
            return c1.get(Calendar.DATE) < c2.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * GET LEAVE Type List and Balance
     */
    private void getLeaveTypes() {
        User user = Util.getUser(getActivity());
        // Requests balances for the chosen range; leave's dates are set whenever both date texts
        // are, which refreshAndGetLeaveTypes checks first.
        Call<ResponseBody> call = ServiceLoader.createService(AppService.class).newStaffLeaveBalance("mobile", user.getToken(),
                Util.formatDate(leave.getFromDate(), "yyyy-MM-dd"), Util.formatDate(leave.getToDate(), "yyyy-MM-dd"));
        showProgress("");
        call.enqueue(new CallbackHandler<LeaveTypeData>(getActivity(), true, LeaveTypeData.class) {
            @Override
            protected void failure(Throwable throwable) {
                // Failures only hide progress; the rows stay empty after refreshLeaveTypeBalance
                // cleared them.
                hideProgress();
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                hideProgress();
            }

            @Override
            protected void success(LeaveTypeData leaveTypeData) {
                hideProgress();
                leaveTypeView.setVisibility(View.VISIBLE);
                dutyLeaveName = leaveTypeData.getDuty_leave_name();
                dutyLeavePk = leaveTypeData.getDuty_leave_pk();

                // Holiday count is replaced only when the response carries a non-empty value.
                if (leaveTypeData.getHoliday_count() != null && !leaveTypeData.getHoliday_count().isEmpty()) {
                    holidayCount = Double.parseDouble(leaveTypeData.getHoliday_count());
                }

                if (dutyLeaveName != null && !dutyLeaveName.isEmpty()) {
                    // Renames the duty-leave button when it is present in the radio group.
                    RadioButton dutyLeaveRadioButton = rg.findViewById(R.id.duty_leave);
                    if (dutyLeaveRadioButton != null) {
                        dutyLeaveRadioButton.setText(dutyLeaveName);
                    }
                }

                // Rows are built, and the balance recomputed, after the holiday count is stored.
                setLeaveTypeLayout(leaveTypeData.getLeave_types());
            }
        });
    }

    private void setLeaveTypeLayout(LeaveType[] leaveType) {
        // With a null array no rows are added and pkList keeps its old keys, but
        // setLeaveTypesBalance still runs.
        if (leaveType != null) {
            pkList.clear();
            for (LeaveType type : leaveType) {
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.leave_type_item, leaveTypeContainer, false);
                TextView typeName = contentView.findViewById(R.id.leave_type_name);
                Spinner leaveBalSpinner = contentView.findViewById(R.id.leave_bal_spinner);
                List<String> listOfLeaves = new ArrayList<>();
                // Example: a balance of 2 yields "0", "0.5", "1", "1.5", "2".
                for (int i = 0; i <= type.getLeave_balance(); i++) {
                    listOfLeaves.add(String.valueOf(i));
                    if (i != type.getLeave_balance()) {
                        listOfLeaves.add((i + 0.5D) + "");
                    }
                }
                // Key added in the same order the row is added to the container.
                pkList.add(type.getLeave_type_pk());
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_spinner_item, listOfLeaves);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                leaveBalSpinner.setAdapter(adapter);
                leaveBalSpinner.setSelection(0, false);
                leaveBalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        double spinnerValue = Double.parseDouble((String) adapterView.getItemAtPosition(i));
                        // Ignored while setListener is false, so values set by
                        // setLeaveTypesBalance stay. Otherwise a value above noOfLeaves, or a
                        // spinner total above it, snaps this spinner to 0, and the trailing row is
                        // recomputed. Example: noOfLeaves 2, another spinner at 1.5, choosing 1
                        // here totals 2.5 and resets it.
                        if (setListener) {
                            if (spinnerValue > noOfLeaves) {
                                adapterView.setSelection(0);
                            }

                            if (getTotalLeavesExceptLWP() > noOfLeaves) {
                                adapterView.setSelection(0);
                            }
                            setAllLeaveBal();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                // Rows start enabled only when editable; setLeaveTypesBalance later enables every
                // spinner it fills.
                leaveBalSpinner.setEnabled(isLeaveTypeEditable);
                typeName.setText(String.valueOf(type.getLeave_type_name()));
                leaveTypeContainer.addView(contentView);
            }
            // Key -1 and the row built from leave_type_item_2 hold the remainder no balance
            // covers; the row starts at 0.
            pkList.add(-1L);
            View lwp = LayoutInflater.from(getContext()).inflate(R.layout.leave_type_item_2, leaveTypeContainer, false);
            TextView spinner = lwp.findViewById(R.id.leave_bal_spinner);
            spinner.setText("0");
            spinner.setTextColor(ContextCompat.getColor(getValidContext(), com.rajat.pdfviewer.R.color.material_on_surface_emphasis_medium));
            leaveTypeContainer.addView(lwp);
        }
        setLeaveTypesBalance();
    }

    /**
     * Sum of every spinner plus the trailing row; with no rows the loop does nothing and
     * getChildAt returns null, giving 0.
     */
    private double getTotalLeaves() {
        double total = 0;
        for (int i = 0; i < leaveTypeContainer.getChildCount() - 1; i++) {
            Spinner spinner = leaveTypeContainer.getChildAt(i).findViewById(R.id.leave_bal_spinner);
            total = total + Double.parseDouble((String) spinner.getSelectedItem());
        }
        View selectedView = leaveTypeContainer.getChildAt(leaveTypeContainer.getChildCount() - 1);
        if (selectedView != null) {
            TextView lwpLeaveText = selectedView.findViewById(R.id.leave_bal_spinner);
            total = total + Double.parseDouble(lwpLeaveText.getText().toString());
        }
        return total;
    }

    /**
     * Same sum without the trailing row, used by the spinner listener to cap choices at
     * noOfLeaves.
     */
    private double getTotalLeavesExceptLWP() {
        double total = 0;
        for (int i = 0; i < leaveTypeContainer.getChildCount() - 1; i++) {
            Spinner spinner = leaveTypeContainer.getChildAt(i).findViewById(R.id.leave_bal_spinner);
            total = total + Double.parseDouble((String) spinner.getSelectedItem());
        }
        return total;
    }

    /**
     * Puts noOfLeaves minus the spinner total in the trailing row as plain String.valueOf, such as
     * "1.0"; when the total exceeds noOfLeaves the row keeps its old value.
     */
    private void setAllLeaveBal() {
        double total = 0;
        for (int i = 0; i < leaveTypeContainer.getChildCount() - 1; i++) {
            Spinner spinner = leaveTypeContainer.getChildAt(i).findViewById(R.id.leave_bal_spinner);
            total = total + Double.parseDouble((String) spinner.getSelectedItem());
        }
        if (total <= noOfLeaves) {
            View selectedView = leaveTypeContainer.getChildAt(leaveTypeContainer.getChildCount() - 1);
            TextView lwpLeaveText = selectedView.findViewById(R.id.leave_bal_spinner);
            lwpLeaveText.setText(String.valueOf(noOfLeaves - total));
        }
    }

    /**
     * Compare two dates and checks if both are of same date.
     *
     * @param fromDate from date .
     * @param toDate   to date.
     */
    private boolean isDatesSame(Date fromDate, Date toDate) {
        // True when both dates fall on the same calendar day. The result is also stored for the
        // submit checks and for selectPeriod.
        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(fromDate);
        Calendar toCal = Calendar.getInstance();
        toCal.setTime(toDate);
        isDatesSame = fromCal.get(Calendar.YEAR) == toCal.get(Calendar.YEAR)
                && fromCal.get(Calendar.DAY_OF_YEAR) == toCal.get(Calendar.DAY_OF_YEAR);
        return isDatesSame;
    }


    /**
     * calculate difference in days between two date
     *
     * @param strStartDate dd MMM yyyy date format.
     * @param strEndDate   dd MMM yyyy date format.
     */
    private long daysBetweenDates(String strStartDate, String strEndDate) {
        long numerOfDays = 0;
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Util.getDefaultLocale());
        try {
            // Both strings are the displayed texts, parsed at midnight; rounding keeps a range
            // across a 23- or 25-hour day at a whole count.
            Date startDate = format.parse(strStartDate);
            Date dueDate = format.parse(strEndDate);

            long difference = dueDate.getTime() - startDate.getTime();
            // Whole days, rounded to the nearest day. Example: days 10 to 12 give 2. A parse
            // failure returns 0.
            numerOfDays = Math.round((double) difference / TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return numerOfDays;
    }

    /**
     * calculate difference in days between two date excluding sundays.
     *
     * @param strStartDate dd MMM yyyy date format.
     * @param strEndDate   dd MMM yyyy date format.
     */
    private long daysBetweenDatesIgnoreSundnay(String strStartDate, String strEndDate) {
        long diff = 0;
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Util.getDefaultLocale());
        try {
            Date strDate = format.parse(strStartDate);
            Date endDate = format.parse(strEndDate);

            long difference = endDate.getTime() - strDate.getTime();
            // convert truncates toward zero, so a partial day is dropped.
            diff = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

            Calendar cal = Calendar.getInstance();
            cal.setTime(strDate);
            int sunday = 0;

            // Checks days from the start date up to the day before the end date, so the end date
            // is never counted. Example: Saturday to Monday gives 2 days, one Sunday, result 1.
            for (int i = 0; i < diff; i++) {
                if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    sunday++;
                }
                // The calendar is lenient by default, so going past a month's last day rolls into
                // the next month.
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
            }
            diff = diff - sunday;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * The success handler of the apply button relies on this being set.
     */
    public void setLeaveRequestFragment(StaffLeaveRequestsTabFragment leaveRequestsTabFragment) {
        this.leaveRequestFragment = leaveRequestsTabFragment;
    }

    @Override
    public void refresh() {
        // Refetches balances only when both dates are chosen.
        refreshAndGetLeaveTypes();
    }

    /**
     * Plain holder for the chosen range; null fields mean the date has not been picked or the form
     * was reset.
     */
    private static class Leave {
        Date fromDate;
         Date toDate;

        public Date getFromDate() {
            return fromDate;
        }

        public void setFromDate(Date fromDate) {
            this.fromDate = fromDate;
        }

        public Date getToDate() {
            return toDate;
        }

        public void setToDate(Date toDate) {
            this.toDate = toDate;
        }
    }

    /**
     * flag true edits the from period, false the to period; the chosen index becomes the view's
     * tag and its label the status sent at submit.
     */
    private void selectPeriod(boolean flag) {
        MaterialAlertDialogBuilder meterialBuilder = new MaterialAlertDialogBuilder(getValidContext());
        meterialBuilder.setTitle("Choose Period");
        meterialBuilder.setItems(periods, (dialogInterface, i) -> {
            if (flag) {
                fromDatePeriod.setTag(i);
                // On a single date the to period follows the from period, keeping the submit check
                // on equal periods satisfied.
                if (isDatesSame) {
                    toDatePeriod.setTag(i);
                    toStatus = periods[i];
                    toDatePeriod.setText(toStatus);
                }
                fromStatus = periods[i];
                fromDatePeriod.setText(fromStatus);
                // Recomputing refills every spinner, overwriting any values chosen by hand.
                setLeaveTypesBalance();
            } else {
                toDatePeriod.setTag(i);
                toStatus = periods[i];
                toDatePeriod.setText(toStatus);
                setLeaveTypesBalance();
            }
        });
        meterialBuilder.create().show();
    }
}
