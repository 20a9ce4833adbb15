/*
 * The default range is the current month of the calendar that DateUtil.getClearedUTC returns.
 * toCriteriaModel turns the millisecond ends into yyyy-MM-dd text read in UTC, and each chosen
 * item into its pk, leaving unset parts null. The whole filter is Serializable and travels between
 * screens as one intent extra.
 */
package com.renrira.ssms.lesson_plan.model;

import android.content.Intent;

import androidx.core.util.Pair;

import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.DateUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import lombok.Getter;
import lombok.Setter;

/**
 * The lesson-plan list's filter: a date range (UTC milliseconds of the date picker, the current
 * month unless picked) and optional class section, subject, teacher, group and session. Plans
 * overlapping the range are listed.
 */
@Getter
@Setter
public class LessonPlanFilter implements Serializable {

    /**
     * putToIntent and fromIntent must use the same key, or the filter is lost and replaced by the
     * default.
     */
    private static final String KEY = "lesson_plan_filter";

    private long startDate;
    private long endDate;
    private UniqueObject classSection;
    private UniqueObject subject;
    private UniqueObject teacher;
    private UniqueObject lessonPlanGroup;
    private String session;

    /**
     * Sets the first day and then the month's actual last day on the same calendar. In a 30-day
     * month this gives days 1 and 30, so the range covers the whole current month.
     */
    public LessonPlanFilter() {
        Calendar calendar = DateUtil.getClearedUTC();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startDate = calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = calendar.getTimeInMillis();
    }

    public Pair<Long, Long> getDateRange() {
        return new Pair<>(startDate, endDate);
    }

    /**
     * Both ends must be non-null, since they are unboxed into the long fields.
     */
    public void setDateRange(Pair<Long, Long> range) {
        startDate = range.first;
        endDate = range.second;
    }

    public LessonPlanCriteriaApiModel toCriteriaModel() {
        LessonPlanCriteriaApiModel model = new LessonPlanCriteriaApiModel();
        model.start_date = utcDate(startDate);
        model.end_date = utcDate(endDate);
        model.section_pk = classSection != null ? classSection.getPk() : null;
        model.subject_pk = subject != null ? subject.getPk() : null;
        model.staff_pk = teacher != null ? teacher.getPk() : null;
        model.lesson_plan_group_pk = lessonPlanGroup != null ? lessonPlanGroup.getPk() : null;
        model.session_name = session;
        return model;
    }

    /**
     * Read in UTC so that a picker's UTC-midnight value gives the same calendar day whatever the
     * device's time zone is.
     */
    private static String utcDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public void putToIntent(Intent intent) {
        intent.putExtra(KEY, this);
    }

    /** The filter an intent carries, else a new one. */
    public static LessonPlanFilter fromIntent(Intent intent) {
        Serializable filter = intent.getSerializableExtra(KEY);
        // A missing extra, or one of another type, gives the default current-month filter.
        return filter instanceof LessonPlanFilter ? (LessonPlanFilter) filter : new LessonPlanFilter();
    }
}
