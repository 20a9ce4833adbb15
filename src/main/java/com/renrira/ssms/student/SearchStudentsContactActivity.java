/*
 * Lets the user search students by typed text and pick contacts, returning the selection to the
 * caller. Every text change clears the list and calls performSearch, which resets paging and calls
 * fetchData to load the first page behind a spinner. Scrolling near the end calls performSearch
 * again without resetting, so the next page is appended. Each response is dropped if the text has
 * changed since. Otherwise the class-wise counts are refreshed, each student gets a class total, a
 * contact-visibility flag and a checked state, and the adapter is updated. The OK button returns
 * the adapter's selection.
 */
package com.renrira.ssms.student;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.adapters.SearchStudentContactListAdapter;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.student.model.StudentListCriteriaApiModel;
import com.renrira.ssms.student.model.StudentListModel;
import com.renrira.ssms.student.service.StudentServiceRepository;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Activity to search Students.
 */
public class SearchStudentsContactActivity extends BaseActivity {

    private EditText searchEditTextView;

    private SearchStudentContactListAdapter studentListAdapter;

    private View appForm;

    private ProgressBar mProgressView;

    StudentServiceRepository repository;

    /**
     * Number of students asked for per request; a response with exactly this many rows is taken to
     * mean more may follow.
     */
    int pageSize = 8;

    /**
     * Index of the next page to request; fetchData uses it for the offset and then increments it,
     * so it is 1 once the first page has been requested.
     */
    int page = 0;

    /**
     * Cleared when a page comes back short; the scroll listener then stops loading until a new
     * search sets it back to true.
     */
    boolean hasMoreData = true;

    private StudentListPermission studentListPermission;

    /**
     * Class name to total student count, taken from the latest response that carried counts.
     */
    private final Map<String, Integer> classWiseCountMap = new HashMap<>();

    /**
     * Students already chosen, passed in under the contacts extra and handed to the adapter as its
     * starting selection.
     */
    private ArrayList<Student> selectedStudent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_students_contact);

        this.repository = new StudentServiceRepository(this);
        this.studentListPermission = StudentListPermission.from(this);
        this.appForm = findViewById(R.id.app_form);

        searchEditTextView = (EditText) findViewById(R.id.search_field);

        this.selectedStudent = getIntent().getParcelableArrayListExtra("contacts");

        // The key action only hides the keyboard and consumes the event; searching is driven by
        // the text watcher, so the key does not send a request of its own.
        searchEditTextView.setOnEditorActionListener((textView, id, keyEvent) -> {

            if (id == EditorInfo.IME_ACTION_SEARCH || id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        searchEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts from the first page, so rows from the previous text are
                // cleared before the new request.
                performSearch(true);
            }
        });

        // Returns the adapter's current selection under the same contacts key used for input, with
        // result code 202, and closes the screen.
        findViewById(R.id.ok_action).setOnClickListener(v -> {
            Intent inent = new Intent();
            inent.putExtra("contacts", studentListAdapter.getSelectedList());
            setResult(202, inent);
            finish();
        });

        mProgressView = findViewById(R.id.progress_indicator);
        int color = Colors.getColorAttr(SearchStudentsContactActivity.this, com.razorpay.R.attr.colorPrimaryDark);
        mProgressView.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        StickyListHeadersListView listView = findViewById(R.id.student_list);
        listView.setFitsSystemWindows(true);
        listView.setAdapter(studentListAdapter = new SearchStudentContactListAdapter(this,
                new ArrayList<>(), selectedStudent));

        listView.setOnScrollListener(new InfiniteScrollListener(1) {

            @Override
            public void loadMore(int i, int i1) {

                // Appends the next page to the current list instead of restarting; once a short
                // page has arrived no further requests are made.
                if(hasMoreData){
                    performSearch(false);
                }
            }
        });
    }

    private void performSearch(boolean goToFirstPage) {

        String query = searchEditTextView.getText().toString().trim();

        // A new search empties the list and resets paging before fetching; a scroll load keeps
        // both so the new page is appended.
        if(goToFirstPage){
            studentListAdapter.clear();
            studentListAdapter.notifyDataSetChanged();
            this.page = 0;
            this.hasMoreData = true;
        }

        if(query.trim().length() > 0){
            fetchData(query, goToFirstPage);

        }else {
            // With blank text no request is sent; this shows the form and hides any spinner left
            // by an earlier search.
            showProgressView(false);
        }
    }

    @Override
    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("");
            toolbar.setSubtitle("");
        }
    }

    /**
     * Shows the progress UI and hides the form.
     */
    protected void showProgressView(boolean show) {
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        appForm.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void fetchData(String query, boolean progressView) {

        StudentListCriteriaApiModel criteria = new StudentListCriteriaApiModel();

        // The post-increment uses the current page for the offset: with pageSize 8, page 0 gives
        // offset 0 and page 1 gives offset 8.
        criteria.setOffset(page++ * pageSize);
        criteria.setPageSize(pageSize);
        criteria.setQuery(query);

        // Only first-page loads show the full-screen spinner; scroll loads append without it.
        if(progressView){
            showProgressView(true);
        }

        repository.studentList(criteria, result -> {

            Student[] resultList = result.getStudents();

            // Every response is checked against the current text. If the user typed more while
            // it loaded, the stale result is dropped and the progress view stays for the newer
            // request.
            String currentQuery = searchEditTextView.getText().toString().trim();

            if(!currentQuery.equals(query)){
                return;

            }else if(progressView){
                showProgressView(false);
            }

            // A full page of 8 keeps loading enabled; a page of 5, for example, marks the end of
            // the list.
            this.hasMoreData = this.pageSize == resultList.length;

            // Counts are refreshed before putTotalStudentCount reads them, so each student gets
            // its class total from this response.
            initClassWiseCountMap(result.getClassWiseCounts());

            if(resultList.length > 0){

                putTotalStudentCount(resultList);
                setShowContact(resultList);

                // Students whose pk matches an entry in the adapter's selection are pre-checked,
                // so earlier picks stay ticked across searches and pages.
                for (Student student : resultList) {

                    for (Student selectedItem : studentListAdapter.getSelectedList()) {
                        if (selectedItem.getPk() == student.getPk()) {
                            student.setChecked(true);
                        }
                    }
                }

                studentListAdapter.addAll(Arrays.asList(resultList));
                studentListAdapter.notifyDataSetChanged();

            }else if(this.page == 1) {
                Util.showToast(getApplicationContext(), "No students found.", Toast.LENGTH_SHORT);
            }
        });
    }

    void setShowContact(Student... students) {

        // Applies the permission's contact-visibility flag to every student; null or empty input
        // is ignored.
        if (ArrayUtils.isEmpty(students)) {
            return;
        }

        for (Student student : students) {
            student.setShowContact(this.studentListPermission.isShowContact());
        }
    }

    public void initClassWiseCountMap(StudentListModel.ClassWiseCount[] classWiseCounts) {

        // The map is replaced only when the response carries counts; otherwise the previous counts
        // stay and are reused.
        if (!ArrayUtils.isEmpty(classWiseCounts)) {

            classWiseCountMap.clear();

            for (StudentListModel.ClassWiseCount classwiseCount : classWiseCounts) {
                classWiseCountMap.put(classwiseCount.getClassName(), classwiseCount.getCount());
            }
        }
    }

    public Map<String, Integer> getClassWiseCountMap() {
        return classWiseCountMap;
    }

    public void putTotalStudentCount(Student[] resultList) {

        Map<String, Integer> classWiseCount =  getClassWiseCountMap();

        // With no counts known the students are left unchanged; otherwise a class missing from the
        // map gets a total of 0.
        if(classWiseCount.isEmpty()) {
            return;
        }

        for (Student student : resultList) {

            Integer count = classWiseCount.get(student.getClassName());
            student.setTotalStudents(count == null ? 0 : count);

        }
    }

}
