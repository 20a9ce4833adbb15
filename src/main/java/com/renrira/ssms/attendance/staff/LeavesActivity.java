/*
 * Hosts a tabbed pager of staff leave lists and opens a detail screen for a chosen leave. onCreate
 * reads from the user's staff permissions whether leave requests may be edited, then builds one
 * LeavesFragment per tab: type 0 under Leaves and type 1 under History. Selecting a tab moves the
 * pager and shows that fragment's message, if it has one. Returning to the activity through
 * onRestart reloads the current tab's list. leavesDetail opens LeavesDetailActivity for a list
 * entry and passes along the editable flag read at creation.
 */
package com.renrira.ssms.attendance.staff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.attendance.student.fragments.LeavesFragment;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.Leaves;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.StaffLeaveRequestPermission;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LeavesActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Both are fixed to true, so the branch below always picks flag 2 and the pager gets both
     * tabs.
     */
    private final boolean showHistory = true;
    private final boolean showLeaves = true;

    private ViewPager viewpager;
    private TabLayout mTabLayout;

    private MyPagerAdapter mAdapter;

    private Toast mToast;

    /**
     * Stays false unless the user's permissions include a staff leave request entry that allows
     * editing; it is passed on to the detail screen.
     */
    private boolean editable;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_leave_request);
        setupToolbar("Staff Leaves", null, true);

        AppContextHelper.getUserPermissions(this, Util.getUser(this)).ifPresent((UserPermissions userPermissions) -> {
            // The cast assumes this user's permissions are staff permissions; any other subtype
            // would throw ClassCastException here.
            StaffUserPermissions staffUserPermissions = (StaffUserPermissions) userPermissions;
            StaffLeaveRequestPermission leavePermission = staffUserPermissions.getStaffLeaveRequest();
            if (leavePermission != null) {
                editable = leavePermission.isEditAllowed();
            }
        });

        viewpager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        // Linked before the adapter exists; TabLayout watches the pager for adapter changes, so
        // the tabs and their titles appear once setAdapter runs below.
        mTabLayout.setupWithViewPager(viewpager);

        // Chooses the pages: 2 gives Leaves and History, 0 only the leave list, 1 only the history
        // list.
        int flag;
        if (showLeaves && showHistory) {
            flag = 2;
        } else if (showLeaves) {
            flag = 0;
        } else {
            flag = 1;
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), flag);
        mTabLayout.addOnTabSelectedListener(this);

        viewpager.setAdapter(mAdapter);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LeavesActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for instance from the detail activity, reloads only the
        // selected tab.
        refreshFragment();
    }

    @Override
    protected void onPause() {
        // Cancels a toast still held in mToast so it does not stay on screen after this activity
        // pauses.
        if (mToast != null) mToast.cancel();
        super.onPause();
    }

    /**
     * mCallFrom is forwarded as the detail screen's flag, and 0, the Leaves tab's type, also sets
     * hide_cancel. The activity starts with request code 1, but onActivityResult only hands the
     * result to the base class, so reloading after the return comes from onRestart.
     */
    public void leavesDetail(Leaves list, int mCallFrom) {
        Intent mIntent = new Intent(this, LeavesDetailActivity.class);
        mIntent.putExtra("LeaveData", list);
        mIntent.putExtra("editable", editable);
        mIntent.putExtra("flag", mCallFrom);
        if (mCallFrom == 0) {
            mIntent.putExtra("hide_cancel", true);
        }
        startActivityForResult(mIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshFragment() {
        if (mAdapter != null) {
            mAdapter.refresh(mTabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewpager.setCurrentItem(tab.getPosition());
        // Shows the fragment's message as soon as its tab is picked; an empty message shows
        // nothing.
        mAdapter.checkMessage(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The index in this list equals the tab position, which refresh and checkMessage rely on
         * when they look up a fragment by the selected position.
         */
        private final List<LeavesFragment> mFragmentList = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        MyPagerAdapter(FragmentManager fragmentManager, int flag) {

            super(fragmentManager);
            if (flag == 2) {
                // Titles follow the fragment order: Leaves for type 0, History for type 1.
                titles.add(0, "Leaves");
                titles.add(1, "History");
                mFragmentList.add(0, LeavesFragment.newInstance(0));
                mFragmentList.add(1, LeavesFragment.newInstance(1));
            } else if (flag == 0) {
                mFragmentList.add(LeavesFragment.newInstance(0));
            } else if (flag == 1) {
                mFragmentList.add(LeavesFragment.newInstance(1));
            }
        }

        private void refresh(int position) {
            // Chained calls on the fragment reset its parameters, empty its list and fetch the
            // leaves again; its message is then shown if it is not empty.
            mFragmentList.get(position).resetParameters().clearAdapter().getLeaves(true);
            checkMessage(position);
        }

        private void checkMessage(int position) {
            if (!mFragmentList.get(position).getMesssage().isEmpty()) {
                showMessage(mFragmentList.get(position).getMesssage());
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public void clear() {
            mFragmentList.clear();
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
