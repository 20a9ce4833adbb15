/*
 * Loads one student's profile by the "student_pk" extra, then fills the toolbar and builds two
 * tabs. Choosing a tab puts a new fragment into the content area, handing it the loaded student as
 * a Parcelable argument. Tabs exist only after a successful load, so onTabSelected never runs
 * before student is set.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.service.AppServiceRepository;
import com.renrira.ssms.student.fragments.SAdmissionDetailTabFragment;
import com.renrira.ssms.student.fragments.SProfileTransportTabFragment;
import com.renrira.ssms.student.model.Student;

/**
 * A student's profile for staff: the student's name and class, with the admission detail and
 * transport tabs. The flags it is handed (editable, show_contact, ...) travel in its extras.
 */
public class StudentProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private Student student;

    /**
     * The extra keys are the contract with this screen. Only "student_pk" is read in this class,
     * with 0 as the default when it is absent.
     */
    public static Intent getIntent(Context context, long studentPk, boolean editable, boolean showContact, boolean showCredential, boolean showBankDetails) {
        return new Intent(context, StudentProfileActivity.class)
                .putExtra("student_pk", studentPk)
                .putExtra("editable", editable)
                .putExtra("show_contact", showContact)
                .putExtra("show_credential", showCredential)
                .putExtra("showBankDetails", showBankDetails);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile);
        setupToolbar("Student Profile");
        TabLayout tabs = findViewById(R.id.tabLayout);
        showProgress(true);
        // A null result only stops the progress indicator. The screen then keeps its "Student
        // Profile" title and gets no tabs.
        new AppServiceRepository(this).studentProfile(getIntent().getLongExtra("student_pk", 0), result -> {
            showProgress(false);
            if (result == null) return;
            student = result;
            setToolbarTitle(student.getName());
            setToolbarSubtitle(student.getClass_name());
            // The listener is added before the tabs on purpose. TabLayout selects the first tab
            // added to an empty layout, and that selection calls onTabSelected, which opens the
            // admission tab at once.
            tabs.addOnTabSelectedListener(this);
            tabs.addTab(tabs.newTab().setText(SAdmissionDetailTabFragment.TITLE));
            tabs.addTab(tabs.newTab().setText("Transport"));
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is the admission tab and any other position is transport. A new fragment is
        // built on every selection, so a tab keeps no state between switches.
        Fragment fragment = tab.getPosition() == 0 ? new SAdmissionDetailTabFragment() : new SProfileTransportTabFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("student", student);
        fragment.setArguments(arguments);
        // replace, rather than add, keeps exactly one tab fragment in tab_content.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting does nothing, so the fragment already shown stays.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
