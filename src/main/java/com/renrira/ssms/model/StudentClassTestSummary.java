package com.renrira.ssms.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * A student's class-test overview: a summary per subject, the recent and the upcoming tests.
 */
public class StudentClassTestSummary {

    @SerializedName("subject_summaries")
    private List<SubjectSummary> subjectSummeries;
    @SerializedName("recent_tests")
    private List<ClassTestOverview> recentTests;
    @SerializedName("upcoming_tests")
    private List<ClassTestOverview> upcomingTests;

    /** Null for a null object; missing lists read as empty. */
    public static StudentClassTestSummary parse(JsonObject jsonObject) {
        return jsonObject == null ? null : Util.convert(jsonObject, StudentClassTestSummary.class);
    }

    public List<SubjectSummary> getSubjectSummeries() {
        return CollectionsUtil.emptyOrList(subjectSummeries);
    }

    public List<ClassTestOverview> getRecentTests() {
        return CollectionsUtil.emptyOrList(recentTests);
    }

    public List<ClassTestOverview> getUpcomingTests() {
        return CollectionsUtil.emptyOrList(upcomingTests);
    }
}
