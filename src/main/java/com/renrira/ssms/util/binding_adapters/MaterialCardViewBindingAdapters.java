package com.renrira.ssms.util.binding_adapters;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.google.android.material.card.MaterialCardView;

/** Data binding adapters for a checkable MaterialCardView: its check listener and two-way "checked". */
public final class MaterialCardViewBindingAdapters {
    private MaterialCardViewBindingAdapters() {
    }

    /** Sets listener, and also tells two-way binding of each change when attrChanged is given. */
    @BindingAdapter(value = {"android:onCheckedChanged", "android:checkedAttrChanged"}, requireAll = false)
    public static void setListeners(MaterialCardView card, MaterialCardView.OnCheckedChangeListener listener,
            InverseBindingListener attrChanged) {
        if (attrChanged == null) {
            card.setOnCheckedChangeListener(listener);
            return;
        }
        card.setOnCheckedChangeListener((view, checked) -> {
            if (listener != null) {
                listener.onCheckedChanged(view, checked);
            }
            attrChanged.onChange();
        });
    }
}
