package com.renrira.ssms.helper.adapter;

import android.app.Activity;
import android.content.Intent;

import com.renrira.ssms.databinding.ClassSectionListItemBinding;
import com.renrira.ssms.model.ClassSection;

import java.util.ArrayList;
import java.util.Collections;

/** A tap returns that one section to the caller, as a one-item list under "data", and closes the screen. */
public class SingleClassSectionSelectorAdapter extends ClassSectionSelectionAdapter {

    public SingleClassSectionSelectorAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected void bind(ClassSectionListItemBinding binding, ClassSection section) {
        binding.getRoot().setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra("data", new ArrayList<>(Collections.singletonList(section)));
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        });
    }
}
