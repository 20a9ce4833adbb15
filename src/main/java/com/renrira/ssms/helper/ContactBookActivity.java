/*
 * Hosts a tabbed contact picker whose Classes, Students and optional Staff pages all edit one
 * shared ContactDataHolder, which is then returned to the caller. The holder comes from the
 * "contacts" extra or is created empty, and the Pager hands that same instance to each fragment it
 * builds. The ViewPager and TabLayout are linked both ways: a page listener moves the tab
 * indicator on swipes, and onTabSelected moves the pager on taps. The check menu item sends the
 * holder back with result code 201.
 */
package com.renrira.ssms.helper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.fragments.ClassSectionsContactListFragment;
import com.renrira.ssms.fragments.StaffContactListFragment;
import com.renrira.ssms.fragments.StudentContactListFragment;
import com.renrira.ssms.helper.model.ContactDataHolder;

public class ContactBookActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private ContactDataHolder dataHolder;
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_book);
        dataHolder = getIntent().getParcelableExtra("contacts");
        // A missing extra leaves the holder null, so it is replaced here with a new empty one;
        // otherwise the instance read from the intent is kept.
        dataHolder = getDataHolder();

        // This defaults to true, so the Staff tab is added unless the caller sends false.
        final boolean isStaff = getIntent().getBooleanExtra("staff_sms", true);

        setupToolbar("Contacts Detail", null, true);

        final TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Classes"));
        tabLayout.addTab(tabLayout.newTab().setText("Students"));
        if (isStaff) {
            tabLayout.addTab(tabLayout.newTab().setText("Staff"));
        }

        viewPager = findViewById(R.id.pager);
        //Creating our pager adapter
        Pager adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        // Swipes update the selected tab through this listener, while taps reach onTabSelected
        // below; both are needed to keep the tabs and pages in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);


    }

    /**
     * Creates the holder lazily, so every caller, including fragments the pager builds later, gets
     * the same non-null instance.
     */
    public ContactDataHolder getDataHolder() {
        if (dataHolder == null) {
            dataHolder = new ContactDataHolder();
        }
        return dataHolder;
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_check) {
            Intent returnIntent = new Intent();
            // Returns the same holder instance that the fragments were given, so it carries
            // whatever selections they recorded in it.
            returnIntent.putExtra("contacts", dataHolder);
            setResult(201, returnIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check, menu);
        return true;
    }

    private class Pager extends FragmentStatePagerAdapter {

        /**
         * Equals the number of tabs added in onCreate, two or three, so position 2 is requested
         * only when the Staff tab exists.
         */
        private final int tabCount;

        //Constructor to the class
        Pager(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        //Overriding method getItem
        @Override
        public Fragment getItem(int position) {
            //Returning the current tabs
            Fragment fragment;
            // Each fragment receives the activity's shared holder: the Students one through its
            // factory, the other two through a setter after they are built. The default branch
            // lies outside the range that getCount allows.
            switch (position) {
                case 0:
                    fragment = ClassSectionsContactListFragment.newInstance();
                    ((ClassSectionsContactListFragment) fragment).setContactDataList(ContactBookActivity.this.getDataHolder());
                    return fragment;
                case 1:
                    fragment = StudentContactListFragment.newInstance(ContactBookActivity.this.getDataHolder());
                    return fragment;
                case 2:
                    fragment = new StaffContactListFragment();
                    ((StaffContactListFragment) fragment).setContactDataList(ContactBookActivity.this.getDataHolder());
                    return fragment;
                default:
                    return null;
            }
        }

        //Overridden method getCount to get the number of tabs
        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
