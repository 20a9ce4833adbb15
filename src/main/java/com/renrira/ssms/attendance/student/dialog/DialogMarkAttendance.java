/*
 * Shows a dialog where the user picks one attendance status from toggle buttons built at runtime
 * and submits it to the server. On success it closes and passes the status to each registered
 * listener. Builder collects the options, and build creates the dialog and calls apply, which
 * clears any earlier buttons and rebuilds them from the status array. statusMap links each toggle
 * button's id to its status text, and the submit button stays disabled until a button with a
 * non-empty status is checked. While a request runs, the controls are locked and the submit button
 * shows a spinning progress icon.
 */
package com.renrira.ssms.attendance.student.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.renrira.ssms.R;
import com.renrira.ssms.SweetAlert.SweetAlertSuccessDialog;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DialogMarkAttendance extends AlertDialog implements View.OnClickListener {
    /**
     * Keys are toggle-button ids, which equal each status's index in the builder array. apply
     * fills it, and both the check listener and onClick read it.
     */
    private final HashMap<Integer, String> statusMap = new HashMap<>();
    /**
     * After a successful submit these are called in the order they were added, each with the
     * submitted status.
     */
    private final List<OnAttendanceSubmitListener> attendanceSubmitListeners = new ArrayList<>();
    private final MaterialButton submitButton;
    private final MaterialButtonToggleGroup buttonToggleGroup;
    private final View closeButton;

    public DialogMarkAttendance(@NonNull Context context, @StyleRes int themeResId) {
        super(context, resolveTheme(context, themeResId));

        // Inflated without a parent, then handed to setView, which attaches it to the dialog.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mark_student_attendance, null);

        setView(view);

        submitButton = view.findViewById(R.id.submit_action);
        submitButton.setOnClickListener(this);

        buttonToggleGroup = view.findViewById(R.id.attendanceGroup);

        // This only ever turns submit on. Unchecking never turns it off, so only reset disables it
        // again.
        buttonToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (!TextUtils.isEmpty(statusMap.get(checkedId)) && isChecked) {
                submitButton.setEnabled(true);
            }
        });

        // Together with required selection, once any button is checked the group keeps exactly one
        // checked.
        buttonToggleGroup.setSingleSelection(true);
        buttonToggleGroup.setSelectionRequired(true);

        closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
    }

    /**
     * Null is ignored, but adding the same listener twice makes it run twice.
     */
    public void addOnAttendanceSubmitListener(OnAttendanceSubmitListener listener) {
        if (listener != null)
            attendanceSubmitListeners.add(listener);
    }

    public DialogMarkAttendance(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Passing 0, the default from Builder, looks up the alert-dialog theme attribute in the
     * context's theme. Any other id is returned unchanged.
     */
    static int resolveTheme(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(com.rajat.pdfviewer.R.attr.materialAlertDialogTheme, typedValue, true);
            return typedValue.resourceId;
        }

        return themeResId;
    }

    @Override
    public void onClick(View view) {
        if (view == null)
            return;

        if (view.getId() == R.id.submit_action) {
            if (view instanceof MaterialButton) {
                MaterialButton button = (MaterialButton) view;

                // With nothing checked the group reports View.NO_ID (-1). That id has no map
                // entry, so status is null and the toast path returns before any request.
                String status = statusMap.get(buttonToggleGroup.getCheckedButtonId());
                if (TextUtils.isEmpty(status)) {
                    Util.showToast(getContext(), "Cannot Update Empty Status.");
                    return;
                }

                // Locks the button and the group so a second tap or a status change can't happen
                // while the request is pending.
                button.setClickable(false);
                buttonToggleGroup.setEnabled(false);

                final CircularProgressDrawable drawable = new CircularProgressDrawable(getContext());
                drawable.setColorSchemeColors(Util.getAttributeColor(getContext(), com.rajat.pdfviewer.R.attr.colorOnPrimary));
                drawable.setStrokeWidth(4f);
                button.setIcon(drawable);
                drawable.start();
                // The callback runs for failures too, with a null response, so controls are
                // restored in every case. Only a successful response dismisses the dialog and
                // notifies listeners.
                submitAttendance(status, response -> {
                    drawable.stop();

                    view.setClickable(true);
                    buttonToggleGroup.setEnabled(true);

                    button.setIcon(null);

                    if (response != null && response.isSuccess()) {
                        // Dismissing before notifying means a listener that opens another dialog,
                        // such as the success alert, shows it after this one closes.
                        dismiss();
                        for (OnAttendanceSubmitListener attendanceSubmitListener : attendanceSubmitListeners)
                            attendanceSubmitListener.onSubmitAttendance(status);
                    }
                });
            }
        } else if (view.getId() == R.id.close_button) {
            dismiss();
        }
    }

    /**
     * Sends the stored user's token and the status. Both failure overrides pass null, so the
     * caller handles network errors and error responses the same way.
     */
    private void submitAttendance(String status, OnSuccessListener<CallResponse> listener) {
        User user = Util.getUser(getContext());

        ServiceLoader.createService(AppService.class)
                .markAttendance("mobile", user.getToken(), status)
                .enqueue(new CallbackHandlerImpl<CallResponse>(getContext(), true, true, CallResponse.class) {
                    @Override
                    protected void failure(Throwable e) {
                        listener.onSuccess(null);
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        listener.onSuccess(null);
                    }

                    @Override
                    protected void success(@NonNull CallResponse response) {
                        listener.onSuccess(response);
                    }
                });
    }

    /**
     * Clears old buttons and their ids together, so ids from an earlier apply can't map to stale
     * text. It also disables submit until a new check.
     */
    private void reset() {
        buttonToggleGroup.removeAllViews();
        statusMap.clear();
        submitButton.setEnabled(false);
    }

    public void apply(@NonNull Builder builder) {
        reset();

        // When marking is required, back presses, outside taps and the close button can't dismiss
        // the dialog. A successful submit is then its only way to close itself.
        setCancelable(!builder.requireMarkAttendance);
        setCanceledOnTouchOutside(!builder.requireMarkAttendance);
        closeButton.setVisibility(builder.requireMarkAttendance ? View.GONE : View.VISIBLE);

        // Each call to apply with this flag adds another success listener.
        if (builder.showSuccessDialog)
            addOnAttendanceSubmitListener(status -> new SweetAlertSuccessDialog(getContext()).setTitleText("Your attendance is marked as " + status).show());

        if (builder.statusArray != null) {
            // More than three statuses are stacked vertically. For example, four statuses give
            // full-width rows, while three share one horizontal row.
            buttonToggleGroup.setOrientation(builder.statusArray.length > 3 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

            for (int i = 0; i < builder.statusArray.length; i++) {
                String status = builder.statusArray[i];

                MaterialButton button = new MaterialButton(getContext(), null, com.rajat.pdfviewer.R.attr.materialButtonOutlinedStyle);

                LinearLayout.LayoutParams params;

                if (buttonToggleGroup.getOrientation() == LinearLayout.VERTICAL) {
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    // Zero width with weight 1 splits the row equally, so three statuses each take
                    // a third.
                    params = new LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 1.0f;
                }

                // the button id doubles as the key into statusMap
                button.setId(i);
                statusMap.put(i, status);
                button.setLayoutParams(params);
                button.setText(status);

                buttonToggleGroup.addView(button);
            }
        }
    }

    /**
     * Receives the status text of a submission the server reported as successful.
     */
    public interface OnAttendanceSubmitListener {
        void onSubmitAttendance(String status);
    }

    /**
     * Chainable options holder. Theme 0 means the dialog resolves its theme from the context, and
     * without setStatus no buttons are built.
     */
    public static class Builder {
        private final Context context;
        private final int themeResourceId;
        private boolean requireMarkAttendance;
        private String[] statusArray;
        private boolean showSuccessDialog;

        public Builder(@NonNull Context context) {
            this(context, 0);
        }

        public Builder(@NonNull Context context, @StyleRes int themeResourceId) {
            this.context = context;
            this.themeResourceId = themeResourceId;
        }

        public Builder setShowSuccessDialogOnCompletion(boolean show) {
            this.showSuccessDialog = show;
            return this;
        }

        public Builder setRequireMarkAttendance(boolean requireMarkAttendance) {
            this.requireMarkAttendance = requireMarkAttendance;
            return this;
        }

        public Builder setStatus(String... statusArray) {
            this.statusArray = statusArray;
            return this;
        }

        public Builder setStatus(Collection<String> statusCollection) {
            // A null collection becomes an empty array, giving no buttons. The varargs overload
            // keeps null instead, and apply then skips the loop.
            this.statusArray = (statusCollection != null ? statusCollection : new ArrayList<String>()).toArray(new String[0]);
            return this;
        }

        public DialogMarkAttendance build() {
            DialogMarkAttendance dialog = new DialogMarkAttendance(context, themeResourceId);
            dialog.apply(this);
            return dialog;
        }

        public DialogMarkAttendance show() {
            // Builds the dialog, shows it and returns it so the caller can add listeners or
            // dismiss it later.
            DialogMarkAttendance dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
