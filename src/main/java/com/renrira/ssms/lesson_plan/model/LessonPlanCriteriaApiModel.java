package com.renrira.ssms.lesson_plan.model;

import androidx.annotation.NonNull;

import com.renrira.ssms.util.Util;

/**
 * What the lesson-plan list and detail send as their "criteria" JSON. Null fields are left out, so
 * an unset filter part does not filter.
 */
public class LessonPlanCriteriaApiModel {

    public Long pk;
    public String start_date;
    public String end_date;
    public Long section_pk;
    public Long subject_pk;
    public Long staff_pk;
    public Long lesson_plan_group_pk;
    public String session_name;

    @NonNull
    @Override
    public String toString() {
        return Util.json(this);
    }
}
