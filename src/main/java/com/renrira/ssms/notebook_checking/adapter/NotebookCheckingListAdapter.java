/*
 * Backs a RecyclerView of notebook checking schedules with its own list: addAll appends a page and
 * reports only the new range, clear empties the list for a fresh load, and onBindViewHolder fills
 * five text views from the schedule at each position.
 */
package com.renrira.ssms.notebook_checking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.notebook_checking.model.NotebookCheckingSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Notebook checking schedule cards: title, class and subject, teacher and notebook type, due date,
 * and submitted / checked counts out of the class's students. Pages are appended.
 */
public class NotebookCheckingListAdapter extends RecyclerView.Adapter<NotebookCheckingListAdapter.ViewHolder> {

    private final List<NotebookCheckingSchedule> schedules = new ArrayList<>();

    public void addAll(List<NotebookCheckingSchedule> list) {
        // start is read before adding, so the inserted range begins at the old end; with 20 rows
        // and a page of 10, positions 20 to 29 are announced.
        int start = schedules.size();
        schedules.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        // Removing everything changes every position, so the whole data set is reported instead of
        // a range.
        schedules.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_notebook_checking_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotebookCheckingSchedule schedule = schedules.get(position);
        holder.title.setText(schedule.getTitle());
        holder.classSubject.setText(String.format("%s | %s", schedule.getSectionName(), schedule.getSubjectName()));
        holder.teacherType.setText(String.format("%s | %s", schedule.getStaffName(), schedule.getNotebookType()));
        holder.dueDate.setText(String.format("Due On: %s", schedule.getDueDate()));
        // The counts go through %s, so they print as the schedule returns them; for example, 18,
        // 25 and 12 give "Submitted 18 / 25, Checked 12".
        holder.counts.setText(String.format("Submitted %s / %s, Checked %s", schedule.getSubmitted(), schedule.getTotalStudents(), schedule.getChecked()));
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    /**
     * Looks up the five views once per inflated row, so binding does not search the layout again;
     * the field names differ from their view ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, classSubject, teacherType, dueDate, counts;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            classSubject = view.findViewById(R.id.class_name);
            teacherType = view.findViewById(R.id.teacher_name);
            dueDate = view.findViewById(R.id.date);
            counts = view.findViewById(R.id.status);
        }
    }
}
