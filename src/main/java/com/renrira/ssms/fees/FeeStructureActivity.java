/*
 * Shows a student's fee breakdown for one fee type as an expandable list with a total, and puts
 * the student's name and class-section in the toolbar. onCreate reads the intent extras, fills the
 * header and starts the profile request; onPostCreate then starts the fee request. A successful
 * fee response is cached per fee type and rendered. A failed one falls back to that cache, or
 * shows "-" when nothing is cached.
 */
package com.renrira.ssms.fees;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fees.adapters.FeeStructureExpandableListAdapter;
import com.renrira.ssms.model.FeeStructure;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.ArrayUtils;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.PreferencesUtil;
import com.renrira.ssms.util.Util;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FeeStructureActivity extends BaseActivity {

	private ExpandableListView feeStructureList;

	private TextView feeTotal;

	/**
	 * Read from the intent with -1 as the default when the extra is absent; it is sent unchanged
	 * to both the profile and the fee requests.
	 */
	private long student_pk;

	public static final String KEY_STUDENT_PK = "student_pk";

	public static final String KEY_CATEGORY = "category";

	/**
	 * When true, it is handed to the list adapter, which decides how fee heads are shown.
	 */
	public static final String KEY_HIDE_HEADS = "hide_heads";

	private String feeType;

	private String feeDueMonth;

	private String currentSessionName;

	private String category;

	private ImageView feeTypeIcon;

	private TextView feeTypeTitle;

	private TextView feeTypeSubtitle;

	private boolean hideHeads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fee_structure);
		// Placeholder title and subtitle; the profile request replaces them once it succeeds.
		setupToolbar("Student", "Class", true);

		feeStructureList = findViewById(R.id.fee_structure_list);
		feeTotal = findViewById(R.id.fee_total);

		feeTypeTitle = findViewById(R.id.fee_type_title);
		feeTypeIcon = findViewById(R.id.fee_type_icon);
		feeTypeSubtitle = findViewById(R.id.fee_type_subtitle);

		student_pk = getIntent().getLongExtra(KEY_STUDENT_PK, -1);
		feeType = getIntent().getStringExtra("fee_type");
		feeDueMonth = getIntent().getStringExtra("fee_due_month");
		currentSessionName = getIntent().getStringExtra("current_session_name");
		category = getIntent().getStringExtra("category");
		hideHeads = getIntent().getBooleanExtra(KEY_HIDE_HEADS, false);

		// Needs feeType, feeDueMonth and currentSessionName, so it must run after the extras above
		// are read.
		setupFeeHeader();

		fetchStudentProfile(student_pk);

	}

	/**
	 * The parameter shadows the field of the same name; the caller passes the field's value.
	 * Failures only hide the progress indicator, so the placeholder toolbar text stays.
	 */
	private void fetchStudentProfile(long student_pk) {
		User user = Util.getUser(getBaseContext());
		Call<ResponseBody> call = ServiceLoader.createService(AppService.class)
				.studentProfile("mobile", user.getToken(), student_pk);

		showProgress(true);
		call.enqueue(new CallbackHandler<StudentProfile>(FeeStructureActivity.this, true, StudentProfile.class) {

			@Override
			protected void failure(Throwable t) {
				showProgress(false);
			}

			@Override
			protected void failure(Response<ResponseBody> response) {
				showProgress(false);
			}

			@Override
			protected void success(StudentProfile studentProfile) {
				showProgress(false);
				setToolbarTitle(studentProfile.getName());
				// Subtitle is class and section joined by a dash, e.g. "8-B".
				setToolbarSubtitle(String.format("%s-%s", studentProfile.getClass_name(), studentProfile.getSection_name()));
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Pins the group indicator to the right edge. This runs here because the list's width and
		// right edge are only known after layout. For example, with right = 1080 and width = 1080,
		// the bounds are 1040..1080.
		feeStructureList.setIndicatorBounds(feeStructureList.getRight() - 40, feeStructureList.getWidth());
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate has set feeType and student_pk and bound feeTotal and
		// feeStructureList, which fetchData and its callbacks use.
		fetchData();
	}

	private void fetchData() {

		showProgress(true);

		User user = Util.getUser(this);
		Call<ResponseBody> call = ServiceLoader.createService(AppService.class).feeStructure("mobile", user.getToken(), feeType, student_pk, category);
		call.enqueue(new CallbackHandler<FeeStructure[]>(FeeStructureActivity.this, true, FeeStructure[].class) {
			@Override
			protected void failure(Throwable t) {
				showProgress(false);
				// A network error and a non-success response are handled the same way: show the
				// last cached result for this fee type, or "-" if there is none.
				FeeStructure[] savedFees = getSavedFees();
				if (savedFees != null) {
					updateView(savedFees);
				} else {
					feeTotal.setText("-");
				}
			}

			@Override
			protected void failure(Response<ResponseBody> response) {
				showProgress(false);
				FeeStructure[] savedFees = getSavedFees();
				if (savedFees != null) {
					updateView(savedFees);
				} else {
					feeTotal.setText("-");
				}
			}

			@Override
			protected void success(FeeStructure[] feeStructures) {
				showProgress(false);
				// Written before rendering so a later failed request for the same fee type can
				// show this data.
				saveFees(feeStructures);
				updateView(feeStructures);
			}
		});

	}

	private void setupFeeHeader() {

		// A null or empty type, or a value none of the branches match, leaves the header views as
		// the layout defines them.
		if (!TextUtils.isEmpty(feeType)) {
			if (feeType.equals("next_installment")) {
				feeTypeTitle.setText(R.string.activity_fee_fee_due);
				Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_keyboard_arrow_right_black_24dp);
				feeTypeIcon.setImageDrawable(drawable);

				// The subtitle is made visible only when there is text for it; otherwise it keeps
				// its layout visibility.
				if (!TextUtils.isEmpty(feeDueMonth)) {
					feeTypeSubtitle.setText(feeDueMonth);
					feeTypeSubtitle.setVisibility(View.VISIBLE);
				}

			} else if (feeType.equals("balance_fee")) {
				feeTypeTitle.setText(R.string.activity_fee_balance_fee);
				Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.law);
				feeTypeIcon.setImageDrawable(drawable);
			} else if (feeType.equals("total_student_fee")) {
				feeTypeTitle.setText(R.string.activity_fee_balance_fee);
				Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_add_24);
				feeTypeIcon.setImageDrawable(drawable);
			} else if (feeType.equals("opening_balance_fee")) {
				feeTypeTitle.setText(R.string.activity_previous_balance_fee);
				Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_fee);
				feeTypeIcon.setImageDrawable(drawable);
			} else if (feeType.equals("total_fee")) {
				feeTypeTitle.setText(R.string.activity_fee_fee_structure);
				Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_add_24);
				feeTypeIcon.setImageDrawable(drawable);
				if (!TextUtils.isEmpty(currentSessionName)) {
					feeTypeSubtitle.setText(currentSessionName);
					feeTypeSubtitle.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	private void updateView(FeeStructure[] feeStructures) {

		// The total comes from the first entry's preformatted amount, not from summing the
		// entries. A null or empty array shows zero formatted as currency.
		String total_amount = !ArrayUtils.isEmpty(feeStructures) ? feeStructures[0].getTotal_amount() : Util.formatCurrency(0.0);
		feeTotal.setText(total_amount);

		ExpandableListAdapter feeListAdapter = new FeeStructureExpandableListAdapter(this, feeStructures, hideHeads);
		feeStructureList.setAdapter(feeListAdapter);
	}

	private void saveFees(FeeStructure[] feeStructures) {
		// The cache key holds only the fee type, e.g. "fee_structure_cache_balance_fee";
		// student_pk and category are not part of it.
		PreferencesUtil.writeObject(getBaseContext(), "fee_structure_cache_" + feeType, feeStructures);
	}

	private FeeStructure[] getSavedFees() {
		return PreferencesUtil.readObject(FeeStructure[].class, getBaseContext(), "fee_structure_cache_" + feeType, null);
	}
}
