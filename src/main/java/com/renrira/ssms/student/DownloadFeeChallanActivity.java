/*
 * Shows a student's current-year fee installments, previous-year dues and late fee, lets the user
 * choose how many installments to pay, and downloads a PDF fee challan for that choice. If the
 * menu parameters list more than one fee head, a single-choice dialog sets the fee type before the
 * first fetchData; otherwise fetchData runs at once with the default fee type. fetchData stores
 * the response in data and marks the leading run of due installments as the fixed minimum
 * selection. List taps then move selectedMaxInstallmentIndex, and updateView recomputes the
 * payable amount and the download button state. The download URL is built from the fee type, the
 * data dates and the selected installment.
 */
package com.renrira.ssms.student;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.student.adapter.PreviousYearFeeAdapter;
import com.renrira.ssms.student.adapter.StudentFeeInstallmentAdapter;
import com.renrira.ssms.student.model.FeeInstallment;
import com.renrira.ssms.student.model.PreviousFee;
import com.renrira.ssms.student.model.StudentFeeInstallmentDetail;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.DownloadFileAsync;
import com.renrira.ssms.util.Util;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DownloadFeeChallanActivity extends BaseActivity {


    /**
     * Minimum payable amount: the download button stays disabled while the computed payable amount
     * is below 100.
     */
    private final double amount = 100;
    /**
     * Index of the last installment included in the challan, or -1 for none; it is sent as
     * installment_no and also picks the due_date in the download URL.
     */
    private int selectedMaxInstallmentIndex = -1;
    /**
     * Index of the last installment in the leading run of due installments, or -1 if none; taps
     * cannot select below it, so due installments are always included.
     */
    private int minInstallmentNo = -1;
    /**
     * Maps fee head id to label. Because it is a HashMap, the dialog lists labels in the map's
     * iteration order, not the JSON order.
     */
    private final Map<String, String> feeTypechoices = new HashMap<>();
    /**
     * Sent as fee_type both to the fetch request and to the download URL; it is replaced by a fee
     * head id when the user picks one in the dialog.
     */
    private String selectedFeeType = "general fee";
    private StudentFeeInstallmentDetail data;
    private TextView payableAmountView;
    private Button downloadButton;

    private View feeLayout;

    private PreviousYearFeeAdapter previousYearFeeAdapter;
    private StudentFeeInstallmentAdapter feeInstallmentAdapter;
    private ListView prevYearFeeViewGrid;
    private ListView currentYearFeeGridView;
    /**
     * -1 leaves no item checked in the dialog, and OK stays disabled until a choice sets this.
     */
    private int selectedFeeTypeIndex = -1;
    private Button dialogOkButton = null;
    /**
     * While true, Cancel in the fee type dialog closes the activity; OK sets it to false.
     */
    private boolean isOpenOnFirstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_fee_challan);
        setupToolbar("Fee Challan", null, true);
        isOpenOnFirstTime = true;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Select which fee you want to pay");

        payableAmountView = findViewById(R.id.payable_amount);
        previousYearFeeAdapter = new PreviousYearFeeAdapter();
        feeInstallmentAdapter = new StudentFeeInstallmentAdapter();
        this.prevYearFeeViewGrid = findViewById(R.id.pre_year_fee_view);
        this.feeLayout = findViewById(R.id.fee_layout);
        this.downloadButton = findViewById(R.id.pay_now);
        // Hidden until updateView has data to show.
        this.feeLayout.setVisibility(View.INVISIBLE);
        this.prevYearFeeViewGrid.setAdapter(previousYearFeeAdapter);
        this.currentYearFeeGridView = (findViewById(R.id.current_year_fee_view));
        this.currentYearFeeGridView.setAdapter(feeInstallmentAdapter);
        this.currentYearFeeGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Example: minInstallmentNo 1 with selection 1. Tapping 3 selects 3, tapping 3 again
            // drops to 2, and tapping 0 or 1 resets to 1.
            if (position > minInstallmentNo) {
                if (selectedMaxInstallmentIndex == position) {
                    // tapping the last selected installment deselects it
                    selectedMaxInstallmentIndex = position - 1;
                } else {
                    selectedMaxInstallmentIndex = position;
                }
            } else {
                selectedMaxInstallmentIndex = minInstallmentNo;
            }
            // updateView returns at once while data is still null, so a tap before the fetch
            // completes only changes the index.
            updateView(data);
        });
        downloadButton.setOnClickListener(view -> {
            String baseUrl = Util.getBaseUrl();
            // Ensures exactly one slash between the base URL and the rest path.
            if (!baseUrl.endsWith("/")) baseUrl = baseUrl + "/";
            // The button is only enabled while selectedMaxInstallmentIndex lies inside the
            // installment list, which keeps this get() within bounds. The start date always comes
            // from the first installment, whatever is selected.
            String downloadUrl = baseUrl + "rest/finance/download_fee_chalan?__platform__=mobile&__token__=" + Util.getUser(this).getToken()
                    + "&fee_type=" + selectedFeeType
                    + "&start_date=" + data.getInstallments().get(0).getStart_date()
                    + "&end_date=" + data.getEnd_date()
                    + "&due_date=" + data.getInstallments().get(selectedMaxInstallmentIndex).getDue_date()
                    + "&installment_no=" + selectedMaxInstallmentIndex;


            // Timestamped name so repeated downloads do not collide; its hashCode is passed as the
            // int id.
            String fileName = "FEE_CHALLAN_" + Util.formatDate(new Date(), "yyyyMMdd_HHmmss");

            new DownloadFileAsync(this, fileName, "application/pdf", fileName.hashCode(),
                    -4L, "Fee Challan", fileName, true, true).execute(downloadUrl);
        });

        // A missing menu_parameters extra or a missing fee_heads key leaves an empty array, which
        // leads to an immediate fetch.
        JsonObject menuParameters = Util.convert(getIntent().getStringExtra("menu_parameters"), JsonObject.class);
        JsonArray feeHeads = new JsonArray();
        if (menuParameters != null) {
            JsonElement element = menuParameters.get("fee_heads");
            if (element != null)
                feeHeads = element.getAsJsonArray();
        }

        // With zero or one fee head there is no choice to make, so data loads at once with the
        // default fee type. A single head's id is not used.
        if (feeHeads == null || feeHeads.size() <= 1) {
            this.fetchData();
        } else {
            for (JsonElement e : feeHeads) {
                String id = e.getAsJsonObject().get("id").getAsString();
                String label = e.getAsJsonObject().get("label").getAsString();
                feeTypechoices.put(id, label);
            }
            String[] feeTypeLabels = feeTypechoices.values().toArray(new String[]{});
            // Each pick enables OK and maps the chosen label back to its id. If two ids share a
            // label, the last matching entry in iteration order wins.
            builder.setSingleChoiceItems(feeTypeLabels, selectedFeeTypeIndex, (dialogInterface, which) -> {
                selectedFeeTypeIndex = which;
                if (dialogOkButton != null)
                    dialogOkButton.setEnabled(true);
                for (Map.Entry<String, String> entry : feeTypechoices.entrySet()) {
                    if (entry.getValue().equals(feeTypeLabels[which]))
                        selectedFeeType = entry.getKey();
                }
            });
            AlertDialog dialog = builder.create();
            // Resets the layout and both indices before refetching, so values from the previous
            // fee type do not carry over.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialogInterface, i) -> {
                feeLayout.setVisibility(View.INVISIBLE);
                minInstallmentNo = -1;
                selectedMaxInstallmentIndex = -1;
                setTitle(feeTypeLabels[selectedFeeTypeIndex]);
                dialogInterface.dismiss();
                isOpenOnFirstTime = false;
                fetchData();
            });
            // Back and outside taps cannot dismiss the dialog, so the user must press OK or
            // Cancel.
            dialog.setCancelable(false);
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                if (isOpenOnFirstTime)
                    finish();
            });
            dialog.show();
            // The button is fetched after show(), once the dialog has created it. It is disabled
            // until an item is picked, so selectedFeeTypeIndex is valid when OK runs.
            this.dialogOkButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            this.dialogOkButton.setEnabled(false);

        }

    }

    private void fetchData() {
        // On either failure, only the progress is hidden; data and the indices are left unchanged.
        showProgress("Loading data..");
        User user = Util.getUser(this);
        ServiceLoader.createService(AppService.class).studentFeeChallan("mobile",
                user.getToken(), user.getPk(), selectedFeeType)
                .enqueue(new CallbackHandlerImpl<StudentFeeInstallmentDetail>(this, true, true,
                        StudentFeeInstallmentDetail.class) {
                    @Override
                    protected void failure(Throwable t) {
                        hideProgress();
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        hideProgress();
                    }

                    @Override
                    protected void success(StudentFeeInstallmentDetail studentFeeInstallmentDetail) {
                        hideProgress();
                        // data is assigned even when null. A null result disables the download
                        // button.
                        data = studentFeeInstallmentDetail;
                        if (studentFeeInstallmentDetail == null)
                            downloadButton.setEnabled(false);
                        else {
                            List<FeeInstallment> installments = studentFeeInstallmentDetail.getInstallments();
                            if (installments != null && installments.size() > 0) {
                                // Walks only the leading run of due installments. Example: due,
                                // due, not due, due gives minInstallmentNo 1 and selection 1, and
                                // the fourth item is never scanned. If the first item is not due,
                                // both indices keep their prior value, which is -1 at both call
                                // sites.
                                for (int i = 0; i < installments.size(); i++) {
                                    FeeInstallment installment = installments.get(i);
                                    if (installment.isDue()) {
                                        minInstallmentNo = i;
                                        selectedMaxInstallmentIndex = minInstallmentNo;
                                    } else {
                                        break; //break loop after first non due
                                    }
                                }
                            } else {
                                minInstallmentNo = -1;
                            }
                            updateView(studentFeeInstallmentDetail);
                        }
                    }
                });
    }

    /**
     * Example: a payable amount of 80 keeps the button disabled; 150 with selection 2 out of 4
     * installments enables it.
     */
    private void updatePayNowButtonState() {
        boolean enable = data != null && data.getPayableAmount() >= amount
                && data.getInstallments() != null && selectedMaxInstallmentIndex >= 0
                && selectedMaxInstallmentIndex < data.getInstallments().size();
        downloadButton.setEnabled(enable);
    }

    private void updateView(StudentFeeInstallmentDetail studentFeeInstallmentDetail) {
        if (studentFeeInstallmentDetail == null) return;
        feeLayout.setVisibility(View.VISIBLE);
        // Must run before updatePayNowButtonState, which reads the payable amount that
        // calculatePayableAmount stores into the data.
        calculatePayableAmount(studentFeeInstallmentDetail);
        updatePayNowButtonState();
        // The previous-year title and list are hidden when the list is null or empty.
        if (studentFeeInstallmentDetail.getPrevious_fee() != null
                && studentFeeInstallmentDetail.getPrevious_fee().size() != 0) {
            this.findViewById(R.id.prev_fee_title).setVisibility(View.VISIBLE);
            this.findViewById(R.id.prev_fee_view).setVisibility(View.VISIBLE);
            previousYearFeeAdapter.setPreviousFees(studentFeeInstallmentDetail.getPrevious_fee());
            previousYearFeeAdapter.notifyDataSetChanged();
            Util.updateListViewSize(this.prevYearFeeViewGrid);
        } else {
            this.findViewById(R.id.prev_fee_title).setVisibility(View.GONE);
            this.findViewById(R.id.prev_fee_view).setVisibility(View.GONE);
        }

        // The late fee row is shown only for a positive late fee.
        if (studentFeeInstallmentDetail.getLate_fee() > 0) {
            TextView lateFeeView = this.findViewById(R.id.late_fee_amount);
            lateFeeView.setText(Util.formatCurrency(studentFeeInstallmentDetail.getLate_fee()));
            this.findViewById(R.id.late_fee_layout).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(R.id.late_fee_layout).setVisibility(View.GONE);
        }

        this.feeInstallmentAdapter.setInstallments(studentFeeInstallmentDetail.getInstallments());
        // Passes the current selection along with the list, so the adapter draws the same range
        // that the amount counts.
        feeInstallmentAdapter.setSelectedMaxIndex(selectedMaxInstallmentIndex);
        feeInstallmentAdapter.notifyDataSetChanged();
        Util.updateListViewSize(this.currentYearFeeGridView);

    }

    /**
     * Payable is the late fee, plus every previous-year fee, plus each installment that is due or
     * falls within 0..selectedMaxInstallmentIndex. Example: late fee 50, previous fee 200, three
     * installments of 300 with index 1 selected gives 50 + 200 + 600 = 850. A null list counts
     * as empty.
     */
    private void calculatePayableAmount(StudentFeeInstallmentDetail data) {
        double payable = data.getLate_fee();
        if (data.getPrevious_fee() != null) {
            for (PreviousFee pf : data.getPrevious_fee()) {
                payable += pf.getAmount();
            }
        }
        int i = 0;
        if (data.getInstallments() != null) {
            for (FeeInstallment installment : data.getInstallments()) {
                // A due installment past a non-due one is still counted. Example: due, not due,
                // due with selection 0 adds indexes 0 and 2.
                if (installment.isDue() || selectedMaxInstallmentIndex >= i) {
                    payable += installment.getAmount();
                }
                i++;
            }
        }
        // Stored back into the data object, because updatePayNowButtonState reads it from there.
        data.setPayableAmount(payable);
        payableAmountView.setText(Util.formatCurrency(payable));
    }

}
