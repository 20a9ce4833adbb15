/*
 * Shows one editable row per exam result so a teacher can set each student's attendance status and
 * marks, and writes every edit straight back into the shared ExamResult list. All rows share one
 * status adapter. Each bind first detaches the listeners of the recycled row, then fills the views
 * and re-attaches listeners for the new item. Edits revalidate the item and call
 * notifyItemChanged, so the next bind redraws the background colours and enabled state from the
 * model. validate and setAllStatus act on the whole list at once. Editing is allowed only when the
 * upload flag is set and the row is either unsaved or the edit-entry flag permits changes.
 */
package com.renrira.ssms.exam.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.helper.util.BaseViewHolder;
import com.renrira.ssms.model.ExamResult;
import com.renrira.ssms.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class UploadExamMarksAdapter extends RecyclerView.Adapter<UploadExamMarksAdapter.ExamMarksViewHolder> {

    private final Context mContext;

    private final List<ExamResult> examResults;
    /**
     * Upper bound for valid marks; zero and maxMarks themselves both pass validation.
     */
    private final double maxMarks;
    /**
     * Built once and set on every row's spinner, so all rows share the same status choices and the
     * same position lookups.
     */
    private final ArrayAdapter<CharSequence> adapter;
    private final DecimalFormat decimalFormatter;

    /**
     * Master switch: when false, canEditMarks and canChangeStatus both return false, so every row
     * is read-only.
     */
    private final boolean uploadExamResult;
    /**
     * Lets rows that already have a positive pk be edited; see isDisableEditText.
     */
    private boolean editMarksEntry;

    public UploadExamMarksAdapter(Context context,
                                  List<ExamResult> examResults,
                                  double maxMarks,
                                  boolean uploadExamResult,
                                  boolean editMarksEntry,
                                  DecimalFormat decimalFormatter) {

        this.mContext = context;
        this.examResults = examResults;
        this.maxMarks = maxMarks;
        this.uploadExamResult = uploadExamResult;
        this.editMarksEntry = editMarksEntry;
        this.decimalFormatter = decimalFormatter;

        adapter = ArrayAdapter.createFromResource(
                mContext,
                R.array.attendance_status,
                android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public ExamMarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_marks_list_item, parent, false);
        return new ExamMarksViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamMarksViewHolder holder, int position) {
        ExamResult examResult = examResults.get(position);
        holder.bind(examResult);
    }

    /**
     * Maps a status string to its spinner index. An unknown status falls back to the last choice
     * so the spinner still shows something. An empty adapter keeps -1.
     */
    private int getStatusPosition(ExamResult examResult) {
        int statusPosition = adapter.getPosition(examResult.getStatus());
        if (statusPosition == -1 && !adapter.isEmpty()) {
            // Status not found in adapter
            statusPosition = adapter.getCount() - 1;
        }

        return statusPosition;
    }

    @Override
    public int getItemCount() {
        return examResults.size();
    }

    /**
     * Valid means either Present with numeric marks in [0, maxMarks], or not Present with empty
     * marks. Empty or non-numeric marks make parseDouble throw, and the catch then returns true
     * only for a non-Present status. For example, with maxMarks 50: Present and "51" fails the
     * range check; Absent and "" throws, so the catch path returns true.
     */
    public boolean isExamResultValid(ExamResult examResult, double maxMarks) {
        try {
            double marks = Double.parseDouble(examResult.getMarks());
            return !TextUtils.isEmpty(examResult.getMarks()) && examResult.getStatus().equals("Present") && (marks >= 0 && marks <= maxMarks) ||
                    (!examResult.getStatus().equals("Present") && TextUtils.isEmpty(examResult.getMarks()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return !examResult.getStatus().equals("Present");
    }

    /**
     * Checks every result with the non-short-circuit & and returns whether all passed. It then
     * redraws every row; this method does not store a valid flag on any item.
     */
    public boolean validate() {
        boolean valid = true;
        for (ExamResult result : examResults) {
            valid = valid & isExamResultValid(result, maxMarks);
        }

        notifyDataSetChanged();
        return valid;
    }

    /**
     * Rewrites a numeric string through the shared formatter. Empty or non-numeric text throws and
     * is returned unchanged, so stray input stays visible for correction.
     */
    private String getFormattedDecimalNumberString(String value) {
        try {
            double v1 = Double.parseDouble(value);
            return decimalFormatter.format(v1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Applies one status to every row whose status may change; locked rows keep their values.
     * Leaving Present clears the marks so the row stays consistent with isExamResultValid.
     */
    public void setAllStatus(String status) {
        for (ExamResult examResult : examResults) {
            if (canChangeStatus(examResult)) {
                examResult.setStatus(status);
                if (!"Present".equals(status)) {
                    examResult.setMarks("");
                }
                examResult.setValid(isExamResultValid(examResult, maxMarks));
            }
        }

        notifyItemRangeChanged(0, getItemCount());
    }

    class ExamMarksViewHolder extends BaseViewHolder {

        private final View mCardView;

        /**
         * Remembered so the next bind of this recycled holder can remove it. Otherwise typing
         * would also write into the previously bound ExamResult.
         */
        private TextWatcher marksTextWatcher;
        private final TextView textViewRollNo;
        private final TextView textViewName;
        private final TextView admissionNo;
        private final TextView fatherName;
        private final EditText editTextMarks;
        private final Spinner statusSpinner;

        public ExamMarksViewHolder(@NonNull View view) {
            super(view);

            mCardView = view;
            textViewRollNo = view.findViewById(R.id.roll_no);
            textViewName = view.findViewById(R.id.student_name);
            statusSpinner = view.findViewById(R.id.status);
            editTextMarks = view.findViewById(R.id.marks_gain);
            fatherName = view.findViewById(R.id.father_name);
            admissionNo = view.findViewById(R.id.admission_no);

            // Status choices for the spinner
            statusSpinner.setAdapter(adapter);
        }

        public void setMarksTextWatcher(TextWatcher marksTextWatcher) {
            this.marksTextWatcher = marksTextWatcher;
        }

        /**
         * Listeners are detached before any view is filled. Otherwise setSelection and setText
         * below would fire the old listeners, which are still tied to the row this holder showed
         * before.
         */
        public void bind(final ExamResult examResult) {
            statusSpinner.setOnItemSelectedListener(null);
            editTextMarks.setOnFocusChangeListener(null);
            if (marksTextWatcher != null) {
                editTextMarks.removeTextChangedListener(marksTextWatcher);
            }

            if (TextUtils.isEmpty(examResult.getFather_name())) {
                fatherName.setVisibility(View.GONE);
            } else {
                fatherName.setVisibility(View.VISIBLE);
                fatherName.setText(examResult.getFather_name());
            }

            if (TextUtils.isEmpty(examResult.getAdmission_no())) {
                admissionNo.setVisibility(View.GONE);
            } else {
                admissionNo.setVisibility(View.VISIBLE);
                admissionNo.setText(examResult.getAdmission_no());
            }

            textViewName.setText(examResult.getName());
            textViewRollNo.setText(examResult.getRoll_no());

            final int statusPosition = getStatusPosition(examResult);
            // Passing false selects without animation. The selection listener is still null here,
            // so this write does not loop back into the model.
            statusSpinner.setSelection(statusPosition, false);
            // Clear marks when the student is not present
            String marks = examResult.getStatus().equals("Present") ? examResult.getMarks() : "";
            // Normalises the model itself, not just the view: the stored marks are cleared for
            // non-Present rows and reformatted, so later validation sees the same text the user
            // sees.
            examResult.setMarks(marks);
            examResult.setMarks(getFormattedDecimalNumberString(examResult.getMarks()));

            // The keyboard's Next action moves focus to the marks field of the next row whose
            // field is enabled, skipping locked or non-Present rows.
            editTextMarks.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    editTextMarks.clearFocus();
                    focusNextEditText();
                    return true;
                }

                return false;
            });

            editTextMarks.setText(examResult.getMarks());
            // Uses the stored valid flag, which is set by edits, setAllStatus or focus loss. It is
            // not recomputed during bind.
            int bgResourceId = examResult.isValid() ? R.drawable.border_1dp_rounded : R.drawable.border_1dp_rounded_error;
            editTextMarks.setBackgroundResource(bgResourceId);
            switch (examResult.getStatus()) {
                case "Present":
                    mCardView.setBackgroundColor(Util.getAttributeColor(mContext, R.attr.colorSurface));
                    break;
                case "Absent":
                    mCardView.setBackgroundColor(Util.getColor(mContext, R.color.material_red_100));
                    break;
                case "Leave":
                    mCardView.setBackgroundColor(Util.getColor(mContext, R.color.material_lime_100));
                    break;
                default:
                    mCardView.setBackground(null);
            }

            boolean markEditable = canEditMarks(examResult);
            editTextMarks.setEnabled(markEditable);
            if (markEditable) {
                // On leaving the field, the typed text is formatted and revalidated. The refresh
                // is posted to the Handler, not called directly, so the rebind runs after the
                // focus callback; RecyclerView rejects change notifications made while it is
                // laying out.
                editTextMarks.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        examResult.setMarks(getFormattedDecimalNumberString(examResult.getMarks()));
                        examResult.setValid(isExamResultValid(examResult, maxMarks));
                        final int adapterPosition = getBindingAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            new Handler().post(() -> notifyItemChanged(adapterPosition));
                        }
                    }
                });

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Copies each keystroke into the model unformatted; formatting happens
                        // only when focus leaves the field.
                        examResult.setMarks(s.toString());
                    }
                };

                setMarksTextWatcher(watcher);
                editTextMarks.addTextChangedListener(watcher);
            }

            boolean statusEditable = canChangeStatus(examResult);
            statusSpinner.setEnabled(statusEditable);
            if (statusEditable) {
                // A user choice updates the status, clears marks when the new status is not
                // Present, revalidates, and rebinds the row so its colour and marks field match
                // the new status.
                statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String selection = (String) parent.getItemAtPosition(position);
                        examResult.setStatus(selection);
                        if (!"Present".equals(selection)) {
                            examResult.setMarks("");
                        }
                        boolean valid = isExamResultValid(examResult, maxMarks);
                        examResult.setValid(valid);
                        int adapterPosition = getBindingAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            notifyItemChanged(adapterPosition);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }

        private void focusNextEditText() {
            focusEditTextAt(getBindingAdapterPosition() + 1);
        }

        private void focusEditTextAt(int index) {
            EditText editText = getNextEnabledEditTextView(index);
            if (editText != null) {
                Util.focusAndShowSoftInputKeyboard(editText);
            }
        }

        /**
         * Walks forward from startIndex until a row with an enabled marks field is found. A null
         * holder from getViewHolderAt ends the search with null, so nothing is focused.
         */
        private EditText getNextEnabledEditTextView(int startIndex) {
            ExamMarksViewHolder viewHolder = (ExamMarksViewHolder) getViewHolderAt(startIndex);

            if (viewHolder == null) {
                return null;
            } else if (viewHolder.editTextMarks.isEnabled()) {
                return viewHolder.editTextMarks;
            } else {
                return getNextEnabledEditTextView(startIndex + 1);
            }
        }
    }

    /**
     * Marks are editable only for Present students, and only if editing is not locked.
     */
    private boolean canEditMarks(ExamResult examResult) {
        boolean disableEditText = isDisableEditText(examResult);
        return uploadExamResult && examResult.getStatus().equals("Present") && !disableEditText;
    }

    private boolean canChangeStatus(ExamResult examResult) {
        boolean disableEditText = isDisableEditText(examResult);
        return uploadExamResult && !disableEditText;
    }

    /**
     * Locks rows that already have a positive pk unless editMarksEntry is set. For example, pk 12
     * with editMarksEntry false locks both status and marks, while pk 0 stays editable whenever
     * uploads are allowed.
     */
    private boolean isDisableEditText(ExamResult examResult) {
        return examResult.getPk() > 0 && !editMarksEntry;
    }
}
