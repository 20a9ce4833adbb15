/*
 * Holds a class's fee structure read from server JSON by Util.convert, with SerializedName mapping
 * the snake_case keys onto the fields. Each ClassFeeHead carries one fee head's amounts for new
 * and old students and also gives them as rupee text for display.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Getter;

/**
 * A class's (or section's) yearly fee for new and old students, head by head.
 */
@Getter
public class FeeStructureDetailResponse {

    @SerializedName("class_name")
    private String className;
    @SerializedName("new_amount")
    private double newAmount;
    @SerializedName("old_amount")
    private double oldAmount;
    private List<ClassFeeHead> heads;

    public static FeeStructureDetailResponse parse(JsonObject object) {
        return Util.convert(object, FeeStructureDetailResponse.class);
    }

    /**
     * Lombok generates no getter for heads because this method exists, so callers always get the
     * parsed list after it has passed through CollectionsUtil.emptyOrList.
     */
    public List<ClassFeeHead> getHeads() {
        return CollectionsUtil.emptyOrList(heads);
    }

    @Getter
    public static class ClassFeeHead {
        @SerializedName("fee_head")
        private String feeHead;
        @SerializedName("new_student_fee")
        private double newStudentFee;
        @SerializedName("old_student_fee")
        private double oldStudentFee;

        /**
         * Only the text form is built here; the format comes from Util.formatRupee, as it does for
         * the old-student fee below.
         */
        public String getNewStudentFeeFormatted() {
            return Util.formatRupee(newStudentFee);
        }

        public String getOldStudentFeeFormatted() {
            return Util.formatRupee(oldStudentFee);
        }
    }
}
