package com.renrira.ssms.fees.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Getter;

/**
 * One page of students with fee due, with the school's due totals (amounts as the server's number
 * text) and each class's due total.
 */
@Getter
public class SchoolFeeDue {

    private List<StudentFeeDue> students;
    private List<ClassWiseAmount> class_wise_fees;
    private String total_amount;
    private int active_count;
    private int struck_off_count;
    private String active_amount;
    private String struck_off_amount;

    public static SchoolFeeDue parse(JsonObject object) {
        return Util.convert(object, SchoolFeeDue.class);
    }

    @Getter
    public static class ClassWiseAmount {
        @SerializedName("class_name")
        private String className;
        private Double amount;
    }
}
