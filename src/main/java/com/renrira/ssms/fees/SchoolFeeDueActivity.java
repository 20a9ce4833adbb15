/*
 * Shows a paged list of students with unpaid school fees and a collapsible header holding due
 * totals for active and struck-off students. onCreate binds the views, picks the session from the
 * intent, sets the ACTIVE filter and requests the first page. Later pages load from the scroll
 * listener while nothing is loading and more rows may remain. The filter sheet, the two amount
 * cards and the search view each restart the list through clearAndFetchData, which resets the page
 * counter before fetchData. Each response refreshes a class-name map whose amounts are copied onto
 * the student rows, and the header totals are set from the first page only.
 */
package com.renrira.ssms.fees;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.common.util.CurrencyUtils;
import com.renrira.ssms.common.util.OnLastItemVisibleScrollListener;
import com.renrira.ssms.common.util.ResourcesUtil;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.extended.StickHeaderItemDecoration;
import com.renrira.ssms.fees.adapters.PendingFeeListAdapter;
import com.renrira.ssms.fees.adapters.ProgressIndicatorAdapter;
import com.renrira.ssms.fees.model.FeeDueFilterObj;
import com.renrira.ssms.fees.model.SchoolFeeDue;
import com.renrira.ssms.fees.model.StudentFeeDue;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.fees.service.FeesService;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SchoolFeeDueActivity extends BaseActivity implements SchoolFeeDueFilterFragment.FilterListener {

    /**
     * Rows requested per page. A page holding exactly this many rows is taken to mean more may
     * follow.
     */
    private static final int PAGE_SIZE = 50;
    private static final FeesService FEE_SERVICE = ServiceLoader.createService(FeesService.class);
    private final PendingFeeListAdapter adapter = new PendingFeeListAdapter();
    /**
     * The sticky-header decoration reads from the same adapter that holds the student rows.
     */
    private final StickHeaderItemDecoration STICKY_HEADER_DECOR = new StickHeaderItemDecoration(adapter);
    private final ProgressIndicatorAdapter PROGRESS_ADAPTER = new ProgressIndicatorAdapter();
    /**
     * The progress adapter comes after the student adapter, so the loading row shows at the end of
     * the list.
     */
    private final ConcatAdapter CONCAT_ADAPTER = new ConcatAdapter(adapter, PROGRESS_ADAPTER);
    /**
     * Keyed by class name. It is replaced whenever a response carries a non-empty class-wise list,
     * and kept as it is otherwise.
     */
    private final Map<String, SchoolFeeDue.ClassWiseAmount> classWiseCountMap = new HashMap<>();
    MenuItem item_search;
    Menu search_menu;
    SearchView searchView;
    StudentListPermission studentListPermission;
    /**
     * Starts true so the first scroll to the end can fetch. addStudents resets it after every page
     * that reaches it.
     */
    boolean hasMoreData = true;
    /**
     * Index of the next page to request. fetchData increments it after building the offset, and
     * the failure callbacks decrement it again.
     */
    private int page;
    private TextView pendingFee, noResult, activeStudentCount, struckOffStudentCount, activeAmountTotal, struckOffAmountTotal;
    private View totalDueLayout, collapsingToolbar, activeStruckOffAmount;
    private AppBarLayout appBarLayout;
    private MenuItem filtersMenu;
    private RecyclerView listView;
    private boolean loading;
    private User user;
    /**
     * The latest request. A new fetch cancels it, so only one page request is meant to be in
     * flight.
     */
    private Call<ZResponse> feeDueCall;
    /**
     * Makes the search view's first query callback be ignored rather than clearing and reloading
     * the list.
     */
    private boolean isFirstTime = true;
    private MaterialCardView activeAmountCardView, leftAmountCardView;
    private boolean shouldShowPendingFee;
    private FeeDueFilterObj filterObj = new FeeDueFilterObj();
    private LinearProgressIndicator progressIndicator;
    private String searchQuery;
    /**
     * The loading and hasMoreData checks stop repeated scroll events from sending duplicate page
     * requests or fetching past the last page.
     */
    private final OnLastItemVisibleScrollListener SCROLL_LISTENER = new OnLastItemVisibleScrollListener(() -> {
        if (!loading && hasMoreData) {
            fetchData();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fee_due);
        setupToolbar("Fee Due", null, true);
        studentListPermission = StudentListPermission.from(this);
        user = Util.getUser(this);
        // Views must be bound before the card click listeners and the RecyclerView setup below use
        // them.
        bindingViews();
        initializeSession();
        leftAmountCardView.setOnClickListener(this::onAmountCardViewClicked);
        activeAmountCardView.setOnClickListener(this::onAmountCardViewClicked);

        configureRecyclerView(listView);

        // Without staff permissions this stays null and shouldShowPendingFee is false, which keeps
        // the header hidden for the whole screen.
        StaffUserPermissions permissions = UserPermissionMap.from(this)
                .getStaffPermissions()
                .orElse(null);
        shouldShowPendingFee = permissions != null && permissions.isShowPendingFeeSummary();

        // The header stays collapsed until a non-empty page arrives with no search active.
        hideHeaderView();

        // Fee heads arrive through a callback and are stored on whichever filter object the field
        // holds when they come back.
        new FeesRepository(this).classFeeSummaryHeads(heads ->
                filterObj.setOriginalHeads(CollectionsUtil.emptyOrList(heads)));

        // The screen opens on active students; apply checks the active card to match, and the
        // first fetch starts at offset 0.
        filterObj.setStudentType("ACTIVE");
        apply(filterObj);
        fetchData();
    }

    /**
     * Makes the two cards act as a radio pair. The list reloads only when the selected type
     * differs from the filter's, so tapping the already checked card does nothing.
     */
    private void onAmountCardViewClicked(@NonNull View view) {
        ((MaterialCardView) view).setChecked(true);

        if (view == leftAmountCardView) activeAmountCardView.setChecked(false);
        if (view == activeAmountCardView) leftAmountCardView.setChecked(false);

        String studentType = getTypeFromCardSelection();

        if (!filterObj.hasStudentType(studentType)) {
            filterObj.setStudentType(studentType);
            clearAndFetchData();
        }
    }

    /**
     * Maps the checked card to a student type, or null when neither is checked. The struck-off
     * label is later sent to the server as LEFT.
     */
    @Nullable
    private String getTypeFromCardSelection() {
        String studentType = null;

        if (leftAmountCardView.isChecked()) {
            studentType = "STRUCK OFF";
        } else if (activeAmountCardView.isChecked()) {
            studentType = "ACTIVE";
        }
        return studentType;
    }

    private void bindingViews() {
        progressIndicator = findViewById(R.id.progressIndicator);
        activeStruckOffAmount = findViewById(R.id.activeStruckOffAmount);
        struckOffAmountTotal = findViewById(R.id.struckOffAmountTotal);
        activeAmountTotal = findViewById(R.id.activeAmountTotal);
        totalDueLayout = findViewById(R.id.totalDueLayout);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        struckOffStudentCount = findViewById(R.id.struckOffStudentCount);
        activeStudentCount = findViewById(R.id.activeStudentCount);
        noResult = findViewById(R.id.no_result);
        pendingFee = findViewById(R.id.pending_fee);
        listView = findViewById(R.id.pending_fee_list);
        activeAmountCardView = findViewById(R.id.activeAmountCardView);
        leftAmountCardView = findViewById(R.id.leftAmountCardView);
    }

    private void hideHeaderView() {
        setHeaderViewVisible(false);
    }

    /**
     * The permission flag is ANDed in, so a true argument cannot show the header for users without
     * the pending-fee summary.
     */
    private void setHeaderViewVisible(boolean visible) {
        visible &= shouldShowPendingFee;

        Transition transition = new AutoTransition().setOrdering(AutoTransition.ORDERING_TOGETHER);
        transition.setDuration(250);
        // Starts a 250 ms transition on the app bar so the visibility and height changes below
        // animate together instead of jumping.
        TransitionManager.beginDelayedTransition(appBarLayout, transition);

        // The collapsed height is the theme's action bar size, with 56 dp as the fallback; the
        // expanded height is a fixed 220 dp.
        int collapsedHeight = (int) ResourcesUtil.getDimension(this,
                androidx.appcompat.R.attr.actionBarSize,
                (int) DensityUtils.dpToPx(56));
        int expandedHeight = (int) DensityUtils.dpToPx(220);

        activeStruckOffAmount.setVisibility(visible ? View.VISIBLE : View.GONE);
        totalDueLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        collapsingToolbar.getLayoutParams().height = visible ? expandedHeight : collapsedHeight;
    }

    private void showHeaderView() {
        setHeaderViewVisible(true);
    }

    /**
     * Finds the session whose pk matches the intent extra. A missing extra (-1) or no match falls
     * back to a new empty Session.
     */
    private void initializeSession() {
        long pk = getIntent().getLongExtra("session_pk", -1);
        Session session = CollectionsUtil.emptyOrList(user.getSessions())
                .stream()
                .filter(s -> s.getPk() == pk)
                .findFirst()
                .orElse(new Session());
        filterObj.setSession(session);
        // The due date is today, capped at the end of the session's date range, so for a finished
        // session it becomes that session's last day.
        filterObj.setDateInMillis(Math.min(new Date().getTime(), filterObj.getSession()
                .getSessionDateRange().second));
    }

    private void configureRecyclerView(RecyclerView listView) {
        listView.addItemDecoration(STICKY_HEADER_DECOR);
        listView.addOnScrollListener(SCROLL_LISTENER);
        listView.setAdapter(CONCAT_ADAPTER);
    }

    /**
     * While the search view is expanded, the header and the filter item are hidden; collapsing the
     * view restores both.
     */
    private void setSearchToolbar() {
        search_menu = toolbar.getMenu();
        item_search = search_menu.findItem(R.id.action_search);
        item_search.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(@NonNull MenuItem item) {
                hideHeaderView();
                filtersMenu.setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(@NonNull MenuItem item) {
                filtersMenu.setVisible(true);
                showHeaderView();
                return true;
            }
        });
        initSearchView();
    }

    private void initSearchView() {
        searchView = (SearchView) search_menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                callSearch(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                callSearch(query);
                return true;
            }

            // Each submit or text change after the first callback stores the query and restarts
            // paging from page 0; fetchData cancels the older request for the previous text.
            public void callSearch(String query) {
                if (!isFirstTime) {
                    searchQuery = query;
                    clearAndFetchData();
                }
                isFirstTime = false;
            }
        });
    }

    /**
     * Resetting page to 0 makes the next fetch start from offset 0, and the no-result text is
     * hidden until a new empty search result shows it.
     */
    private void clearAdapter() {
        this.page = 0;
        PROGRESS_ADAPTER.hideProgressIndicator();
        adapter.clear();
        noResult.setVisibility(View.GONE);
    }

    /**
     * Animates a circular reveal or hide of the given view, centred vertically and placed
     * horizontally at the action button posFromRight slots from the right.
     */
    @SuppressLint("RestrictedApi")
    public void circleReveal(int viewID, int posFromRight, boolean containsOverflow, final boolean isShow) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, com.renrira.ssms.R.color.material_grey_500));
        final View myView = findViewById(viewID);
        int width = myView.getWidth();

        // Moves the centre left by whole button widths less half a button. For a 1080 px view,
        // posFromRight 2 and 48 px buttons, width becomes 1080 - (96 - 24) = 1008.
        if (posFromRight > 0) {
            width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) -
                    (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        }

        if (containsOverflow) {
            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }

        int cx = width;
        int cy = myView.getHeight() / 2;

        Animator anim;
        if (isShow) {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float) width);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0);
        }

        anim.setDuration((long) 245);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // On hide, the view is made invisible only once the shrink has finished, so the
                // animation stays visible while it runs.
                if (!isShow) {
                    myView.setVisibility(View.INVISIBLE);
                } else {
                    getWindow().setStatusBarColor(MaterialColors.getColor(SchoolFeeDueActivity.this, R.attr.colorGrey4, 0));
                }

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!isShow) {
                    getWindow().setStatusBarColor(MaterialColors.getColor(SchoolFeeDueActivity.this, com.rajat.pdfviewer.R.attr.colorSurface, 0));
                }
            }
        });
        // On show, the view must be visible before the reveal starts, or the growing circle would
        // not be drawn.
        if (isShow) {
            myView.setVisibility(View.VISIBLE);
        }
        anim.start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_school_fee, menu);
        filtersMenu = menu.findItem(R.id.action_filter);
        setSearchToolbar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBack();
            return true;
        }
        if (itemId == R.id.action_search) {
            item_search.expandActionView();
            return true;
        }
        // The sheet is built from the current filter; the edited filter comes back through
        // onFilter.
        if (itemId == R.id.action_filter) {
            BottomSheetDialogFragment filterFragment =
                    SchoolFeeDueFilterFragment.newInstance(filterObj);
            filterFragment.show(getSupportFragmentManager(), filterFragment.toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBack() {
        // Back first closes a search view that is shown but has no focus and reopens the header;
        // otherwise the default back handling runs.
        if (isSearchViewVisible() && !searchView.isFocused()) {
            item_search.collapseActionView();
            showHeaderView();
        } else {
            super.onBack();
        }
    }

    private boolean isSearchViewVisible() {
        return searchView != null && searchView.isShown();
    }

    private void fetchData() {
        // Cancelling the previous call keeps a stale page from being applied after a reset; its
        // failure callbacks return early once it is canceled.
        if (feeDueCall != null && feeDueCall.isExecuted()) {
            feeDueCall.cancel();
        }
        loading = true;
        String studentType = filterObj.getStudentType();

        // The UI uses STRUCK OFF while the request sends LEFT; ACTIVE and null pass through
        // unchanged.
        if (studentType != null && studentType.equals("STRUCK OFF")) {
            studentType = "LEFT";
        }

        // Head ids are sent as one string in Arrays.toString form, for example ids 3 and 7 become
        // "[3, 7]".
        Long[] heads = filterObj.getHeads()
                .stream()
                .map(head -> head.getHeadId())
                .toArray(Long[]::new);

        // The offset uses page before the increment. With page 2 the request asks for offset 100
        // and limit 50, and page becomes 3.
        feeDueCall = FEE_SERVICE.feeDue(
                "mobile",
                user.getToken(),
                page++ * PAGE_SIZE,
                PAGE_SIZE,
                filterObj.getDateAsString(),
                filterObj.getSessionPk(),
                Arrays.toString(heads),
                (int) filterObj.getPendingFeePercentage(),
                studentType,
                searchQuery);
        // The callbacks check the cancellation of their own request through this local copy, not
        // the field, which a later fetch may already have replaced.
        final Call<ZResponse> call = feeDueCall;
        feeDueCall.enqueue(new CallbackHandlerImpl<SchoolFeeDue>(this, true,
                false, SchoolFeeDue.class) {
            @Override
            protected void failure(Throwable throwable) {
                if (call.isCanceled()) return;
                loading = false;
                // Undoing the increment makes the next scroll retry the same offset.
                page--;
                progressIndicator.hide();
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                if (call.isCanceled()) return;
                loading = false;
                page--;
                progressIndicator.hide();
            }

            @Override
            protected void success(SchoolFeeDue result) {
                loading = false;
                progressIndicator.hide();
                boolean empty = CollectionsUtil.isEmpty(result.getStudents());
                // page has already been incremented, so 1 means the response is for offset 0.
                // Header totals and the session subtitle come from that page only.
                if (page == 1) { // first page
                    updateHeaderAmounts(result);
                    setToolbarSubtitle(filterObj.getSession().getName());
                }
                // The class map must be refreshed before the students are stamped with their class
                // amounts.
                initClassWiseCountMap(result.getClass_wise_fees());
                putTotalStudentAmount(result.getStudents());
                // With no search, a non-empty page shows the header and adds rows. With a search,
                // an empty first page shows the no-results text and a non-empty one adds rows without
                // reopening the header. An empty page with no search only hides the progress row.
                if (!empty && TextUtils.isEmpty(searchQuery)) {
                    updateView(result);
                } else if (empty && !TextUtils.isEmpty(searchQuery)) {
                    addStudents(result.getStudents());
                    if (page == 1) {
                        noResult.setVisibility(View.VISIBLE);
                        noResult.setText(String.format("No Results Found For '%s'", searchQuery));
                    }
                } else if (!empty && !TextUtils.isEmpty(searchQuery)) {
                    addStudents(result.getStudents());
                    noResult.setVisibility(View.GONE);
                } else {
                    PROGRESS_ADAPTER.hideProgressIndicator();
                }
            }
        });
    }

    /**
     * A null or empty list leaves the previous entries in place. A non-empty list replaces them
     * all, and a repeated class name keeps the last entry.
     */
    public void initClassWiseCountMap(List<SchoolFeeDue.ClassWiseAmount> list) {
        if (!CollectionsUtil.isEmpty(list)) {
            classWiseCountMap.clear();
            for (SchoolFeeDue.ClassWiseAmount cla : list) {
                classWiseCountMap.put(cla.getClassName(), cla);
            }
        }
    }

    public Map<String, SchoolFeeDue.ClassWiseAmount> getClassWiseCountMap() {
        return classWiseCountMap;
    }

    /**
     * Each student gets the amount of its class, or null when the class is not in the map. Nothing
     * is changed while the map is empty.
     */
    public void putTotalStudentAmount(List<StudentFeeDue> students) {
        Map<String, SchoolFeeDue.ClassWiseAmount> classWiseCount = getClassWiseCountMap();
        if (classWiseCount.isEmpty()) return;

        for (StudentFeeDue due : students) {
            SchoolFeeDue.ClassWiseAmount classWiseAmount = classWiseCount.get(due.getClass_name());
            due.setSection_wise_due_fee(classWiseAmount == null ? null : classWiseAmount.getAmount());
        }
    }

    /**
     * A null list counts as empty. Exactly 50 rows keeps the progress row and lets the scroll
     * listener fetch again; for example 37 rows ends paging and hides it.
     */
    private void addStudents(List<StudentFeeDue> students) {
        students = CollectionsUtil.emptyOrList(students);
        setShowContact(students);
        adapter.addItems(students);
        hasMoreData = students.size() == PAGE_SIZE;
        if (hasMoreData) {
            PROGRESS_ADAPTER.showProgressIndicator();
        } else {
            PROGRESS_ADAPTER.hideProgressIndicator();
        }
    }

    /**
     * Each row carries the contact-visibility permission, so the list decides per row whether to
     * show contact details.
     */
    void setShowContact(List<StudentFeeDue> students) {
        for (StudentFeeDue student : students) {
            student.setShowContact(studentListPermission.isShowContact());
        }
    }


    /**
     * The header is reopened only while the search view is hidden, so results loaded during a
     * search leave it collapsed.
     */
    private void updateView(SchoolFeeDue due) {
        if (!isSearchViewVisible()) {
            showHeaderView();
        }
        addStudents(due.getStudents());
    }

    private void updateHeaderAmounts(SchoolFeeDue due) {
        String amount = currencyString(due.getTotal_amount());
        pendingFee.setText(String.format("Total: %s", amount));
        struckOffStudentCount.setText(String.valueOf(due.getStruck_off_count()));
        activeStudentCount.setText(String.valueOf(due.getActive_count()));
        struckOffAmountTotal.setText(currencyString(due.getStruck_off_amount()));
        activeAmountTotal.setText(currencyString(due.getActive_amount()));
    }

    @NonNull
    private String currencyString(String amount) {
        try {
            double amountValue = Double.parseDouble(amount);
            return CurrencyUtils.formatAmount(amountValue);
        } catch (RuntimeException ignore) {
        }
        return Util.formatRupee(amount);
    }

    @Override
    public void onFilter(FeeDueFilterObj filter) {
        apply(filter);
        clearAndFetchData();
    }

    /**
     * The top progress bar is shown here and hidden by each callback except those of a canceled
     * request.
     */
    private void clearAndFetchData() {
        clearAdapter();
        progressIndicator.show();
        fetchData();
    }

    private void apply(FeeDueFilterObj filterObj) {
        // Replaces the filter reference itself, so later fee-head callbacks and fetches use the
        // new object.
        this.filterObj = filterObj;
        updateAmountCardViews();
    }

    private void updateAmountCardViews() {
        // Both LEFT and STRUCK OFF check the left card, so either value from the filter sheet
        // selects it.
        leftAmountCardView.setChecked(filterObj.hasStudentType("LEFT")
                || filterObj.hasStudentType("STRUCK OFF"));
        activeAmountCardView.setChecked(filterObj.hasStudentType("ACTIVE"));
    }
}
