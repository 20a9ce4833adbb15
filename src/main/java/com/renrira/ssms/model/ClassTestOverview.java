/*
 * Holds one class test read from server JSON through Gson, with SerializedName mapping the
 * snake-case keys onto camel-case fields; the class has getters only, so its values come from
 * deserialization.
 */
package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

/**
 * One class test as a student's overview lists it: recent ones with marks, percentage and rank,
 * upcoming ones with their teacher.
 */
public class ClassTestOverview {

    @SerializedName("test_pk")
    private long testPk;
    @SerializedName("test_name")
    private String testName;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("test_date")
    private String testDate;
    @SerializedName("staff_name")
    private String staffName;
    /**
     * Read from the key marks_obtained, though the field and its getter use the singular name
     * markObtained.
     */
    @SerializedName("marks_obtained")
    private double markObtained;
    @SerializedName("max_marks")
    private double maxMarks;
    /**
     * percentage and rank have no SerializedName, so Gson matches them on the keys percentage and
     * rank as they stand; rank is text, not a number.
     */
    private double percentage;
    private String rank;

    public long getTestPk() {
        return testPk;
    }

    public String getTestName() {
        return testName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getStaffName() {
        return staffName;
    }

    public double getMarkObtained() {
        return markObtained;
    }

    public double getMaxMarks() {
        return maxMarks;
    }

    public double getPercentage() {
        return percentage;
    }

    public String getRank() {
        return rank;
    }
}
