/*
 * Shows one editable marks row per ExamSkillResult in a RecyclerView and writes each edit straight
 * back into the list that getExamResults returns. Each bind first detaches the focus listener and
 * text watcher it attached last time, so a recycled holder stops writing into the result it showed
 * before. When editing is allowed, losing focus reformats the typed number through the supplied
 * DecimalFormat and rebinds the row. The keyboard's Next action walks forward to the next enabled
 * marks field. validate checks every result and redraws all rows so invalid ones pick up the error
 * border.
 */
package com.renrira.ssms.skills.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.R;
import com.renrira.ssms.common.util.ViewUtility;
import com.renrira.ssms.helper.util.BaseViewHolder;
import com.renrira.ssms.skills.model.ExamSkillResult;

import java.text.DecimalFormat;
import java.util.List;

public class UploadExamSkillMarksAdapter extends RecyclerView.Adapter<UploadExamSkillMarksAdapter.SkillMarksViewHolder> {

    /**
     * The list is held, not copied, and the row watchers write into these same objects, so callers
     * read the edited marks back through getExamResults.
     */
    private final List<ExamSkillResult> examResults;
    /**
     * When false, every marks field is disabled and bind attaches no focus listener or text
     * watcher, so the rows are read-only.
     */
    private final boolean               uploadSkillMarks;
    private final DecimalFormat         decimalFormatter;

    public UploadExamSkillMarksAdapter(List<ExamSkillResult> examResults, boolean uploadSkillMarks, DecimalFormat decimalFormatter) {
        this.examResults      = examResults;
        this.uploadSkillMarks = uploadSkillMarks;
        this.decimalFormatter = decimalFormatter;
    }

    public List<ExamSkillResult> getExamResults() {
        return examResults;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
    }

    @NonNull
    @Override
    public SkillMarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skill_marks_list_item, parent, false);
        return new SkillMarksViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkillMarksViewHolder holder, int position) {
        holder.bind(examResults.get(position));
    }

    @Override
    public int getItemCount() {
        return examResults.size();
    }

    /**
     * Uses &= rather than an early exit so isValid runs on every result. notifyDataSetChanged then
     * makes each bound row redraw its border from the fresh validity. An empty list returns true.
     */
    public boolean validate() {
        boolean allValid = true;
        for (ExamSkillResult result : examResults) {
            allValid &= result.isValid();
        }

        notifyDataSetChanged();
        return allValid;
    }

    class SkillMarksViewHolder extends BaseViewHolder {

        private final TextView rollNo;
        private final TextView studentName;
        private final EditText marks;
        private final TextView fatherName;
        private final TextView admissionNo;
        /**
         * Remembers the watcher this holder last attached so bind can detach it. An EditText keeps
         * a list of watchers, so without removal a recycled row would keep updating earlier
         * results.
         */
        private TextWatcher    marksTextWatcher;

        public SkillMarksViewHolder(View view) {
            super(view);

            this.rollNo      = view.findViewById(R.id.roll_no);
            this.studentName = view.findViewById(R.id.student_name);
            this.marks       = view.findViewById(R.id.marks);
            this.fatherName  = view.findViewById(R.id.father_name);
            this.admissionNo = view.findViewById(R.id.admission_no);
        }

        public void setMarksTextWatcher(TextWatcher marksTextWatcher) {
            this.marksTextWatcher = marksTextWatcher;
        }

        public void bind(ExamSkillResult result) {
            // Cleared before rebinding so a focus change during the rebind cannot reformat or
            // refresh the previous result.
            marks.setOnFocusChangeListener(null);

            // Must happen before setText further down; otherwise the old watcher would copy the
            // new student's marks into the previous result.
            if (marksTextWatcher != null) {
                marks.removeTextChangedListener(marksTextWatcher);
            }

            if (TextUtils.isEmpty(result.getFather_name())) {
                fatherName.setVisibility(View.GONE);
            } else {
                fatherName.setVisibility(View.VISIBLE);
                fatherName.setText(result.getFather_name());
            }

            if (TextUtils.isEmpty(result.getAdmission_no())) {
                admissionNo.setVisibility(View.GONE);
            } else {
                admissionNo.setVisibility(View.VISIBLE);
                admissionNo.setText(result.getAdmission_no());
            }

            studentName.setText(result.getName());
            rollNo.setText(result.getRoll_no());
            // Normalises the stored mark before it is shown. With a formatter built as new
            // DecimalFormat("0.##"), a stored "7.50" becomes "7.5", while text that fails to parse
            // is stored back unchanged.
            result.setMarks(getFormattedDecimalNumberString(result.getMarks()));
            // isLast() picks Done for one row and Next for the others, and that choice drives the
            // editor action handling below.
            marks.setImeOptions(isLast() ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
            // Next is consumed after moving focus onward. Done hides the keyboard but returns
            // false, so the default Done handling still runs.
            marks.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    focusNextEditText();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ViewUtility.clearFocusAndHideKeyboard(v);
                    return false;
                }

                return false;
            });

            marks.setText(result.getMarks());
            // The border reflects isValid only at bind time; it changes only when the row is
            // rebound, after validate or the focus-loss refresh.
            marks.setBackgroundResource(result.isValid() ? R.drawable.border_1dp_rounded : R.drawable.border_1dp_rounded_error);
            marks.setEnabled(uploadSkillMarks);

            if (uploadSkillMarks) {
                // On focus loss the typed mark is reformatted and the row is rebound through a
                // posted Handler message, so it runs after the current focus event rather than
                // inside it. The NO_POSITION check skips holders no longer bound to an item.
                marks.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        result.setMarks(getFormattedDecimalNumberString(result.getMarks()));
                        int bindingAdapterPosition = getBindingAdapterPosition();
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) new Handler().post(() -> notifyItemChanged(bindingAdapterPosition));
                    }
                });

                // Only afterTextChanged does work. It stores the raw text unformatted, so partial
                // input such as "7." is kept until focus leaves.
                TextWatcher marksWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        result.setMarks(s.toString());
                    }
                };

                // Attached after setText, so the initial fill of the field does not pass through
                // the watcher.
                setMarksTextWatcher(marksWatcher);
                marks.addTextChangedListener(marksWatcher);
            }
        }

        private void focusNextEditText() {
            // No bounds check is made here. When no holder comes back for a position, the lookup
            // below reports null and focusEditTextAt does nothing.
            int nextPosition = getBindingAdapterPosition() + 1;
            focusEditTextAt(nextPosition);
        }

        private void focusEditTextAt(int nextPosition) {
            getNextEnabledEditTextView(nextPosition, nextEditText -> {
                if (nextEditText != null) {
                    ViewUtility.requestFocusAndShowKeyboard(nextEditText);
                    // Puts the cursor after the existing text so that typing appends to the mark.
                    nextEditText.setSelection(nextEditText.getText().length());
                }
            });
        }

        // Walks forward from the given position until a holder with an enabled marks field is found
        private void getNextEnabledEditTextView(int nextPosition, OnSuccessListener<EditText> next) {
            getViewHolderWithScrollAt(nextPosition, viewHolder -> {
                // The cast holds because this adapter creates only SkillMarksViewHolder. A null
                // holder ends the walk with a null result.
                SkillMarksViewHolder skillMarksViewHolder = (SkillMarksViewHolder) viewHolder;
                if (skillMarksViewHolder == null) {
                    next.onSuccess(null);
                    return;
                }

                if (skillMarksViewHolder.marks.isEnabled()) {
                    next.onSuccess(skillMarksViewHolder.marks);
                    return;
                }

                // A disabled field is skipped by recursing one position further. Each step fetches
                // its holder through getViewHolderWithScrollAt's callback.
                getNextEnabledEditTextView(nextPosition + 1, next);
            });
        }
    }

    /**
     * Parses with Double.parseDouble and formats with the shared DecimalFormat. On null, empty or
     * non-numeric input the exception is caught and the raw string comes back unchanged: "AB"
     * stays "AB" and null stays null.
     */
    private String getFormattedDecimalNumberString(String rawNumber) {
        String result = rawNumber;

        try {
            double number = Double.parseDouble(rawNumber);
            result = decimalFormatter.format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
