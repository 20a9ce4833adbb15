package com.renrira.ssms;

/**
 * The app's small listener types.
 */
public interface Interfaces {

    interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    interface OnObjectSelectedListener<T> {
        void onSelect(T object);
    }

    /** A TextWatcher that only hears onTextChanged. */
    interface OnTextChangedListener extends android.text.TextWatcher {
        void onTextChanged(CharSequence text, int start, int before, int count);

        @Override
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        default void afterTextChanged(android.text.Editable s) {
        }
    }

    interface EditTextConfiguration {
        void configure(android.widget.EditText editText);
    }

    interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    /** Lets the user pick a file for a subject; the listener gets the stored attachment. */
    interface OpenFileSelector {
        void open(android.view.View view, long subjectPk, OnFileSelectedListener listener);

        interface OnFileSelectedListener {
            void onFileSelected(android.view.View view, com.renrira.ssms.model.AttachmentData attachment);
        }
    }
}
