/*
 * Shows one student's combined profile screen, with profile, contact, subjects, attendance, fee,
 * exam and class-test cards. onCreate reads the student key from the launching intent and reads
 * the staff permissions and settings that decide contact visibility and what the full profile
 * screen may show. It then draws empty placeholder charts with drawing suppressed and starts a
 * single fetch. When the fetch returns, the callback fills every card, re-enables chart drawing
 * through the update methods, and on a posted runnable collapses the four expandable cards. Header
 * clicks then toggle each card with a chevron rotation and an animated visibility change. Chart
 * themes follow the night-mode bit of the configuration, both at creation and on configuration
 * changes.
 */
package com.renrira.ssms;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair;
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabels;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPie;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.staff.GeneralSetting;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.class_test.ClassTestOverviewActivity;
import com.renrira.ssms.databinding.ActivityStudent360ViewBinding;
import com.renrira.ssms.databinding.StudentContactDetailListItemBinding;
import com.renrira.ssms.databinding.StudentProfileListItemBinding;
import com.renrira.ssms.fees.StudentFeesDetailActivity;
import com.renrira.ssms.model.AnnuallyAttendance;
import com.renrira.ssms.model.AttendanceData;
import com.renrira.ssms.model.ClassTestData;
import com.renrira.ssms.model.Exam;
import com.renrira.ssms.model.ExamData;
import com.renrira.ssms.model.Fee;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.service.AppServiceRepository;
import com.renrira.ssms.staff.StudentProfileActivity;
import com.renrira.ssms.student.ExamResultActivity;
import com.renrira.ssms.student.StudentAttendanceActivity;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.util.Util;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Screen state is the view binding, the student key and four permission flags. The flags start
 * permissive and are narrowed once in onCreate before any view depends on them.
 */
public class Student360ViewActivity extends BaseActivity {

    /**
     * Series colours for the stacked monthly attendance columns, one per attendance state.
     */
    public static final String COLOR_PRESENT = "#00A65A";
    public static final String COLOR_ABSENT = "#DD4B39";
    public static final String COLOR_LEAVE = "#F39C12";
    ActivityStudent360ViewBinding binding;
    /**
     * Key of the student whose aggregated record is fetched and passed to every detail screen. It
     * is 0 when the intent carries no "student_pk" extra.
     */
    private Long studentPk;
    /**
     * These four flags default to true and keep that value whenever the matching setting or
     * permission object is missing. They are forwarded unchanged to StudentProfileActivity, and
     * showContact also hides the contact card here.
     */
    private boolean showBankDetails = true;
    private boolean showContact = true;
    private boolean showCredential = true;
    private boolean editable = true;

    /**
     * Puts the key under "student_pk", the same key onCreate reads back with getLongExtra.
     */
    public static void start(Context context, Long studentPk) {
        Intent intent = new Intent(context, Student360ViewActivity.class);
        intent.putExtra("student_pk", studentPk);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Permissions must be read before the contact card's visibility is set below, because that
        // line reads showContact.
        super.onCreate(savedInstanceState);
        binding = ActivityStudent360ViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Student 360 View", null, true);
        initializingPermissions();

        // A missing extra yields 0, which is still sent to the fetch and the detail screens as-is.
        studentPk = getIntent().getLongExtra("student_pk", 0);
        // Hidden with GONE so the card also gives up its layout space when contacts may not be
        // shown.
        binding.studentContactDetailListItem.getRoot().setVisibility(showContact ? View.VISIBLE : View.GONE);

        // The chart update methods call getOptions() and mutate the result, so each of these four
        // charts needs an options object before its first update. The class-test chart is left out
        // because setupClassTestChart builds its own options.
        binding.studentAttendanceListItem.hiBarChart.setOptions(new HIOptions());
        binding.studentAttendanceListItem.hiPieChart.setOptions(new HIOptions());
        binding.studentProfileExamResult.hiBarChartTerm1.setOptions(new HIOptions());
        binding.studentProfileExamResult.hiBarChartTerm2.setOptions(new HIOptions());

        // Apply the initial theme based on the current configuration
        setChartsThemeFromConfig(getResources().getConfiguration());

        // Draws empty placeholders. An empty array gives empty categories and series, a null
        // annual record gives three zero slices, and an empty exam array resets both term charts.
        updateMonthlyAttendanceBarChart(new AttendanceData[]{}, binding.studentAttendanceListItem.hiBarChart);
        updateAnnualAttendancePieChart(null);
        updateExamTermCharts(new Exam[]{});

        // Show the view / chart view only after fetching the results
        binding.studentProfileExamResult.hiBarChartTerm1.setWillNotDraw(true);
        // The placeholder updates above call setWillNotDraw(false), so drawing has to be switched
        // off again after them, or the empty charts would show while loading.
        binding.studentProfileExamResult.hiBarChartTerm2.setWillNotDraw(true);
        binding.studentAttendanceListItem.hiBarChart.setWillNotDraw(true);
        binding.studentAttendanceListItem.hiPieChart.setWillNotDraw(true);

        fetchData();
    }

    /**
     * Initializes user permissions, module settings
     */
    private void initializingPermissions() {
        // The permissions lookup returns an Optional. When it is empty, studentListPermission
        // stays null and the contact, credential and edit flags keep their true defaults.
        User user = Util.getUser(this);
        Optional<UserPermissions> userPermissionsOptional = AppContextHelper.getUserPermissions(this, user);
        StudentListPermission studentListPermission = null;
        if (userPermissionsOptional.isPresent()) {
            // The cast assumes the signed-in user's permissions are the staff variant, which is
            // what this screen reads the student-list permission from.
            StaffUserPermissions staffUserPermissions = (StaffUserPermissions) userPermissionsOptional.get();
            studentListPermission = staffUserPermissions.getStudentListPermission();
        }
        // Module settings are looked up by the user's role and cast to the staff settings type. A
        // null general setting leaves showBankDetails at true.
        StaffAppSetting staffAppSetting = (StaffAppSetting) AppContextHelper.getModuleSettings(this, user.getRole());
        GeneralSetting generalSetting = staffAppSetting.getGeneralSetting();
        if (generalSetting != null) {
            showBankDetails = generalSetting.isShow_bank_details();
        }
        if (studentListPermission != null) {
            showContact = studentListPermission.isShowContact();
            showCredential = studentListPermission.isShowCredential();
            editable = studentListPermission.isEditAllowed();
        }
    }

    /**
     * Sets the chart themes based on the night mode configuration
     */
    private void setChartsThemeFromConfig(Configuration config) {
        // Picks the Highcharts theme name by night mode: "dark-unica" when the night bit is set,
        // otherwise "default".
        final String theme = isNightModeActive(config) ? "dark-unica" : "default";
        // The same theme string is written to the four charts created in onCreate. The class-test
        // chart's theme is not set here.
        binding.studentAttendanceListItem.hiBarChart.theme = theme;
        binding.studentAttendanceListItem.hiPieChart.theme = theme;
        binding.studentProfileExamResult.hiBarChartTerm1.theme = theme;
        binding.studentProfileExamResult.hiBarChartTerm2.theme = theme;
    }

    /**
     * Check if the night mode is enabled.
     */
    private boolean isNightModeActive(Configuration config) {
        // uiMode packs several flags, so the night bits are masked out before being compared with
        // UI_MODE_NIGHT_YES. Both "not night" and "undefined" count as day.
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Update the theme instantly in the child charts
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Android calls this only for changes the activity handles itself. For other changes the
        // activity is recreated and onCreate applies the theme instead.
        super.onConfigurationChanged(newConfig);
        setChartsThemeFromConfig(newConfig);
    }

    private void fetchData() {
        // The progress indicator is hidden at the start of the callback whatever the result.
        showProgress(true);
        new AppServiceRepository(this).getStudent360Profile(studentPk, student -> {
            showProgress(false);
            // A null result stops here, which leaves the placeholder charts with drawing
            // suppressed and the cards without listeners or data.
            if (student == null) return;
            // Listeners are attached first so the card headers respond even if filling a later
            // card fails.
            setUpButtonClickListeners(student.getProfile());
            setUpStudentProfile(student.getProfile());
            updateMonthlyAttendanceBarChart(student.getMonthly_attendance(), binding.studentAttendanceListItem.hiBarChart);
            updateAnnualAttendancePieChart(student.getAnnually_attendance());
            setUpStudentFeeDetails(student.getFee());
            updateExamTermCharts(student.getExam());
            setupClassTestChart(student.getClass_test_summary());

            // Posting defers the collapse to the next pass of the main thread's queue, after the
            // views filled above are in place. Each call rotates the chevron to 0° and animates
            // its content to GONE.
            getContentView().post(() -> {
                setExpanded(binding.studentAttendanceListItem.chevron, binding.studentAttendanceListItem.attendanceCardContent, false);
                setExpanded(binding.studentProfileFeeDetailItem.chevron, binding.studentProfileFeeDetailItem.feeDetailContent, false);
                setExpanded(binding.studentProfileExamResult.chevron, binding.studentProfileExamResult.examResultContent, false);
                setExpanded(binding.studentProfileClassTestItem.chevron, binding.studentProfileClassTestItem.content, false);
            });
        });
    }

    /**
     * Set up expand/collapse headers and detail buttons of the cards
     */
    private void setUpButtonClickListeners(StudentProfile profile) {
        // With no profile, no header or button gets a listener, so the cards can neither be
        // toggled nor opened.
        if (profile == null) return;
        binding.studentAttendanceListItem.attendanceHeader.setOnClickListener(v -> {
            toggleExpand(binding.studentAttendanceListItem.chevron, binding.studentAttendanceListItem.attendanceCardContent);
        });
        binding.studentProfileFeeDetailItem.feeDetailHeader.setOnClickListener(v -> {
            toggleExpand(binding.studentProfileFeeDetailItem.chevron, binding.studentProfileFeeDetailItem.feeDetailContent);
        });
        binding.studentProfileExamResult.examResultHeader.setOnClickListener(v -> {
            toggleExpand(binding.studentProfileExamResult.chevron, binding.studentProfileExamResult.examResultContent);
        });
        binding.studentProfileClassTestItem.classTestHeader.setOnClickListener(v -> {
            toggleExpand(binding.studentProfileClassTestItem.chevron, binding.studentProfileClassTestItem.content);
        });
        // The attendance calendar also receives the profile object. The other three detail screens
        // receive only the student key.
        binding.studentAttendanceListItem.viewInCalendarButton.setOnClickListener(view -> StudentAttendanceActivity.start(view.getContext(), studentPk, profile));
        binding.studentProfileExamResult.examDetailButton.setOnClickListener(view -> ExamResultActivity.start(view.getContext(), studentPk));
        // The fee screen is started through its own intent factory rather than a static start
        // helper.
        binding.studentProfileFeeDetailItem.feeDetailButton.setOnClickListener(view -> startActivity(StudentFeesDetailActivity.createIntent(this, studentPk)));
        binding.studentProfileClassTestItem.classTestDetailButton.setOnClickListener(view -> ClassTestOverviewActivity.start(view.getContext(), studentPk));
    }

    private void toggleExpand(View chevron, View content) {
        // Only VISIBLE counts as expanded. INVISIBLE and GONE content both lead to an expand.
        final boolean shouldExpand = ! (content.getVisibility() == View.VISIBLE);
        setExpanded(chevron, content, shouldExpand);
    }
    /**
     * Chevron and content always change together, so the arrow direction stays in step with the
     * content's visibility.
     */
    private void setExpanded(View chevron, View content, boolean shouldExpand) {
        animateRotation(chevron, shouldExpand);
        animateVisibility(content, shouldExpand ? View.VISIBLE : View.GONE);
    }

    private void animateRotation(View chevron, boolean expand) {
        // The rotation is absolute, 90° when expanded and 0° when collapsed, so calling it twice
        // with the same flag leaves the chevron where it is. Its 300 ms duration matches the
        // content transition.
        chevron.animate().rotation(expand ? 90f : 0f).setDuration(300).setInterpolator(new LinearInterpolator()).start();
    }

    private void animateVisibility(final View content, int visibility) {
        // ORDERING_TOGETHER runs the fade and resize parts of AutoTransition at the same time, so
        // the content and the card's resize finish with the chevron.
        TransitionSet transition = new AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER).setDuration(300);
        // The transition is scoped to the content's direct parent, which must be a ViewGroup.
        // Siblings in that parent animate to their new positions.
        ViewGroup card = (ViewGroup) content.getParent();
        // This must come before setVisibility, because beginDelayedTransition records the starting
        // layout and animates the change made right after it.
        TransitionManager.beginDelayedTransition(card, transition);
        content.setVisibility(visibility);
    }

    /**
     * Set up student credential and profile information
     */
    private void setUpStudentProfile(StudentProfile student) {
        StudentProfileListItemBinding profileViewBinding = binding.studentProfileListItem;
        // Glide is bound to the application context, so the load follows the application's
        // lifecycle rather than this activity's. The default student drawable shows until the
        // image arrives.
        Glide.with(getApplicationContext()).load(student.getImage()).placeholder(R.drawable.default_student).into(profileViewBinding.userImage);
        profileViewBinding.name.setText(student.getName());
        profileViewBinding.className.setText(student.getClass_name());
        profileViewBinding.regNo.setText(student.getRegisteration_no());
        // Roll number is converted explicitly because passing a number to setText would be read as
        // a string resource id.
        profileViewBinding.rollNo.setText(String.valueOf(student.getRoll_no()));
        profileViewBinding.birthDate.setText(student.getDob());
        profileViewBinding.fatherName.setText(student.getFather_name());
        profileViewBinding.motherName.setText(student.getMother_name());
        profileViewBinding.seeProfileButton.setOnClickListener(view -> {
            // The intent carries the four permission flags resolved in initializingPermissions, so
            // the full profile screen applies the same limits as this one.
            Intent intent = StudentProfileActivity.getIntent(view.getContext(), studentPk, editable, showContact, showCredential, showBankDetails);
            view.getContext().startActivity(intent);
        });

        StudentContactDetailListItemBinding contactDetailListItemBinding = binding.studentContactDetailListItem;
        contactDetailListItemBinding.contactNo.setText(student.getMobile());
        // TextUtils.isEmpty is true for both null and "", so the number view is hidden when there
        // is no mobile number.
        contactDetailListItemBinding.contactNo.setVisibility(TextUtils.isEmpty(student.getMobile()) ? View.GONE : View.VISIBLE);
        contactDetailListItemBinding.contactNo.setOnClickListener(view -> Util.dial(view.getContext(), student.getMobile()));
        // The address is trimmed only when it is non-null. A null address is passed straight to
        // setText.
        contactDetailListItemBinding.address.setText(student.getAddress() != null ? student.getAddress().trim() : student.getAddress());

        // Joins subject names in array order, e.g. subjects "Maths" and "Science" give "Maths,
        // Science". An empty array gives an empty string.
        final String subjects = Arrays.stream(student.getSubjects())
                .map(subject -> subject.getName())
                .collect(Collectors.joining(", "));
        binding.studentSubjectsListItem.subjects.setText(subjects);
    }

    /**
     * Set up Bar chart data for monthly attendance data
     */
    private void updateMonthlyAttendanceBarChart(AttendanceData[] attendanceData, HIChartView chart) {
        // The progress bar is shown and hidden within this one synchronous call, so it only covers
        // the time spent building the options.
        binding.studentAttendanceListItem.barChartProgressBar.setVisibility(View.VISIBLE);
        // Enables the Highcharts drilldown module for this chart view.
        final ArrayList<String> plugins = new ArrayList<>(Arrays.asList("drilldown"));
        chart.plugins = plugins;

        // Mutates the options object already held by the view, which onCreate installs before the
        // first call.
        final HIOptions options = chart.getOptions();

        // Month names become the x-axis categories. The three data lists below are built from the
        // same array in the same order, so index i of each series belongs to category i.
        final List<String> monthNames = Arrays.stream(attendanceData)
                .map(AttendanceData::getName)
                .collect(Collectors.toList());

        final HIChart hiChart = new HIChart();
        hiChart.setType("column");
        options.setChart(hiChart);

        // Configure chart title
        final HITitle title = new HITitle();
        title.setText("Monthly Attendance");
        options.setTitle(title);

        // Configure exporting options
        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        // Configure credits
        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        // Configure X-axis
        final HIXAxis xAxis = new HIXAxis();
        xAxis.setCategories(new ArrayList<>(monthNames));
        options.setXAxis(new ArrayList<>(Collections.singletonList(xAxis)));

        // Configure Y-axis
        final HIYAxis yAxis = new HIYAxis();
        // Day counts are never negative, so the axis is pinned to start at zero.
        yAxis.setMin(0);
        final HITitle yAxisTitle = new HITitle();
        yAxisTitle.setText("No Of Days");
        yAxis.setTitle(yAxisTitle);
        options.setYAxis(new ArrayList<>(Collections.singletonList(yAxis)));

        // Configure legend
        final HILegend legend = new HILegend();
        legend.setAlign("center");
        legend.setVerticalAlign("bottom");
        legend.setFloating(false);
        legend.setBorderWidth(1);
        options.setLegend(legend);

        // Configure tooltip
        final HITooltip tooltip = new HITooltip();
        tooltip.setFollowTouchMove(false);
        // The header shows the hovered column's x value in bold and the body one "series: value"
        // line, e.g. "Present: 20".
        tooltip.setPointFormat("{series.name}: {point.y}");
        tooltip.setHeaderFormat("<b>{point.x}</b><br/>");
        options.setTooltip(tooltip);

        // Configure plot options
        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setColumn(new HIColumn());
        // Normal stacking piles the three series into one column per month. A month with 20
        // present, 2 absent and 1 leave day gives a column 23 days tall.
        plotOptions.getColumn().setStacking("normal");
        options.setPlotOptions(plotOptions);

        // Prepare series data
        final List<Number> supportedData = Arrays.stream(attendanceData)
                .map(AttendanceData::getPresent)
                .collect(Collectors.toList());

        final List<Number> resistanceData = Arrays.stream(attendanceData)
                .map(AttendanceData::getAbsent)
                .collect(Collectors.toList());

        final List<Number> neutralData = Arrays.stream(attendanceData)
                .map(AttendanceData::getLeave)
                .collect(Collectors.toList());


        // Configure individual series
        final HIColumn presentColumn = new HIColumn();
        presentColumn.setName("Present");
        presentColumn.setColor(HIColor.initWithName(COLOR_PRESENT));
        presentColumn.setData(new ArrayList<>(supportedData));

        final HIColumn absentColumn = new HIColumn();
        absentColumn.setName("Absent");
        final HIColor color = HIColor.initWithName(COLOR_ABSENT);
        absentColumn.setColor(color);
        absentColumn.setData(new ArrayList<>(resistanceData));

        final HIColumn leaveColumn = new HIColumn();
        leaveColumn.setName("Leave");
        leaveColumn.setColor(HIColor.initWithName(COLOR_LEAVE));
        leaveColumn.setData(new ArrayList<>(neutralData));

        // Add series to options
        options.setSeries(new ArrayList<>(Arrays.asList(leaveColumn, absentColumn, presentColumn)));

        // Apply the configured options to the chart
        chart.setWillNotDraw(false);
        // Drawing is re-enabled before the options are applied, undoing the suppression set in
        // onCreate.
        chart.setOptions(options);

        binding.studentAttendanceListItem.barChartProgressBar.setVisibility(View.GONE);
    }

    /**
     * Set up Pie chart data for yearly attendance
     */
    private void updateAnnualAttendancePieChart(AnnuallyAttendance annuallyAttendance) {
        binding.studentAttendanceListItem.pieChartProgressBar.setVisibility(View.VISIBLE);
        HIChartView chart = binding.studentAttendanceListItem.hiPieChart;
        // Like the bar chart, this reads and mutates the options object installed in onCreate.
        final HIOptions options = chart.getOptions();

        final HIChart hiChart = new HIChart();
        hiChart.setType("pie");
        options.setChart(hiChart);

        // Configure chart title
        final HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        // Configure credits
        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        // Configure exporting options
        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        // Configure tooltip
        final HITooltip tooltip = new HITooltip();
        // Highcharts computes point.percentage from each slice's share of the total y, to one
        // decimal. Server values such as "92%", "5%" and "3%" become y values 92, 5 and 3 and show
        // as 92.0 %, 5.0 % and 3.0 %.
        tooltip.setPointFormat("<b>{point.percentage:.1f} %</b>");
        options.setTooltip(tooltip);

        // Configure plot options
        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setPie(new HIPie());
        plotOptions.getPie().setAllowPointSelect(true);
        plotOptions.getPie().setCursor("pointer");

        // Configure data labels
        final HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        dataLabels.setFormat("<b>{point.name}</b>: {point.percentage:.1f} %");
        plotOptions.getPie().setDataLabels(new ArrayList<>(Collections.singletonList(dataLabels)));

        options.setPlotOptions(plotOptions);

        // Prepare series data
        final String presentPercent = annuallyAttendance == null  ? "0" : annuallyAttendance.getPresent_percent().replace("%", "");
        final String absentPercent = annuallyAttendance == null  ? "0" : annuallyAttendance.getAbsent_percent().replace("%", "");
        final String leavePercent = annuallyAttendance == null  ? "0" : annuallyAttendance.getLeave_percent().replace("%", "");
        final double supportedPercentage = Double.parseDouble(presentPercent);
        final double resistancePercentage = Double.parseDouble(absentPercent);
        final double neutralPercentage = Double.parseDouble(leavePercent);

        final HIPie valuesSeries = new HIPie();
        valuesSeries.setName("Share");

        // Each slice is a name, y and colour map. The three maps are listed in present, absent,
        // leave order.
        final HashMap<String, Object> supportedData = new HashMap<>();
        supportedData.put("name", "Present");
        supportedData.put("y", supportedPercentage);
        supportedData.put("color", "#00A65A");

        final HashMap<String, Object> resistanceData = new HashMap<>();
        resistanceData.put("name", "Absent");
        resistanceData.put("y", resistancePercentage);
        resistanceData.put("color", "#DD4B39");

        final HashMap<String, Object> neutralData = new HashMap<>();
        neutralData.put("name", "Leave");
        neutralData.put("y", neutralPercentage);
        neutralData.put("color", "#ffa500");

        valuesSeries.setData(new ArrayList<>(Arrays.asList(supportedData, resistanceData, neutralData)));

        // Add series to options
        options.setSeries(new ArrayList<>(Collections.singletonList(valuesSeries)));

        // The total-count texts are written only for a real record, so the placeholder call from
        // onCreate leaves them as the layout defines them.
        if (annuallyAttendance != null) {
            // Set total count TextViews
            binding.studentAttendanceListItem.totalPresentCount.setText(String.format(Util.getDefaultLocale(), "Total Presents: %d", annuallyAttendance.getPresent()));
            binding.studentAttendanceListItem.totalAbsentCount.setText(String.format(Util.getDefaultLocale(), "Total Absents: %d", annuallyAttendance.getAbsent()));
            binding.studentAttendanceListItem.totalLeaveCount.setText(String.format(Util.getDefaultLocale(), "Total Leaves: %d", annuallyAttendance.getLeave()));
        }

        // Apply the configured options to the chart
        chart.setWillNotDraw(false);
        chart.setOptions(options);

        binding.studentAttendanceListItem.pieChartProgressBar.setVisibility(View.GONE);
    }

    /**
     * Set up student fee detail
     */
    private void setUpStudentFeeDetails(Fee fee) {
        // Each text is a label and a value on separate lines, e.g. a previous fee of 500 gives
        // "Previous Fee\n500". The current-fee text stacks two label/value pairs on four lines.
        binding.studentProfileFeeDetailItem.previousFeeAmount.setText(String.format("Previous Fee\n%s", fee.getPrevious_fee()));
        binding.studentProfileFeeDetailItem.currentLateFeeAmount.setText(String.format("Current Fee\n%s\nLate Fee\n%s", fee.getCurrent_fee(), fee.getLate_fee()));
        binding.studentProfileFeeDetailItem.paidFeeAmount.setText(String.format("Paid Fee\n%s", fee.getPaid_fee()));
        binding.studentProfileFeeDetailItem.discountFeeAmount.setText(String.format("Discount\n%s", fee.getDiscount()));
        binding.studentProfileFeeDetailItem.dueFeeAmount.setText(String.format("Due Fee\n%s", fee.getDue_fee()));
        binding.studentProfileFeeDetailItem.balanceFeeAmount.setText(String.format("Balance Fee\n%s", fee.getBalance_fee()));
    }

    /**
     * Updates the exam-term specific bar charts for the student.
     * Each exam term data is displayed in a separate chart.
     */
    private void updateExamTermCharts(Exam[] examsData) {
        // A null array leaves the charts as they are. An empty array resets both charts, and one
        // exam fills only the first chart, leaving the second in its hidden state from onCreate.
        // Two or more exams fill both charts with the first two exams.
        if(examsData == null) { return; }
        if(examsData.length == 0) {
            updateExamTermBarChart(binding.studentProfileExamResult.hiBarChartTerm1, null);
            updateExamTermBarChart(binding.studentProfileExamResult.hiBarChartTerm2, null);
        } else if (examsData.length == 1) {
            updateExamTermBarChart(binding.studentProfileExamResult.hiBarChartTerm1, examsData[0]);
        } else {
            updateExamTermBarChart(binding.studentProfileExamResult.hiBarChartTerm1, examsData[0]);
            updateExamTermBarChart(binding.studentProfileExamResult.hiBarChartTerm2, examsData[1]);
        }
    }

    /**
     * Sets up a column chart (HIColumn) that displays marks for different subjects
     * across a specific exam term.
     */
    private void updateExamTermBarChart(HIChartView chartView, Exam examData) {
        // A missing chart view is skipped, so a layout without that chart does not stop the other
        // updates.
        if(chartView == null) {
            return;
        }

        // Subject names become the x categories in array order. A null exam leaves them empty,
        // which is how the reset case produces a blank chart.
        final ArrayList<String> subjects = new ArrayList<>();
        if (examData != null) {
            subjects.addAll(Arrays.asList(examData.getSubject_data()));
        }

        // Options are read from the view before it is given a fresh object below. The object read
        // here is the one built up and applied at the end.
        final HIOptions barExamResultChartOptions = chartView.getOptions();

        // Configure chart
        final HIChart chart = new HIChart();
        chart.setType("column");
        barExamResultChartOptions.setChart(chart);

        chartView.setOptions(new HIOptions());

        // Configure exporting options
        final HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        barExamResultChartOptions.setExporting(exporting);

        // Configure credits
        final HICredits credits = new HICredits();
        credits.setEnabled(false);
        barExamResultChartOptions.setCredits(credits);

        // Configure chart title
        final HITitle title = new HITitle();
        // The chart title is the exam's name, or empty for the reset case.
        title.setText(examData != null ?  examData.getName() : "");
        barExamResultChartOptions.setTitle(title);

        // Configure subtitle
        final HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        barExamResultChartOptions.setSubtitle(subtitle);

        // Configure X-axis
        final HIXAxis xAxis = new HIXAxis();
        xAxis.setCategories(new ArrayList<>(subjects));
        xAxis.setCrosshair(new HICrosshair());
        barExamResultChartOptions.setXAxis(new ArrayList<>(Collections.singletonList(xAxis)));

        // Configure Y-axis
        final HIYAxis yAxis = new HIYAxis();
        yAxis.setMin(0);
        final HITitle yAxisTitle = new HITitle();
        yAxisTitle.setText("Marks (%)");
        yAxis.setTitle(yAxisTitle);
        barExamResultChartOptions.setYAxis(new ArrayList<>(Collections.singletonList(yAxis)));

        // Configure legend
        final HILegend legend = new HILegend();
        legend.setAlign("center");
        legend.setVerticalAlign("bottom");
        legend.setFloating(false);
        legend.setBorderWidth(1);
        legend.setShadow(new HICSSObject());
        barExamResultChartOptions.setLegend(legend);

        // Configure tooltip
        final HITooltip tooltip = new HITooltip();
        // Shared HTML tooltip: the header opens a table with the hovered subject's name, each
        // series adds one row with its mark to one decimal, and the footer closes the table.
        tooltip.setHeaderFormat("<span style=\"font-size:10px\">{point.key}</span><table>");
        tooltip.setPointFormat("<tr><td style=\"color:{series.color};padding:0\">{series.name}: </td><td style=\"padding:0\"><b>{point.y:.1f} %</b></td></tr>");
        tooltip.setFooterFormat("</table>");
        tooltip.setShared(true);
        tooltip.setUseHTML(true);
        barExamResultChartOptions.setTooltip(tooltip);

        // Configure plot options
        final HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setColumn(new HIColumn());
        plotOptions.getColumn().setPointPadding(0.2);
        plotOptions.getColumn().setBorderWidth(0);
        barExamResultChartOptions.setPlotOptions(plotOptions);

        // Add series data
        final List<HISeries> examResults = new ArrayList<>();
        if(examData != null) {
            // Each ExamData entry becomes one column series. Its values are index-aligned with the
            // subject categories, e.g. subjects [Maths, Science] with data [80, 65] put 80 under
            // Maths and 65 under Science.
            for (ExamData exam : examData.getExam_data()) {
                final HIColumn examResult = new HIColumn();
                examResult.setName(exam.getName());
                // Values are copied one by one into a Number array, which is then wrapped in the
                // list that setData accepts.
                final Number[] dataArray = new Number[exam.getData().length];
                for (int i = 0; i < exam.getData().length; i++) {
                    dataArray[i] = exam.getData()[i];
                }
                examResult.setData(new ArrayList<>(Arrays.asList(dataArray)));
                examResults.add(examResult);
            }
        }

        // For a null exam the series list is empty, so the chart draws only its axes.
        barExamResultChartOptions.setSeries(new ArrayList<>(examResults));

        // Set the options to the chart
        chartView.setWillNotDraw(false);
        chartView.setOptions(barExamResultChartOptions);
    }

    /**
     * Set up Class Test Column Chart
     */
    private void setupClassTestChart(ClassTestData[] classTestData) {
        // Unlike the other charts, this one builds a new options object instead of mutating the
        // view's, because onCreate never installs options on it.
        HIChartView chart = binding.studentProfileClassTestItem.hiBarChartClassTest;
        HIOptions options = new HIOptions();

        // Configure chart
        HIChart hichart = new HIChart();
        hichart.setType("column");
        options.setChart(hichart);

        // Configure chart title
        HITitle title = new HITitle();
        title.setText("");
        options.setTitle(title);

        chart.setOptions(new HIOptions());

        // Configure exporting options
        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        // Configure credits
        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        // Configure X-axis
        HIXAxis xAxis = (new HIXAxis());
        // A category axis takes its labels from each point's "name", so no separate categories
        // list is needed.
        xAxis.setType("category");
        // The anonymous-subclass initializer builds a one-element list holding the x axis. The y
        // axis below is wrapped the same way.
        options.setXAxis(new ArrayList<HIXAxis>() {
            {
                add(xAxis);
            }
        });

        // Configure Y-axis
        HIYAxis yAxis = new HIYAxis();
        HITitle titleY = new HITitle();
        titleY.setText("Average Percentage");
        yAxis.setTitle(titleY);
        options.setYAxis(new ArrayList<HIYAxis>() {
            {
                add(yAxis);
            }
        });

        // Configure legend
        HILegend legend = new HILegend();
        legend.setEnabled(false);
        options.setLegend(legend);

        // Configure plot options
        HIPlotOptions plotOptions = new HIPlotOptions();
        // Data labels set at series level apply to every series. Here there is only one.
        plotOptions.setSeries(new HISeries());
        HIDataLabels dataLabels = new HIDataLabels();
        dataLabels.setEnabled(true);
        // Labels print each average to one decimal, e.g. "72.456" becomes "Average: 72.5 %".
        dataLabels.setFormat("<b>Average: {point.y:.1f} %</b>");
        plotOptions.getSeries().setDataLabels(new ArrayList<>(Collections.singletonList(dataLabels)));

        options.setPlotOptions(plotOptions);

        // Configure tooltip
        HITooltip tooltip = new HITooltip();
        tooltip.setHeaderFormat("<span style=\"font-size:11px\">{series.name}</span><br>");
        tooltip.setPointFormat("<span style=\"color:{point.color}\">{point.name}</span>: <b>{point.y:.2f}%</b> of total<br/>");
        options.setTooltip(tooltip);

        // Add series data
        HIColumn series = new HIColumn();
        series.setName("Subject");
        // colorByPoint gives each class-test column its own colour, which is why the legend is
        // disabled above.
        series.setColorByPoint(true);

        ArrayList<HashMap> dataList = new ArrayList<>();
        // Each class test becomes one point named by name, with y parsed from the avgPer string.
        // avgPer must be plain numeric text, since no "%" is stripped here.
        for (ClassTestData classTestDataNode : classTestData) {
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("name", classTestDataNode.name);
            dataMap.put("y", Double.parseDouble(classTestDataNode.avgPer));
            dataList.add(dataMap);
        }

        series.setData(dataList);
        options.setSeries(new ArrayList<>(Collections.singletonList(series)));
        // The single "Subject" series is applied together with the whole options object in one
        // call.
        chart.setOptions(options);
    }

    /**
     * Configure the class test column chart with sample data
     */
    private void setUpHIBarChartClassTest() {
        // Sample data
        List<String> examNames = new ArrayList<>();
        examNames.add("PUNJABI");


        // Chart Configurations
        HIChart chart = new HIChart();
        chart.setType("column");
        chart.setZoomType("xy");

        HIOptions options = binding.studentProfileClassTestItem.hiBarChartClassTest.getOptions();
        // Configure exporting options
        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        // Configure credits
        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);
        options.setChart(chart);

        // Configure chart title and X-axis
        HITitle title = new HITitle();
        title.setText("Class Test");
        options.setTitle(title);
        HISubtitle subtitle = new HISubtitle();
        subtitle.setText("");
        options.setSubtitle(subtitle);
        HIXAxis xAxis = new HIXAxis();
        xAxis.setCategories(new ArrayList<>(examNames));
        xAxis.setCrosshair(new HICrosshair());
        options.setXAxis(new ArrayList<>(Collections.singletonList(xAxis)));
        HIYAxis yAxis = new HIYAxis();
        yAxis.setMin(0);
        HITitle yAxisTitle = new HITitle();
        yAxisTitle.setText("Marks (%)");
        yAxis.setTitle(yAxisTitle);
        options.setYAxis(new ArrayList<>(Collections.singletonList(yAxis)));
        HILegend legend = new HILegend();
        legend.setAlign("center");
        legend.setVerticalAlign("bottom");
        legend.setFloating(false);
        legend.setBackgroundColor(HIColor.initWithName("white"));
        legend.setBorderColor(HIColor.initWithHexValue("ccc"));
        legend.setBorderWidth(0);
        legend.setShadow(new HICSSObject());
        options.setLegend(legend);
        HITooltip tooltip = (new HITooltip());
        tooltip.setHeaderFormat("<span style=\"font-size:10px\">{point.key}</span><table>");
        tooltip.setPointFormat("<tr><td style=\"padding:0\">{series.name}: </td><td style=\"padding:0\"><b>{point.y:.1f} %</b></td></tr>");
        tooltip.setFooterFormat("</table>");
        tooltip.setShared(true);
        tooltip.setUseHTML(true);
        options.setTooltip(tooltip);

        HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setColumn((new HIColumn()));
        plotOptions.getColumn().setPointPadding(0.2);
        plotOptions.getColumn().setBorderWidth(0);
        options.setPlotOptions(plotOptions);

        HIColumn series = new HIColumn();
        series.setName("Punjabi");
        Number[] dataArray = new Number[4];
        dataArray[0] = 0.0;
        dataArray[1] = 0.0;
        dataArray[2] = 32.5;
        dataArray[3] = 7.5;
        series.setData(new ArrayList<>(Arrays.asList(dataArray)));
        options.setSeries(new ArrayList(Collections.singletonList(series)));
        binding.studentProfileClassTestItem.hiBarChartClassTest.invalidate();
    }
}
