/*
 * Carries only the plan's pk, which reopen sends as a query parameter.
 */
package com.renrira.ssms.lesson_plan.model;

/**
 * The plan to reopen.
 */
public class ReopenLessonPlanDataApiModel {

    public final long pk;

    public ReopenLessonPlanDataApiModel(long pk) {
        this.pk = pk;
    }
}
