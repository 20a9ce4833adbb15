package com.renrira.ssms.fees;

import android.content.Intent;

import com.renrira.ssms.model.UniqueObject;

import lombok.Getter;
import lombok.Setter;

/**
 * Narrows a class's fee structure to one gender and one student type; unset means all.
 */
@Getter
@Setter
public class FeeStructureFilter {

    private static final String KEY_GENDER = "gender";
    private static final String KEY_STUDENT_TYPE = "student_type";

    private String gender;
    private UniqueObject studentType;

    /** Never null: a null intent or missing extras give a filter with nothing set. */
    public static FeeStructureFilter fromIntent(Intent intent) {
        FeeStructureFilter filter = new FeeStructureFilter();
        if (intent == null) return filter;
        filter.gender = intent.getStringExtra(KEY_GENDER);
        filter.studentType = (UniqueObject) intent.getSerializableExtra(KEY_STUDENT_TYPE);
        return filter;
    }

    public void putToIntent(Intent intent) {
        intent.putExtra(KEY_GENDER, gender);
        intent.putExtra(KEY_STUDENT_TYPE, (java.io.Serializable) studentType);
    }
}
