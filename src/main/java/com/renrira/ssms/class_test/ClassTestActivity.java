/*
 * Shows a staff member the class tests of one class section, with one pager page per subject and a
 * status filter (Scheduled, Result Declared, Cancelled). onCreate reads the class-test permissions
 * and loads the class sections into a toolbar popup. The first section, or the one the user picks,
 * goes to selectClass, which fetches its subjects and builds a new MyPagerAdapter through
 * setViewPager. The fields status and sectionPk are shared with that adapter, and its refresh()
 * pushes them into every SubjectFragment and reloads it. The public methods editTest, uploadTest,
 * publishAndSendNotification, cancelTest and performaOfTest act on a single WeeklyTest. After a
 * schedule, edit or upload screen returns OK, or after a publish or cancel call succeeds, the
 * pages are refreshed.
 */
package com.renrira.ssms.class_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.class_test.fragments.SubjectFragment;
import com.renrira.ssms.class_test.model.WeeklyTest;
import com.renrira.ssms.class_test.service.ClassTestRepository;
import com.renrira.ssms.exam.UploadMarksActivity;
import com.renrira.ssms.extended.DataCallback;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.model.Subject;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.ClassTestPermission;
import com.renrira.ssms.util.Util;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ClassTestActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Keys of the argument Bundle given to each SubjectFragment, carrying the sendSMS and
     * sendNotification flags.
     */
    public static final String SEND_SMS = "send_sms";
    public static final String SEND_NOTIFICATION = "send_notification";
    ClassTestRepository classTestRepository;
    /**
     * These permission flags start true and keep that value when no class-test permission is
     * found; onCreate is the only place that overwrites them.
     */
    public boolean publishClassTest = true;
    public boolean editClassTest = true;
    public boolean cancelClassTest = true;
    public boolean uploadClassTestResult = true;
    public boolean classTestPerformance = true;
    /**
     * Status filter handed to every SubjectFragment through changeParameters; onClick sets it to
     * one of three exact strings.
     */
    private String status = "Scheduled";
    private ViewPager viewPager;
    private ListPopupWindow listPopupWindow;
    private ArrayAdapter<ClassSection> listPopUpAdapter;
    private FloatingActionButton FAB;
    private TabLayout mTabLayout;
    private boolean scheduleClassTest = true;
    private View scheduledTestSelected;
    private View publishedTestSelected;
    private View cancelledTestSelected;
    /**
     * Unlike the flags above, these default to false, so SMS and notification stay off unless a
     * permission object enables them.
     */
    private boolean sendNotification;
    private boolean sendSMS;
    /**
     * Subjects of the currently selected class, sent as a parcelable list to ScheduleTestActivity;
     * selectClass clears and refills it only when its response is accepted.
     */
    private ArrayList<Subject> mysubjects;
    private MyPagerAdapter subjectAdapter;
    /**
     * Class most recently chosen, or -1 when there are no sections; selectClass compares against
     * it to drop late responses.
     */
    private long currentClassPk;
    /**
     * Set by setViewPager to the class pk that selectClass passes in, and read by the adapter for
     * every page.
     */
    private long sectionPk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mysubjects = new ArrayList<>();
        setContentView(R.layout.activity_class_test);

        // The lambda reads listPopupWindow only when clicked, after the field has been assigned
        // further down.
        View.OnClickListener onClickListener = v -> listPopupWindow.show();
        setupToolbar("Class Test", "", true, onClickListener);

        classTestRepository = new ClassTestRepository(this);

        // The cast assumes the user's permissions are staff permissions; if none are present, the
        // class-test permission stays null and the defaults above apply.
        ClassTestPermission classTestPermission = null;
        Optional<UserPermissions> permissions = AppContextHelper.getUserPermissions(this, Util.getUser(this));
        if (permissions.isPresent()) {
            classTestPermission = ((StaffUserPermissions) permissions.get()).getClassTest();
        }

        if (classTestPermission != null) {
            scheduleClassTest = classTestPermission.isScheduleAllowed();
            editClassTest = classTestPermission.isEditAllowed();
            cancelClassTest = classTestPermission.isCancelAllowed();
            uploadClassTestResult = classTestPermission.isUploadResultAllowed();
            publishClassTest = classTestPermission.isCanPublish();
            classTestPerformance = classTestPermission.isShowPerformance();
            sendSMS = classTestPermission.isSmsEnable();
            sendNotification = classTestPermission.isNotificationEnable();
        }

        FAB = findViewById(R.id.fab);
        // Without schedule permission the button is hidden, so its onClick branch cannot run.
        if (scheduleClassTest) {
            FAB.setOnClickListener(this);
        } else {
            FAB.setVisibility(View.GONE);
        }

        View mSchedule = findViewById(R.id.scheduled_class_test);
        View mComplete = findViewById(R.id.published_class_test);
        View mCancelled = findViewById(R.id.cancelled_class_test);

        scheduledTestSelected = findViewById(R.id.scheduled_test_selected);
        publishedTestSelected = findViewById(R.id.published_test_selected);
        cancelledTestSelected = findViewById(R.id.cancelled_test_selected);

        viewPager = findViewById(R.id.view_pager);

        mTabLayout = findViewById(R.id.tab_layout_subjects);

        mSchedule.setOnClickListener(this);
        mComplete.setOnClickListener(this);
        mCancelled.setOnClickListener(this);

        // Created before loadClassSections because the sections callback hands its adapter to this
        // popup.
        listPopupWindow = new ListPopupWindow(this);

        loadClassSections();


        if (mTabLayout != null) {
            mTabLayout.setupWithViewPager(viewPager);
            mTabLayout.addOnTabSelectedListener(this);
        }

        // The popup opens under the toolbar subtitle that shows the current class, with a fixed
        // size of 500 by 850 pixels.
        listPopupWindow.setAnchorView(getSubtitleView());
        listPopupWindow.setWidth(500);
        listPopupWindow.setHeight(850);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener(this);

    }


    /**
     * Request code 1 comes from ScheduleTestActivity (new or edited test) and 2 from
     * UploadMarksActivity; either one, when it returns OK, reloads every subject page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (subjectAdapter == null) {
            return;
        }
        if (requestCode == 2 && resultCode == RESULT_OK) {
            subjectAdapter.refresh();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            subjectAdapter.refresh();
        }
    }


    /**
     * Builds a fresh adapter each time a class is selected. The off-screen limit equals the
     * subject count, so every page is instantiated and fills its slot in mFragmentList, which
     * refresh() reads. If the list is empty, ViewPager raises a limit below 1 to its default.
     */
    public void setViewPager(final Subject[] list, long mSectionPk) {

        sectionPk = mSectionPk;

        subjectAdapter = new MyPagerAdapter(getSupportFragmentManager());
        int length = list.length;
        for (Subject subject : list) {
            subjectAdapter.addSubject(subject);
        }

        viewPager.setAdapter(subjectAdapter);
        viewPager.setOffscreenPageLimit(length);
    }

    /**
     * The popup adapter's item id is the section pk. A non-empty result selects the first section.
     * An empty one shows "No class found" and sets the pk to -1; no subjects load, subjectAdapter
     * stays null, and onClick ignores every click.
     */
    private void loadClassSections() {
        showProgress(true);
        classTestRepository.classSections(sections -> {
            showProgress(false);

            listPopUpAdapter = new ArrayAdapter<ClassSection>(ClassTestActivity.this, android.R.layout.simple_dropdown_item_1line, sections) {
                @Override
                public long getItemId(int position) {
                    return getItem(position).getPk();
                }
            };

            listPopupWindow.setAdapter(listPopUpAdapter);
            if (!sections.isEmpty()) {
                setToolbarSubtitle(listPopUpAdapter.getItem(0).getName());
                currentClassPk = listPopUpAdapter.getItem(0).getPk();
                selectClass(listPopUpAdapter.getItem(0).getPk());
            } else {
                setToolbarSubtitle("No class found");
                currentClassPk = -1;
            }
        });
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final ViewPager viewPager1 = findViewById(R.id.view_pager);
        viewPager1.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * currentClassPk is updated before selectClass, so a response still pending for a previously
     * chosen class is discarded.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setToolbarSubtitle(listPopUpAdapter.getItem(position).getName());
        listPopupWindow.dismiss();
        currentClassPk = listPopUpAdapter.getItem(position).getPk();
        selectClass(listPopUpAdapter.getItem(position).getPk());
    }

    /**
     * Late answers are dropped. Example: the user picks class 5, then class 7 before 5 has
     * answered; when 5's subjects arrive, 5 != currentClassPk (7) and the callback returns.
     */
    private void selectClass(long pk) {
        showProgress(true);
        classTestRepository.classSectionSubjects(pk, subjects -> {
            if (pk != currentClassPk) {
                return;
            }
            showProgress(false);
            mysubjects.clear();
            mysubjects.addAll(subjects);
            setViewPager(subjects.toArray(new Subject[0]), pk);
        });
    }

    @Override
    public void onClick(View v) {

        // Until a class's subjects have loaded, the status buttons and the FAB do nothing.
        if (subjectAdapter == null) {
            return;
        }

        if (v.getId() == R.id.scheduled_class_test) {
            status = "Scheduled";
            scheduledTestSelected.setVisibility(View.VISIBLE);
            publishedTestSelected.setVisibility(View.INVISIBLE);
            cancelledTestSelected.setVisibility(View.INVISIBLE);
            subjectAdapter.refresh();
        } else if (v.getId() == R.id.published_class_test) {
            status = "Result Declared";
            scheduledTestSelected.setVisibility(View.INVISIBLE);
            publishedTestSelected.setVisibility(View.VISIBLE);
            cancelledTestSelected.setVisibility(View.INVISIBLE);
            subjectAdapter.refresh();
        } else if (v.getId() == R.id.cancelled_class_test) {
            status = "Cancelled";
            scheduledTestSelected.setVisibility(View.INVISIBLE);
            publishedTestSelected.setVisibility(View.INVISIBLE);
            cancelledTestSelected.setVisibility(View.VISIBLE);
            subjectAdapter.refresh();
        } else if (v.getId() == R.id.fab) {

            // mFragmentList holds one slot per subject, so zero means the class has no subjects.
            if (subjectAdapter.mFragmentList.size() == 0) {
                showMessage("At least one subject must be assigned.");
            } else {
                Intent intent = new Intent(this, ScheduleTestActivity.class);
                intent.putParcelableArrayListExtra("Subjects", mysubjects);
                // When no tab is selected, getSelectedTabPosition gives -1, for which getPageTitle
                // returns an empty string.
                intent.putExtra("CurrentSubject", subjectAdapter.getPageTitle(mTabLayout.getSelectedTabPosition()));
                intent.putExtra("CurrentClass", getSubtitleView().getText());
                intent.putExtra("ClassPk", currentClassPk);

                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Opens the same schedule screen as the FAB, pre-filled with the test and its category.
     * Request code 1 makes a successful edit reload the pages.
     */
    public void editTest(WeeklyTest weeklyTest) {
        Intent intent = new Intent(this, ScheduleTestActivity.class);
        intent.putExtra("EditMode", true);
        intent.putParcelableArrayListExtra("Subjects", mysubjects);
        intent.putExtra("CurrentSubject", subjectAdapter.getPageTitle(mTabLayout.getSelectedTabPosition()));
        intent.putExtra("CurrentClass", getSubtitleView().getText());
        intent.putExtra("TestCategory", weeklyTest.getCategory());
        intent.putExtra("TestCategoryPk", weeklyTest.getCategoryPk());
        intent.putExtra("ClassPk", currentClassPk);
        intent.putExtra("SelectedWeeklyTest", weeklyTest);
        startActivityForResult(intent, 1);
    }

    public void uploadTest(WeeklyTest weeklyTest) {
        // The ".00" suffix is removed before parsing: "25.00" becomes "25", which gives 25.0,
        // while "25.50" is parsed unchanged as 25.5. Text that is not numeric throws
        // NumberFormatException.
        int pk = weeklyTest.getPk();
        double max_marks = Double.parseDouble(weeklyTest.getMax_marks().replace(".00", ""));

        Intent intent = new Intent(this, UploadMarksActivity.class);
        intent.putExtra("pk", pk);
        intent.putExtra("TestName", weeklyTest.getName());
        intent.putExtra("ClassName", getSubtitleView().getText());
        intent.putExtra("MaxMarks", max_marks);
        intent.putExtra("upload_class_test_result", uploadClassTestResult);

        startActivityForResult(intent, 2);

    }

    /**
     * Sends the publish request with the "mobile" client string and the user's token. On success
     * all subject pages reload; either failure path only hides the progress indicator.
     */
    public void publishAndSendNotification(int subjectPk, int weeklyTestPk) {
        showProgress(true);

        final User currentUser = Util.getUser(getBaseContext());
        Call<JsonObject> call = ServiceLoader.createService(AppService.class).publishWeeklyTest("mobile", currentUser.getToken(), subjectPk, weeklyTestPk);

        showProgress(true);
        call.enqueue(new DataCallback<JsonObject>(getBaseContext()) {
            @Override
            protected void failure(Throwable throwable) {
                showProgress(false);
            }

            @Override
            protected void failure(Response<JsonObject> response) {
                showProgress(false);
            }

            @Override
            protected void success(Response<JsonObject> response) {
                showProgress(false);
                subjectAdapter.refresh();
                showMessage("Published Successfully");
            }
        });
    }

    /**
     * Same request flow as publishing, but for cancelling a single test identified by its pk.
     */
    public void cancelTest(WeeklyTest weeklyTest) {
        showProgress(true);
        final User currentUser = Util.getUser(getBaseContext());
        Call<JsonObject> call = ServiceLoader.createService(AppService.class).cancelWeeklyTest("mobile", currentUser.getToken(), weeklyTest.getPk());

        showProgress(true);
        call.enqueue(new DataCallback<JsonObject>(getBaseContext()) {
            @Override
            protected void failure(Throwable throwable) {
                showProgress(false);
            }

            @Override
            protected void failure(Response<JsonObject> response) {
                showProgress(false);
            }

            @Override
            protected void success(Response<JsonObject> response) {
                showProgress(false);
                subjectAdapter.refresh();
                showMessage("Cancelled Successfully");
            }
        });
    }

    public void performaOfTest(WeeklyTest weeklyTest) {
        Intent intent = new Intent(this, PerformaTestActivity.class);
        intent.putExtra("TestPk", weeklyTest.getPk());
        startActivity(intent);
    }

    /**
     * Two parallel lists indexed by page position: subjects[i] is the subject for page i, and
     * mFragmentList[i] is its fragment, or null until getItem or instantiateItem fills the slot.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<SubjectFragment> mFragmentList = new ArrayList<>();
        private final List<Subject> subjects = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            clear();
        }

        @Override
        public Fragment getItem(int i) {
            if (mFragmentList.get(i) == null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(SEND_SMS, sendSMS);
                bundle.putBoolean(SEND_NOTIFICATION, sendNotification);
                SubjectFragment fragment = new SubjectFragment();
                fragment.setArguments(bundle);
                mFragmentList.set(i, fragment);
            }
            return mFragmentList.get(i);
        }

        /**
         * Re-applies each page's subject pk, the shared sectionPk and the current status, then
         * refetches. It assumes every slot already holds a fragment.
         */
        public void refresh() {
            for (int i = 0; i < subjects.size(); i++) {
                SubjectFragment fragment = mFragmentList.get(i);
                fragment.changeParameters(subjects.get(i).getPk(), sectionPk, status);
                fragment.fetchData(true);
            }
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubjectFragment fragment = (SubjectFragment) super.instantiateItem(container, position);
            fragment.changeParameters(subjects.get(position).getPk(), sectionPk, status);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        /**
         * The null placeholder keeps both lists the same length; getCount depends on this.
         */
        public void addSubject(Subject subject) {
            mFragmentList.add(null);
            subjects.add(subject);
        }

        public void clear() {
            mFragmentList.clear();
            subjects.clear();
        }

        /**
         * A negative position comes from a tab layout with no selected tab.
         */
        public CharSequence getPageTitle(int position) {
            if (position < 0) {
                return "";
            }
            return subjects.get(position).getName();
        }
    }
}
