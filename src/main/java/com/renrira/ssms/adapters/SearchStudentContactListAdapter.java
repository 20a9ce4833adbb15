/*
 * Turns each student row into a check box whose state is read from, and written back to, both the
 * student's own checked flag and a selection list matched by pk that the caller supplies and reads
 * back through getSelectedList.
 */
package com.renrira.ssms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.renrira.ssms.R;
import com.renrira.ssms.helper.adapters.StudentListAdapter;
import com.renrira.ssms.model.Student;

import java.util.ArrayList;
import java.util.List;

/**
 * Students to tick, under a sticky header per class. Ticks are kept by pk in the selected list,
 * across searches.
 */
public class SearchStudentContactListAdapter extends StudentListAdapter {

    private final ArrayList<Student> selected;

    public SearchStudentContactListAdapter(Context context, List<Student> items, ArrayList<Student> selected) {
        super(context, items, true, false);
        // A null list becomes a new empty one, so a caller that passed null must read ticks back
        // through getSelectedList.
        this.selected = selected != null ? selected : new ArrayList<>();
    }

    public ArrayList<Student> getSelectedList() {
        return selected;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CheckBox row = (CheckBox) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.student_contact_list_item, parent, false));
        Student student = getItem(position);
        // A recycled row still holds the previous student's listener; clearing it first stops
        // setChecked below from firing it and editing the wrong student.
        row.setOnCheckedChangeListener(null);
        row.setText(String.format("%s\n%s", student.getName(), student.getAdmissionNo()));
        // Ticked if either source says so, so a student object whose flag is false but whose pk is
        // in the list still shows ticked.
        row.setChecked(student.isChecked() || selected.stream().anyMatch(s -> s.getPk() == student.getPk()));
        row.setOnCheckedChangeListener((button, checked) -> {
            student.setChecked(checked);
            // Removing by pk before adding keeps each student in the list at most once, whichever
            // object was stored.
            selected.removeIf(s -> s.getPk() == student.getPk());
            if (checked) selected.add(student);
        });
        return row;
    }
}
