/*
 * Fills a simple list with the terms that ExaminationRepository.terms returns for a null argument.
 * A tap starts ExamTermActivity with the tapped term's pk and this screen's own "student_pk"
 * extra, which is 0 when it was not given.
 */
package com.renrira.ssms.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.skills.service.ExaminationRepository;

/**
 * A student's exam terms; a tap shows that term's results (for the signed-in student when no
 * student_pk is given).
 */
public class ExamResultActivity extends BaseActivity {

    public static void start(Context context, long studentPk) {
        context.startActivity(new Intent(context, ExamResultActivity.class).putExtra("student_pk", studentPk));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        setupToolbar(getString(R.string.exam_result));
        ListView list = findViewById(R.id.list);
        // ArrayAdapter shows each term's toString() as its row text.
        new ExaminationRepository(this).terms(null, terms -> list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, terms)));
        // The tap handler is set before the terms arrive, but it can only fire once rows exist. It
        // casts the tapped item to UniqueObject to read its pk.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ExamTermActivity.class)
                .putExtra("term_pk", ((UniqueObject) parent.getItemAtPosition(position)).getPk())
                .putExtra(ExamTermActivity.KEY_STUDENT_PK, getIntent().getLongExtra("student_pk", 0))));
    }
}
