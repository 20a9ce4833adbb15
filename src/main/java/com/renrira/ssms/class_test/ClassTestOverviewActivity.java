/*
 * Shows one student's class-test summary, loaded once in onCreate through StudentServiceRepository
 * using the student pk from the launching intent. Subject cards are laid out two per row, followed
 * by lists of recent and upcoming tests, and tapping a card or test opens the matching detail
 * screen. The sections and "show all" buttons start hidden. A section is revealed only when its
 * list has items, and its "show all" button only when the list holds exactly 10 entries.
 */
package com.renrira.ssms.class_test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.ClassTestOverview;
import com.renrira.ssms.model.SubjectSummary;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.student.WeeklyTestDetailActivity;
import com.renrira.ssms.student.service.StudentServiceRepository;
import com.renrira.ssms.util.Util;

import java.text.DecimalFormat;
import java.util.List;

public class ClassTestOverviewActivity extends BaseActivity {

    public static final String KEY_STUDENT_PK = "student_pk";
    /**
     * Default-locale DecimalFormat with no grouping and no forced decimals, so 12.0 prints "12"
     * and 1234.5 prints "1234.5". The default pattern keeps at most three fraction digits, so
     * 33.33333 prints "33.333".
     */
    public static final DecimalFormat marksFormatter;

    static {
        marksFormatter = new DecimalFormat();
        marksFormatter.setMinimumFractionDigits(0);
        marksFormatter.setGroupingUsed(false);
    }

    private LinearLayout subjectItemContainer;
    private MaterialButton showAllRecentTestsButton;
    private MaterialButton showAllUpcomingTestsButton;
    private LinearLayout recentTestContainer;
    private LinearLayout upcomingTestContainer;
    private View recentTestView;
    private View upcomingTestView;
    StudentServiceRepository repository;

    /**
     * Launches the screen for a given student; see getStudentPk for how a non-positive pk is
     * treated.
     */
    public static void start(Context context, long studentPk) {
        Intent intent = new Intent(context, ClassTestOverviewActivity.class);
        intent.putExtra(KEY_STUDENT_PK, studentPk);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_test_overview);

        setupToolbar("Class Test", null, true);

        repository = new StudentServiceRepository(this);

        showAllRecentTestsButton = findViewById(R.id.show_all_recent);
        showAllUpcomingTestsButton = findViewById(R.id.show_all_upcoming);
        // Stay hidden until setRecentTests or setUpcomingTests finds a full list.
        showAllRecentTestsButton.setVisibility(View.GONE);
        showAllUpcomingTestsButton.setVisibility(View.GONE);

        subjectItemContainer = findViewById(R.id.subject_item_container);
        recentTestContainer = findViewById(R.id.recent_test_container);
        upcomingTestContainer = findViewById(R.id.upcoming_test_container);
        recentTestView = findViewById(R.id.recent_test_view);
        upcomingTestView = findViewById(R.id.upcoming_test_view);

        recentTestView.setVisibility(View.GONE);
        upcomingTestView.setVisibility(View.GONE);

        // Clears any child views from the layout so that only fetched data is shown.
        subjectItemContainer.removeAllViews();
        recentTestContainer.removeAllViews();
        upcomingTestContainer.removeAllViews();

        // "Show all" for recent tests opens the by-subject list titled "Recent tests" with subject
        // pk 0.
        showAllRecentTestsButton.setOnClickListener((view) -> {
            ClassTestsBySubjectActivity.start(view.getContext(), "Recent tests", 0, getStudentPk());
        });

        showAllUpcomingTestsButton.setOnClickListener((view) -> {
            UpcomingClassTestsActivity.start(view.getContext(), getStudentPk());
        });

        fetchStudentClassTestSummary(getStudentPk());
    }

    /**
     * Returns 0 when the extra is missing.
     */
    private long getStudentPk() {
        return getIntent().getLongExtra(KEY_STUDENT_PK, 0);
    }

    /**
     * A new horizontal row starts at every even index. Example: 5 summaries give rows [0,1], [2,3]
     * and [4], and the last card takes half the width because each card has weight 0.5 in a weight
     * sum of 1.
     */
    private void addSubjectItems(List<SubjectSummary> subjectSummeries) {
        subjectItemContainer.removeAllViews();

        LinearLayout ll = null;
        for (int i = 0; i < subjectSummeries.size(); i++) {
            View view = prepareSubjectSummaryView(subjectSummeries.get(i));
            if (i % 2 == 0) {
                ll = prepareLinearLayout();
                subjectItemContainer.addView(ll);
            }

            ll.addView(view);
        }

    }

    private LinearLayout prepareLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setWeightSum(1f);
        return linearLayout;
    }

    private void fetchStudentClassTestSummary(long studentPk) {
        showProgress(true);
        // A non-positive pk, including the 0 used for a missing extra, is sent as null. A null
        // summary leaves every section hidden.
        repository.studentClassTestSummary(studentPk <= 0 ? null : studentPk, summary -> {
            showProgress(false);
            if (summary == null) {
                return;
            }

            // Runs only after a non-null summary has arrived, before the views are filled.
            NotificationHelper.updateNotificationStatus(this, "WeeklyTests", "WeeklyUpcomingTest", "WeeklyTestResult");

            addSubjectItems(summary.getSubjectSummeries());
            setRecentTests(summary.getRecentTests());
            setUpcomingTests(summary.getUpcomingTests());

        });
    }


    /**
     * The card is inflated without a parent, so its layout params are set here: width 0 with
     * weight 0.5 lets two cards share a row equally. The views with ids checked_notebooks and
     * submitted_notebooks show the max and average percentage followed by "%".
     */
    private View prepareSubjectSummaryView(SubjectSummary subjectSummary) {
        View view = getLayoutInflater().inflate(R.layout.class_test_overview_subject_item, null, false);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.weight = .5f;
        view.setLayoutParams(linearLayoutParams);

        TextView subjectName = view.findViewById(R.id.subject_name);
        TextView checkedNotebooks = view.findViewById(R.id.checked_notebooks);
        TextView submittedNotebooks = view.findViewById(R.id.submitted_notebooks);
        TextView totalTests = view.findViewById(R.id.total_tests);

        subjectName.setText(subjectSummary.getSubjectName());
        totalTests.setText(subjectSummary.getTotalTests());

        String maxPercentageString = marksFormatter.format(subjectSummary.getMaxPercentage());
        String averagePercentageString = marksFormatter.format(subjectSummary.getAveragePercentage());

        checkedNotebooks.setText(String.format(Util.getDefaultLocale(), "%s%%", maxPercentageString));
        submittedNotebooks.setText(String.format(Util.getDefaultLocale(), "%s%%", averagePercentageString));

        view.setOnClickListener((v) -> {
            ClassTestsBySubjectActivity.start(v.getContext(), subjectSummary.getSubjectName(), subjectSummary.getSubjectPk(), getStudentPk());
        });
        return view;
    }


    /**
     * The rank icon and text are shown only when the rank is non-empty; otherwise both are removed
     * from layout.
     */
    private View prepareRecentClassTestItem(ClassTestOverview classTestOverview) {
        View view = getLayoutInflater().inflate(R.layout.recent_class_test_item, recentTestContainer, false);

        TextView subjectName = view.findViewById(R.id.subject_name);
        TextView testName = view.findViewById(R.id.test_name);
        TextView date = view.findViewById(R.id.date);
        TextView marks = view.findViewById(R.id.marks);
        TextView rankView = view.findViewById(R.id.rank_view);
        ImageView rankIcon = view.findViewById(R.id.rank_icon);
        TextView percentage = view.findViewById(R.id.percentage);

        String markObtained = marksFormatter.format(classTestOverview.getMarkObtained());
        String maxMarks = marksFormatter.format(classTestOverview.getMaxMarks());
        String percentageString = marksFormatter.format(classTestOverview.getPercentage());

        subjectName.setText(classTestOverview.getSubjectName());
        if (!TextUtils.isEmpty(classTestOverview.getRank())) {
            rankIcon.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.VISIBLE);
            rankView.setText(classTestOverview.getRank());
        } else {
            rankIcon.setVisibility(View.GONE);
            rankView.setVisibility(View.GONE);
        }
        testName.setText(classTestOverview.getTestName());
        date.setText(classTestOverview.getTestDate());

        // Example: 18.0 obtained out of 25.0 is shown as "18 / 25".
        marks.setText(String.format(Util.getDefaultLocale(), "%s / %s", markObtained, maxMarks));
        percentage.setText(String.format(Util.getDefaultLocale(), "%s%%", percentageString));

        view.setOnClickListener((v) -> {
            WeeklyTestDetailActivity.start(v.getContext(), getStudentPk(), classTestOverview.getTestPk());
        });
        return view;
    }


    /**
     * A list of exactly 10 items shows the "show all" button, and an empty list hides the whole
     * section.
     */
    private void setRecentTests(List<ClassTestOverview> recentTests) {
        recentTestView.setVisibility(recentTests.isEmpty() ? View.GONE : View.VISIBLE);
        showAllRecentTestsButton.setVisibility(recentTests.size() == 10 ? View.VISIBLE : View.GONE);
        recentTestContainer.removeAllViews();
        for (ClassTestOverview classTestOverview : recentTests) {
            View view = prepareRecentClassTestItem(classTestOverview);
            recentTestContainer.addView(view);
        }
    }

    /**
     * Uses the same visibility rules as setRecentTests: exactly 10 items show "show all", and no
     * items hide the section.
     */
    private void setUpcomingTests(List<ClassTestOverview> upcomingTest) {
        upcomingTestView.setVisibility(upcomingTest.isEmpty() ? View.GONE : View.VISIBLE);
        showAllUpcomingTestsButton.setVisibility(upcomingTest.size() == 10 ? View.VISIBLE : View.GONE);
        upcomingTestContainer.removeAllViews();
        for (ClassTestOverview classTestOverview : upcomingTest) {
            View view = prepareUpcomingClassTestItem(classTestOverview);
            upcomingTestContainer.addView(view);
        }
    }

    private View prepareUpcomingClassTestItem(ClassTestOverview classTestOverview) {
        View view = getLayoutInflater().inflate(R.layout.upcoming_class_test_item, upcomingTestContainer, false);

        TextView subjectName = view.findViewById(R.id.subject_name);
        TextView testName = view.findViewById(R.id.class_test_name);
        TextView teacherName = view.findViewById(R.id.teacher_name);
        TextView date = view.findViewById(R.id.date);
        TextView maxMarks = view.findViewById(R.id.max_marks);

        subjectName.setText(classTestOverview.getSubjectName());
        testName.setText(classTestOverview.getTestName());
        teacherName.setText(classTestOverview.getStaffName());
        date.setText(classTestOverview.getTestDate());
        // String.format without a locale argument uses the default locale; for example, max marks
        // of 20.0 display as "M.M: 20".
        maxMarks.setText(String.format("M.M: %s", marksFormatter.format(classTestOverview.getMaxMarks())));

        view.setOnClickListener((v) -> {
            WeeklyTestDetailActivity.start(v.getContext(), getStudentPk(), classTestOverview.getTestPk());
        });

        return view;
    }
}
