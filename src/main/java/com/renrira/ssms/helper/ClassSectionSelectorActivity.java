/*
 * Lets the user pick class sections from a searchable list loaded through LectureRepository, in
 * single or multiple selection mode as chosen by the SINGLE_SELECTION extra. onCreate picks the
 * adapter type, wires search filtering, select-all and the done button, sets up a vertical
 * RecyclerView and then calls fetchData. fetchData pre-checks the sections whose primary keys
 * appear in the SELECTED_CLASSES extra before handing the list to the adapter. In multiple mode
 * the done button returns the selected sections under the "data" key with RESULT_OK.
 */
package com.renrira.ssms.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.helper.adapter.ClassSectionSelectionAdapter;
import com.renrira.ssms.helper.adapter.MultipleClassSectionSelectorAdapter;
import com.renrira.ssms.helper.adapter.SingleClassSectionSelectorAdapter;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.onlinelecture.service.LectureRepository;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ClassSectionSelectorActivity extends BaseActivity {

    public static final String SINGLE_SELECTION = "single_selection";
    public static final String SELECTED_CLASSES = "selected_classes";
    /**
     * Holds either the single or the multiple selector adapter, chosen once in onCreate; the
     * search, select-all and done handlers all call through this shared type.
     */
    private ClassSectionSelectionAdapter classSectionSelectionAdapter;

    LectureRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_section_selector);

        setupToolbar("Class Sections", null, true);

        // Multiple selection is the default when the caller leaves this extra out.
        final boolean singleSelection = getIntent().getBooleanExtra(SINGLE_SELECTION, false);

        repository = new LectureRepository(this);

        final EditText searchText = findViewById(R.id.search_value);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // filter class sections by the search text
            @Override
            public void afterTextChanged(Editable s) {
                // The text is lower-cased with the default locale before filtering. The adapter is
                // assigned below, but this watcher runs only on later edits.
                String text = searchText.getText().toString().toLowerCase(Util.getDefaultLocale());
                classSectionSelectionAdapter.filter(text);
            }
        });

        final View doneButton = findViewById(R.id.selection_done_action);
        final CheckBox selectAllCheckBox = findViewById(R.id.select_all_action);

        // Single mode hides the done button and the select-all box and registers no listeners on
        // either of them.
        if (singleSelection) {
            doneButton.setVisibility(View.GONE);
            selectAllCheckBox.setVisibility(View.GONE);
            classSectionSelectionAdapter = new SingleClassSectionSelectorAdapter(this);
        } else {
            selectAllCheckBox.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
            classSectionSelectionAdapter = new MultipleClassSectionSelectorAdapter(this);

            selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    classSectionSelectionAdapter.selectAll();
                } else {
                    classSectionSelectionAdapter.deselectAll();
                }
            });

            doneButton.setOnClickListener(v -> {
                // Only multiple mode reaches this handler, and the caller reads the sections from
                // the "data" extra when it gets RESULT_OK.
                ArrayList<ClassSection> selected = classSectionSelectionAdapter.getSelected();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("data", selected);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            });
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.classes_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip measuring itself again on each update.
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(classSectionSelectionAdapter);

        fetchData();
    }

    private void fetchData() {

        showProgress("Loading...");
        repository.classSections(list -> {
            // hideProgress runs first in the callback, so the loading indicator closes on both the
            // empty and the non-empty path.
            hideProgress();
            if (!CollectionsUtil.isEmpty(list)) {
                List<Integer> selectedClasses = getIntent().getIntegerArrayListExtra(SELECTED_CLASSES);
                // Without a SELECTED_CLASSES extra, or with an empty one, the checked flags stay
                // as the repository delivered them. For example, selected keys [3, 7] check the
                // sections with pk 3 and 7 and uncheck every other section.
                if (selectedClasses != null && selectedClasses.size() > 0) {
                    for (ClassSection section : list) {
                        section.setChecked(selectedClasses.contains(section.getPk()));
                    }
                }

                // setOriginalList gets a new array built from the list, and setData then receives
                // the list itself.
                classSectionSelectionAdapter.setOriginalList(list.toArray(ClassSection[]::new));
                classSectionSelectionAdapter.setData(list);
            } else {
                // When CollectionsUtil reports the list empty, only a toast is shown and no data
                // is given to the adapter.
                Util.showToast(getApplicationContext(), "No Class found.", Toast.LENGTH_SHORT);
            }

        });


    }
}
