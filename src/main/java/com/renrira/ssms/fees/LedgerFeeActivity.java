/*
 * Shows one fee ledger: its number, closing balance and transaction list with sticky section
 * headers. Callers open it through one of two start methods: one passes a ready LedgerFee as a
 * parcelable extra, the other passes only a ledger number. onCreate uses the parcelable when
 * present. Otherwise it requests the ledger from the server and renders the parsed JSON through
 * the same updateView.
 */
package com.renrira.ssms.fees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fees.adapters.LedgerFeeTransactionAdapter;
import com.renrira.ssms.model.LedgerFee;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LedgerFeeActivity extends BaseActivity {

	private static final String KEY_LEDGER_TRANSACTIONS = "ledger_transactions";
	private static final String KEY_LEDGER_NO = "ledger_no";

	/**
	 * The LedgerFee goes into the intent as a parcelable, so the screen renders at once with no
	 * network call.
	 */
	public static void start(Context context, LedgerFee ledgerFee) {
		Intent intent = new Intent(context, LedgerFeeActivity.class);
		intent.putExtra(KEY_LEDGER_TRANSACTIONS, ledgerFee);
		context.startActivity(intent);
	}

	/**
	 * Only the number is sent; the ledger is fetched once the activity starts.
	 */
	public static void start(Context context, String ledger_no) {
		Intent intent = new Intent(context, LedgerFeeActivity.class);
		intent.putExtra(KEY_LEDGER_NO, ledger_no);
		context.startActivity(intent);
	}

	TextView ledgerNoView;
	TextView closingBalanceView;
	StickyListHeadersListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ledger_fee);
		setupToolbar("Ledger Transactions", null, true);

		ledgerNoView = findViewById(R.id.ledger_no);
		closingBalanceView = findViewById(R.id.final_balance);
		listView = findViewById(R.id.ledger_transaction_list);

		LedgerFee ledgerFee = getIntent().getParcelableExtra(KEY_LEDGER_TRANSACTIONS);
		String ledgerNo = getIntent().getStringExtra(KEY_LEDGER_NO);

		// The parcelable wins if both extras are present. If neither is present, a fetch runs with
		// a null ledger number.
		if (ledgerFee != null) {
			updateView(ledgerFee);
		} else {
			showLedgerTransactions(ledgerNo);
		}
	}

	private void updateView(LedgerFee ledgerFee) {

		// Returns early on null, which leaves the header and list as the layout defines them.
		if (ledgerFee == null) return;

		ledgerNoView.setText(String.format("Ledger No : %s", ledgerFee.getLedger_no()));
		closingBalanceView.setText(Util.formatRupee(this, ledgerFee.getClosing_balance()));

		// The adapter receives a fixed-size list view over the transaction array, not a separate
		// copy.
		final LedgerFeeTransactionAdapter adapter = new LedgerFeeTransactionAdapter(this, Arrays.asList(ledgerFee.getTransaction()));
		listView.setAdapter(adapter);
	}


	private void showLedgerTransactions(String ledgerNo) {

		showProgress("Loading Ledger Transactions..");
		User user = Util.getUser(this);
		ServiceLoader.createService(AppService.class).ledgerFeeOverviewSessionWise("mobile", user.getToken(), ledgerNo)
				.enqueue(new CallbackHandler<JsonObject>(LedgerFeeActivity.this, true, JsonObject.class) {
					// Both failure paths only dismiss the progress dialog, so the screen stays
					// empty with no error text shown here.
					@Override
					protected void failure(Throwable t) {
						hideProgress();
					}

					@Override
					protected void failure(Response<ResponseBody> response) {
						hideProgress();
					}

					@Override
					protected void success(JsonObject jsonObject) {
						hideProgress();
						// The same rendering path as the parcelable case, fed from the parsed JSON
						// response.
						updateView(LedgerFee.parseJson(jsonObject));
					}
				});
	}
}
