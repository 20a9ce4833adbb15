/*
 * Holds the filter for the class fee summary: the selected fee heads, the full list of heads on
 * offer and a paid-percentage range. It moves between screens as Intent extras. putToIntent writes
 * both head lists as parcelable array lists and the range bounds as ints, and fromIntent reads
 * them back, using 0 and 100 when a bound is missing.
 */
package com.renrira.ssms.fees;

import android.content.Intent;

import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Range;

import java.util.ArrayList;
import java.util.List;

public class ClassFeeSummaryFilter {

    public static final String PERCENT_RANGE_LOWER = "percent_range_lower";
    public static final String PERCENT_RANGE_UPPER = "percent_range_upper";
    public static final int DEFAULT_RANGE_LOWER = 0;
    public static final int DEFAULT_RANGE_UPPER = 100;
    private static final String KEY_HEADS = "heads";
    private static final String KEY_ORG_HEADS = "original_heads";
    private List<UniqueObject> heads;
    private List<UniqueObject> originalHeads;
    /**
     * RANGE_DEFAULT is static, so it is set at class initialization, before any instance reads it
     * here, even though it is declared below.
     */
    private Range<Integer> percentRange = RANGE_DEFAULT;

    public static final Range<Integer> RANGE_DEFAULT = new Range<>(DEFAULT_RANGE_LOWER, DEFAULT_RANGE_UPPER);

    public static ClassFeeSummaryFilter fromIntent(Intent data) {
        ClassFeeSummaryFilter filter = new ClassFeeSummaryFilter();
        // A null intent, such as a result with no data, gives a filter with no heads and the 0 to
        // 100 range.
        if (data == null) return filter;
        // A missing extra leaves the list null; getHeads wraps heads, but getOriginalHeads returns
        // the raw value.
        filter.heads = data.getParcelableArrayListExtra(KEY_HEADS);
        filter.originalHeads = data.getParcelableArrayListExtra(KEY_ORG_HEADS);
        int lower = data.getIntExtra(PERCENT_RANGE_LOWER, DEFAULT_RANGE_LOWER);
        int upper = data.getIntExtra(PERCENT_RANGE_UPPER, DEFAULT_RANGE_UPPER);
        filter.percentRange = Range.create(lower, upper);
        return filter;
    }

    public Intent toIntent() {
        Intent data = new Intent();
        putToIntent(data);
        return data;
    }

    public void putToIntent(Intent data) {
        // The extras need ArrayList, so each list is copied into one; this also needs UniqueObject
        // to be Parcelable.
        data.putParcelableArrayListExtra(KEY_HEADS, new ArrayList<>(CollectionsUtil.emptyOrList(this.heads)));
        data.putParcelableArrayListExtra(KEY_ORG_HEADS, new ArrayList<>(CollectionsUtil.emptyOrList(this.originalHeads)));
        // Bounds go in as two separate int extras, the keys fromIntent reads them from.
        data.putExtra(PERCENT_RANGE_LOWER, percentRange.getLower());
        data.putExtra(PERCENT_RANGE_UPPER, percentRange.getUpper());
    }

    public List<UniqueObject> getHeads() {
        return CollectionsUtil.emptyOrList(heads);
    }

    public void setHeads(List<UniqueObject> heads) {
        this.heads = heads;
    }

    public List<UniqueObject> getOriginalHeads() {
        return originalHeads;
    }

    public void setOriginalHeads(List<UniqueObject> originalHeads) {
        this.originalHeads = originalHeads;
    }

    public void setPercentRange(Range<Integer> percentRange) {
        this.percentRange = percentRange;
    }

    public Range<Integer> getPercentRange() {
        return percentRange;
    }
}
