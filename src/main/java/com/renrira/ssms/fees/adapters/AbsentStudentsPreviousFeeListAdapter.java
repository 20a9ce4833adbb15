/*
 * Lists absent students with the fee they owe, grouped under sticky class-name headers through
 * HeaderArrayAdapter. bind fills each row's name, father's name, rupee amount and mobile. It shows
 * the mobile and makes the row dial it only when the student's showContact flag is set.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.view.View;

import com.renrira.ssms.R;
import com.renrira.ssms.fees.model.AbsentStudentsPreviousFee;
import com.renrira.ssms.util.Util;

import java.util.List;

/**
 * Absent students under their class with the fee they owe; the mobile shows, and a tap dials it,
 * only where contacts may be shown.
 */
public class AbsentStudentsPreviousFeeListAdapter extends HeaderArrayAdapter<AbsentStudentsPreviousFee> {

    public AbsentStudentsPreviousFeeListAdapter(Context context, List<AbsentStudentsPreviousFee> students) {
        super(context, students, R.layout.pending_fee_item, R.layout.list_header);
    }

    @Override
    protected String headerOf(AbsentStudentsPreviousFee student) {
        return student.getClass_name();
    }

    @Override
    protected void bind(View view, AbsentStudentsPreviousFee student) {
        setText(view, R.id.student_name, student.getName());
        setText(view, R.id.father_name, student.getFather_name());
        setText(view, R.id.amount, Util.formatRupee(student.getAmount()));
        setText(view, R.id.mobile, student.getMobile());
        view.findViewById(R.id.mobile).setVisibility(student.isShowContact() ? View.VISIBLE : View.GONE);
        // The listener is set to null when contacts are hidden, because a reused row may still
        // hold a previous student's dial action.
        view.setOnClickListener(student.isShowContact() ? v -> Util.dial(v.getContext(), student.getMobile()) : null);
    }
}
