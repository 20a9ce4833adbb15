/*
 * Shows the fee structure of one class or section: its name, the totals for new and old students,
 * and one row for each fee head. start packs a FeeStructureFilter, the class or section key and
 * the grouping into the intent. onCreate reads them back, shows the applied filters as chips, and
 * builds a JSON options object for FeesRepository.classFeeDetail. When a response arrives it fills
 * the views and appends the heads to a list.
 */
package com.renrira.ssms.fees;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.google.gson.JsonObject;
import com.rajat.pdfviewer.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.ResourcesUtil;
import com.renrira.ssms.databinding.ActivityClassWiseFeeStructureDetailBinding;
import com.renrira.ssms.databinding.ClassWiseFeeStructureListItemBinding;
import com.renrira.ssms.fees.model.FeeStructureDetailResponse;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

import java.util.Objects;

public class ClassWiseFeeStructureDetailActivity extends BaseActivity {

    public static final String KEY_GROUPING = "grouping";
    public static final String KEY_CLASS_NAME = "class_name";
    /**
     * Holds a class key or a section key, depending on the grouping.
     */
    public static final String KEY_CLASS_PK = "class_pk";
    ActivityClassWiseFeeStructureDetailBinding binding;
    ArrayAdapter<FeeStructureDetailResponse.ClassFeeHead> listAdapter;

    public static void start(
            Context context,
            String grouping,
            Long classPk,
            FeeStructureFilter filter) {
        Intent starter = new Intent(context, ClassWiseFeeStructureDetailActivity.class);
        // Without a filter, only the key and grouping are written, and onCreate builds its filter
        // from an intent with no filter extras.
        if (filter != null) {
            filter.putToIntent(starter);
        }
        starter.putExtra(KEY_CLASS_PK, classPk);
        starter.putExtra(KEY_GROUPING, grouping);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassWiseFeeStructureDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Fee Detail", null, true);

        // No row recycling: each getView inflates a new row through bindListItem.
        listAdapter = new ArrayAdapter<>(this, -1) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                return bindListItem(getItem(position));
            }
        };
        binding.headsList.setAdapter(listAdapter);


        // The filter is rebuilt from the same extras start wrote.
        FeeStructureFilter filter = FeeStructureFilter.fromIntent(getIntent());

        String grouping = getStringFromIntent(KEY_GROUPING);

        // The chip row is cleared, then gets a "Filters: " label followed by one chip for each
        // filter that is set.
        binding.filters.removeAllViews();
        addFilterView(createTextView("Filters: "));
        if (!TextUtils.isEmpty(grouping)) {
            // A grouping of "section" in any letter case shows "section-wise"; any other non-empty
            // grouping shows "class-wise".
            addFilterView(createFilterChipView(grouping.equalsIgnoreCase("section") ? "section-wise" : "class-wise"));
        }
        if (!TextUtils.isEmpty(filter.getGender())) {
            addFilterView(createFilterChipView(filter.getGender()));
        }
        if (Objects.nonNull(filter.getStudentType())) {
            // The chip text is Objects.toString of the student type, that is, its toString.
            addFilterView(createFilterChipView(filter.getStudentType()));
        }

        // 0 is sent if the extra is missing.
        long classPk = getIntent().getLongExtra(KEY_CLASS_PK, 0L);
        JsonObject options = new JsonObject();
        options.addProperty(KEY_GROUPING, grouping);
        // Gender is added even when null, which Gson stores as a JSON null.
        options.addProperty("gender", filter.getGender());
        if (filter.getStudentType() != null) {
            options.addProperty("student_type_pk", filter.getStudentType().getPk());
        }
        // The same key goes out as section_pk for section grouping and as class_pk otherwise,
        // including when grouping is null.
        if (grouping != null && grouping.equalsIgnoreCase("section")) {
            options.addProperty("section_pk", classPk);
        } else {
            options.addProperty("class_pk", classPk);
        }
        new FeesRepository(this).classFeeDetail(options.toString(), response -> {
            // A null response leaves the screen showing only the filter chips.
            if (response == null) return;

            binding.className.setText(response.getClassName());
            String newStudentTotal = Util.formatRupee(response.getNewAmount());
            binding.newStudentAmount.setText(newStudentTotal);
            String oldStudentTotal = Util.formatRupee(response.getOldAmount());
            binding.oldStudentAmount.setText(oldStudentTotal);
            listAdapter.addAll(response.getHeads());
            // Called after addAll, so the update takes in the rows just added.
            Util.updateListViewSize(binding.headsList);
        });
    }

    /**
     * Builds a fresh row each time with the drop-down icon hidden; a null head leaves the layout's
     * default texts.
     */
    View bindListItem(FeeStructureDetailResponse.ClassFeeHead classFeeHead) {
        ClassWiseFeeStructureListItemBinding b = ClassWiseFeeStructureListItemBinding.inflate(getLayoutInflater(), binding.headsList, false);
        b.dropDownIcon.setVisibility(View.GONE);
        if (classFeeHead != null) {
            b.className.setText(classFeeHead.getFeeHead());
            b.newStudentsFee.setText(String.format("New Student: %s", classFeeHead.getNewStudentFeeFormatted()));
            b.oldStudentsFee.setText(String.format("Old Student: %s", classFeeHead.getOldStudentFeeFormatted()));
        }
        return b.getRoot();
    }

    private String getStringFromIntent(String name) {
        return getIntent().getStringExtra(name);
    }

    private void addFilterView(View view) {
        binding.filters.addView(view);
    }

    private View createTextView(String name) {
        TextView textView = new TextView(ClassWiseFeeStructureDetailActivity.this);
        textView.setText(name);

        return textView;
    }

    private View createFilterChipView(Object filterName) {
        Chip chipView = new Chip(ClassWiseFeeStructureDetailActivity.this);
        chipView.setText(Objects.toString(filterName));
        // The caption style and the control colour are resolved from the current theme's
        // attributes, so the chip follows the theme.
        chipView.setTextAppearanceResource(ResourcesUtil.getResource(this, R.attr.textAppearanceCaption));
        int color = Colors.getColorAttr(this, com.razorpay.R.attr.colorControlNormal);
        chipView.setTextColor(color);
        chipView.setChipStrokeColor(ColorStateList.valueOf(color));
        // An outlined chip: stroke and text in the control colour on a transparent fill.
        chipView.setChipBackgroundColor(ColorStateList.valueOf(Color.TRANSPARENT));
        chipView.setChipMinHeight(Util.dpToPx(this, 12));
        chipView.setChipStrokeWidth(1f);
        int padding = Util.dpToPx(this, 4);
        // Only vertical padding of 4 dp; horizontal padding is set to zero.
        chipView.setPadding(0, padding, 0, padding);
        // Turning this off stops Material from enlarging the chip to the minimum touch target, so
        // it keeps its small 12 dp height.
        chipView.setEnsureMinTouchTargetSize(false);
        return chipView;
    }
}
