/*
 * Shows a student's fees as a two-line list with fixed titles, and fills in the second lines as
 * answers arrive. onCreate sends one fee structure request per entry of FEE_TYPES and one profile
 * request. Each answer writes its own slot in amounts and refreshes the adapter, so rows stay
 * blank until answered and may fill in any order. A tap on a fee row opens FeeStructureActivity
 * for that fee type. A tap on the last row opens the ledger, but only once the profile has
 * supplied a ledger number.
 */
package com.renrira.ssms.fees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.FeeStructure;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * A student's fees as rows: one per fee type with the amount the server works out, each opening
 * that fee's structure, and a last row opening the student's ledger. Without student_pk (the
 * student's own menu) the server answers for the signed-in student.
 */
public class StudentFeesDetailActivity extends BaseActivity {

    /**
     * The order matches the first five titles built in onCreate, and a row's position indexes both
     * arrays. A new type therefore needs a title at the same index.
     */
    private static final String[] FEE_TYPES = {"next_installment", "balance_fee", "total_student_fee", "opening_balance_fee", "total_fee"};

    public static Intent createIntent(Context context, long studentPk) {
        return new Intent(context, StudentFeesDetailActivity.class).putExtra("student_pk", studentPk);
    }

    /**
     * One slot per fee type plus a final slot for the ledger number; a slot stays null, and its
     * row's second line empty, until its call answers.
     */
    private final String[] amounts = new String[FEE_TYPES.length + 1];

    /**
     * Null until the profile answers; while it is null, tapping the ledger row does nothing.
     */
    private String ledgerNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_detail);
        setupToolbar("Fees", null, true);
        // -1 when the extra is absent; the value is passed unchanged to every request and to the
        // fee structure screen.
        long studentPk = getIntent().getLongExtra(FeeStructureActivity.KEY_STUDENT_PK, -1);
        String category = getIntent().getStringExtra(FeeStructureActivity.KEY_CATEGORY);
        User user = Util.getUser(this);
        // The name of the first active session among the signed-in user's sessions, or null when
        // none is active or the list is null.
        String sessionName = CollectionsUtil.emptyOrList(user.getSessions()).stream().filter(Session::isActive)
                .map(Session::getName).findFirst().orElse(null);

        String[] titles = {getString(R.string.activity_fee_fee_due), getString(R.string.activity_fee_balance_fee), "Total Student Fee",
                getString(R.string.activity_previous_balance_fee), getString(R.string.activity_fee_fee_structure), "Ledger"};
        ListView list = findViewById(R.id.list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_2, android.R.id.text1, titles) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text2)).setText(amounts[position]);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Positions 0 to 4 are fee rows and position 5 is the ledger row.
            if (position < FEE_TYPES.length) {
                startActivity(new Intent(this, FeeStructureActivity.class).putExtra(FeeStructureActivity.KEY_STUDENT_PK, studentPk)
                        .putExtra("fee_type", FEE_TYPES[position]).putExtra(FeeStructureActivity.KEY_CATEGORY, category)
                        .putExtra("current_session_name", sessionName));
            } else if (ledgerNo != null) {
                LedgerFeeActivity.start(this, ledgerNo);
            }
        });

        AppService service = ServiceLoader.createService(AppService.class);
        for (int i = 0; i < FEE_TYPES.length; i++) {
            // A lambda may capture only effectively final locals, so each request's callback gets
            // its own copy of the index and writes its own slot.
            int position = i;
            service.feeStructure("mobile", user.getToken(), FEE_TYPES[i], studentPk, category)
                    .enqueue(new ResultHandler<>(this, FeeStructure[].class, fees -> {
                        // Every part carries the total; no part shows a formatted zero and a failed call "-", as the
                        // fee structure does.
                        amounts[position] = fees == null ? "-" : !ArrayUtils.isEmpty(fees) ? fees[0].getTotal_amount() : Util.formatCurrency(0.0);
                        adapter.notifyDataSetChanged();
                    }));
        }
        fetchProfile(this, studentPk, profile -> {
            // When the profile call fails, the subtitle and the ledger row stay blank and the
            // ledger cannot be opened.
            if (profile == null) return;
            setToolbarSubtitle(Util.convert(profile.get("name"), String.class));
            ledgerNo = Util.convert(profile.get("ledger_no"), String.class);
            // The ledger number also appears as the ledger row's second line.
            amounts[FEE_TYPES.length] = ledgerNo;
            adapter.notifyDataSetChanged();
        });
    }

    /** The student's profile with the ledger number (for a student, their own); null when the call fails. */
    public static void fetchProfile(Context context, long studentPk, OnSuccessListener<JsonObject> listener) {
        ServiceLoader.createService(AppService.class).studentProfile("mobile", Util.getUser(context).getToken(), studentPk)
                .enqueue(new ResultHandler<>(context, JsonObject.class, listener));
    }

    /** Hands the decoded body to the listener, or null when the call fails (the error is shown). */
    private static class ResultHandler<T> extends CallbackHandler<T> {

        private final OnSuccessListener<T> listener;

        ResultHandler(Context context, Class<T> type, OnSuccessListener<T> listener) {
            super(context, true, type);
            this.listener = listener;
        }

        @Override
        protected void success(T result) {
            listener.onSuccess(result);
        }

        /**
         * Both kinds of failure, a thrown error and an unsuccessful response, reach the listener
         * as null, so every listener must handle null.
         */
        @Override
        protected void failure(Throwable throwable) {
            listener.onSuccess(null);
        }

        @Override
        protected void failure(Response<ResponseBody> response) {
            listener.onSuccess(null);
        }
    }
}
