/*
 * Shows a staff member's online lectures as a paged, filterable list and launches the screens and
 * live sessions that act on them. onCreate reads lecture permissions and lecture settings, wires
 * the collapsible filter panel, the date-range picker and the section picker, then loads the first
 * page. The filter state lives in selectedDateRange and selectedSections. Picking dates or
 * sections only updates the labels; the list is rebuilt from that state when Apply,
 * pull-to-refresh or a successful add calls refreshData, and scrolling appends further pages
 * through fetchData2. Start, join, edit, add and delete are public methods; start and join reload
 * the list from the live-stream callback, and delete removes the row on success.
 */
package com.renrira.ssms.onlinelecture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.staff.LectureSetting;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.ExceptionHandler.TryExpression;
import com.renrira.ssms.common.util.ConfirmationDialog;
import com.renrira.ssms.helper.AllClassesActivity;
import com.renrira.ssms.helper.util.SingleChoiceDialogBuilder;
import com.renrira.ssms.livestream.LiveStreamRegistry;
import com.renrira.ssms.model.ClassSection;
import com.renrira.ssms.onlinelecture.adapters.OnlineLectureListStaffAdapter;
import com.renrira.ssms.onlinelecture.model.OnlineLecture;
import com.renrira.ssms.onlinelecture.model.OnlineLectureListItem;
import com.renrira.ssms.onlinelecture.service.LectureRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.LecturePermission;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.DateUtil;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Screen state is kept in fields so the click listeners, the scroll listener and the network
 * callbacks can read and update it.
 */
public class OnlineLectureActivity extends BaseActivity {
    /**
     * Number of lectures requested per page. A reply of exactly this many rows means another page
     * may exist.
     */
    private final int pageSize = 30;
    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity starts. Only RESULT_OK reloads the list, so backing out of the add screen leaves it
     * unchanged.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            refreshLectureList();
        }
    });
    /**
     * Filled lazily by the methods that need a token. onCreate uses its own local user and does
     * not set this field.
     */
    private User user;
    private View filterViewSmall, filterViewLarge;
    private OnlineLectureListStaffAdapter mAdapter;
    /**
     * Gates loadMore in the infinite scroll listener. refreshData resets it to true, and each page
     * reply sets it by comparing the reply's size with pageSize.
     */
    private boolean hasMoreData;
    /**
     * A single builder is reused for every picker opening; its selection and constraints are reset
     * from selectedDateRange each time.
     */
    private MaterialDatePicker.Builder<Pair<Long, Long>> builder;
    /**
     * Start and end of the filter as UTC-midnight millisecond values, the form the Material range
     * picker returns. It starts as today on both ends.
     */
    private Pair<Long, Long> selectedDateRange;
    private TextView dateRangeText, dateRangeTextSmall, sectionsText, sectionsTextSmall;
    /**
     * Count of pages already requested since the last refreshData. fetchData2 increments it before
     * computing the offset.
     */
    private int page;
    /**
     * Sections the list is filtered by. An empty list is sent as an empty JSON array.
     */
    private List<ClassSection> selectedSections = new ArrayList<>();
    /**
     * Holds "zoom" until the lecture settings overwrite it in onCreate.
     */
    private String platform = "zoom";
    private String onlineLectureType;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean defaultLiveLecture = true;
    LectureRepository lectureRepository;
    private String defaultPublishStatus;
    private ArrayList<String> repeatModesStringList;
    private ArrayList<String> platformStringList;
    private int defaultDuration;
    private boolean askChapter, chapterRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lambdas in onCreate read and write fields, so settings must be loaded before the
        // adapter is built. The adapter receives platform, type, chapter flags and both string
        // lists only once, at construction and through its setters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_lecture);
        setupToolbar("Online Lecture", null, true);
        lectureRepository = new LectureRepository(this);
        // This local shadows the user field, so the field stays null until a later method loads
        // it.
        User user = Util.getUser(this);
        Optional<UserPermissions> optionalUserPermissions = AppContextHelper.getUserPermissions(this, user);
        StaffUserPermissions staffUserPermissions = null;
        if(optionalUserPermissions.isPresent()){
            staffUserPermissions = (StaffUserPermissions) optionalUserPermissions.get();
        }
        // All three permissions default to false, so a missing permissions object or missing
        // lecture permission hides the add button and disables edit and delete.
        boolean canEditLecture = false, canDeleteLecture = false, canAddLecture = false;
        if(staffUserPermissions != null && staffUserPermissions.getLectures() != null){
            LecturePermission lecturePermission = staffUserPermissions.getLectures();
            canEditLecture = lecturePermission.isEditAllowed();
            canDeleteLecture = lecturePermission.isDeleteAllowed();
            canAddLecture = lecturePermission.isAddAllowed();
        }
        boolean finalCanEditLecture = canEditLecture;
        boolean finalCanDeleteLecture = canDeleteLecture;
        boolean finalCanAddLecture = canAddLecture;
        // Copies each lecture setting into fields for later use in add and edit intents. Null
        // platform and repeat-mode arrays become empty arrays, so both string lists come out empty
        // rather than null.
        TryExpression.execute(() -> {
            StaffAppSetting staffAppSetting = (StaffAppSetting) AppContextHelper.getModuleSettings(this, user.getRole());
            LectureSetting lectureSetting = staffAppSetting.getLectureSetting();
            platform = lectureSetting.getDefault_platform();
            onlineLectureType = lectureSetting.getType();
            askChapter = lectureSetting.isAsk_chapter();
            chapterRequired = lectureSetting.isChapter_required();
            defaultDuration = lectureSetting.getDefault_duration();
            defaultLiveLecture = lectureSetting.isDefault_live_lecture();
            defaultPublishStatus = lectureSetting.getDefault_publish_status();
            JsonArray platforms = lectureSetting.getPlatforms();
            JsonArray repeat_modes = lectureSetting.getRepeat_modes();
            if (platforms == null){
                platforms = new JsonArray(0);
            }
            if (repeat_modes == null){
                repeat_modes = new JsonArray(0);
            }
            platformStringList = new ArrayList<>();
            repeatModesStringList = new ArrayList<>();
            // Keeps every non-null element whose string value is non-empty. For example, ["daily",
            // "", "weekly"] yields daily and weekly.
            repeat_modes.forEach(element -> {
                if (element != null) {
                    String repeatMode = element.getAsString();
                    if (!TextUtils.isEmpty(repeatMode)) {
                        repeatModesStringList.add(repeatMode);
                    }
                }
            });
            // Only object elements that have a name key are kept. For example, [{"name":"zoom"},
            // {"id":1}] yields just zoom.
            platforms.forEach(element -> {
                if (element != null && element.isJsonObject()) {
                    JsonObject ele = element.getAsJsonObject();
                    if(ele.has("name")){
                        platformStringList.add(ele.get("name").getAsString());
                    }
                }
            });
        });


        View addLectureButton = findViewById(R.id.add_lecture);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // A pull runs the same full reload as Apply, and the spinner is turned off in fetchData2's
        // reply handler.
        swipeRefreshLayout.setOnRefreshListener(this::refreshLectureList);

        // The add button is removed, not just disabled, when adding is not allowed.
        addLectureButton.setVisibility(finalCanAddLecture ? View.VISIBLE : View.GONE);
        filterViewSmall = findViewById(R.id.filter_view_small);
        filterViewLarge = findViewById(R.id.filter_view_large);
        dateRangeTextSmall = findViewById(R.id.date_range_text_small);
        dateRangeText = findViewById(R.id.date_range_text);
        sectionsTextSmall = findViewById(R.id.sections_text_small);
        sectionsText = findViewById(R.id.sections_text);
        MaterialButton editFilterButton = findViewById(R.id.edit_filter_button);
        View collapseButton = findViewById(R.id.collapse_button);
        MaterialButton applyButton = findViewById(R.id.apply_button);
        // ORDERING_TOGETHER makes the fades and the bounds change of the two filter panels play at
        // the same time.
        Transition transition = new AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER);
        // Apply reloads from the current filter, then collapses to the small summary panel.
        // beginDelayedTransition must come before the visibility changes for them to be animated.
        applyButton.setOnClickListener(view -> {
            refreshData();
            TransitionManager.beginDelayedTransition(findViewById(R.id.root), transition);
            filterViewSmall.setVisibility(View.VISIBLE);
            filterViewLarge.setVisibility(View.GONE);
        });

        editFilterButton.setOnClickListener(view -> {
            TransitionManager.beginDelayedTransition(findViewById(R.id.root), transition);
            filterViewSmall.setVisibility(View.GONE);
            filterViewLarge.setVisibility(View.VISIBLE);
        });
        collapseButton.setOnClickListener(view -> {
            TransitionManager.beginDelayedTransition(findViewById(R.id.root), transition);
            filterViewSmall.setVisibility(View.VISIBLE);
            filterViewLarge.setVisibility(View.GONE);
        });
        // Passes the current selection so the picker can preselect it. The request code 221 is
        // matched in onActivityResult.
        sectionsText.setOnClickListener(v -> {
            Intent intent = new Intent(OnlineLectureActivity.this, AllClassesActivity.class);
            intent.putParcelableArrayListExtra("sections", new ArrayList<>(selectedSections));
            intent.putExtra("flag", AllClassesActivity.FLAG_SECTION_LIST);
            startActivityForResult(intent, 221);
        });

        long todayInUtcMilliseconds = MaterialDatePicker.todayInUtcMilliseconds();
        // When the UTC day differs from the local day, use the local date at UTC midnight
        if (!DateUtils.isToday(todayInUtcMilliseconds)) {
            Calendar calendarUtc = Calendar.getInstance();

            Calendar calendarToday = DateUtil.getClearedUTC();
            calendarToday.set(Calendar.YEAR, calendarUtc.get(Calendar.YEAR));
            calendarToday.set(Calendar.MONTH, calendarUtc.get(Calendar.MONTH));
            calendarToday.set(Calendar.DAY_OF_MONTH, calendarUtc.get(Calendar.DAY_OF_MONTH));

            todayInUtcMilliseconds = calendarToday.getTimeInMillis();
        }

        // Using the same value at both ends makes the initial filter a single day.
        selectedDateRange = new Pair<>(todayInUtcMilliseconds, todayInUtcMilliseconds);
        builder = MaterialDatePicker.Builder.dateRangePicker();
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        // The picker is rebuilt on each tap so it opens at the month of the current start and
        // shows the current selection.
        dateRangeText.setOnClickListener(view -> {
            builder.setSelection(selectedDateRange);
            CalendarConstraints.Builder calendarConstraintsBuilder = new CalendarConstraints.Builder();
            calendarConstraintsBuilder.setOpenAt(selectedDateRange.first);
            builder.setCalendarConstraints(calendarConstraintsBuilder.build());

            MaterialDatePicker<Pair<Long, Long>> picker = builder.build();
            // Only the stored range and the labels change here. The list is not reloaded until
            // Apply is pressed.
            picker.addOnPositiveButtonClickListener(longLongPair -> {
                if (longLongPair != null) {
                    long start = longLongPair.first;
                    long end = longLongPair.second;
                    selectedDateRange = new Pair<>(longLongPair.first, longLongPair.second);
                    setDateRange(start, end);
                }
            });
            picker.showNow(getSupportFragmentManager(), picker.toString());
        });
        StickyListHeadersListView lectureList = findViewById(R.id.lecture_list);
        lectureList.setFitsSystemWindows(true);
        mAdapter = new OnlineLectureListStaffAdapter(this, platform, onlineLectureType, new ArrayList<>());
        mAdapter.setCanAddLecture(finalCanAddLecture);
        mAdapter.setCanDeleteLecture(finalCanDeleteLecture);
        mAdapter.setCanEditLecture(finalCanEditLecture);
        mAdapter.setAskChapter(askChapter);
        mAdapter.setPlatforms(platformStringList);
        mAdapter.setChapterRequired(chapterRequired);
        mAdapter.setRepeatModes(repeatModesStringList);
        lectureList.setAdapter(mAdapter);
        // The page number passed to loadMore is ignored; the activity's own page counter sets the
        // offset. Because hasMoreData is checked, no request is made once a short page has
        // arrived.
        lectureList.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) {
                    fetchData2(false);
                }
            }
        });
        // Fills both date labels and marks sections as "all" before the first load, so the screen
        // matches the default filter.
        setDateRange(todayInUtcMilliseconds, todayInUtcMilliseconds);
        setClassesList(new ArrayList<>(), true);
        // This first load runs with the defaults: today and no sections.
        refreshLectureList();
    }

    /**
     * Opens the edit screen for one lecture. Unlike addLecture, it sends the lecture pk and no
     * default duration, live flag or publish status.
     */
    public void editLecture(OnlineLectureListItem lecturePackage){
        Intent uploadIntent = new AddOrEditOnlineLectureActivity.IntentBuilder(this)
                .setPlatform(platform)
                .setLectureType(onlineLectureType)
                .setAskForChapter(askChapter)
                .setLecturePk(lecturePackage.getPk())
                .setPlatforms(platformStringList)
                .setRepeatModes(repeatModesStringList)
                .setRequireChapter(chapterRequired)
                .build();
        // This uses request code 228; onActivityResult below only handles 221.
        startActivityForResult(uploadIntent, 228);
    }

    /**
     * Asks for confirmation, then shows progress while the server delete runs. On success only the
     * one row is removed from the adapter and no page is refetched.
     */
    public void deleteLecture(OnlineLectureListItem lecturePackage){
        ConfirmationDialog.from(this,"Are you sure you want to delete this lecture")
                .setPositiveButtonClickListener((dialog, which) -> {
                    showProgress(true);
                    deleteLecture(lecturePackage, response -> {
                        showProgress(false);
                        if(response){
                            mAdapter.removeItem(lecturePackage);
                        } else {
                            Util.showToast(this, "Error Deleting Lecture.");
                        }
                    });
                })
                .show();
    }

    /**
     * Calls the delete endpoint with the user's token and the lecture pk. The listener is told
     * true only for a 2xx response. A non-2xx status shows its code and reports false, and a
     * network failure shows the exception message and reports false, so the caller's progress is
     * always hidden.
     */
    private void deleteLecture(OnlineLectureListItem lecture, OnSuccessListener<Boolean> listener) {
        // On first use this loads the user into the field, and later calls reuse it.
        ServiceLoader.createService(AppService.class)
                .deleteLecture("mobile",
                        user == null ? (user = Util.getUser(this)).getToken() : user.getToken(),
                        lecture.getPk())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful()) {
                            Util.showToast(OnlineLectureActivity.this, "Error Code: " + response.code());
                        }
                        listener.onSuccess(response.isSuccessful());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Util.showToast(OnlineLectureActivity.this, "Failure: " + t.getMessage());
                        listener.onSuccess(false);
                    }
                });
    }

    /**
     * Opens the add screen with the settings defaults so a new lecture starts pre-filled. The
     * result comes back through resultLauncher.
     */
    public void addLecture(View view) {
        Intent uploadIntent = new AddOrEditOnlineLectureActivity.IntentBuilder(this)
                .setPlatform(platform)
                .setLectureType(onlineLectureType)
                .setAskForChapter(askChapter)
                .setDefaultDuration(defaultDuration)
                .setDefaultLiveLecture(defaultLiveLecture)
                .setDefaultPublishStatus(defaultPublishStatus)
                .setPlatforms(platformStringList)
                .setRepeatModes(repeatModesStringList)
                .setRequireChapter(chapterRequired)
                .build();
        resultLauncher.launch(uploadIntent);
    }

    /**
     * Writes the same formatted range to both the expanded and the collapsed filter label.
     */
    private void setDateRange(long start, long end) {
        Pair<String, String> dateRange = getDateRangeString(start, end);
        dateRangeText.setText(String.format("%s - %s", dateRange.first, dateRange.second));
        dateRangeTextSmall.setText(String.format("%s - %s", dateRange.first, dateRange.second));
    }

    /**
     * Confirmation guard before startLecture. Cancel just closes the dialog.
     */
    public void startOnlineLectureWithAlert(long pk){
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        alertDialogBuilder.setMessage("Are you sure you want to start.");
        alertDialogBuilder.setPositiveButton("Start", ((unused, i) -> startLecture(pk)));
        alertDialogBuilder.setNegativeButton("Cancel", null);
        alertDialogBuilder.create().show();
    }
    /**
     * Confirmation guard before joinLecture. Cancel just closes the dialog.
     */
    public void joinOnlineLectureWithAlert(long pk){
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        alertDialogBuilder.setMessage("Are you sure you want to join.");
        alertDialogBuilder.setPositiveButton("Join", ((unused, i) -> joinLecture(pk)));
        alertDialogBuilder.setNegativeButton("Cancel", null);
        alertDialogBuilder.create().show();
    }

    private void joinOnlineLecture(long pk) {
        if (user == null) {
            user = Util.getUser(this);
        }
        showProgress("Loading..");
        OnlineLecture.studentLectureJoined(this,
                user.getToken(), pk, new com.renrira.ssms.app.callback.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        hideProgress();
                        if (response != null && response.has("platform")){
                            response.addProperty("lecture_pk", pk);
                            LiveStreamRegistry.get(response.get("platform").getAsString())
                                    .join(OnlineLectureActivity.this, response, () -> refreshLectureList());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        hideProgress();

                    }
                });
    }
    /**
     * Asks the repository to join, then hands the reply to onLectureJoined. Progress is hidden
     * before the reply is checked.
     */
    private void joinLecture(long pk) {
        showProgress(true);
        lectureRepository.joinLecture(pk, response -> {
            hideProgress();
            onLectureJoined(pk, response);
        });
    }

    /**
     * The reply's platform string selects the live-stream handler. The lecture pk is added to the
     * reply so the handler knows which lecture it is, and the list is reloaded when the handler
     * calls back. A null reply or one without a platform does nothing.
     */
    private void onLectureJoined(long pk, JsonObject response) {
        if (response != null && response.has("platform")){
            response.addProperty("lecture_pk", pk);
            LiveStreamRegistry.get(response.get("platform").getAsString())
                    .join(OnlineLectureActivity.this, response, this::refreshLectureList);
        }
    }

    /**
     * Same flow as joinLecture, but through the repository's start call and onLectureStarted.
     */
    private void startLecture(long pk) {
        showProgress(true);
        lectureRepository.startLecture(pk, response -> {
            hideProgress();
            onLectureStarted(pk, response);
        });
    }

    /**
     * Mirrors onLectureJoined, but calls the handler's start instead of join.
     */
    private void onLectureStarted(long pk, JsonObject response) {
        if (response != null && response.has("platform")){
            response.addProperty("lecture_pk", pk);
            LiveStreamRegistry.get(response.get("platform").getAsString())
                    .start(this, response, this::refreshLectureList);
        }
    }

    private void startOnlineLecture(long pk) {
        if (user == null) {
            user = Util.getUser(this);
        }
        showProgress("Loading..");
        OnlineLecture.startLecture(this,
                user.getToken(), pk, new com.renrira.ssms.app.callback.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject response) {
                        hideProgress();
                        if (response != null && response.has("platform")){
                            LiveStreamRegistry.get(response.get("platform").getAsString())
                                    .start(OnlineLectureActivity.this, response, OnlineLectureActivity.this::refreshLectureList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        hideProgress();

                    }
                });
    }

    /**
     * Chooses the formats for the range label. Both ends in the current year show day and month
     * only. Both ends in one other year add the year only to the end. Ends in different years show
     * the year on both.
     */
    private Pair<String, String> getDateRangeString(long start, long end) {
        Calendar today = DateUtil.getClearedUTC();
        // today is set from the current instant, so only its year is used, in the UTC calendar, to
        // decide whether years are shown.
        today.setTimeInMillis(new Date().getTime());

        Calendar startDate = DateUtil.getClearedUTC();
        startDate.setTimeInMillis(start);

        Calendar endDate = DateUtil.getClearedUTC();
        endDate.setTimeInMillis(end);

        if (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)) {
            if (startDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                return Pair.create(Util.formatDate(new Date(start), "d MMM"),
                        Util.formatDate(new Date(end), "d MMM"));
            }
            return Pair.create(Util.formatDate(new Date(start), "d MMM"),
                    Util.formatDate(new Date(end), "d MMM, y"));

        } else {
            return Pair.create(Util.formatDate(new Date(start), "d MMM, y"),
                    Util.formatDate(new Date(end), "d MMM, y"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Both the request code and the result code must be 221 for a section selection to be
            // applied.
            if (requestCode == 221

                    && resultCode == 221) {
                // The returned list replaces the selection outright. The All flag only changes how
                // the labels show it, and the list is not reloaded until Apply.
                selectedSections = data.getParcelableArrayListExtra("sections");
                boolean all = data.getBooleanExtra("All", false);
                setClassesList(selectedSections, all);
            }
        }
    }

    /**
     * Resets paging to a clean first page. The adapter is cleared before the fetch, so rows from
     * the old filter never mix with the new ones.
     */
    private void refreshData() {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        page = 0;
        hasMoreData = true;
        fetchData2(false);
    }

    /**
     * Shows the pull-to-refresh spinner for reloads that did not come from a pull, then reloads.
     * fetchData2's reply handler stops it.
     */
    private void refreshLectureList() {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        refreshData();
    }

    /**
     * For all sections, the large label is cleared and the small one is hidden. Otherwise both
     * show the comma-separated names.
     */
    private void setClassesList(List<ClassSection> classes, boolean all) {
        String classesString = getCommaSeparatedString(classes);
        sectionsText.setText(all ? null : classesString);
        sectionsTextSmall.setText(classesString);
        sectionsTextSmall.setVisibility(all ? View.GONE : View.VISIBLE);
    }

    /**
     * An empty list gives an empty string. Otherwise each item is turned into text with the dialog
     * option formatter and the results are joined with a comma and a space, e.g. three sections
     * give "A, B, C".
     */
    private String getCommaSeparatedString(List<?> list) {
        if (CollectionsUtil.isEmpty(list)) {
            return "";
        }
        return list.stream().map(SingleChoiceDialogBuilder::getStringForDialogOption).collect(Collectors.joining(", "));
    }

    private void fetchData(boolean showProgress) {
        if (user == null) {
            user = Util.getUser(this);
        }
        JsonArray sections = new JsonArray();
        for (ClassSection section : selectedSections) {
            sections.add(section.getPk());
        }
        String startDateString = Util.formatDate(new Date(selectedDateRange.first), "yyyy-MM-dd");
        String endDateString = Util.formatDate(new Date(selectedDateRange.second), "yyyy-MM-dd");
        if (showProgress) {
            showProgress(true);
        }
        Log.i("OnlineLecture:::", new OnlineLectureListItem().toString());
        final int requestedPage = page;
        OnlineLecture.onlineLectureList(this,
                user.getToken(), startDateString, endDateString, sections.toString(),
                page * pageSize, pageSize, new com.renrira.ssms.app.callback.Callback<OnlineLectureListItem[]>() {
                    @Override
                    public void onSuccess(OnlineLectureListItem[] list) {
                        if (showProgress) {
                            showProgress(false);
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (list != null && list.length > 0) {
                            mAdapter.addAll(Arrays.asList(list));
                            mAdapter.notifyDataSetChanged();
                            hasMoreData = pageSize == list.length;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (page == requestedPage + 1) page = requestedPage;
                        if (showProgress) {
                            showProgress(false);
                        }
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        // The offset was already computed from page before this increment, so the offsets come out
        // the same as in fetchData2: 0, 30, 60. A failed request steps it back.
        page++;
    }
    /**
     * Builds the filter from the shared state, with section pks as a JSON array string and the
     * dates as yyyy-MM-dd, then requests the next page and appends the reply to the adapter.
     */
    private void fetchData2(boolean showProgress) {
        JsonArray sections = new JsonArray();
        for (ClassSection section : selectedSections) {
            sections.add(section.getPk());
        }
        String startDateString = Util.formatDate(new Date(selectedDateRange.first), "yyyy-MM-dd");
        String endDateString = Util.formatDate(new Date(selectedDateRange.second), "yyyy-MM-dd");
        if (showProgress) {
            showProgress(true);
        }
        // The page is counted before the request, so the offset is pageSize times (page-1). After
        // refreshData, the first call sends offset 0, the second 30, the third 60.
        page++;
        // The three null arguments leave those repository filters unset.
        lectureRepository.lectureList(startDateString, endDateString, sections.toString(), null,null, null, pageSize * (page-1), pageSize, list -> {
            if (showProgress) {
                showProgress(false);
            }
            // Stops a spinner started by a pull or by refreshLectureList.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Rows are appended, never replaced; only refreshData clears the adapter.
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
            // A full page of 30 allows another loadMore, while a shorter page, such as 12 rows,
            // ends paging until the next refreshData.
            hasMoreData = pageSize == list.size();
        });

    }

}
