/*
 * Multi-select rows for class sections: a row's checked state is read from and written to the
 * ClassSection item itself, so the selection is kept in the model objects.
 */
package com.renrira.ssms.helper.adapter;

import android.app.Activity;

import com.renrira.ssms.common.util.ResourcesUtil;
import com.renrira.ssms.databinding.ClassSectionListItemBinding;
import com.renrira.ssms.model.ClassSection;

/** A tap checks or unchecks the section; the screen's done button returns the checked ones. */
public class MultipleClassSectionSelectorAdapter extends ClassSectionSelectionAdapter {

    public MultipleClassSectionSelectorAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected void bind(ClassSectionListItemBinding binding, ClassSection section) {
        binding.className.setCheckMarkDrawable(ResourcesUtil.getResource(activity, android.R.attr.listChoiceIndicatorMultiple));
        // Set from the model on each bind, because a recycled row would otherwise show the
        // previous section's tick.
        binding.className.setChecked(section.isChecked());
        binding.getRoot().setOnClickListener(v -> {
            // The model is flipped first and the view then copies it, so the two cannot drift
            // apart.
            section.setChecked(!section.isChecked());
            binding.className.setChecked(section.isChecked());
        });
    }
}
