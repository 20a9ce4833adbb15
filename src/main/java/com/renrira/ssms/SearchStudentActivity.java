/*
 * Lets the user type a query and shows matching students in a sticky-header list, loaded a page at
 * a time from StudentServiceRepository. Each text change or search-key press clears the adapter,
 * resets paging and runs a fresh search, and scrolling asks for the next page while hasMoreData
 * holds. A response is dropped if the field's text changed while it was loading, and its
 * class-wise counts are kept in a map and copied onto each student as a class total. Tapping a row
 * opens a profile, 360 view or attendance screen, chosen by launch extras. Profile results patch a
 * row or recreate this screen, and the other two screens' results are handed back to this
 * activity's caller.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.helper.adapters.StudentListAdapter;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.resultIntent.EditStudentResultIntent;
import com.renrira.ssms.staff.StudentProfileActivity;
import com.renrira.ssms.student.StudentAttendanceActivity;
import com.renrira.ssms.student.model.StudentListCriteriaApiModel;
import com.renrira.ssms.student.model.StudentListModel;
import com.renrira.ssms.student.service.StudentServiceRepository;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SearchStudentActivity extends BaseActivity {

    /**
     * Each launcher is registered in onCreate, takes the tapped Student and builds its Intent
     * through the matching contract below.
     */
    private ActivityResultLauncher<Student> editStudentProfileLauncher;
    private ActivityResultLauncher<Student> student360ViewLauncher;
    private ActivityResultLauncher<Student> studentAttendanceLauncher;
    private EditText searchTextView;
    StudentServiceRepository studentServiceRepository;

    /**
     * Read from launch extras in onCreate and forwarded to the profile and 360 screens;
     * showContact also goes to the adapter.
     */
    private boolean showContact, showCredential, editable;
    private String admissionType;
    /**
     * page counts requests already made for the current query; fetchData reads it and then
     * increments it, so the offset is page * pageSize: page 0 gives offset 0, page 2 gives offset
     * 16.
     */
    int pageSize = 8, page = 0;
    /**
     * Set false once a page returns fewer than pageSize students, and reset to true by every
     * initial search.
     */
    boolean hasMoreData = true;
    private StudentListAdapter studentListAdapter;
    private StickyListHeadersListView studentListView;
    /**
     * On a tap, isStudent360View wins over studentListForProfile, and attendance opens only when
     * both are false.
     */
    private boolean isStudent360View;
    private boolean studentListForProfile;
    private boolean showBankDetails = true;

    /**
     * Passes the student key and the current display flags; parseResult keeps the raw result code
     * and data so the callback in onCreate can test for 207 and 203.
     */
    private final ActivityResultContract<Student, ActivityResult> editStudentProfileContract = new ActivityResultContract<Student, ActivityResult>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Student student) {

            Intent intent = new Intent(SearchStudentActivity.this, StudentProfileActivity.class);
            intent.putExtra("student_pk", student.getPk());
            intent.putExtra("editable", editable);
            intent.putExtra("show_contact", showContact);
            intent.putExtra("show_credential", showCredential);
            intent.putExtra("showBankDetails", showBankDetails);
            return intent;
        }
        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    };

    /**
     * Same extras as the profile contract except the bank-details flag.
     */
    private final ActivityResultContract<Student, ActivityResult> student360ViewContract = new ActivityResultContract<Student, ActivityResult>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Student student) {

            Intent intent = new Intent(SearchStudentActivity.this, Student360ViewActivity.class);
            intent.putExtra("student_pk", student.getPk());
            intent.putExtra("editable", editable);
            intent.putExtra("show_contact", showContact);
            intent.putExtra("show_credential", showCredential);

            return intent;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    };

    /**
     * Sends name, image and class along with the key, and builds the Intent from the supplied
     * context rather than the activity.
     */
    private final ActivityResultContract<Student, ActivityResult> studentAttendanceContract = new ActivityResultContract<Student, ActivityResult>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Student student) {
            Intent intent = new Intent(context, StudentAttendanceActivity.class);
            intent.putExtra("student_pk", student.getPk());
            intent.putExtra("student_name", student.getName());
            intent.putExtra("student_image", student.getImage());
            intent.putExtra("student_class", student.getClassName());
            return intent;
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    };

    private StudentListPermission studentListPermission;

    /**
     * Only the first adapter item whose key matches is changed, and only its name and mobile; the
     * adapter is notified even when no item matches.
     */
    private void updateStudentWithResult(EditStudentResultIntent intent) {
        studentListAdapter.getItems().stream()
                .filter(student -> student.getPk() == intent.getPk())
                .findFirst()
                .ifPresent(student -> {
                    student.setName(intent.getName());
                    student.setMobile(intent.getMobile());
                });
        studentListAdapter.notifyDataSetChanged();
    }

    /**
     * An initial search empties the list and restarts paging at 0; a load-more call keeps the
     * items and goes on from the current page. A blank or all-space query sends no request and
     * only hides the progress indicator.
     */
    private void performSearch(boolean isInitialSearch) {
        String querySearched = searchTextView.getText().toString().trim();
        if (isInitialSearch) {
            studentListAdapter.clear();
            studentListAdapter.notifyDataSetChanged();
            page = 0;
            hasMoreData = true;
        }
        if (querySearched.trim().length() > 0) {
            fetchData(querySearched, isInitialSearch);
        } else {
            hideProgress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_student);

        setupToolbar("", null, true, true);
        studentListPermission = StudentListPermission.from(this);
        setHideableView(findViewById(R.id.app_form));
        setUpProgressIndicator();

        studentServiceRepository = new StudentServiceRepository(this);

        // 207 rebuilds the whole activity, while 203 updates one row in place from the returned
        // data.
        editStudentProfileLauncher = registerForActivityResult(editStudentProfileContract, result -> {

            if (result.getResultCode() == 207) {
                recreate();

            } else if (result.getResultCode() == 203) {

                Intent intent = result.getData();
                // The result comes back as a plain Intent; without data the row keeps its old values.
                if (intent != null) {
                    updateStudentWithResult(new EditStudentResultIntent(intent));
                }
            }
        });

        // The result is passed straight to this activity's caller and the search screen closes, so
        // returning from the 360 or attendance screen does not come back to the list.
        student360ViewLauncher = registerForActivityResult(student360ViewContract, result -> {
            setResult(result.getResultCode(), result.getData());
            finish();
        });
        studentAttendanceLauncher = registerForActivityResult(studentAttendanceContract, result -> {
            setResult(result.getResultCode(), result.getData());
            finish();
        });

        showContact = getIntent().getBooleanExtra("show_contact", true);
        showCredential = getIntent().getBooleanExtra("show_credential", true);
        showBankDetails = getIntent().getBooleanExtra("showBankDetails", true);
        editable = getIntent().getBooleanExtra("editable", false);
        isStudent360View = getIntent().getBooleanExtra("student_360_view", false);
        studentListForProfile = getIntent().getBooleanExtra("student_list_for_profile", true);

        searchTextView = findViewById(R.id.search_field);
        searchTextView.setHint("Search student");
        // Search, Done or IME_NULL hides the keyboard and runs an initial search; returning true
        // consumes the action, and other actions fall through.
        searchTextView.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                    (actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_NULL)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                performSearch(true);
                return true;
            }
            return false;
        });

        searchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends its own request, so typing "abc" can send three; the stale-text
                // check in fetchData discards the answers for "a" and "ab" once the field reads
                // "abc".
                performSearch(true);
            }
        });


        studentListView = findViewById(R.id.student_list);
        studentListView.setFitsSystemWindows(true);
        studentListView.setOnItemClickListener((parent, view, position, id) -> {
            Student selectedStudent = studentListAdapter.getItem(position);
            if (isStudent360View) {
                student360ViewLauncher.launch(selectedStudent);

            } else if (studentListForProfile) {
                editStudentProfileLauncher.launch(selectedStudent);
            } else {
                studentAttendanceLauncher.launch(selectedStudent);
            }
        });

        // Starts empty; fetchData appends each page to it.
        studentListAdapter = new StudentListAdapter(this, new ArrayList<>(),
                showContact, studentListForProfile);
        studentListView.setAdapter(studentListAdapter);
        // The page argument of loadMore is ignored; the offset comes from this activity's own page
        // counter.
        studentListView.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {

                // Stops further requests after a short page until the next initial search resets
                // the flag.
                if (hasMoreData) {
                    performSearch(false);
                }
            }
        });
    }

    /**
     * These three read the search filters from the launch intent; a null intent gives null, null
     * and an empty list.
     */
    public String getStudentType(@Nullable Intent intent) {
        if (intent == null) return null;
        return intent.getStringExtra("student_type");
    }

    public String getStudentStatus(@Nullable Intent intent) {
        if (intent == null) return null;
        return intent.getStringExtra("student_status");
    }

    public List<? extends Number> getSectionPkList(@Nullable Intent intent) {
        if (intent == null) return new ArrayList<>();
        // getIntegerArrayListExtra returns null when the extra is absent, and that null goes on to
        // convertToNumberList.
        return intent.getIntegerArrayListExtra("section_pk_list");
    }

    /**
     * An empty list becomes null rather than an empty list; each element is cast to Integer, so a
     * list holding another Number type would throw ClassCastException.
     */
    private List<Number> convertToNumberList(List<? extends Number> list) {
        if (CollectionsUtil.isEmpty(list)) return null;
        return list.stream().mapToInt(number -> (Integer) number).boxed()
                .collect(Collectors.toList());
    }

    private void fetchData(String querySearched, boolean isInitialSearch) {

        StudentListCriteriaApiModel criteriaModel = new StudentListCriteriaApiModel();
        criteriaModel.setStudentType(admissionType);
        // Post-increment: the first request sends offset 0 and leaves page at 1, the second sends
        // 8 and leaves page at 2.
        criteriaModel.setOffset(page++ * pageSize);
        criteriaModel.setPageSize(pageSize);
        criteriaModel.setQuery(querySearched);
        criteriaModel.setStudentStatus(getStudentStatus(getIntent()));
        // This overwrites the type set from admissionType above with the value from the launch
        // intent.
        criteriaModel.setStudentType(getStudentType(getIntent()));
        criteriaModel.setSectionPkList(convertToNumberList(getSectionPkList(getIntent())));

        // Only the first page shows the blocking progress indicator, and only its response hides
        // it again.
        if (isInitialSearch) showProgressIndicator(true);
        studentServiceRepository.studentList(criteriaModel, result -> {

            Student[] students = result.getStudents();
            // Every response is checked for stale text, so a load-more response for a query that
            // changed meanwhile is dropped too.
            if (isInitialSearch) showProgressIndicator(false);
            String textAfterAPICall = searchTextView.getText().toString().trim();
            // Every response is compared with the current field text, load-more pages included.
            if (!textAfterAPICall.equals(querySearched)) return;

            // Counts are replaced only when the response carries some; otherwise the previous map
            // stays.
            initClassWiseCountMap(result.getClassWiseCounts());
            if (!ArrayUtils.isEmpty(students)) {

                // Totals are set before the students reach the adapter, so the rows they create
                // can read them.
                putTotalStudentCount(students);
                setShowContact(students);

                studentListAdapter.addAll(Arrays.asList(students));
                studentListAdapter.notifyDataSetChanged();
                // A full page of 8 means more may follow, and 5 means this was the last; if the
                // last page holds exactly 8, one more request is made and returns empty.
                hasMoreData = (pageSize == students.length);
            } else if (page == 1) {
                Util.showToast(this, "No students found.", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Overwrites each student's flag with the permission's value, whatever the show_contact launch
     * extra said.
     */
    void setShowContact(Student... students) {
        if (ArrayUtils.isEmpty(students)) return;
        for (Student student : students) {
            student.setShowContact(studentListPermission.isShowContact());
        }
    }

    /**
     * Keyed by class name and shared by initClassWiseCountMap and putTotalStudentCount; it keeps
     * its entries across searches until a response brings new counts.
     */
    private final Map<String, Integer> classWiseCountMap = new HashMap<>();

    public void initClassWiseCountMap(StudentListModel.ClassWiseCount[] classWiseCounts) {
        if (ArrayUtils.isEmpty(classWiseCounts)) return;

        classWiseCountMap.clear();
        for (StudentListModel.ClassWiseCount classWiseCount : classWiseCounts) {
            classWiseCountMap.put(classWiseCount.getClassName(), classWiseCount.getCount());
        }
    }

    public Map<String, Integer> getClassWiseCountMap() {
        // Returns the live map, so changes made through it affect later totals.
        return this.classWiseCountMap;
    }

    /**
     * Each student gets the count for its class, or 0 when its class is not in the map; with an
     * empty map the students are left unchanged.
     */
    public void putTotalStudentCount(Student[] studentList) {
        Map<String, Integer> classWiseCountMap = getClassWiseCountMap();
        if (classWiseCountMap.isEmpty()) return;

        for (Student student : studentList) {
            Integer count = classWiseCountMap.get(student.getClassName());
            student.setTotalStudents(count == null ? 0 : count);
        }
    }
}
