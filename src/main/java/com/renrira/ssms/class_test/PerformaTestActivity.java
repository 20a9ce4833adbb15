/*
 * Shows the result summary of one class test. onCreate takes the test pk from the intent, binds
 * the header views and starts a single request through gettingPerforma. When that request
 * succeeds, settingLayout fills the header counts and appends one inflated row per entry of the
 * response's "performa" array, each with a grid of its students. The progress indicator is shown
 * before the request and hidden on success or on either failure path.
 */
package com.renrira.ssms.class_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.class_test.adapters.PerformaAdapter;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.extended.ExpandableHeightGridView;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import retrofit2.Call;
import retrofit2.Response;

public class PerformaTestActivity extends BaseActivity {

    private LinearLayout performaLinearLayout;
    private TextView className, subjectName, testDate, totalStudents, totalPresent, totalAbsent, totalPass, totalFail, teacherPerformance;
    private int pk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performa_test);

        setupToolbar("Performa", null, true);
        Intent intent = getIntent();

        // A default of 0 means no int extra was sent; 0 and negative values fall through to the
        // string extra below.
        pk = intent.getIntExtra("TestPk", 0);

        // Fallback for callers that pass the pk as a string under "test_pk". Integer.parseInt also
        // throws NumberFormatException for a null string, so a missing extra leaves pk at 0 and
        // the request is still made.
        if (pk <= 0) {
            try {
                pk = Integer.parseInt(intent.getStringExtra("test_pk"));
            } catch (NumberFormatException e) {
                // missing or non-numeric extra: keep the current pk
            }

        }
        performaLinearLayout = findViewById(R.id.perfoma_linear_layout);
        className = findViewById(R.id.class_name_performa);
        subjectName = findViewById(R.id.subject_name_performa);
        testDate = findViewById(R.id.test_date_performa);
        totalStudents = findViewById(R.id.total_students_performa);
        totalPresent = findViewById(R.id.total_present_performa);
        totalAbsent = findViewById(R.id.total_absent_performa);
        totalPass = findViewById(R.id.total_pass_performa);
        totalFail = findViewById(R.id.total_fail_performa);
        teacherPerformance = findViewById(R.id.teacher_performance_performa);

        // Called only here, so the rows built by settingLayout are added once per activity
        // instance.
        gettingPerforma();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The header keys are read outside the try block, so each of them must be present in the
     * response. Only the per-section loop is guarded.
     */
    private void settingLayout(JsonObject object) {
        className.setText(object.get("class_name").getAsString());
        subjectName.setText(object.get("subject_name").getAsString());
        testDate.setText(object.get("test_date").getAsString());
        totalPresent.setText(object.get("present").getAsInt() + "");
        totalAbsent.setText(object.get("absent").getAsInt() + "");
        totalPass.setText(object.get("pass").getAsInt() + "");
        totalFail.setText(object.get("fail").getAsInt() + "");
        teacherPerformance.setText(object.get("teacher_performance").getAsString());
        // The total is derived rather than read from the response; for example, present 28 and
        // absent 2 show 30.
        int totalStudent = object.get("present").getAsInt() + object.get("absent").getAsInt();
        totalStudents.setText(totalStudent + "");

        // If one section is malformed, the loop stops there and logs the error. Rows already added
        // stay visible and the header is unaffected.
        try {
            JsonArray performa = object.getAsJsonArray("performa");
            for (int i = 0; i < performa.size(); i++) {
                View itemView = getLayoutInflater().inflate(R.layout.performa_item, performaLinearLayout, false);

                View noStudent = itemView.findViewById(R.id.no_student);
                TextView percentTitle = itemView.findViewById(R.id.percent_title_performa);
                ExpandableHeightGridView percentGrid = itemView.findViewById(R.id.percent_grid_view);

                percentGrid.setExpanded(true);

                JsonObject performaItem = (JsonObject) performa.get(i);

                percentTitle.setText(performaItem.get("title").getAsString() + " :");

                JsonArray students = performaItem.getAsJsonArray("students");

                // An empty "students" array shows the no-student view instead of leaving the grid
                // blank; the adapter is still set with the empty array.
                noStudent.setVisibility(students.size() == 0 ? View.VISIBLE : View.GONE);
                percentGrid.setAdapter(new PerformaAdapter(this, students));

                // Rows are appended in the order of the response array. The container is never
                // cleared, so calling this method again would duplicate rows.
                performaLinearLayout.addView(itemView);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gettingPerforma() {
        showProgress(true);

        // The stored user supplies the token that authorises the request.
        User user = Util.getUser(getBaseContext());

        Call<JsonObject> call = ServiceLoader
                .createService(AppService.class)
                .classTestPerformaPdf("mobile", user.getToken(), pk);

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
                JsonObject object = response.body();
                // The response body goes straight into settingLayout, and the progress indicator
                // is hidden only after the layout is built.
                settingLayout(object);
                showProgress(false);
            }
        });
    }
}
