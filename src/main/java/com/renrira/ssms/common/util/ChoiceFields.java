/*
 * Each bind call builds a fresh choice list, and the click handler indexes that same list with the
 * reported position. Position 0 is always the added "All" entry.
 */
package com.renrira.ssms.common.util;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.adapters.NoFilterArrayAdapter;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter sheets' drop-down fields: a TextInputLayout around an AutoCompleteTextView lists "All"
 * and the items; picking "All" hands null to the listener.
 */
public final class ChoiceFields {

    private ChoiceFields() {
    }

    public static void bind(TextInputLayout layout, List<UniqueObject> items, UniqueObject selected, OnObjectSelectedListener<UniqueObject> listener) {
        List<UniqueObject> choices = new ArrayList<>();
        // Id 0 does not mark "All": the handler tests position 0, so an item whose own id is 0 is
        // still passed to the listener.
        choices.add(UniqueObject.of(0, "All"));
        choices.addAll(CollectionsUtil.emptyOrList(items));
        // The layout's edit text must be an AutoCompleteTextView; any other type throws
        // ClassCastException here.
        AutoCompleteTextView field = (AutoCompleteTextView) layout.getEditText();
        field.setAdapter(NoFilterArrayAdapter.create(field.getContext(), choices));
        // Passing false keeps the field from filtering its list on this text, so every choice
        // stays offered; a null selection shows "All".
        field.setText(selected != null ? selected.getName() : "All", false);
        field.setOnItemClickListener((parent, view, position, id) -> listener.onSelect(position == 0 ? null : choices.get(position)));
    }
}
