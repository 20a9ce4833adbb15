/*
 * Holds a copy of the class sections for a RecyclerView. Rows are created and bound through
 * ClassAttendanceVH, and a chosen section is passed to the listener.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.model.ClassAttendance;

import java.util.ArrayList;
import java.util.List;

/**
 * The class sections of the class attendance screen; a row's action button hands its section to
 * the listener.
 */
public class ClassAttendanceAdapter extends RecyclerView.Adapter<ClassAttendanceVH> {
    private final List<ClassAttendance> items = new ArrayList<>();
    private final OnObjectSelectedListener<ClassAttendance> listener;

    public ClassAttendanceAdapter(OnObjectSelectedListener<ClassAttendance> listener) {
        this.listener = listener;
    }

    /**
     * Copies the given items, so later changes to the caller's list don't show here; the whole
     * list is redrawn.
     */
    public void setItems(List<ClassAttendance> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ClassAttendanceVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ClassAttendanceVH.createFrom(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassAttendanceVH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position must index the current items; an out-of-range one makes the list throw
     * IndexOutOfBoundsException.
     */
    void onClickItemAt(int position) {
        listener.onSelect(items.get(position));
    }
}
