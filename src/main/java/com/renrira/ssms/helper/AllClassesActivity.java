package com.renrira.ssms.helper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.helper.adapter.ClassSectionSelectionAdapter;
import com.renrira.ssms.model.ClassSection;

import java.util.ArrayList;

/**
 * The class sections picker as the lecture list asks for it: handed the chosen "sections", it
 * answers result code 221 with the new "sections" and "All" when every section was selected.
 */
public class AllClassesActivity extends ClassSectionSelectorActivity {

    public static final int FLAG_SECTION_LIST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ArrayList<ClassSection> sections = getIntent().getParcelableArrayListExtra("sections");
        ArrayList<Integer> selected = new ArrayList<>();
        if (sections != null) for (ClassSection section : sections) selected.add(section.getPk());
        getIntent().putIntegerArrayListExtra(SELECTED_CLASSES, selected);
        super.onCreate(savedInstanceState);
        CheckBox all = findViewById(R.id.select_all_action);
        findViewById(R.id.selection_done_action).setOnClickListener(v -> {
            RecyclerView list = findViewById(R.id.classes_list);
            ArrayList<ClassSection> chosen = ((ClassSectionSelectionAdapter) list.getAdapter()).getSelected();
            setResult(221, new Intent().putParcelableArrayListExtra("sections", chosen).putExtra("All", all.isChecked()));
            finish();
        });
    }
}
