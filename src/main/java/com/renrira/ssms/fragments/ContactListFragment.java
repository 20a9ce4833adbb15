/*
 * Builds a multiple-choice ListView for one kind of contact. The subclass's four hooks supply the
 * fetch, the list that stores selections, the key and the label. When the asynchronous load
 * answers, rows are checked if their pk is already selected, and each tap keeps that list in step
 * with the row.
 */
package com.renrira.ssms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.helper.model.ContactDataHolder;

import java.util.List;

/**
 * A tab of the contact book: the contacts of one kind to tick. Ticks are kept by pk in the list of
 * the shared ContactDataHolder that selected() names.
 */
public abstract class ContactListFragment<T> extends Fragment {

    /**
     * A private holder by default; setContactDataList swaps in the caller's, which has to happen
     * before taps arrive for the picks to land there.
     */
    protected ContactDataHolder holder = new ContactDataHolder();

    public void setContactDataList(ContactDataHolder holder) {
        this.holder = holder;
    }

    protected abstract void load(OnSuccessListener<List<T>> listener);

    protected abstract List<T> selected();

    protected abstract long pkOf(T item);

    protected abstract String label(T item);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        load(items -> {
            // The load can answer after the fragment has left its activity, so a null context
            // stops the adapter being built; a null list leaves the view empty.
            if (getContext() == null || items == null) return;
            list.setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_multiple_choice, items) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setText(label(getItem(position)));
                    return view;
                }
            });
            for (int i = 0; i < items.size(); i++) {
                long pk = pkOf(items.get(i));
                // Matched by pk, not by identity, because selected() can hold objects from an
                // earlier fetch: a stored item with pk 7 checks whichever new row has pk 7.
                list.setItemChecked(i, selected().stream().anyMatch(it -> pkOf(it) == pk));
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            @SuppressWarnings("unchecked") T item = (T) parent.getItemAtPosition(position);
            // Removing by pk first and adding back only if the row is now checked keeps at most
            // one entry per pk, whether the tap checked or unchecked the row.
            selected().removeIf(it -> pkOf(it) == pkOf(item));
            if (list.isItemChecked(position)) selected().add(item);
        });
        return list;
    }
}
