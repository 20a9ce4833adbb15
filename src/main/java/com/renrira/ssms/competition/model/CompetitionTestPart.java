package com.renrira.ssms.competition.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** One part of a competition test: its name, maximum marks and number of questions. */
@Getter
public class CompetitionTestPart {
    private String name;
    @SerializedName("max_marks")
    private double maxMarks;
    @SerializedName("no_of_questions")
    private int noOfQuestions;

    public String getMaxMarksFormatted() {
        return "Max Marks: " + (maxMarks == Math.rint(maxMarks) ? String.valueOf((long) maxMarks) : String.valueOf(maxMarks));
    }

    public String getNoOfQuestionsFormatted() {
        return "Questions: " + noOfQuestions;
    }
}
