package com.renrira.ssms.helper.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.databinding.ClassSectionListItemBinding;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Class sections to pick from, one row each. The search filter works from the full list set by
 * setOriginalList; the selection is every checked section of that list, shown or not.
 */
public abstract class ClassSectionSelectionAdapter extends RecyclerView.Adapter<ClassSectionSelectionAdapter.ViewHolder> {
    protected final Activity activity;
    protected final List<ClassSection> data = new ArrayList<>();
    private ClassSection[] originalList = new ClassSection[0];

    protected ClassSectionSelectionAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Binds the row; a subclass sets what a tap does. */
    protected abstract void bind(ClassSectionListItemBinding binding, ClassSection section);

    public void setOriginalList(ClassSection[] originalList) {
        this.originalList = originalList;
    }

    public void setData(List<ClassSection> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Shows the sections whose name contains text (already lower-cased); empty text shows all. */
    public void filter(String text) {
        List<ClassSection> shown = new ArrayList<>();
        for (ClassSection section : originalList) {
            if (text.isEmpty() || section.toString().toLowerCase(Util.getDefaultLocale()).contains(text)) shown.add(section);
        }
        setData(shown);
    }

    /** Checks the sections shown. */
    public void selectAll() {
        setAllChecked(true);
    }

    public void deselectAll() {
        setAllChecked(false);
    }

    private void setAllChecked(boolean checked) {
        for (ClassSection section : data) section.setChecked(checked);
        notifyDataSetChanged();
    }

    public ArrayList<ClassSection> getSelected() {
        ArrayList<ClassSection> selected = new ArrayList<>();
        for (ClassSection section : originalList) if (section.isChecked()) selected.add(section);
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ClassSectionListItemBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassSection section = data.get(position);
        holder.binding.className.setText(section.getName());
        bind(holder.binding, section);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ClassSectionListItemBinding binding;

        ViewHolder(ClassSectionListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
