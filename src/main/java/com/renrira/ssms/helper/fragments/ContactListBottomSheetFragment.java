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
    private static final String ARG_LABELS = "labels";
    private static final String ARG_NUMBERS = "numbers";
    private List<Contact> contacts = new ArrayList<>();

    public static ContactListBottomSheetFragment newInstance(List<Contact> contacts) {
        ContactListBottomSheetFragment fragment = new ContactListBottomSheetFragment();
        fragment.contacts = contacts;
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> numbers = new ArrayList<>();
        for (Contact contact : contacts) {
            labels.add(String.valueOf(contact.getLabel()));
            numbers.add(contact.getContactNumber());
        }
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_LABELS, labels);
        args.putStringArrayList(ARG_NUMBERS, numbers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        List<String> rows = new ArrayList<>();
        final List<String> numbers = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null && args.getStringArrayList(ARG_NUMBERS) != null && args.getStringArrayList(ARG_LABELS) != null) {
            List<String> labels = args.getStringArrayList(ARG_LABELS);
            numbers.addAll(args.getStringArrayList(ARG_NUMBERS));
            for (int i = 0; i < numbers.size(); i++) rows.add(labels.get(i) + "\n" + numbers.get(i));
        } else {
            for (Contact contact : contacts) {
                rows.add(contact.getLabel() + "\n" + contact.getContactNumber());
                numbers.add(contact.getContactNumber());
            }
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Util.dial(requireContext(), numbers.get(position));
            dismiss();
        });
        return list;
    }
}
