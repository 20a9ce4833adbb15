/*
 * Lists students page by page for a chosen class section and admission type, and opens a student's
 * attendance screen on tap. loadClassSections fills the spinner. Selecting a section, changing the
 * admission chip, returning from a student screen or restarting the activity each reset the paging
 * state and call fetchData. fetchData builds criteria from the spinner and the admission type,
 * requests one page through StudentServiceRepository and appends the results; a generation counter
 * discards responses to requests made before the latest reset. Each response also refreshes
 * per-class totals, which are copied onto the students before display.
 */
package com.renrira.ssms.attendance.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.material.chip.ChipGroup;
import com.renrira.ssms.R;
import com.renrira.ssms.SearchStudentActivity;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.attendance.student.adapters.StudentListForAttendanceAdapter;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.student.StudentAttendanceActivity;
import com.renrira.ssms.student.model.StudentListCriteriaApiModel;
import com.renrira.ssms.student.model.StudentListModel;
import com.renrira.ssms.student.service.StudentServiceRepository;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StudentListForAttendanceActivity extends BaseActivity {
    /**
     * Page index of the next request. fetchData uses it and then increments it, so the offset is
     * page * pageSize: page 0 gives offset 0 and page 1 gives offset 10.
     */
    int pageSize = 10;
    int page=0;
    boolean hasMoreData = true; // Starts true so that the first page is fetched.
    /**
     * Incremented on every reset; fetchData captures it for each request and drops any response
     * whose captured value no longer matches.
     */
    private int fetchGeneration = 0;
    /**
     * True while a request for the current generation is in flight, so scroll-triggered loads do
     * not overlap.
     */
    private boolean loading = false;
    /**
     * Current admission filter: "Old", "New" or null for all. It starts as "", and any change
     * refreshes the list through the callback registered in onCreate.
     */
    private final ObservableField<String> admissionType = new ObservableField<>("");
    /**
     * Any return from the student attendance screen reloads the list, whatever the result code.
     */
    private final ActivityResultLauncher<Intent> studentAttendanceLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            o -> clearAndRefreshList());
    /**
     * Maps each class name to its total student count; it is refilled from each non-empty response
     * and read by putTotalStudentCount.
     */
    private final Map<String, Integer> classWiseCountMap = new HashMap<>();

    private Spinner spinner;
    private StudentListForAttendanceAdapter studentListAdapter;
    private StudentListPermission studentListPermission;
    StudentServiceRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        setupToolbar("STUDENTS", null, true);
        studentListPermission = StudentListPermission.from(this);
        spinner = findViewById(R.id.class_section);
        repository = new StudentServiceRepository(this);

        StickyListHeadersListView lv = findViewById(R.id.student_list);
        lv.setFitsSystemWindows(true);
        // Passes the tapped student's key, name, image and class to the attendance screen.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Student s = (Student) parent.getItemAtPosition(position);
            Intent intent = new Intent(parent.getContext(), StudentAttendanceActivity.class);
            intent.putExtra("student_pk", s.getPk());
            intent.putExtra("student_name", s.getName());
            intent.putExtra("student_image", s.getImage());
            intent.putExtra("student_class", s.getClassName());
            studentAttendanceLauncher.launch(intent);
        });

        studentListAdapter = new StudentListForAttendanceAdapter(this, new ArrayList<>());
        lv.setAdapter(studentListAdapter);
        // loadMore ignores the listener's page argument, because paging uses this activity's page
        // field. The guard stops requests once a short page has arrived or while one is pending.
        lv.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData && !loading) {
                    fetchData(false);
                }
            }
        });
        admissionType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                clearAndRefreshList();
            }
        });
        ChipGroup admissionTypeGroup = findViewById(R.id.admissionTypeGroup);
        // Maps the checked chip to a filter value; with neither chip checked, the filter becomes
        // null, meaning no admission type restriction.
        admissionTypeGroup.setOnCheckedStateChangeListener((group, checkedIds) -> {
            int checkedId = group.getCheckedChipId();

            if (checkedId == R.id.oldAdmission) {
                admissionType.set("Old");
            } else if (checkedId == R.id.newAdmission) {
                admissionType.set("New");
            } else {
                admissionType.set(null);
            }
        });
        // Resets paging the same way clearAndRefreshList does, but leaves pageSize unchanged. Once
        // loadClassSections sets the adapter, the spinner's initial selection comes through here
        // and starts the first fetch.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Clear existing student list
                studentListAdapter.clear();
                studentListAdapter.notifyDataSetChanged();

                // Fetch new data
                fetchGeneration++;
                loading = false;
                page = 0;
                hasMoreData = true;
                fetchData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        loadClassSections();
    }
    /**
     * Empties the list, invalidates any request in flight by bumping fetchGeneration, and reloads
     * page 0 with a progress indicator. When two calls come close together, such as the launcher
     * result and onRestart on return, only the last request's response is applied.
     */
    private void clearAndRefreshList() {
        studentListAdapter.clear();
        studentListAdapter.notifyDataSetChanged();

        // Reset pagination and fetch new data
        fetchGeneration++;
        loading = false;
        page = 0;
        pageSize = 10;
        hasMoreData = true;
        fetchData(true);
    }

    @Override
    protected  void onRestart(){
        super.onRestart();
        clearAndRefreshList();
    }

    /**
     * Loads the sections into the spinner. A failure only hides progress, leaving the spinner
     * empty so that no selection-driven fetch happens.
     */
    private void loadClassSections() {
        showProgress(true);
        User user = Util.getUser(getBaseContext());
        ServiceLoader.createService(AppService.class).classSections("mobile", user.getToken())
                .enqueue(new CallbackHandler<ClassSection[]>(this, true, ClassSection[].class){
            @Override
            protected void failure(Throwable e) {
                StudentListForAttendanceActivity.this.showProgress(false);
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                StudentListForAttendanceActivity.this.showProgress(false);
            }

            @Override
            protected void success(ClassSection[] body) {
                StudentListForAttendanceActivity.this.showProgress(false);
                ArrayAdapter<ClassSection> adapter = new ArrayAdapter<ClassSection>(StudentListForAttendanceActivity.this, android.R.layout.simple_spinner_item, body){
                    // Exposes each section's pk as its item id, which fetchData and
                    // getSelectedSectionPkList read through getSelectedItemId.
                    @Override
                    public long getItemId(int position) {
                        return body[position].getPk();
                    }
                };
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
            }
        });
    }

    private void fetchData(boolean showProgress){
        StudentListCriteriaApiModel criteriaModel = new StudentListCriteriaApiModel();

        criteriaModel.setStudentType(admissionType.get());

        // With no selection the id is not positive, so no section filter is sent and the request
        // covers every section.
        long selectedItemId = spinner.getSelectedItemId();
        if(selectedItemId > 0){
            criteriaModel.setSectionPkList(Collections.singletonList(selectedItemId));
        }

        // Post-increment: the request uses the current page, and page points at the next one
        // before the response arrives.
        criteriaModel.setOffset(page++ * pageSize);
        criteriaModel.setPageSize(pageSize);

        final int generation = fetchGeneration;
        loading = true;
        if(showProgress) showProgress(true);
        repository.studentList(criteriaModel, studentListModel -> {
            Student[] students = studentListModel.getStudents();
            // Progress is hidden before the generation check, so a stale response also clears it.
            if(showProgress) showProgress(false);
            if(generation != fetchGeneration) return;
            loading = false;
            initClassWiseCountMap(studentListModel.getClassWiseCounts());
            if(ArrayUtils.isEmpty(students)){
                // page is 1 here only when the first page after a reset came back empty, so the
                // message does not appear when later pages run out.
                if(page == 1){
                    showMessage("No students found.");
                }
                return;
            }
            putTotalStudentCount(students);
            setShowContact(students);
            studentListAdapter.addAll(Arrays.asList(students));
            studentListAdapter.notifyDataSetChanged();
            // A full page, for example 10 of 10, means more may follow; a shorter page, say 7,
            // stops further scroll loads.
            this.hasMoreData = pageSize == students.length;
        });
    }
    void setShowContact(Student... students) {
        // Copies the permission's contact visibility flag onto each student.
        if (ArrayUtils.isEmpty(students)) return;
        for (Student student : students) {
            student.setShowContact(studentListPermission.isShowContact());
        }
    }


    public void initClassWiseCountMap(StudentListModel.ClassWiseCount[] classWiseCounts){
        // A null or empty array keeps the previous totals instead of clearing them.
        if(ArrayUtils.isEmpty(classWiseCounts)){
            return;
        }
        classWiseCountMap.clear();
        for(StudentListModel.ClassWiseCount classWiseCount : classWiseCounts){
            classWiseCountMap.put(classWiseCount.getClassName(), classWiseCount.getCount());
        }
    }

    public Map<String, Integer> getClassWiseCountMap(){
        return classWiseCountMap;
    }

    public void putTotalStudentCount(Student[] students){

        Map<String, Integer> classWiseCount = getClassWiseCountMap();

        // With no totals, the students are left unchanged; a student whose class is missing from
        // the map gets 0.
        if(classWiseCount.isEmpty()) return;

        for(Student student : students){

            Integer totalStudents = classWiseCount.get(student.getClassName());

            student.setTotalStudents(totalStudents != null ? totalStudents : 0);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_action, menu);
        return true;
    }

    private List<Integer> getSelectedSectionPkList(){
        // Uses the same selection rule as fetchData, but narrows the id to int for the integer
        // ArrayList extra.
        long selectedPk = spinner.getSelectedItemId();
        if(selectedPk > 0) {
            return Collections.singletonList((int) selectedPk);
        }
        return Collections.emptyList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.search){
            // The search screen receives the current admission type and the selected section (or
            // an empty list), so its results match this list's filter; contact and credential
            // display are turned off.
            Intent intent = new Intent(getBaseContext(), SearchStudentActivity.class);
            intent.putExtra("show_contact", false);
            intent.putExtra("student_list_for_profile", false);
            intent.putExtra("show_credential", false);
            intent.putExtra("student_type", admissionType.get());

            intent.putIntegerArrayListExtra("section_pk_list", new ArrayList<>(getSelectedSectionPkList()));
            intent.putExtra("student_type", admissionType.get());

            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
