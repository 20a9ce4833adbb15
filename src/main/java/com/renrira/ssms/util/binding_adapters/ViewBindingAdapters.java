package com.renrira.ssms.util.binding_adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

/** Data binding adapters for any View. */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Shows the view when visible is true, otherwise takes it out of the layout. */
    @BindingAdapter("goneUnless")
    public static void goneUnless(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
