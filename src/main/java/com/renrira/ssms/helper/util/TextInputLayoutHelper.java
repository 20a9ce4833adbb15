package com.renrira.ssms.helper.util;

import com.renrira.ssms.Interfaces.OnSuccessListener;

/**
 * Helpers for text input layouts whose content is loaded or submitted asynchronously.
 */
public class TextInputLayoutHelper {

    /** Work that runs asynchronously and reports to next whether it succeeded. */
    public interface AsyncWorkListener {
        void onAsyncWork(OnSuccessListener<Boolean> next);
    }
}
