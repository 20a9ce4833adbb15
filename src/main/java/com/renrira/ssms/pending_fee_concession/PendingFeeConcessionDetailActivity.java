/*
 * Shows one fee concession fetched by pk and lets the user approve or cancel it while it is still
 * pending. The pk comes from the string extra written by getIntent, or from getNotificationPk when
 * that extra is missing or not positive. Both actions ask for confirmation first, and cancel also
 * collects optional remarks. On server success the activity finishes with RESULT_OK and returns
 * its own launch intent, so the caller can read the pk back. Each related concession in the detail
 * is shown as a row whose click opens another detail screen for that pk.
 */
package com.renrira.ssms.pending_fee_concession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.ObjectsCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.Interfaces.OnTextChangedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.common.util.RemarksUpdateDialogBuilder;
import com.renrira.ssms.databinding.ActivityPendingFeeConcessionDetailBinding;
import com.renrira.ssms.pending_fee_concession.model.PendingFeeConcessionDetail;
import com.renrira.ssms.pending_fee_concession.model.PendingFeeConcessionListItem;
import com.renrira.ssms.pending_fee_concession.service.FeesConcessionRepository;
import com.renrira.ssms.util.Util;

import java.util.List;

public class PendingFeeConcessionDetailActivity extends BaseActivity {
    /**
     * 16 dp converted to pixels once, when the class loads.
     */
    public static final float CHIP_MIN_HEIGHT = DensityUtils.dpToPx(16f);
    /**
     * The pk travels as a string extra; both this screen and the list parse it back from text.
     */
    public static final String EXTRA_FEE_CONCESSION_PK = "pk";
    ActivityPendingFeeConcessionDetailBinding binding;
    FeesConcessionRepository repository;
    private String remarksText;
    MaterialAlertDialogBuilder dialog;

    public static Intent getIntent(Context context, long concessionPk) {
        Intent intent = new Intent(context, PendingFeeConcessionDetailActivity.class);
        // For example, pk 42 is stored as "42".
        intent.putExtra(EXTRA_FEE_CONCESSION_PK, String.valueOf(concessionPk));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPendingFeeConcessionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Detail");
        binding.bottomBar.setVisibility(View.GONE);
        binding.scrollView.setPadding(0, 0, 0, binding.bottomBar.getHeight());
        // On every layout change the scroll view's bottom padding matches the bar's height while
        // the bar is visible, and is 0 otherwise, so content is not hidden behind it.
        binding.bottomBar.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                binding.scrollView.setPadding(0, 0, 0, v.getVisibility() == View.VISIBLE ? v.getHeight() : 0));
        repository = new FeesConcessionRepository(this);
        showProgress("Loading...");
        // A null detail leaves the screen empty, because updateView returns at once.
        repository.detail(getConcessionPkFromIntent(), detail -> {
            hideProgress();
            updateView(detail);
        });
    }

    private void updateView(PendingFeeConcessionDetail detail) {
        if (detail == null) {
            return;
        }
        PendingFeeConcessionListItem concession = detail.getDetail();
        binding.studentName.setText(concession.getStudentName());
        binding.admissionNo.setText(concession.getStudentAdmNo());
        binding.session.setText(concession.getSessionName());
        binding.amount.setText(concession.getAmount());
        binding.className.setText(concession.getStudentClassName());
        binding.concesssionHead.setText(concession.getConcessionHead());
        binding.fatherName.setText(concession.getStudentFathersName());
        // The approve and cancel buttons are reachable only for pending concessions.
        binding.bottomBar.setVisibility(concession.isPending() ? View.VISIBLE : View.GONE);
        binding.cancelConcessionButton.setOnClickListener(v -> {
            showAlertMessage("Are you sure you want to cancel concession.", mSuccess -> {
                if (mSuccess) {
                    new RemarksUpdateDialogBuilder(this)
                            .setConfig(new RemarksUpdateDialogBuilder.Config()
                                    .setEditTextHint("Remarks")
                                    .setMessage("Provide remarks for the concession if you want to")
                                    .setTextWatcher(new OnTextChangedListener() {
                                        @Override
                                        public void onTextChanged(CharSequence text, int start, int before, int count) {
                                            // Holds the latest typed remarks; if nothing is typed
                                            // it stays null and is passed on as null.
                                            remarksText = text.toString();
                                        }
                                    }))
                            .setUpdateStatusListener(mSuccess1 -> cancelConcession(getConcessionPkFromIntent(), remarksText, mSuccess1))
                            .show();
                }
            });
        });

        binding.approveConcessionButton.setOnClickListener(v -> {
            showAlertMessage("Are you sure you want to approve concession.", mSuccess -> {
                if (mSuccess) {
                    approveConcession(getConcessionPkFromIntent());
                }
            });
        });
        for (String head : concession.getHeads()) {
            binding.headsFlexBoxLayout.addView(createChipView(head));
        }

        for (String period : concession.getPeriods()) {
            binding.periodsFlexBoxLayout.addView(createChipView(period));
        }
        // Each related concession becomes a row built by PendingFeeConcessionVH and appended to
        // the container.
        addHeadsToViewGroup(binding.headsContainer, detail.getConcessions());
    }

    private void showAlertMessage(String message, OnSuccessListener<Boolean> listener) {
        // The builder is reused, and each call sets title, message and both buttons again before
        // showing, so earlier callbacks are replaced.
        if (dialog == null) {
            dialog = new MaterialAlertDialogBuilder(this);
        }
        dialog.setTitle("Warning!")
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setMessage(message)
                .setPositiveButton("YES", (dialog, i) -> {
                    listener.onSuccess(true);
                })
                .setNegativeButton("No", ((dialog, i) -> {
                    listener.onSuccess(false);
                }))
                .show();
    }

    private void approveConcession(long concessionPk) {
        showProgress("Updating...");
        // The pk came from an int and was widened to long, so Math.toIntExact always fits here.
        repository.approveConcession(Math.toIntExact(concessionPk), success -> {
            hideProgress();
            if (success) {
                finishActivityWithResult();
            } else {
                Util.showSnackBarWithOkAction(this, "Server Error!", null);
            }
        });
    }

    private void cancelConcession(long concessionPk, String remarks, OnSuccessListener<Boolean> remarksUpdateDialogListener) {
        showProgress("Updating...");
        repository.cancelConcession(Math.toIntExact(concessionPk), remarks, success -> {
            hideProgress();
            // The dialog learns the result before the activity finishes or shows the error
            // snackbar.
            remarksUpdateDialogListener.onSuccess(success);
            if (success) {
                finishActivityWithResult();
            } else {
                Util.showSnackBarWithOkAction(this, "Server Error!", null);
            }
        });
    }

    private void addHeadsToViewGroup(ViewGroup viewGroup, List<PendingFeeConcessionListItem> concessions) {
        for (PendingFeeConcessionListItem concession : concessions) {
            viewGroup.addView(createConcessionHeadView(concession, viewGroup));
        }
    }

    private View createConcessionHeadView(PendingFeeConcessionListItem concession, ViewGroup viewGroup) {
        PendingFeeConcessionVH vh = PendingFeeConcessionVH.create(viewGroup);
        vh.setOnClickListener(v -> {
            // This resolves to the static getIntent(Context, long), not Activity.getIntent(), so
            // it builds a new detail intent for the tapped concession.
            startActivity(getIntent(v.getContext(), concession.getPk()));
        });
        vh.bind(concession);
        return vh.itemView;
    }

    protected int getConcessionPkFromIntent() {
        String pkString = getIntent().getStringExtra(PendingFeeConcessionDetailActivity.EXTRA_FEE_CONCESSION_PK);
        // A missing extra counts as 0, and a non-numeric one throws NumberFormatException. Any
        // value of 0 or below falls back to the notification's concession_pk, narrowed to int.
        int pk = (pkString == null) ? 0 : Integer.parseInt(pkString);
        if (pk <= 0) {
            pk = (int) getNotificationPk("concession_pk");
        }
        return pk;
    }

    private View createChipView(Object item) {
        Chip choiceChip = new Chip(this, null, R.attr.chipStyleChoice);
        choiceChip.setEnsureMinTouchTargetSize(false);
        choiceChip.setChipMinHeight(CHIP_MIN_HEIGHT);
        // The chip id comes from the item's hash, so equal strings share an id; a null item gets
        // hash 0 and the text "null".
        choiceChip.setId(ObjectsCompat.hashCode(item));
        choiceChip.setText(ObjectsCompat.toString(item, "null"));
        return choiceChip;
    }

    protected void finishActivityWithResult() {
        // Returns the launch intent unchanged, so the list screen reads this concession's pk from
        // its extra and removes the row.
        setResult(RESULT_OK, getIntent());
        finish();
    }

}
