package com.renrira.ssms.helper.util;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.Interfaces.OnSuccessListener;

/**
 * Shows "Loading..." under a field while the options it picks from are loaded.
 */
public class TextInputLayoutHelper {

    /** Work that reports, once, whether it succeeded. */
    public interface AsyncWorkListener {
        void onAsyncWork(OnSuccessListener<Boolean> onComplete);
    }

    /**
     * The field stays usable meanwhile; a failed load leaves an error on it.
     */
    public void asyncLoadingIn(TextInputLayout layout, AsyncWorkListener work) {
        CharSequence helperText = layout.getHelperText();
        layout.setHelperText("Loading...");
        work.onAsyncWork(success -> {
            layout.setHelperText(helperText);
            layout.setError(success ? null : "Could not load the options");
        });
    }
}
