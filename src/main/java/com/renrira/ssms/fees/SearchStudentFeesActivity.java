/*
 * Searches students by free text and opens the fee detail of the tapped student. Every text edit,
 * and a search or done key, restarts the search from page 0. Scrolling near the end asks for the
 * next page while hasMoreData holds. Replies are applied only if the search text still equals the
 * query they were sent for. Each reply also carries per-class counts, which are stored and written
 * onto the returned students as their class totals.
 */
package com.renrira.ssms.fees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fees.adapters.StudentListForFeeAdapter;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.student.model.StudentListCriteriaApiModel;
import com.renrira.ssms.student.model.StudentListModel;
import com.renrira.ssms.student.service.StudentServiceRepository;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SearchStudentFeesActivity extends BaseActivity {

    StudentServiceRepository repository;
    /**
     * page is the index of the next page to request; fetchData turns it into an offset and
     * advances it at send time. With pageSize 8, the first request has offset 0 and page becomes
     * 1; the next has offset 8 and page becomes 2.
     */
    int pageSize = 8;
    int page = 0;
    /**
     * Cleared when a page returns fewer than pageSize students, which stops further load-more
     * requests until the next reset.
     */
    boolean hasMoreData = true;
    private EditText searchTextView;
    private StudentListForFeeAdapter studentListAdapter;
    private StudentListPermission studentListPermission;
    private final Map<String, Integer> classWiseCountMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_student_fees);

        studentListPermission = StudentListPermission.from(this);

        setupToolbar("Select Student", null, true, true);
        setHideableView(findViewById(R.id.app_form));
        setUpProgressIndicator();

        repository = new StudentServiceRepository(this);
        searchTextView = findViewById(R.id.search_field);
        searchTextView.setHint("Search student");

        searchTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                // The keyboard is hidden before searching so the results are not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                performSearch(true);
                return true;
            }
            return false;
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                performSearch(true);
            }
        };
        searchTextView.addTextChangedListener(watcher);

        StickyListHeadersListView studentList = findViewById(R.id.student_list);
        studentList.setFitsSystemWindows(true);
        studentList.setOnItemClickListener((parent, view, position, id) -> {
            Student student = (Student) parent.getItemAtPosition(position);
            Intent intent = new Intent(this, StudentFeesDetailActivity.class);
            intent.putExtra("student_pk", student.getPk());
            // Request code 203 identifies the detail screen's result to this activity.
            startActivityForResult(intent, 203);
        });
        studentList.setAdapter(studentListAdapter = new StudentListForFeeAdapter(this, new ArrayList<>()));
        studentList.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (SearchStudentFeesActivity.this.hasMoreData) {
                    SearchStudentFeesActivity.this.performSearch(false);
                }
            }
        });
    }

    /**
     * A reset clears the list and paging state even when the text is empty. In that case no
     * request is sent and any progress is hidden, so clearing the field empties the list.
     */
    private void performSearch(boolean reset) {
        String searchOn = searchTextView.getText().toString().trim();
        if (reset) {
            studentListAdapter.clear();
            studentListAdapter.notifyDataSetChanged();
            page = 0;
            hasMoreData = true;
        }
        if (searchOn.trim().length() > 0) {
            // reset doubles as the showProgress flag, so only a fresh search shows the indicator;
            // load-more pages load silently.
            fetchData(searchOn, reset);
        } else hideProgress();
    }

    private void fetchData(String searchOn, boolean showProgress) {
        StudentListCriteriaApiModel criteriaApiModel = new StudentListCriteriaApiModel();
        criteriaApiModel.setOffset(page++ * pageSize);
        criteriaApiModel.setPageSize(pageSize);
        criteriaApiModel.setQuery(searchOn);

        if (showProgress) showProgressIndicator(true);

        repository.studentList(criteriaApiModel, response -> {
            Student[] students = response.getStudents();
            // ignore results of a query the user has already changed, load-more replies too
            if (!searchTextView.getText().toString().trim().equals(searchOn))
                return;
            if (showProgress) showProgressIndicator(false);
            // Counts are stored before the students are processed because putTotalStudentCount
            // reads them from the map.
            initClassWiseCountMap(response.getClassWiseCounts());

            if (!ArrayUtils.isEmpty(students)) {
                putTotalStudentCount(students);
                setShowContact(students);
                studentListAdapter.addAll(Arrays.asList(students));
                studentListAdapter.notifyDataSetChanged();
                // A full page (exactly 8) keeps paging on; a short one ends it.
                hasMoreData = pageSize == students.length;
            } else if (page == 1) {
                Util.showToast(this, "No students found.", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Copies the contact visibility flag from the student-list permission onto each student before
     * it reaches the adapter.
     */
    void setShowContact(Student... list) {
        if (ArrayUtils.isEmpty(list)) return;
        for (Student student : list) {
            student.setShowContact(studentListPermission.isShowContact());
        }
    }

    public void initClassWiseCountMap(StudentListModel.ClassWiseCount[] countList) {
        // An empty or missing count list keeps the counts from the previous reply rather than
        // clearing them.
        if (ArrayUtils.isEmpty(countList)) return;
        classWiseCountMap.clear();
        for (StudentListModel.ClassWiseCount count : countList) {
            classWiseCountMap.put(count.getClassName(), count.getCount());
        }
    }

    @NonNull
    public Map<String, Integer> getClassWiseCountMap() {
        return classWiseCountMap;
    }

    /**
     * Does nothing while no counts are known; a student whose class is absent from the map gets 0.
     */
    public void putTotalStudentCount(@NonNull Student[] studentList) {
        Map<String, Integer> countMap = getClassWiseCountMap();
        if (countMap.isEmpty()) return;
        for (Student student : studentList) {
            Integer count = countMap.get(student.getClassName());
            student.setTotalStudents(count == null ? 0 : count);
        }
    }
}
