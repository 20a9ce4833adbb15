package com.renrira.ssms.lesson_plan.model;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.Getter;

/** A lesson plan of a class and subject: its dates, status and whether test and notebooks were done. */
@Getter
public class LessonPlan {
    @SerializedName("class_name")
    private String className;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("teacher_name")
    private String teacherName;
    @SerializedName("lesson_plan_group")
    private String lessonPlanGroup;
    @SerializedName("session_name")
    private String session;
    private String status;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("completed_date")
    private String completedDate;
    @SerializedName("class_test_taken")
    private boolean classTestTaken;
    @SerializedName("notebook_checked")
    private boolean notebookChecked;

    public boolean isStatusCompleted() {
        return "Completed".equalsIgnoreCase(status);
    }

    /** Green once completed, orange while pending. */
    public int getStatusColor(Context context) {
        return ContextCompat.getColor(context, isStatusCompleted() ? android.R.color.holo_green_dark : android.R.color.holo_orange_dark);
    }

    /** The status colour at the given opacity (0..1), for a background behind the status text. */
    public int getStatusColor(Context context, double alpha) {
        return ColorUtils.setAlphaComponent(getStatusColor(context), (int) Math.round(alpha * 255));
    }

    public String getStatusDateLabel() {
        return isStatusCompleted() ? "Completed On" : "End Date";
    }

    /** The completion date once completed, else the end date, in the device's date format. */
    public String getStatusDate(Context context) {
        String date = isStatusCompleted() ? completedDate : endDate;
        try {
            return date == null ? null : android.text.format.DateFormat.getMediumDateFormat(context)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public String startEndDate() {
        return startDate + " - " + endDate;
    }

    public String subjectTeacherPair() {
        return teacherName == null ? subjectName : subjectName + " (" + teacherName + ")";
    }
}
