/*
 * Lists students found for fees under headers showing the class name and that class's student
 * count, both taken from the student item. Each row shows name, father's name, section with
 * admission number, and the mobile. The mobile is hidden unless showContact is set, and rows have
 * no tap action here.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.view.View;

import com.renrira.ssms.R;
import com.renrira.ssms.model.Student;

import java.util.List;

/**
 * Students found for fees, under their class and its count; the mobile shows where contacts may be
 * shown.
 */
public class StudentListForFeeAdapter extends HeaderArrayAdapter<Student> {

    public StudentListForFeeAdapter(Context context, List<Student> students) {
        super(context, students, R.layout.student_list_for_fee_item, R.layout.list_header);
    }

    @Override
    protected String headerOf(Student student) {
        // The count is read from each student, so students of one class must carry the same total;
        // otherwise the header texts differ and the class splits into separate headers.
        return String.format("%s (%s Students)", student.getClassName(), student.getTotalStudents());
    }

    @Override
    protected void bind(View view, Student student) {
        setText(view, R.id.student_name, student.getName());
        setText(view, R.id.father_name, student.getFatherName());
        setText(view, R.id.class_name, String.format("%s  •  %s", student.getClassSection(), student.getAdmissionNo()));
        setText(view, R.id.mobile, student.getMobile());
        view.findViewById(R.id.mobile).setVisibility(student.isShowContact() ? View.VISIBLE : View.GONE);
    }
}
