/*
 * Builds and shows a Material multi-choice dialog over a list of items. It keeps the caller's
 * selection list and a parallel boolean array in step as the user toggles rows. The constructor
 * derives the checked array from which items the selection list contains. build() registers this
 * instance as the handler for every button and adds a row callback that flips both structures. An
 * optional neutral button switches between select-all and deselect-all, and its label is refreshed
 * after each change. Positive hands the selection list itself to the listener, and show() rebinds
 * the neutral button so tapping it leaves the dialog open.
 */
package com.renrira.ssms.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.helper.util.MultipleOnShowListener;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.CollectionsUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MultiChoiceDialogBuilder<T> implements DialogInterface.OnClickListener {
    private static final String DEFAULT_POSITIVE_TEXT = "Ok";
    private static final String DEFAULT_NEGATIVE_TEXT = "Cancel";

    private final Context context;
    /**
     * Order matters: index i here matches index i of checkedItems and row i of the dialog list.
     */
    private final List<T> items;
    /**
     * Edited in place by add, remove, clear and addAll, so the caller must pass a mutable list;
     * the caller's own list reflects every toggle.
     */
    private final List<T> selectedItems;
    private final ArrayAdapter<CharSequence> adapter;
    /**
     * Same length as items; also passed to setMultiChoiceItems as the initial check state.
     */
    private final boolean[] checkedItems;
    private OnSuccessListener<List<T>> onItemsSelectedListener;

    // Dialog properties
    private CharSequence title;
    private boolean showSelectionButton;
    private CharSequence positiveButtonText;
    private CharSequence negativeButtonText;

    public MultiChoiceDialogBuilder(Context context, List<T> items, List<T> selectedItems) {
        this.context = context;
        this.items = items;
        this.selectedItems = selectedItems;
        adapter = new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_multiple_choice, android.R.id.text1, toCharSequenceArray(items));
        // Computed once by equals-based lookup, e.g. items [A, B, C] with selection [B] gives
        // [false, true, false].
        checkedItems = checkedItemsBoolArray(this.items, selectedItems);
    }

    public MultiChoiceDialogBuilder<T> setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MultiChoiceDialogBuilder<T> setShowSelectionButton(boolean showSelectionButton) {
        this.showSelectionButton = showSelectionButton;
        return this;
    }

    public MultiChoiceDialogBuilder<T> setPositiveButtonText(CharSequence positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public MultiChoiceDialogBuilder<T> setNegativeButtonText(CharSequence negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public MultiChoiceDialogBuilder<T> setOnItemsSelectedListener(OnSuccessListener<List<T>> onItemsSelectedListener) {
        this.onItemsSelectedListener = onItemsSelectedListener;
        return this;
    }

    public void show() {
        AlertDialog dialog = build();
        MultipleOnShowListener listener = new MultipleOnShowListener();
        listener.add(new DefaultOnShowListener());
        // Replacing the neutral button's click handler after show bypasses the dialog's default
        // button handling, so select-all runs without closing the dialog.
        listener.add(di -> {
            if (di instanceof AlertDialog) {
                Button button = ((AlertDialog) di).getButton(AlertDialog.BUTTON_NEUTRAL);
                if (button != null)
                    button.setOnClickListener(view -> onClick(di, AlertDialog.BUTTON_NEUTRAL));
            }
        });
        dialog.setOnShowListener(listener);
        // Back press and outside taps do nothing, so the dialog closes only through its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    public AlertDialog build() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        // Defaults are written back into the fields, so later builds keep them.
        if (this.positiveButtonText == null) this.positiveButtonText = DEFAULT_POSITIVE_TEXT;
        if (this.negativeButtonText == null) this.negativeButtonText = DEFAULT_NEGATIVE_TEXT;
        builder.setNegativeButton(this.negativeButtonText, this);
        builder.setPositiveButton(this.positiveButtonText, this);
        // The neutral button appears only when requested and there is at least one item.
        if (showSelectionButton && !ArrayUtils.isEmpty(checkedItems)) {
            builder.setCancelable(false)
                    .setNeutralButton(getAllSelectionButtonTitle(), this);
        }
        // The framework's clicked flag is ignored; the new state is the opposite of whether the
        // selection list already contains the item.
        builder.setMultiChoiceItems(toCharSequenceArray(this.items), this.checkedItems, (di, pos, clicked) -> {
            T item = this.items.get(pos);
            boolean contains = this.selectedItems.contains(item);
            if (contains) {
                this.selectedItems.remove(item);
            } else {
                this.selectedItems.add(item);
            }
            this.checkedItems[pos] = !contains;
            // For example, checking the last unchecked row makes every entry true, so the label
            // becomes "Deselect All".
            updateSelectionButtonTitle(di, AlertDialog.BUTTON_NEUTRAL);
        });
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    private void updateSelectionButtonTitle(DialogInterface di, int buttonId) {
        if (buttonId != AlertDialog.BUTTON_NEUTRAL) return;
        if (!(di instanceof AlertDialog)) return;
        Button button = ((AlertDialog) di).getButton(buttonId);
        button.setText(getAllSelectionButtonTitle());
    }

    private CharSequence getAllSelectionButtonTitle() {
        return areAllItemsSelected() ? "Deselect All" : "Select All";
    }

    private boolean areAllNotSelected() {
        return !areAllItemsSelected();
    }

    /**
     * An empty array counts as all selected, because the loop never runs.
     */
    private boolean areAllItemsSelected() {
        for (boolean tf : this.checkedItems) {
            if (!tf) return false;
        }
        return true;
    }

    private CharSequence[] toCharSequenceArray(List<T> items) {
        return CollectionsUtil.toStringArray(items);
    }

    private boolean[] checkedItemsBoolArray(Collection<?> items, Collection<?> selectedItems) {
        Object[] arr = items.toArray();
        boolean[] result = new boolean[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = selectedItems.contains(arr[i]);
        }
        return result;
    }

    /**
     * Passes the live selection list, not a copy.
     */
    private void notifyListener() {
        if (this.onItemsSelectedListener != null)
            this.onItemsSelectedListener.onSuccess(this.selectedItems);
    }

    /**
     * Positive and negative close the dialog through the framework's default button handling;
     * negative also dismisses explicitly.
     */
    @Override
    public void onClick(DialogInterface di, int buttonId) {
        if (buttonId == AlertDialog.BUTTON_POSITIVE) {
            notifyListener();
        } else if (buttonId == AlertDialog.BUTTON_NEUTRAL) {
            // For example, with 2 of 3 checked this selects all; with 3 of 3 it clears all.
            boolean selectAll = areAllNotSelected();
            Arrays.fill(this.checkedItems, selectAll);
            // Clearing before addAll leaves the list in item order with no duplicates.
            this.selectedItems.clear();
            if (selectAll) this.selectedItems.addAll(this.items);
            // Updates the ListView's own check state so the visible rows match the array.
            setListItemsChecked(di, selectAll);
            updateSelectionButtonTitle(di, buttonId);
        } else if (buttonId == AlertDialog.BUTTON_NEGATIVE) {
            di.dismiss();
        }
    }

    private static void setListItemsChecked(DialogInterface di, boolean checked) {
        if (!(di instanceof AlertDialog)) return;
        ListView listView = ((AlertDialog) di).getListView();

        for (int i = 0; i < listView.getCount(); i++) {
            listView.setItemChecked(i, checked);
        }
    }
}
