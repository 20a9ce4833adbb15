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
    private List<Contact> contacts = new ArrayList<>();

    public static ContactListBottomSheetFragment newInstance(List<Contact> contacts) {
        ContactListBottomSheetFragment fragment = new ContactListBottomSheetFragment();
        fragment.contacts = contacts;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        List<String> rows = new ArrayList<>();
        for (Contact contact : contacts) rows.add(contact.getLabel() + "\n" + contact.getContactNumber());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Util.dial(requireContext(), contacts.get(position).getContactNumber());
            dismiss();
        });
        return list;
    }
}
