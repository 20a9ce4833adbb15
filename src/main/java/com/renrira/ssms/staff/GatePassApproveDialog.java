/*
 * Builds and shows a Material alert dialog around an inflated approval layout, with two switches
 * and its own positive and negative buttons. The builder-style setters must be called before show,
 * which reads the title and listener at that moment. The switches start from the model's sendSms
 * and sendNotification and write each change straight back, so the positive listener reads the
 * choices from the same model.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.R;
import com.renrira.ssms.databinding.DialogGatePassApproveBinding;

/**
 * Confirms a gate pass's approval, with whether to send an SMS and a notification (written to the
 * model as they are ticked). The positive button runs the listener and leaves the dialog open; the
 * listener dismisses it.
 */
public class GatePassApproveDialog {
    private final Context context;
    private final GatePassModel model;
    /**
     * Read only in show; null falls back to the approve string, just as empty does.
     */
    private String positiveButtonTitle;
    /**
     * May stay null; the positive button then does nothing and the dialog stays open.
     */
    private DialogInterface.OnClickListener positiveClickListener;

    public GatePassApproveDialog(Context context, GatePassModel model) {
        this.context = context;
        this.model = model;
    }

    /** An empty title keeps "Approve". */
    public GatePassApproveDialog setPositiveButtonTitle(String title) {
        this.positiveButtonTitle = title;
        return this;
    }

    public GatePassApproveDialog setPositiveClickListener(DialogInterface.OnClickListener listener) {
        this.positiveClickListener = listener;
        return this;
    }

    public AlertDialog show() {
        DialogGatePassApproveBinding binding = DialogGatePassApproveBinding.inflate(LayoutInflater.from(context));
        binding.sendSMSSwitch.setText(R.string.send_sms);
        binding.sendNotificationSwitch.setText(R.string.send_notification);
        binding.sendSMSSwitch.setChecked(model.isSendSms());
        binding.sendNotificationSwitch.setChecked(model.isSendNotification());
        // Each toggle updates the model at once, so even a cancelled dialog leaves the new choices
        // in the model.
        binding.sendSMSSwitch.setOnCheckedChangeListener((v, checked) -> model.setSendSms(checked));
        binding.sendNotificationSwitch.setOnCheckedChangeListener((v, checked) -> model.setSendNotification(checked));
        binding.buttonPositive.setText(TextUtils.isEmpty(positiveButtonTitle) ? context.getString(R.string.approve) : positiveButtonTitle);
        binding.buttonNegative.setText(R.string.cancel);
        // Built with create rather than show, so the button lambdas below can capture the dialog
        // before it appears.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle("Approve Gate Pass " + model.getGatePassId())
                .setView(binding.getRoot())
                .create();
        binding.buttonNegative.setOnClickListener(v -> dialog.dismiss());
        binding.buttonPositive.setOnClickListener(v -> {
            // The listener receives the dialog and BUTTON_POSITIVE, as a stock alert button would
            // pass them, so it can dismiss the dialog once its work is done.
            if (positiveClickListener != null) positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        dialog.show();
        return dialog;
    }
}
