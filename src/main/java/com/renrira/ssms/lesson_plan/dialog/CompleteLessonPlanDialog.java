/*
 * Built with chained setters and then shown. show reads the settings and permissions once, while
 * it builds the view, so they must be set before it is called; the positive listener is read only
 * when the button is pressed. The completion date field holds yyyy-MM-dd text, and both the late
 * check and the saved date read it. The positive button only writes the answers into the plan and
 * hands off to the listener, and the dialog stays open while the plan is invalid, for example a
 * late date with no reason.
 */
package com.renrira.ssms.lesson_plan.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.app.model.staff.LessonPlanSettings;
import com.renrira.ssms.databinding.DialogCompleteLessonPlanBinding;
import com.renrira.ssms.lesson_plan.model.LessonPlan;
import com.renrira.ssms.user.staff.permissions.LessonPlanPermissions;
import com.renrira.ssms.util.Util;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks for a plan's completion: the date (today unless picked), whether a class test was taken and
 * notebooks checked (each asked only when the settings say so), and a reason when the date is
 * after the plan's end date. The answers are written into the plan before the positive listener
 * runs; the dialog closes once the plan is valid. Completing needs the complete permission.
 */
public class CompleteLessonPlanDialog {

    private final Context context;
    private final LessonPlan lessonPlan;
    private DialogInterface.OnClickListener positiveClickListener;
    private LessonPlanSettings lessonPlanSettings;
    private LessonPlanPermissions lessonPlanPermissions;

    public CompleteLessonPlanDialog(Context context, LessonPlan lessonPlan) {
        this.context = context;
        this.lessonPlan = lessonPlan;
    }

    public CompleteLessonPlanDialog setPositiveClickListener(DialogInterface.OnClickListener listener) {
        positiveClickListener = listener;
        return this;
    }

    public CompleteLessonPlanDialog setLessonPlanSettings(LessonPlanSettings settings) {
        lessonPlanSettings = settings;
        return this;
    }

    public CompleteLessonPlanDialog setLessonPlanPermissions(LessonPlanPermissions permissions) {
        lessonPlanPermissions = permissions;
        return this;
    }

    public AlertDialog show() {
        DialogCompleteLessonPlanBinding binding = DialogCompleteLessonPlanBinding.inflate(LayoutInflater.from(context));
        // With no settings set, neither question is shown, and both are saved as false.
        boolean askTest = lessonPlanSettings != null && Boolean.TRUE.equals(lessonPlanSettings.getClassTestChecked());
        boolean askNotebook = lessonPlanSettings != null && Boolean.TRUE.equals(lessonPlanSettings.getNotebookChecked());
        binding.classTestTakenLayout.setVisibility(askTest ? View.VISIBLE : View.GONE);
        binding.notebookCheckedLayout.setVisibility(askNotebook ? View.VISIBLE : View.GONE);
        // The switches start from the plan's current values, but a hidden switch is ignored when
        // saving.
        binding.classTestTakenSwitch.setChecked(lessonPlan.isClassTestTaken());
        binding.notebookCheckedSwitch.setChecked(lessonPlan.isNotebookChecked());

        // Starts at now and keeps the last picked day, so reopening the picker starts on that day.
        Calendar date = Calendar.getInstance();
        binding.completionDate.getEditText().setText(Util.formatDate(new Date(), "yyyy-MM-dd"));
        // Works from the field's text, so it runs once for today's date and again after each pick.
        Runnable showReason = () -> binding.reasonLayout.setVisibility(
                lessonPlan.isLate(binding.completionDate.getEditText().getText().toString()) ? View.VISIBLE : View.GONE);
        showReason.run();
        // The picker's month is zero-based like Calendar's, so y, m and d go straight into set.
        binding.completionDate.getEditText().setOnClickListener(v -> new DatePickerDialog(context, (picker, y, m, d) -> {
            date.set(y, m, d);
            binding.completionDate.getEditText().setText(Util.formatDate(date.getTime(), "yyyy-MM-dd"));
            showReason.run();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show());

        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("Complete Plan").setView(binding.getRoot()).create();
        binding.buttonNegative.setOnClickListener(v -> dialog.dismiss());
        // When no permissions were set, the button stays enabled.
        binding.buttonPositive.setEnabled(lessonPlanPermissions == null || lessonPlanPermissions.isCompleteLessonPlan());
        binding.buttonPositive.setOnClickListener(v -> {
            String completedDate = binding.completionDate.getEditText().getText().toString();
            lessonPlan.setCompletedDate(completedDate);
            // A question that was not asked is always saved as false, even if its switch was on.
            lessonPlan.setClassTestTaken(askTest && binding.classTestTakenSwitch.isChecked());
            lessonPlan.setNotebookChecked(askNotebook && binding.notebookCheckedSwitch.isChecked());
            // When the date is not late, the reason is cleared to null, so isValid needs no
            // reason.
            lessonPlan.setReason(lessonPlan.isLate(completedDate) ? binding.reasonInputLayout.getEditText().getText().toString().trim() : null);
            // The listener runs on every press, whether the plan is valid or not. The dialog then
            // closes only if isValid passes; for example, a late date with a blank reason keeps it
            // open.
            if (positiveClickListener != null) positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            if (lessonPlan.isValid()) dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }
}
