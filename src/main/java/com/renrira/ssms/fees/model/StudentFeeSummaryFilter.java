/*
 * Holds a fee summary filter: selected sections, stations, pick points and fee heads, a
 * paid-percentage range and two optional transport flags. It moves between Android components as a
 * Serializable extra keyed by the class name. toApiModel turns it into request criteria by
 * reducing each selection to its primary keys.
 */
package com.renrira.ssms.fees.model;

import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.ListUtils;
import com.renrira.ssms.util.Range;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentFeeSummaryFilter implements Serializable {

    private List<UniqueObject> sections;
    private List<UniqueObject> stations;
    private List<UniqueObject> pickPoints;
    private List<UniqueObject> feeHeads;
    /**
     * Starts at the full 0 to 100 percent span; a null range later sends null bounds.
     */
    private Range<Integer> paidAmountRange = Range.create(0, 100);
    private Boolean sendStationAssigned;
    private Boolean selfTransport;

    /**
     * Reads the extra that putToIntent stores under the same class-name key, and returns null for
     * a null intent. The cast throws if another type is stored under that key.
     */
    public static StudentFeeSummaryFilter fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        return (StudentFeeSummaryFilter) intent.getSerializableExtra(StudentFeeSummaryFilter.class.getName());
    }

    public static StudentFeeSummaryFilter fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return (StudentFeeSummaryFilter) bundle.getSerializable(StudentFeeSummaryFilter.class.getName());
    }


    /**
     * This key must stay equal to the one fromBundle and fromIntent read.
     */
    public void putToBundle(Bundle bundle) {
        bundle.putSerializable(getClass().getName(), this);
    }

    public Intent putToIntent(Intent intent) {
       return intent.putExtra(getClass().getName(), this);
    }

    /**
     * When CollectionsUtil.isEmpty reports the stored list empty, a new ArrayList is returned, so
     * additions to it do not reach the filter. A non-empty list is returned itself and can be
     * changed in place. The next three getters work the same way.
     */
    public List<UniqueObject> getSections() {
        return CollectionsUtil.isEmpty(sections) ? new ArrayList<>() : sections;
    }

    public void setSections(List<UniqueObject> sections) {
        this.sections = sections;
    }

    public List<UniqueObject> getStations() {
        return CollectionsUtil.isEmpty(stations) ? new ArrayList<>() : stations;
    }

    public void setStations(List<UniqueObject> stations) {
        this.stations = stations;
    }

    public List<UniqueObject> getPickPoints() {
        return CollectionsUtil.isEmpty(pickPoints) ? new ArrayList<>() : pickPoints;
    }

    public void setPickPoints(List<UniqueObject> pickPoints) {
        this.pickPoints = pickPoints;
    }

    public List<UniqueObject> getFeeHeads() {
        return CollectionsUtil.isEmpty(feeHeads) ? new ArrayList<>() : feeHeads;
    }

    public void setFeeHeads(List<UniqueObject> feeHeads) {
        this.feeHeads = feeHeads;
    }

    public Range<Integer> getPaidAmountRange() {
        return paidAmountRange;
    }

    public void setPaidAmountRange(Range<Integer> paidAmountRange) {
        this.paidAmountRange = paidAmountRange;
    }

    public Boolean getSendStationAssigned() {
        return sendStationAssigned;
    }

    public void setSendStationAssigned(Boolean sendStationAssigned) {
        this.sendStationAssigned = sendStationAssigned;
    }

    public Boolean getSelfTransport() {
        return selfTransport;
    }

    public void setSelfTransport(Boolean selfTransport) {
        this.selfTransport = selfTransport;
    }

    /**
     * Session, paging and branch fields are left unset for the caller to fill.
     */
    public StudentFeeSummaryCriteriaApiModel toApiModel() {
        StudentFeeSummaryCriteriaApiModel criteria = new StudentFeeSummaryCriteriaApiModel();
        // Each selection is mapped to its pks. An empty result becomes null so Gson leaves the key
        // out, for example no chosen stations means no station_pk_list key.
        List<Number> sectionPkList = ListUtils.mapTo(sections, UniqueObject::getPk);
        criteria.sectionPkList = sectionPkList.isEmpty() ? null : sectionPkList;
        List<Number> stationPkList = ListUtils.mapTo(stations, UniqueObject::getPk);
        criteria.stationPkList = stationPkList.isEmpty() ? null : stationPkList;
        List<Number> feeHeadPkList = ListUtils.mapTo(feeHeads, UniqueObject::getPk);
        criteria.feeHeadPkList = feeHeadPkList.isEmpty() ? null : feeHeadPkList;
        List<Number> pickPointPkList = ListUtils.mapTo(pickPoints, UniqueObject::getPk);
        criteria.pickPointPkList = pickPointPkList.isEmpty() ? null : pickPointPkList;
        // A range of 20 to 80 sends min 20 and max 80. A null range replaces the 0 and 100
        // defaults with null, so both keys are dropped from the JSON.
        criteria.minPaidAmountPer = paidAmountRange != null ? paidAmountRange.getLower() : null;
        criteria.maxPaidAmountPer = paidAmountRange != null ? paidAmountRange.getUpper() : null;
        criteria.selfTransport = selfTransport;
        criteria.sendStationAssigned = sendStationAssigned;
        return criteria;
    }
}
