/*
 * Carries two lesson-plan flags that Gson parses from the notebook_checked_ask and
 * class_test_taken_ask keys.
 */
package com.renrira.ssms.app.model.staff;

import com.google.gson.annotations.SerializedName;

public class LessonPlanSettings {

    /**
     * This is a boxed Boolean, so it stays null when the key is missing from the JSON. Callers
     * must check for null before unboxing.
     */
    @SerializedName("notebook_checked_ask")
    private Boolean isNotebookChecked;

    @SerializedName("class_test_taken_ask")
    private Boolean isClassTestChecked;

    public Boolean getNotebookChecked() {
        return isNotebookChecked;
    }

    public void setNotebookChecked(Boolean notebookChecked) {
        isNotebookChecked = notebookChecked;
    }

    public Boolean getClassTestChecked() {
        return isClassTestChecked;
    }

    public void setClassTestChecked(Boolean classTestChecked) {
        isClassTestChecked = classTestChecked;
    }
}
