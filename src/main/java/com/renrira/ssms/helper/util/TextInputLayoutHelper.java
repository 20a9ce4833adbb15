package com.renrira.ssms.helper.util;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.Interfaces.OnSuccessListener;

/**
 * Shows a spinning progress icon at the end of a text field while its options load.
 */
public class TextInputLayoutHelper {

    /** Work that reports its end, true when it succeeded, through the listener. */
    public interface AsyncWorkListener {
        void onAsyncWork(OnSuccessListener<Boolean> listener);
    }

    /** The field shows the progress icon until work reports its end; then the icon is removed. */
    public void asyncLoadingIn(TextInputLayout layout, AsyncWorkListener work) {
        CircularProgressDrawable progress = new CircularProgressDrawable(layout.getContext());
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconDrawable(progress);
        progress.start();
        work.onAsyncWork(success -> {
            progress.stop();
            layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        });
    }
}
