/*
 * Builds a two-tab screen for the signed-in staff member's own leave: an apply tab and a requests
 * tab, shown in a ViewPager that is linked to a TabLayout. onCreate reads the leave options once
 * from the module settings for the user's role. It hands them to the apply tab as fragment
 * arguments and gives that tab a reference to the requests tab. Both tab fragments are kept in a
 * list so each can be told to refresh whenever the activity restarts.
 */
package com.renrira.ssms.attendance.staff;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.staff.MyLeaveRequestSetting;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.base.RefreshFragment;
import com.renrira.ssms.fragments.StaffLeaveApplyTabFragment;
import com.renrira.ssms.fragments.StaffLeaveRequestsTabFragment;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

public class StaffLeaveRequestActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * These flags start false (isLeaveTypeEditable by default) and keep that value when the role's
     * settings have no leave request setting.
     */
    private boolean showLeaveType = false;
    private boolean isLeaveTypeEditable;
    private boolean restrictDutyLeave = false;
    /**
     * Holds the tab fragments in the order they were added, apply first, then requests; onRestart
     * walks it to refresh each one.
     */
    private List<RefreshFragment> listnerList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_leave_request);
        setupToolbar("My Leaves", null, true);
        // The cast assumes the settings for this user's role are a StaffAppSetting; any other type
        // throws ClassCastException here.
        StaffAppSetting appSettings = (StaffAppSetting) AppContextHelper.getModuleSettings(this, Util.getUser(this).getRole());
        MyLeaveRequestSetting leaveRequestSetting = appSettings.getMyLeaveRequestSetting();
        if (leaveRequestSetting != null) {
            showLeaveType = leaveRequestSetting.isShowLeaveType();
            isLeaveTypeEditable = leaveRequestSetting.isCanChangeLeaveType();
            restrictDutyLeave = leaveRequestSetting.isRestrictDutyLeave();
        }
        // Must be created before setupViewPager, which adds both fragments to it.
        listnerList = new ArrayList<RefreshFragment>();
        setupViewPager();
    }

    private void setupViewPager() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set on the pager first, as the overload above does.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
    }

    private void setupViewPager(ViewPager viewPager) {
        Bundle bundle = new Bundle();
        // Only the apply tab receives these keys; the requests fragment is created with no
        // arguments.
        bundle.putBoolean("show_leave_type", showLeaveType);
        bundle.putBoolean("editable", isLeaveTypeEditable);
        bundle.putBoolean("restrict_duty_leave", restrictDutyLeave);
        StaffLeaveRequestActivity.ViewPagerAdapter adapter = new StaffLeaveRequestActivity.ViewPagerAdapter(getSupportFragmentManager());
        StaffLeaveRequestsTabFragment leaveRequestFragment = new StaffLeaveRequestsTabFragment();
        StaffLeaveApplyTabFragment leaveApplyFragment = new StaffLeaveApplyTabFragment();
        leaveApplyFragment.setArguments(bundle);
        leaveApplyFragment.setLeaveRequestFragment(leaveRequestFragment);
        listnerList.add(leaveApplyFragment);
        listnerList.add(leaveRequestFragment);
        // Insertion order fixes the tab positions: 0 is "Apply Leave" and 1 is "Requests".
        adapter.addFrag(leaveApplyFragment, "Apply Leave");
        adapter.addFrag(leaveRequestFragment, "Requests");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Looks the pager up again on each selection and moves it to the same index as the tab.
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void leaveDetail(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the apply tab first, then the requests tab, each time the activity comes back
        // to the foreground after being stopped.
        for (RefreshFragment fragment : listnerList) {
            fragment.refresh();
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i in each list describes the same
     * page; getItem and getPageTitle throw for positions outside 0 to getCount() - 1.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together so their indexes stay aligned.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Empties both lists at once, keeping them the same length.
         */
        public void clear() {
            mFragmentList.clear();
            mFragmentTitleList.clear();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
