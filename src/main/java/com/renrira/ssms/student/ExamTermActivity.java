/*
 * Fetches one exam term's results and renders them into a TableLayout: a shaded header row
 * (Subject, one column per assessment, Overall), then one row per subject. Term and student keys
 * come from intent extras. The request starts in onPostCreate, after onCreate has found the table.
 * When the response succeeds, handleResult reads the assessments array, the marks array and the
 * term name.
 */
package com.renrira.ssms.student;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import retrofit2.Call;
import retrofit2.Response;

public class ExamTermActivity extends BaseActivity {

    private TableLayout examTableLayout;
    private LayoutInflater layoutInflater;

    /**
     * Intent extra key for the student; when absent or not positive, getStudentPk yields null.
     */
    public static final String KEY_STUDENT_PK = "student_pk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_term);
        examTableLayout = findViewById(R.id.table);
        layoutInflater = getLayoutInflater();
    }

    private Long getStudentPk() {
        long val = getIntent().getLongExtra(KEY_STUDENT_PK, -1);
        // The default -1, and any value of zero or below, becomes null, and that null is what
        // termWiseResult receives.
        return val <=0 ? null : val;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // term_pk is not checked; a missing extra sends -1.
        long termPk = getIntent().getLongExtra("term_pk",-1);
        User user = Util.getUser(this);
        Call<ZResponse> call = ServiceLoader.createService(AppService.class).termWiseResult("mobile",
                user.getToken(), termPk,getStudentPk());
        showProgress(true);
        call.enqueue(new CallbackHandlerImpl<JsonObject>(this, true, true,
                JsonObject.class) {
            @Override
            protected void failure(Throwable t) {
                showProgress(false);
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                showProgress(false);
                // Shows the HTTP status code of the failed response.
                Util.showToast(getBaseContext(), "Error Code:" + response.code(),
                        Toast.LENGTH_SHORT);

            }

            @Override
            protected void success(JsonObject o) {
                showProgress(false);
                handleResult(o);
            }
        });
    }

    private void handleResult(JsonObject o) {
        // Each of the three keys is required; a missing key makes get() return null, and the
        // following call throws.
        JsonArray assessments = o.get("assessments").getAsJsonArray();
        JsonArray marks = o.get("marks").getAsJsonArray();
        String termName = o.get("name").getAsString();
        TextView tn = findViewById(R.id.term_name);
        tn.setText(termName);

        TableRow tr = (TableRow) layoutInflater.inflate(R.layout.layout_term_table_row, null);
        tr.setBackgroundColor(Util.getAttributeColor(this, R.attr.colorControlNormal));
        TextView tv = (TextView) layoutInflater.inflate(R.layout.layout_term_table_row_header_cell, null);
        tv.setText("Subject");
        // Cells get zero width, so the weights split the row. Subject gets 1.2, each assessment
        // 0.5 and Overall 0.8. Example: with two assessments the total is 3.0, so Subject takes
        // 40%.
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 1.2);

        tr.addView(tv, layoutParams);
        for (int i = 0; i < assessments.size(); i++) {
            String name = assessments.get(i).getAsJsonObject().get("name").getAsString();
            tv = (TextView) layoutInflater.inflate(R.layout.layout_term_table_row_header_cell, null);
            tv.setText(name);
            layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 0.5);
            tr.addView(tv, layoutParams);
        }

        tv = (TextView) layoutInflater.inflate(R.layout.layout_term_table_row_header_cell, null);
        tv.setText("Overall");
        layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 0.8);
        tr.addView(tv, layoutParams);

        examTableLayout.addView(tr);

        for (int i = 0; i < marks.size(); i++) {
            tr = (TableRow) layoutInflater.inflate(R.layout.layout_term_table_row, null);

            // The header is shaded, so the first subject row (i 0) is plain, and shading then
            // alternates.
            if (i % 2 == 1) {
                tr.setBackgroundColor(Util.getAttributeColor(this, R.attr.colorControlNormal));
            }
            JsonObject subjectMarks = marks.get(i).getAsJsonObject();
            String subj = subjectMarks.get("name").getAsString();
            tv = (TextView) layoutInflater.inflate(R.layout.layout_term_table_row_cell, null);
            tv.setTypeface(null, Typeface.BOLD_ITALIC);
            tv.setText(subj);
            layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 1.2);
            tr.addView(tv, layoutParams);

            for (int j = 0; j < assessments.size(); j++) {
                String assName = assessments.get(j).getAsJsonObject().get("name").getAsString();
                String mark = "-";
                // A subject's marks are keyed by assessment name. A missing key or a JSON null
                // shows "-".
                JsonElement markElement = subjectMarks.get(assName);
                if (markElement != null && !markElement.isJsonNull())
                    mark = markElement.getAsString();
                tv = (TextView) layoutInflater.inflate(R.layout.layout_term_table_row_cell, null);
                tv.setText(mark);
                layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 0.5);
                tr.addView(tv, layoutParams);
            }

            // The Overall column reads the "total" key, with the same "-" fallback.
            JsonElement markElement = subjectMarks.get("total");
            String mark = "-";
            if (markElement != null && !markElement.isJsonNull())
                mark = markElement.getAsString();
            tv = (TextView) layoutInflater.inflate(R.layout.layout_term_table_row_cell, null);
            tv.setText(mark);
            layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, (float) 0.8);
            tr.addView(tv, layoutParams);

            examTableLayout.addView(tr);
        }
    }

}
