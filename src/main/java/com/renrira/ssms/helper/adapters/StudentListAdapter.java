/*
 * Binds students to rows and groups them under sticky headers keyed by class name. getHeaderId
 * gives rows of the same class the same id, and the sticky list shows a header where that id
 * changes between neighbouring rows, so students of one class should be next to each other in the
 * list. getHeaderView draws the header from the student at the given position.
 */
package com.renrira.ssms.helper.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.databinding.StudentListItemBinding;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.util.Util;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Students under a sticky header per class ("VIII (8)"). The call icon shows when the row may show
 * its contact and has a mobile number; the status shows unless the student is active.
 */
public class StudentListAdapter extends ArrayAdapter<Student> implements StickyListHeadersAdapter {

    /**
     * Kept so callers can read the list given to the constructor through getItems.
     */
    private final List<Student> items;
    private final boolean showContact;

    public StudentListAdapter(Context context, List<Student> items, boolean showContact, boolean forProfile) {
        super(context, 0, items);
        this.items = items;
        this.showContact = showContact;
    }

    public List<Student> getItems() {
        return items;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        StudentListItemBinding binding = convertView == null ? StudentListItemBinding.inflate(LayoutInflater.from(getContext()), parent, false) : StudentListItemBinding.bind(convertView);
        Student student = getItem(position);
        // The placeholder stands in while Glide loads the image, so a recycled row does not keep
        // showing the previous student's photo.
        Glide.with(getContext()).load(student.getImage()).placeholder(R.drawable.default_student).into(binding.image);
        binding.studentName.setText(student.getName());
        binding.fatherName.setText(student.getFatherName());
        binding.admissionNo.setText(student.getAdmissionNo());
        binding.newStudent.setVisibility(student.isNewStudent() ? View.VISIBLE : View.GONE);
        // A null status counts as active, and the match ignores case, so "Active" also hides the
        // label, while a status such as "left" is shown.
        boolean active = student.getStatus() == null || "active".equalsIgnoreCase(student.getStatus());
        binding.studentStatus.setText(student.getStatus());
        binding.studentStatus.setVisibility(active ? View.GONE : View.VISIBLE);
        // All three must hold: the adapter-wide flag from the constructor, the student's own flag
        // and a non-empty mobile number.
        boolean contact = showContact && student.isShowContact() && !TextUtils.isEmpty(student.getMobile());
        binding.mobile.setVisibility(contact ? View.VISIBLE : View.GONE);
        binding.mobile.setOnClickListener(v -> Util.dial(v.getContext(), student.getMobile()));
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView header = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.student_list_header, parent, false));
        Student student = getItem(position);
        // The count comes from the student's getTotalStudents, not from counting rows, and the
        // app's default locale is used for the formatting.
        header.setText(String.format(Util.getDefaultLocale(), "%s (%d)", student.getClassName(), student.getTotalStudents()));
        return header;
    }

    @Override
    public long getHeaderId(int position) {
        String className = getItem(position).getClassName();
        // Rows whose class names are equal get equal ids and so share one header; every row with
        // no class name gets id 0.
        return className == null ? 0 : className.hashCode();
    }
}
