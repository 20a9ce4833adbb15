/*
 * Shows the signed-in student's leave requests and a leave application form as two tabs. The apply
 * fragment holds a reference to the requests fragment. The pager keeps that reference pointing at
 * whichever instances are actually in use.
 */
package com.renrira.ssms.attendance.student;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.attendance.student.fragments.StudentLeaveApplyTabFragment;
import com.renrira.ssms.attendance.student.fragments.StudentLeaveRequestsTabFragment;
import com.renrira.ssms.base.BaseActivity;

/**
 * The signed-in student's leave: tab 0 lists the requests, tab 1 applies for leave and, once
 * applied, goes back to the reloaded list.
 */
public class StudentLeaveRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_leave_request);
        String title = getIntent().getStringExtra("title");
        setupToolbar(title != null ? title : "Leaves", null, true);
        StudentLeaveRequestsTabFragment requests = new StudentLeaveRequestsTabFragment();
        StudentLeaveApplyTabFragment apply = new StudentLeaveApplyTabFragment();
        // Links the newly built tabs; instantiateItem repeats this for the instances the pager
        // really shows.
        apply.setLeaveRequestFragment(requests);
        Fragment[] tabs = {requests, apply};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // super.instantiateItem reuses a fragment the manager already holds, for example
                // after recreation, before it calls getItem. So the array takes the returned
                // fragment, and the apply tab is linked again to the current requests tab.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                tabs[position] = fragment;
                ((StudentLeaveApplyTabFragment) tabs[1]).setLeaveRequestFragment((StudentLeaveRequestsTabFragment) tabs[0]);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Requests" : "Apply Leave";
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
