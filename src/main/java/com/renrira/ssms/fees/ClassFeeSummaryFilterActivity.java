/*
 * Edits a ClassFeeSummaryFilter received through the intent. One chip is shown for each of the
 * filter's original heads, with its chosen heads checked, and a slider holds the paid percentage
 * range. Apply writes both back into the same filter and returns it with RESULT_OK. Leaving any
 * other way sets no result.
 */
package com.renrira.ssms.fees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityClassFeeSummaryFilterBinding;
import com.renrira.ssms.util.Range;

/**
 * Picks the fee heads and the paid percentage range of the class fee summary; Apply returns the
 * filter with RESULT_OK.
 */
public class ClassFeeSummaryFilterActivity extends BaseActivity {

    public static Intent getIntent(Context context, ClassFeeSummaryFilter filter) {
        Intent intent = new Intent(context, ClassFeeSummaryFilterActivity.class);
        // The filter travels in the intent's extras, and fromIntent in onCreate reads it back.
        filter.putToIntent(intent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityClassFeeSummaryFilterBinding binding = ActivityClassFeeSummaryFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Filter");
        ClassFeeSummaryFilter filter = ClassFeeSummaryFilter.fromIntent(getIntent());
        FeeFilters.showChips(binding.headsGroup, filter.getOriginalHeads(), filter.getHeads());
        Range<Integer> range = filter.getPercentRange();
        // The slider's values are floats, so the integer bounds of the range are widened.
        binding.percentage.setValues((float) range.getLower(), (float) range.getUpper());
        binding.applyButton.setOnClickListener(v -> {
            filter.setHeads(FeeFilters.checkedItems(binding.headsGroup));
            // intValue drops the fraction of each slider value: 42.7 becomes 42.
            filter.setPercentRange(Range.create(binding.percentage.getValues().get(0).intValue(), binding.percentage.getValues().get(1).intValue()));
            setResult(RESULT_OK, filter.toIntent());
            finish();
        });
    }
}
