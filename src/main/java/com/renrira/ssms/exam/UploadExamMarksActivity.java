/*
 * Runs a chain of four spinners: class section, then term, then subject or skill, then assessment
 * or child skill. A choice at one level loads, through ExaminationRepository, the options of the
 * next level, and a choice at the last level loads the students' rows. The skillMarks flag decides
 * what levels 2 and 3 load, which adapter shows the rows, and which save call is used. Save
 * validates through the current adapter, writes through the repository, and reloads the rows on
 * success.
 */
package com.renrira.ssms.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.exam.adapters.UploadExamMarksAdapter;
import com.renrira.ssms.model.ExamResult;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.skills.adapter.UploadExamSkillMarksAdapter;
import com.renrira.ssms.skills.model.ExamSkillResult;
import com.renrira.ssms.skills.service.ExaminationRepository;
import com.renrira.ssms.user.staff.StaffUserPermissions;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Marks entry for a class section and exam term: exam marks by subject and assessment, or, with the
 * "skill_marks" extra, skill marks by skill and child skill. Each choice loads the next; the last
 * loads the students' rows. Save checks every row first.
 */
public class UploadExamMarksActivity extends BaseActivity {

    /**
     * The index is the level, in the order of ids in onCreate: 0 section, 1 term, 2 subject or
     * skill, 3 assessment or child skill.
     */
    private final Spinner[] spinners = new Spinner[4];
    /**
     * Shows up to two decimals and drops trailing zeros: 12.5 shows as "12.5" and 40.0 as "40".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.##");
    private ExaminationRepository repository;
    private RecyclerView recyclerView;
    private boolean skillMarks;
    private StaffUserPermissions permissions;
    private UploadExamMarksAdapter marksAdapter;
    /**
     * The list the marks adapter was built on, which is handed to saveMarks. The skill path
     * instead reads its results back from skillMarksAdapter.
     */
    private List<ExamResult> examResults;
    private UploadExamSkillMarksAdapter skillMarksAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_exam_result_marks);
        skillMarks = getIntent().getBooleanExtra("skill_marks", false);
        setupToolbar(skillMarks ? "Skill Marks" : "Exam Marks");
        permissions = StaffUserPermissions.from(this);
        repository = new ExaminationRepository(this);
        int[] ids = {R.id.section, R.id.term, R.id.group, R.id.part};
        for (int i = 0; i < spinners.length; i++) {
            // A copy of i for the listener. A choice on spinner i loads level i+1, so spinner 3
            // loads level 4, which is the default case and loads the rows.
            final int level = i;
            spinners[i] = findViewById(ids[i]);
            spinners[i].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Filling a spinner with items selects its first item and fires this listener.
                    // One load therefore runs down through every later level to the rows.
                    load(level + 1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.save).setOnClickListener(v -> save());
        // Starts the chain with the list of class sections.
        load(0);
    }

    private Long selected(int level) {
        // getSelectedItem is null while the spinner is empty, and that null is passed on to the
        // repository as the parent key.
        UniqueObject item = (UniqueObject) spinners[level].getSelectedItem();
        return item == null ? null : item.getPk();
    }

    private OnSuccessListener<List<UniqueObject>> fill(int level) {
        return items -> {
            spinners[level].setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
            // An empty list brings no selection, so no later load would replace the rows of the
            // earlier choice. They are cleared here instead.
            if (items.isEmpty()) recyclerView.setAdapter(null);
        };
    }

    private void load(int level) {
        switch (level) {
            case 0: repository.classSections(fill(0)); break;
            // Each level is passed the keys of the levels above it that it depends on.
            case 1: repository.terms(selected(0), fill(1)); break;
            case 2:
                if (skillMarks) repository.skills(selected(0), selected(1), fill(2));
                else repository.subjects(selected(0), selected(1), fill(2));
                break;
            case 3:
                if (skillMarks) repository.childSkills(selected(2), fill(3));
                else repository.assessments(selected(1), fill(3));
                break;
            default: loadResults();
        }
    }

    private void loadResults() {
        // The progress shown here is hidden inside each result callback.
        showProgress(true);
        if (skillMarks) {
            repository.childSkillResults(selected(0), selected(1), selected(3), results -> {
                showProgress(false);
                // The adapter is kept in its field for save(). Whether marks can be edited comes
                // from the staff permissions.
                recyclerView.setAdapter(skillMarksAdapter = new UploadExamSkillMarksAdapter(results, permissions.isExamSkillMarksEntry(), decimalFormat));
            });
        } else {
            repository.marks(selected(0), selected(1), selected(2), selected(3), (maxMarks, results) -> {
                showProgress(false);
                examResults = results;
                recyclerView.setAdapter(marksAdapter = new UploadExamMarksAdapter(this, results, maxMarks, true, permissions.isEditMarksEntry(), decimalFormat));
            });
        }
    }

    private void save() {
        // Nothing to save until rows have loaded, or after an empty level has cleared them.
        if (recyclerView.getAdapter() == null) return;
        // loadResults sets the field and the RecyclerView's adapter together, so the adapter for
        // the current mode is the one on show.
        boolean valid = skillMarks ? skillMarksAdapter.validate() : marksAdapter.validate();
        if (!valid) {
            showMessage("Please correct the highlighted marks.");
            return;
        }
        OnSuccessListener<Boolean> saved = success -> {
            hideProgress();
            showMessage(success ? "Marks saved." : "Error saving marks.");
            // Rows are reloaded after a save so they show what the server now holds.
            if (success) loadResults();
        };
        showProgress("Saving...");
        if (skillMarks) repository.saveChildSkillResults(skillMarksAdapter.getExamResults(), saved);
        else repository.saveMarks(selected(1), selected(2), selected(3), examResults, saved);
    }
}
