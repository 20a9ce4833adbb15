/*
 * Holds one subject's class-test summary read through Gson, with SerializedName mapping snake-case
 * keys onto camel-case fields; there are getters only, so values come from deserialization.
 */
package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

/**
 * A student's class-test results in one subject: how many tests, the best and the average
 * percentage.
 */
public class SubjectSummary {

    @SerializedName("subject_pk")
    private long subjectPk;
    @SerializedName("subject_name")
    private String subjectName;
    /**
     * The number of tests is kept as text, unlike the two percentages, which are doubles.
     */
    @SerializedName("total_tests")
    private String totalTests;
    @SerializedName("max_percentage")
    private double maxPercentage;
    @SerializedName("average_percentage")
    private double averagePercentage;

    public long getSubjectPk() {
        return subjectPk;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTotalTests() {
        return totalTests;
    }

    public double getMaxPercentage() {
        return maxPercentage;
    }

    public double getAveragePercentage() {
        return averagePercentage;
    }
}
