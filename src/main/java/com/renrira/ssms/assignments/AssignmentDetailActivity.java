/*
 * Shows one assignment on a screen with a toolbar and a ViewPager of fragments. onCreate reads the
 * assignment id and two flags from the launching Intent and builds the pager adapter from them.
 * The submissions page and the tab strip exist only when the submission flag is set. Selecting a
 * tab moves the pager, and going back reports RESULT_OK before finishing.
 */
package com.renrira.ssms.assignments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.assignments.fragments.AssignmentDetailFragment;
import com.renrira.ssms.assignments.fragments.AssignmentSubmissionsFragment;
import com.renrira.ssms.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AssignmentDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private ViewPager viewPager;

    @Override
    protected void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setUpToolbarAsActionBar(toolbar, true);
        setToolbarTitle("Assignment Detail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_detail);
        setupToolbar();

        viewPager = findViewById(R.id.view_pager);

        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent, and that value is passed unchecked to both
        // fragments.
        long assignment_id = intent.getLongExtra("assignment_pk", -1);
        boolean editAllowed = intent.getBooleanExtra("edit_allowed", false);
        boolean submission = intent.getBooleanExtra("submission", false);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), assignment_id, submission, editAllowed);
        viewPager.setAdapter(myPagerAdapter);
        // There are at most two pages, so a limit of 2 keeps both fragments alive rather than
        // recreating them on each switch.
        viewPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Without submissions there is a single page, so the tabs are hidden. Otherwise
        // setupWithViewPager builds the tabs from getPageTitle.
        if(!submission){
            tabLayout.setVisibility(View.GONE);
        }
        else {
            tabLayout.setupWithViewPager(viewPager);
            // This listener additionally sets the pager's current item whenever a tab is selected.
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBack() {
        // RESULT_OK is returned on every back navigation, whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Holds one or two fragments built once in the constructor, with a parallel titles list at the
     * same indices. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the
     * resumed state.
     */
    private static class MyPagerAdapter extends FragmentPagerAdapter{

        private final List<Fragment> mFragmentList;
        private final List<String> titles;

         MyPagerAdapter(@NonNull FragmentManager fm, long assignment_pk, boolean submissionShow, boolean editable){
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            mFragmentList = new ArrayList<>();
            titles = new ArrayList<>();
            titles.add(0, "DETAILS");
            mFragmentList.add(0, AssignmentDetailFragment.newInstance(assignment_pk, editable));

            // The details page is always at index 0, and the submissions page is added at index 1
            // only when shown, so getCount is 1 or 2.
            if(submissionShow){
                titles.add(1, "SUBMISSIONS");
                mFragmentList.add(1, AssignmentSubmissionsFragment.newInstance(assignment_pk));
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public void clear(){
            mFragmentList.clear();
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles were inserted at the same indices as the fragments, so position 1 maps to
            // "SUBMISSIONS" only when that page exists.
            return titles.get(position);
        }
    }
}
