/*
 * Shows contacts in a bottom sheet and dials the one tapped. newInstance turns each Contact into
 * two parallel string lists in the arguments, one with the text to show and one with the bare
 * number. onCreateView reads both back and uses the tapped position as the index into the numbers
 * list.
 */
package com.renrira.ssms.helper.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renrira.ssms.model.Contact;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of phone numbers, each under its label; a tap dials it.
 */
public class ContactListBottomSheetFragment extends BottomSheetDialogFragment {
    private static final String ARG_ROWS = "rows";
    private static final String ARG_NUMBERS = "numbers";

    /** The rows go into the arguments, so a sheet that the system makes again still lists them. */
    public static ContactListBottomSheetFragment newInstance(List<Contact> contacts) {
        ArrayList<String> rows = new ArrayList<>();
        ArrayList<String> numbers = new ArrayList<>();
        for (Contact contact : contacts) {
            // The label goes on the first line and the number on the second; numbers, at the same
            // index, holds the number alone for dialling.
            rows.add(contact.getLabel() + "\n" + contact.getContactNumber());
            numbers.add(contact.getContactNumber());
        }
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_ROWS, rows);
        args.putStringArrayList(ARG_NUMBERS, numbers);
        ContactListBottomSheetFragment fragment = new ContactListBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        // The positions line up because both lists were filled in the same loop, one entry per
        // contact.
        List<String> numbers = requireArguments().getStringArrayList(ARG_NUMBERS);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, requireArguments().getStringArrayList(ARG_ROWS)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Util.dial(requireContext(), numbers.get(position));
            // The sheet closes once dialling has been started.
            dismiss();
        });
        return list;
    }
}
