package com.renrira.ssms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.Util;

/**
 * Asks for the institute ID once; a found institute is kept and the login follows. An empty or
 * unknown ID shows an error and the screen stays.
 */
public class InstituteSelectionActivity extends BaseActivity {

    /** Opens the institute screen in place of the calling screen (the splash). */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InstituteSelectionActivity.class));
        if (context instanceof Activity) ((Activity) context).finish();
    }

    private EditText instituteIdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_selection);
        instituteIdView = findViewById(R.id.institute_id);
        Button next = findViewById(R.id.next);
        next.setOnClickListener(v -> lookup());
    }

    private void lookup() {
        String instituteId = instituteIdView.getText().toString().trim();
        if (TextUtils.isEmpty(instituteId)) {
            instituteIdView.setError("Enter your institute ID");
            return;
        }
        showProgress("Finding institute");
        Institute.fetch(this, instituteId, new Callback<Institute>() {
            @Override
            public void onSuccess(Institute result) {
                hideProgress();
                Util.goToLogin(InstituteSelectionActivity.this);
                finish();
            }

            @Override
            public void onFailure(Throwable error) {
                hideProgress();
                instituteIdView.setError(error.getMessage());
            }
        });
    }
}
