package com.renrira.ssms.student;

import android.os.Bundle;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fees.LedgerFeeActivity;
import com.renrira.ssms.fees.StudentFeesDetailActivity;
import com.renrira.ssms.util.Util;

/**
 * The signed-in student's ledger: looks their ledger number up and shows it in LedgerFeeActivity.
 */
public class StudentLedgerFeeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StudentFeesDetailActivity.fetchProfile(this, -1, profile -> {
            if (profile != null) LedgerFeeActivity.start(this, Util.convert(profile.get("ledger_no"), String.class));
            finish();
        });
    }
}
