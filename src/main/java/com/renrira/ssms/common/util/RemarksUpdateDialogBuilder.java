/*
 * Shows a custom confirmation dialog with a message, a remarks field and Submit/Cancel buttons,
 * and runs caller-supplied async work on submit. The constructor inflates the view and wires
 * listeners once, and show() applies the current Config to the views each time. Submit first
 * validates required text. It then sets a busy flag that disables Cancel and dialog cancellation,
 * shows a spinner on the button, and passes a completion callback to the update listener. The
 * callback clears the busy state and dismisses only on success. The listener must be set before
 * Submit is clicked, since it is called without a null check.
 */
package com.renrira.ssms.common.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.renrira.ssms.R;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.databinding.DialogRemarksUpdateBinding;
import com.renrira.ssms.helper.TextWatcherAdapter;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.helper.util.TextInputLayoutHelper;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

public class RemarksUpdateDialogBuilder {
    public static final String DEFAULT_MSG = "Please review and confirm the leave status";
    public static final String DEFAULT_TITLE = "Confirmation!";

    /**
     * Used as-is when setConfig is never called: fallback title and message, hint "Enter text
     * here", and multi-line input.
     */
    private Config config = new Config();

    private DialogRemarksUpdateBinding binding;
    protected final Context context;
    private final AlertDialog alertDialog;

    private TextInputLayoutHelper.AsyncWorkListener updateStatusListener;

    /**
     * Starts null, so the constructor always loads it from Util.getUser.
     */
    protected User user;

    /**
     * Plain settings holder whose fields apply reads directly; null title or message and an
     * inputType of 0 fall back to defaults.
     */
    public static class Config {
        private String defaultText;
        private String editTextHint = "Enter text here";
        private int inputType;
        private TextWatcher textWatcher;

        private String message;
        private String title;

        /**
         * When true, Submit is blocked while the field is empty, and the required helper text is
         * shown.
         */
        private boolean isTextRequired;

        public Config setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public Config setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Config setEditTextHint(String editTextHint) {
            this.editTextHint = editTextHint;
            return this;
        }

        public Config setTextWatcher(TextWatcher textWatcher) {
            this.textWatcher = textWatcher;
            return this;
        }

        public Config setMessage(String message) {
            this.message = message;
            return this;
        }

        public Config setTitle(String title) {
            this.title = title;
            return this;
        }

        public Config setTextRequired(boolean textRequired) {
            isTextRequired = textRequired;
            return this;
        }

    }

    public RemarksUpdateDialogBuilder(Context context) {
        this.context = context;
        this.alertDialog = new AlertDialog.Builder(context).create();
        this.alertDialog.setOnShowListener(new DefaultOnShowListener());
        // Inflation assigns binding as a side effect, so apply and every click handler depend on
        // this constructor step.
        this.alertDialog.setView(configureAndGetContentView());

        if(user==null){
            user=Util.getUser(context);
        }
    }

    /**
     * Replaces the whole Config, which takes effect at the next show().
     */
    public RemarksUpdateDialogBuilder setConfig(Config config) {
        this.config = config;
        return this;
    }


    private void apply(Config config) {
        binding.remarksTextInput.setHelperText(config.isTextRequired ? context.getText(R.string.required_helper_text) : null);
        binding.message.setText(config.message != null ? config.message : DEFAULT_MSG);
        binding.alertTitle.setText(config.title != null ? config.title : DEFAULT_TITLE);
        // Runs on every show, so any text typed earlier is reset to the default text.
        binding.remarksTextInput.getEditText().setText(config.defaultText);
        binding.remarksTextInput.setHint(config.editTextHint);
        if (config.textWatcher != null) binding.remarksTextInput.getEditText().addTextChangedListener(config.textWatcher);
        // An inputType of 0 means unset and falls back to multi-line text.
        binding.remarksTextInput.getEditText().setInputType(config.inputType == 0 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : config.inputType);

    }


    /**
     * Both follow the busy flag, so while work runs the user cannot close the dialog by Cancel,
     * back press or an outside tap.
     */
    private void updateCancellableState() {
        binding.buttonNegative.setEnabled(!isUpdatingStatus());
        if (alertDialog != null) alertDialog.setCancelable(!isUpdatingStatus());
    }

    public void show() {
        apply(this.config);
        alertDialog.show();
    }


    private View configureAndGetContentView() {
        this.binding = DialogRemarksUpdateBinding.inflate(LayoutInflater.from(context));
        binding.buttonNeutral.setVisibility(View.GONE);

        binding.buttonPositive.setText("Submit");
        binding.buttonNegative.setText("Cancel");

        binding.buttonPositive.setOnClickListener(this::onSubmitButtonClick);
        binding.buttonNegative.setOnClickListener(view -> {
            if (alertDialog != null) alertDialog.dismiss();
        });


        // Clears any validation error as soon as the user edits the text.
        binding.remarksTextInput.getEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.remarksTextInput.setError(null);
            }
        });

        // Resolves the theme's alert icon attribute; 0 means it did not resolve, and the icon is
        // left unset.
        int resId = ResourcesUtil.getResource(context, android.R.attr.alertDialogIcon);
        if (resId != 0) binding.icon.setImageDrawable(AppCompatResources.getDrawable(context, resId));

        return binding.getRoot();
    }


    private boolean isUpdatingStatus;

    private boolean isUpdatingStatus() {
        return isUpdatingStatus;
    }

    private void setUpdatingStatus(boolean updatingStatus) {
        this.isUpdatingStatus = updatingStatus;
        updateCancellableState();
    }

    private boolean isFormValid() {
        Editable editable = binding.remarksTextInput.getEditText().getText();
        // For example, a required field holding "" is invalid, while " " passes, because
        // TextUtils.isEmpty checks only length.
        return !config.isTextRequired || !TextUtils.isEmpty(editable);
    }

    private void onSubmitButtonClick(View view) {
        if (!isFormValid()) {
            String error = context.getString(R.string.error_field_required);
            binding.remarksTextInput.setError(error);
            return;
        }

        // Blocks a second submit while the first is still running; validation still runs first.
        if(isUpdatingStatus) return;

        setUpdatingStatus(true);

        // The spinner and the async call both happen only in this branch.
        if (view instanceof Button){
            Button button = (Button) view;

            CircularProgressDrawable drawable = new CircularProgressDrawable(this.context);
            drawable.setColorSchemeColors(Colors.getColorAttr(context,com.rajat.pdfviewer.R.attr.colorOnPrimary));
            drawable.setStrokeWidth(5f);
            // setCompoundDrawables uses the drawable's own bounds, so a 20dp square is set
            // explicitly, with 6dp padding to the text.
            int size20 = (int)DensityUtils.dpToPx(20f);
            int size6 = (int)DensityUtils.dpToPx(6f);
            drawable.setBounds(0, 0, size20, size20);

            button.setCompoundDrawablePadding(size6);

            button.setCompoundDrawables(drawable,null,null,null);
            drawable.start();

            // On failure, the callback clears the busy state and removes the spinner but leaves
            // the dialog open for another attempt.
            updateStatusListener.onAsyncWork(success -> {
                setUpdatingStatus(false);

                button.setCompoundDrawables(null,null,null,null);
                if (success){
                    alertDialog.dismiss();
                }
            });

        }
    }

    public RemarksUpdateDialogBuilder setUpdateStatusListener(TextInputLayoutHelper.AsyncWorkListener listener) {
        this.updateStatusListener = listener;
        return this;
    }
}
