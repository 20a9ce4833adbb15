/*
 * Feeds a sticky-header list with students, grouped under a header per class name. Each row loads
 * the student's photo through Glide and fills its text fields. The header text comes from the
 * first student at the header's position.
 */
package com.renrira.ssms.attendance.student.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.model.Student;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Students under their class's header, which counts the class's students; a row shows photo,
 * name, roll number and father's name.
 */
public class StudentListForAttendanceAdapter extends ArrayAdapter<Student> implements StickyListHeadersAdapter {

    public StudentListForAttendanceAdapter(Context context, List<Student> students) {
        super(context, R.layout.student_list_for_attendance_item, students);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.student_list_for_attendance_item, parent, false);
        Student student = getItem(position);
        // Glide is bound to the application context, so the load is not tied to the screen's
        // lifecycle. The default picture shows until the image arrives.
        Glide.with(getContext().getApplicationContext()).load(student.getImage()).placeholder(R.drawable.default_student)
                .into((ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.student_name)).setText(student.getName());
        ((TextView) convertView.findViewById(R.id.roll_no)).setText(String.format("Roll No: %s", student.getRoll_no()));
        ((TextView) convertView.findViewById(R.id.father_name)).setText(student.getFather_name());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.student_list_header, parent, false);
        // The header takes its count from the student at this position, so all students of one
        // class should carry the same total. For example, "10A" and 32 read "10A   32 students".
        Student student = getItem(position);
        ((TextView) convertView.findViewById(R.id.class_name)).setText(String.format("%s   %s students", student.getClassName(), student.getTotalStudents()));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Grouping follows the class name's hash. A null class name becomes "null", and a new
        // header starts wherever neighbouring ids differ.
        return String.valueOf(getItem(position).getClassName()).hashCode();
    }
}
