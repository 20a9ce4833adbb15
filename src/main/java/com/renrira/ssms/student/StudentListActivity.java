/*
 * Adds a Filter action to the toolbar that opens StudentListFilterFragment with the current
 * filter. The fragment reports the choice back through onFilter.
 */
package com.renrira.ssms.student;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.renrira.ssms.R;
import com.renrira.ssms.SearchStudentActivity;
import com.renrira.ssms.student.fragments.StudentListFilterFragment;
import com.renrira.ssms.student.model.StudentListFilter;

/**
 * The staff's student search with the list filter sheet: the chosen status goes into the
 * "student_status" extra that the search sends, and the search runs again.
 */
public class StudentListActivity extends SearchStudentActivity implements StudentListFilterFragment.FilterListener {

    /**
     * Kept so the filter sheet reopens showing the last chosen status.
     */
    private StudentListFilter filter = new StudentListFilter();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Filter").setIcon(R.drawable.ic_filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item is added without an id, so it is recognised by its title. contentEquals
        // compares the String with the CharSequence title.
        if ("Filter".contentEquals(item.getTitle())) {
            StudentListFilterFragment.newInstance(filter).show(getSupportFragmentManager(), "filter");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFilter(StudentListFilter filter) {
        this.filter = filter;
        // The status is written into this activity's own intent, where the search reads it. A null
        // status (any) puts a null extra.
        getIntent().putExtra("student_status", filter.getStudentStatus());
        setToolbarSubtitle(filter.getStudentStatus());
        EditText search = findViewById(R.id.search_field);
        // Setting the field to its current text fires the field's text-change listeners without
        // changing the query.
        search.setText(search.getText());
    }
}
