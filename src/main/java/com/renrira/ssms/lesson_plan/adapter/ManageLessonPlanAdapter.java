/*
 * Keeps the plans in its own list, which addAll extends and clear empties, and every bind fills
 * the five text views of a card from the plan at that position, colouring the status text with the
 * colour the plan works out from the card's context. The tap handler is attached at bind time but
 * reads the listener field only when tapped, so a listener registered after the cards were bound
 * still gets the taps.
 */
package com.renrira.ssms.lesson_plan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.lesson_plan.model.LessonPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson plan cards: class, subject and teacher, dates, group and a status in its colour. A tap
 * hands the plan to the registered listener.
 */
public class ManageLessonPlanAdapter extends RecyclerView.Adapter<ManageLessonPlanAdapter.ViewHolder> {

    /**
     * The adapter's only copy of what it shows; addAll appends to it and never replaces it.
     */
    private final List<LessonPlan> plans = new ArrayList<>();
    private OnObjectSelectedListener<LessonPlan> clickListener;

    /**
     * Can be called at any time, since taps read this field when they happen; with no listener,
     * taps do nothing.
     */
    public void registerClickListener(OnObjectSelectedListener<LessonPlan> listener) {
        clickListener = listener;
    }

    /**
     * Appends after the current items and announces only the new range: with 10 plans shown and 5
     * added, positions 10 to 14 are reported as inserted. To replace the list, call clear first.
     */
    public void addAll(List<LessonPlan> list) {
        int start = plans.size();
        plans.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Every row goes away, so the whole data set is reported as changed rather than as a range.
     */
    public void clear() {
        plans.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_plan_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LessonPlan plan = plans.get(position);
        holder.className.setText(plan.getClassName());
        holder.subject.setText(plan.subjectTeacherPair());
        holder.dates.setText(plan.startEndDate());
        holder.group.setText(plan.getLessonPlanGroup());
        holder.status.setText(plan.getStatus());
        holder.status.setTextColor(plan.getStatusColor(holder.itemView.getContext()));
        // The plan is captured at bind time, so a tap hands over the plan this card was last bound
        // to.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onSelect(plan);
        });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView className, subject, dates, group, status;

        /**
         * The view ids are looked up once per holder and reused on every rebind.
         */
        ViewHolder(View view) {
            super(view);
            className = view.findViewById(R.id.class_name);
            subject = view.findViewById(R.id.subject_name);
            dates = view.findViewById(R.id.date);
            group = view.findViewById(R.id.group_name);
            status = view.findViewById(R.id.status);
        }
    }
}
