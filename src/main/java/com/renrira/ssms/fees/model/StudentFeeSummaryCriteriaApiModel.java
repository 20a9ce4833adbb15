/*
 * Carries the student fee summary filter as public fields that Gson writes under the snake_case
 * keys shown. toString returns that JSON, which the repository sends as the criteria query value.
 * Gson skips null fields by default, and fields without SerializedName keep their Java names.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentFeeSummaryCriteriaApiModel {
    @SerializedName("session_pk")
    public Number sessionPk;
    @SerializedName("section_pk_list")
    public List<Number> sectionPkList;
    @SerializedName("station_pk_list")
    public List<Number> stationPkList;
    @SerializedName("pick_point_pk_list")
    public List<Number> pickPointPkList;
    @SerializedName("fee_head_pk_list")
    public List<Number> feeHeadPkList;

    /**
     * These bounds start as the full 0 to 100 span, but toApiModel overwrites both.
     */
    @SerializedName("min_paid_amount_per")
    public Number minPaidAmountPer = 0;
    @SerializedName("max_paid_amount_per")
    public Number maxPaidAmountPer = 100;

    @SerializedName("send_station_assigned")
    public Boolean sendStationAssigned;
    @SerializedName("self_transport")
    public Boolean selfTransport;

    public Number limit;
    public Number offset;

    public Number branchPk;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
