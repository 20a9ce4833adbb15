/*
 * Turns an EditText into a picker. Clicking it opens a single-choice dialog over a list of objects
 * shown by their toString, and Ok writes the chosen object's text into the field and passes the
 * object to an optional listener. The selected position is shared by the row-click handler, the Ok
 * handler and setSelectedItemPosition, with -1 meaning nothing is selected.
 */
package com.renrira.ssms.views.editText.configuration;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.Interfaces.EditTextConfiguration;
import com.renrira.ssms.Interfaces.OnObjectSelectedListener;

import java.util.List;
import java.util.Objects;

public class ConfirmationDialogEditTextConfiguration<T> implements EditTextConfiguration {
    private CharSequence[] charItems;
    private List<T> items;
    /**
     * At -1, Ok clears the text and reports null to the listener.
     */
    private int selectedItemPosition = -1;
    private OnObjectSelectedListener<T> listener;

    public ConfirmationDialogEditTextConfiguration(List<T> items) {
        setObjects(items);
    }

    @Override
    public void configure(EditText editText) {

        // The choices are fixed when configure runs; call setObjects before it. The checked row
        // follows the current position each time the dialog opens.
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(editText.getContext());
        final CharSequence[] choices = charItems;
        final DialogInterface.OnClickListener onChoice = (dialog, which) -> {
            // A tapped row is recorded at once, before Ok. Cancel does not undo it, so the next
            // opening shows that row checked.
            selectedItemPosition = which;
        };
        builder.setSingleChoiceItems(choices, selectedItemPosition, onChoice);
        builder.setPositiveButton("Ok", (dialog, which) -> {
            final T selectedObject;
            if (selectedItemPosition == -1) {
                selectedObject = null;
            } else {
                // setSelectedItemPosition must be given -1 or a valid index into items, since the
                // index is used here unchecked.
                selectedObject = items.get(selectedItemPosition);
            }
            editText.setText(selectedObject == null ? null : selectedObject.toString());
            notifyUpdate(selectedObject);
        });
        builder.setNegativeButton("Cancel", null);
        editText.setOnClickListener(v -> {
            // Items are set again so the checked row matches the current position, then a new
            // dialog is shown from the same builder.
            builder.setSingleChoiceItems(choices, selectedItemPosition, onChoice);
            builder.show();
        });
    }


    public void setObjects(List<T> items) {
        this.items = items;
        // items must not be null; Objects.toString turns null elements into the text "null", and
        // each label keeps its element's index.
        final CharSequence[] charItems = items.stream().map(Objects::toString).toArray(CharSequence[]::new);
        this.charItems = charItems;
    }


    private void notifyUpdate(T selectedObject) {
        if (listener != null) {
            listener.onSelect(selectedObject);
        }
    }


    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public void setListener(OnObjectSelectedListener<T> listener) {
        this.listener = listener;
    }
}
