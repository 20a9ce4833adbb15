/*
 * Form for creating or editing a class test. onCreate fills the form from intent extras and loads
 * test categories when the settings enable them. The subject and category dialogs record the
 * chosen pks in fields. The "Done" menu item runs validate and then uploadData, which posts the
 * form as JSON and closes the screen with RESULT_OK on success. The options names and the subjects
 * list are built in the same order, so a dialog index selects the matching subject.
 */
package com.renrira.ssms.class_test;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.model.staff.ClassTestSettings;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.class_test.model.WeeklyTest;
import com.renrira.ssms.databinding.ActivityScheduleTestBinding;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.student.service.StudentServiceRepository;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.ListUtils;
import com.renrira.ssms.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ScheduleTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the date last picked in the date dialog and starts at the current time; the picker
     * reopens on this value.
     */
    private Calendar fromDateInstance;
    /**
     * Set from the "TestCategoryPk" extra (-1 when absent) or from the category dialog. It is sent
     * only when positive.
     */
    private long selectedCategoryPk;
    /**
     * Subject names in the same order as subjects, so item i in the subject dialog corresponds to
     * subjects.get(i).
     */
    private CharSequence[] options;
    private ArrayList<Subject> subjects;

    boolean showTestCategory;
    /**
     * Stays 0 for a new test; in edit mode it holds the edited test's pk, which uploadData adds to
     * the payload.
     */
    private int weeklyTestPk;
    private boolean editMode = false;
    private long currentSubjectPk;
    private long classPk;
    StudentServiceRepository repository;
    /**
     * Final, so loadTestCategories refills it in place; the category dialog's item indices map
     * back into this list.
     */
    final List<UniqueObject> categories = new ArrayList<>();
    ActivityScheduleTestBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScheduleTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fromDateInstance = Calendar.getInstance();
        repository = new StudentServiceRepository(this);

        final ClassTestSettings settings = ClassTestSettings.from(this);
        showTestCategory = settings != null && settings.isCategoryEnabled();

        binding.testCategoryLayout.setVisibility(showTestCategory ? View.VISIBLE : View.GONE);

        // Builds options and subjects from the extras; the subject dialog depends on both.
        loadingAndSettingData();

        binding.testDateLayout.setOnClickListener(this);

        binding.subjectsLayout.setOnClickListener(view -> popUpSubjectDialog());
        binding.subjectIcon.setOnClickListener(view -> popUpSubjectDialog());

        binding.categoryName.setOnClickListener(view -> showCategoriesDialog());
        binding.categoryIcon.setOnClickListener(view -> showCategoriesDialog());

        // When categories are disabled the list stays empty and the category views remain hidden.
        if (showTestCategory) {
            loadTestCategories();
        }
    }

    private void loadTestCategories() {
        showProgress("Loading...");
        // The callback clears the list and replaces its contents, so a repeated load does not
        // append duplicates.
        repository.categories(list -> {
            hideProgress();
            categories.clear();
            categories.addAll(CollectionsUtil.emptyOrList(list));
        });
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.test_date_layout) {

            // Calendar and DatePickerDialog both use 0-based months, so month is stored without
            // adjustment.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
                fromDateInstance.set(Calendar.YEAR, year);
                fromDateInstance.set(Calendar.MONTH, month);
                fromDateInstance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Date date = fromDateInstance.getTime();

                binding.testDate.setText(Util.formatDate(date, "yyyy-MM-dd"));
            }, fromDateInstance.get(Calendar.YEAR), fromDateInstance.get(Calendar.MONTH), fromDateInstance.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }
    }

    private void showCategoriesDialog() {
        // Names are taken from the list when the dialog opens, so the items reflect whatever
        // categories have loaded by then.
        CharSequence[] categories = ListUtils.mapTo(this.categories, UniqueObject::getName).toArray(new CharSequence[0]);
        new MaterialAlertDialogBuilder(this)
                .setTitle("Select Category")
                .setItems(categories, (di, i) -> {
                    final UniqueObject object = this.categories.get(i);
                    binding.categoryName.setText(object.getName());
                    selectedCategoryPk = object.getPk();
                })
                .show();
    }

    /**
     * Test name, max marks and (when enabled) category are required; pass marks and description
     * are optional. Focus moves to the first failing field in that order, and every error branch
     * sets focusView if it is still null, so it is non-null when error is true.
     */
    private boolean validate() {
        boolean error = false;
        View focusView = null;

        // Reset errors.
        binding.maxMarks.setError(null);
        binding.testName.setError(null);
        if (showTestCategory) {
            binding.categoryName.setError(null);
        }

        String testName = binding.testName.getText().toString();
        String maxMarks = binding.maxMarks.getText().toString();

        if (TextUtils.isEmpty(testName)) {
            binding.testName.setError(getString(R.string.error_field_required));
            focusView = binding.testName;
            error = true;
        }
        if (TextUtils.isEmpty(maxMarks)) {
            binding.maxMarks.setError(getString(R.string.error_field_required));
            error = true;
            if (focusView == null) {
                focusView = binding.maxMarks;
            }
        }
        if (showTestCategory && TextUtils.isEmpty(binding.categoryName.getText().toString())) {
            binding.categoryName.setError(getString(R.string.error_field_required));
            error = true;
            if (focusView == null) {
                focusView = binding.categoryName;
            }
        }


        if (error) {
            focusView.requestFocus();
            return false;
        }
        return true;
    }

    private void uploadData() {
        JSONObject object = new JSONObject();

        try {
            object.put("test_date", binding.testDate.getText());
            object.put("section_pk", classPk);
            object.put("subject_pk", currentSubjectPk);
            object.put("max_marks", binding.maxMarks.getText());
            object.put("pass_marks", binding.passMarks.getText());
            object.put("description", binding.description.getText());
            object.put("test_name", binding.testName.getText());

            // The default -1 or a category that was never picked keeps category_pk out of the
            // payload.
            if (showTestCategory && selectedCategoryPk > 0) {
                object.put("category_pk", selectedCategoryPk);
            }

            // In effect pk is added only when weeklyTestPk is non-zero; for example, 0 omits it
            // and 57 sends "pk": 57.
            String pk = Integer.toString(weeklyTestPk);

            if (!(pk.equals("") || pk.equals("0"))) {
                object.put("pk", weeklyTestPk);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgress(true);

        final User user = Util.getUser(getBaseContext());

        Call<JsonObject> call = ServiceLoader
                .createService(AppService.class)
                .addWeeklyTest("mobile", user.getToken(), object.toString());

        showProgress(true);

        call.enqueue(new DataCallback<JsonObject>(getBaseContext()) {

            @Override
            protected void failure(Throwable t) {
                showProgress(false);
            }

            @Override
            protected void failure(Response<JsonObject> response) {
                showProgress(false);
            }

            @Override
            protected void success(Response<JsonObject> response) {
                showProgress(false);

                // Returns RESULT_OK to the activity that started this one, then closes the form.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void popUpSubjectDialog() {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
        dialog.setTitle("Select Subject");
        // i indexes both options and subjects, because both are built in the same order.
        dialog.setItems(options, (dialogInterface, i) -> {
            binding.subjectName.setText(options[i]);
            setCurrentSubjectPk(i);
        });
        dialog.show();
    }

    private void setCurrentSubjectPk(int i) {
        // Because the names come from subjects in order, the check normally passes. If it fails,
        // currentSubjectPk keeps its previous value.
        if (options[i].equals(subjects.get(i).getName())) {
            currentSubjectPk = subjects.get(i).getPk();
        }
    }

    private void loadingAndSettingData() {
        final Intent intent = getIntent();
        String currentSubject = intent.getStringExtra("CurrentSubject");
        subjects = intent.getParcelableArrayListExtra("Subjects");

        List<String> subjectsStringList = new ArrayList<>();

        // The "Subjects" extra must be present for this loop. The current subject name is matched
        // without regard to case; if several subjects match, the last one wins, and with no match
        // currentSubjectPk stays 0.
        for (Subject subject : subjects) {
            subjectsStringList.add(subject.getName());
            if (subject.getName().equalsIgnoreCase(currentSubject)) {
                currentSubjectPk = subject.getPk();
            }
        }

        options = subjectsStringList.toArray(new CharSequence[0]);

        binding.subjectName.setText(currentSubject);

        binding.categoryName.setText(intent.getStringExtra("TestCategory"));
        // -1 marks that no category was passed, which keeps category_pk out of the upload unless
        // one is picked later.
        selectedCategoryPk = intent.getLongExtra("TestCategoryPk", -1);

        binding.className.setText(intent.getStringExtra("CurrentClass"));
        classPk = intent.getLongExtra("ClassPk", 0);


        editMode = intent.getBooleanExtra("EditMode", false);
        // Edit mode rebuilds the date from separate strings: the year and day are parsed as
        // integers, and the month comes from its name; for example, "Mar" gives Calendar.MONTH 2.
        // A year or day that is not a number throws here, because only the month parse is caught.
        if (editMode) {
            WeeklyTest weeklyTest = intent.getParcelableExtra("SelectedWeeklyTest");

            Calendar entireDate = Calendar.getInstance();
            Calendar monthDate = Calendar.getInstance();

            try {
                // "MMM" parses a short English month name such as "Mar". Only the
                // month is used. On a parse error monthDate keeps the current month.
                monthDate.setTime(new SimpleDateFormat("MMM", Locale.ENGLISH).parse(weeklyTest.getMonth()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            entireDate.set(Calendar.YEAR, Integer.parseInt(weeklyTest.getYear()));
            entireDate.set(Calendar.MONTH, monthDate.get(Calendar.MONTH));
            entireDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(weeklyTest.getDay()));

            binding.testDate.setText(Util.formatDate(entireDate.getTime(), "yyyy-MM-dd"));
            binding.testName.setText(weeklyTest.getName());
            // Strips ".00" so that "50.00" displays as "50". Pass marks may be null and are then
            // set unchanged.
            binding.maxMarks.setText(weeklyTest.getMax_marks().replace(".00", ""));
            String passMarks = weeklyTest.getPass_marks();
            passMarks = passMarks != null ? passMarks.replace(".00", "") : passMarks;
            binding.passMarks.setText(passMarks);
            binding.description.setText(weeklyTest.getDescription());

            setupToolbar("Edit Class Test", null, true);

            weeklyTestPk = weeklyTest.getPk();

        } else {
            // A new test defaults to today's date in the same yyyy-MM-dd format used by the
            // picker.
            binding.testDate.setText(Util.formatDate(new Date(), "yyyy-MM-dd"));
            setupToolbar("Scheduled Test", null, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is consumed whether or not validation passes; the upload starts only on
        // success.
        if (item.getItemId() == R.id.menu_apply) {

            if (validate()) {
                uploadData();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_apply, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_apply);
        // The inflated item's title is replaced with "Done" at runtime.
        menuItem.setTitle("Done");

        return true;
    }

}
