/*
 * Lets staff review students' leave requests in two tabs, one fragment per flag, and act on a
 * single request in a dialog. leaveRequestDetail builds the dialog from the request. A pending
 * request gets Sanction and Reject, and an approved one gets Cancel Leave. Each action goes
 * through StudentAttendanceRepository with the request's pk. When the repository reports back, a
 * toast shows the outcome and every attached LeaveRequestFragment is reset and reloaded.
 */
package com.renrira.ssms.attendance.student;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.fragments.LeaveRequestFragment;
import com.renrira.ssms.attendance.student.service.StudentAttendanceRepository;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.LeaveRequest;
import com.renrira.ssms.util.Util;

/**
 * Students' leave requests for the staff: open requests (flag 0) and history (flag 1), one tab
 * each. A request's detail sanctions a pending request, or rejects it with remarks, and cancels an
 * approved one with remarks; both tabs then reload.
 */
public class LeaveRequestActivity extends BaseActivity {
    /**
     * getItem returns these instances. After the activity is recreated, the fragment manager may
     * hold its own restored instances instead, which is why the reload below reads the manager
     * rather than this array.
     */
    private final LeaveRequestFragment[] fragments = {LeaveRequestFragment.newInstance(0), LeaveRequestFragment.newInstance(1)};
    private StudentAttendanceRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);
        String title = getIntent().getStringExtra("title");
        setupToolbar(title != null ? title : "Leave Requests", null, true);
        repository = new StudentAttendanceRepository(this);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Requests" : "History";
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    public void leaveRequestDetail(LeaveRequest item, int flag) {
        EditText remarks = new EditText(this);
        remarks.setHint("Remarks");
        // The message puts the name with the class, the dates, the reason and the status on
        // separate lines, and adds a Remarks line only when remarks are present.
        String message = String.format("%s (%s)\n%s  to  %s\n%s\nStatus: %s%s", item.getStudent_name(), item.getClass_name(),
                item.getFrom_date(), item.getTo_date(), item.getReason(), item.getStatus(),
                item.getRemarks() == null ? "" : "\nRemarks: " + item.getRemarks());
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setTitle("Leave Request").setMessage(message)
                .setNeutralButton("Close", null);
        // The repository calls take an array of pks, so the single request is wrapped in one.
        Number[] pks = {item.getPk()};
        // Runs after any of the three actions and reloads the tabs whether or not the update
        // succeeded.
        OnSuccessListener<Boolean> done = status -> {
            Util.showToast(this, status ? "Leave request updated" : "Leave request not updated");
            // Only fragments currently attached are reloaded. Each one has its parameters reset
            // and its adapter cleared before getLeaves runs.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LeaveRequestFragment && fragment.isAdded())
                    ((LeaveRequestFragment) fragment).resetParameters().clearAdapter().getLeaves(false);
            }
        };
        // Any status other than Pending or Approved gets only the Close button.
        if ("Pending".equals(item.getStatus())) {
            // Sanctioning takes no remarks; Reject asks for them.
            builder.setPositiveButton("Sanction", (d, w) -> repository.approveLeaveRequests(pks, done))
                    .setNegativeButton("Reject", (d, w) -> new MaterialAlertDialogBuilder(this).setTitle("Reject").setView(remarks)
                            .setNeutralButton("Close", null)
                            .setNegativeButton("Reject", (d2, w2) -> repository.rejectLeaveRequests(pks, remarks.getText().toString(), done)).show());
        } else if ("Approved".equals(item.getStatus())) {
            // For an approved request the remarks box sits in the main dialog, and its text is
            // sent with the cancellation.
            builder.setView(remarks)
                    .setNegativeButton("Cancel Leave", (d, w) -> repository.cancelLeaveRequests(pks, remarks.getText().toString(), done));
        }
        builder.show();
    }
}
