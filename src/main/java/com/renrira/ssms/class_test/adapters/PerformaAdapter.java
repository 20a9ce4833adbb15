/*
 * Adapts a JsonArray of student objects for a list or grid, one cell per element. It reads each
 * element's "name" and "marks" straight from the JSON at bind time.
 */
package com.renrira.ssms.class_test.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;

/**
 * The students of one performa band: each cell shows a student's name and marks.
 */
public class PerformaAdapter extends BaseAdapter {

    private final Context context;
    private final JsonArray students;

    public PerformaAdapter(Context context, JsonArray students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public JsonObject getItem(int position) {
        // Each element must be a JSON object, or getAsJsonObject throws.
        return students.get(position).getAsJsonObject();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the array.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell when one is given and inflates only otherwise.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.performa_student_item, parent, false);
        // Both "name" and "marks" must be present and non-null. Marks are shown as text, so 18 and
        // "18.5" both display as written.
        JsonObject student = getItem(position);
        ((TextView) view.findViewById(R.id.student_name)).setText(student.get("name").getAsString());
        ((TextView) view.findViewById(R.id.marks)).setText(student.get("marks").getAsString());
        return view;
    }
}
