/*
 * Lists pending fee concessions in pages of PAGE_SIZE, loaded through FeesConcessionRepository
 * into a ConcatAdapter that puts a progress row after the items. onCreate loads the first page.
 * Later pages load when the scroll listener sees the last item, but only if no request is running
 * and the previous page came back full. A new search query, or a filter from
 * FeeConcessionFilterFragment, resets paging through clearAdapter and fetches again using the
 * current query and filter. Tapping an item starts the detail screen for a result, and a RESULT_OK
 * return removes the matching row.
 */
package com.renrira.ssms.pending_fee_concession;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ConcatAdapter;

import com.google.android.material.color.MaterialColors;
import com.renrira.ssms.Interfaces.OnObjectSelectedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.OnLastItemVisibleScrollListener;
import com.renrira.ssms.databinding.ActivityPendingFeeConcessionListBinding;
import com.renrira.ssms.extended.StickHeaderItemDecoration;
import com.renrira.ssms.fees.adapters.ProgressIndicatorAdapter;
import com.renrira.ssms.pending_fee_concession.model.ConcessionFilter;
import com.renrira.ssms.pending_fee_concession.model.PendingFeeConcessionListItem;
import com.renrira.ssms.pending_fee_concession.service.FeesConcessionRepository;
import com.renrira.ssms.util.EmptyViewProvider;

import java.util.ArrayList;

public class PendingFeeConcessionActivity extends BaseActivity implements FeeConcessionFilterFragment.FilterListener {
    /**
     * Both the page size and the offset step, so page n starts at offset n * 20.
     */
    public static final int PAGE_SIZE = 20;


    public static final String TAG = "PendingFeeConcessionActivity";
    ActivityPendingFeeConcessionListBinding binding;
    FeesConcessionRepository repository;
    /**
     * True while a request is in flight; cleared by its response or by clearAdapter.
     */
    private boolean loading;
    /**
     * Zero-based index of the next page to request; it is incremented when the request is sent,
     * not when it returns.
     */
    private int page;
    private String searchQuery;
    private boolean isFirstTime;
    /**
     * Bumped by clearAdapter; a response whose captured value no longer matches is discarded.
     */
    private int requestGeneration;
    /**
     * Starts with no criteria and is replaced as a whole by onFilter.
     */
    private ConcessionFilter filter = new ConcessionFilter();
    final PendingFeeConcessionsAdapter adapter = new PendingFeeConcessionsAdapter();
    final ProgressIndicatorAdapter progressIndicatorAdapter = new ProgressIndicatorAdapter();

    final ActivityResultLauncher<Intent> feeConcessionDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // The detail screen returns its own launch intent, so the extra holds the pk
                // string it was started with.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    // the detail screen stores the pk as a string extra
                    long pk;
                    // Long.parseLong also throws NumberFormatException for a null extra, so both a
                    // missing and a malformed pk end up as -1.
                    try {
                        pk = Long.parseLong(data.getStringExtra(PendingFeeConcessionDetailActivity.EXTRA_FEE_CONCESSION_PK));
                    } catch (NumberFormatException e) {
                        pk = -1;
                    }
                    adapter.deleteConcessionMatchingPk(pk);
                }
            }
    );
    /**
     * Null selections are ignored; otherwise the detail screen opens through the launcher so its
     * result comes back to the callback above.
     */
    private final OnObjectSelectedListener<PendingFeeConcessionListItem> objectSelectedListener = listItem -> {
        if (listItem != null) {
            Intent intent = PendingFeeConcessionDetailActivity.getIntent(PendingFeeConcessionActivity.this, listItem.getPk());
            feeConcessionDetailLauncher.launch(intent);
        }
    };

    /**
     * Becomes false once a page returns fewer than PAGE_SIZE rows, which stops the scroll listener
     * from fetching more.
     */
    private boolean hasMoreData = true;

    public static void start(Context context) {
        var intent = new Intent(context, PendingFeeConcessionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPendingFeeConcessionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Pending Fee Concessions");
        repository = new FeesConcessionRepository(this);
        adapter.registerItemSelectListener(objectSelectedListener);
        // The sticky header decoration is given the item adapter, not the ConcatAdapter.
        binding.recyclerView.addItemDecoration(new StickHeaderItemDecoration(adapter));
        // Items come first and the progress row last, so the indicator always sits below the
        // loaded rows.
        binding.recyclerView.setAdapter(new ConcatAdapter(adapter, progressIndicatorAdapter));
        binding.recyclerView.addOnScrollListener(SCROLL_LISTENER);

        // The first page shows the full-screen spinner instead of the list.
        fetchData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_school_fee, menu);
        // Search items are looked up through toolbar.getMenu(), so this must run after the menu is
        // inflated.
        configureSearchMenuItem();
        return true;
    }

    @Override
    public void onBack() {
        // Back first collapses an open search view; only a second back leaves the screen.
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
        } else {
            super.onBack();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            item.expandActionView();
            return true;
        } else if (itemId == R.id.action_filter) {
            // The fragment starts from the current filter and reports its result through onFilter.
            FeeConcessionFilterFragment fragment = FeeConcessionFilterFragment.newInstance(filter);
            fragment.show(getSupportFragmentManager(), fragment.toString());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Field initializers run before onCreate, so this listener already exists when onCreate
     * attaches it even though it is declared further down.
     */
    private final OnLastItemVisibleScrollListener SCROLL_LISTENER = new OnLastItemVisibleScrollListener(() -> {
        if (!loading && hasMoreData) {
            // Later pages load without the full-screen spinner; the progress row at the list end
            // shows instead.
            fetchData(false);
        }
    });

    private void fetchData(boolean showProgress) {
        // Only one request runs at a time. A call made while one is in flight is dropped, unless
        // clearAdapter ran first for a search or a filter change; the older response is then ignored.
        if (loading) return;

        loading = true;
        final int generation = requestGeneration;
        if (showProgress) showProgressView(true);

        // Dates are sent as yyyy-MM-dd, and the head and session pks stay null when the filter has
        // none.
        String startDate = filter.getStartDateAsString("yyyy-MM-dd");
        String endDate = filter.getEndDateAsString("yyyy-MM-dd");
        Long headPk = filter.getHead() != null ? filter.getHead().getPk() : null;
        Long sessionPk = filter.getSession() != null ? filter.getSession().getPk() : null;

        // The offset uses page before the increment: the first call asks for offset 0 and leaves
        // page at 1, and the next asks for offset 20 and leaves page at 2.
        repository.feeConcessionList(searchQuery, startDate, endDate, headPk, sessionPk, page++ * PAGE_SIZE, PAGE_SIZE, list -> {
            if (generation != requestGeneration) return;
            loading = false;
            showProgressView(false);

            // Since page was already incremented, page == 1 means the first page's response, so
            // the empty view shows only when the whole result is empty.
            EmptyViewProvider.setDefaultEmptyView(this, page == 1 && list.isEmpty());

            adapter.addAll(new ArrayList<>(list));
            // A full page means more may exist. For example, 20 rows keep paging and the progress
            // row stays, while 13 rows end paging. If the total is an exact multiple of 20, one
            // extra request comes back empty.
            hasMoreData = PAGE_SIZE == list.size();
            if (hasMoreData) {
                progressIndicatorAdapter.showProgressIndicator();
            } else {
                progressIndicatorAdapter.hideProgressIndicator();
            }
        });
    }


    /**
     * INVISIBLE rather than GONE keeps both views laid out while they swap.
     */
    private void showProgressView(boolean showValue) {
        Log.e(getTAG(), "showProgressView: showValue: " + showValue);
        if (showValue) {
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.circularProgressIndicator.setVisibility(View.VISIBLE);
            binding.circularProgressIndicator.show();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.circularProgressIndicator.setVisibility(View.INVISIBLE);
        }
    }

    private void clearAdapter() {
        // Bumping the generation makes any in-flight response be ignored. Clearing loading lets
        // the fetchData call that follows run instead of being dropped.
        requestGeneration++;
        loading = false;
        page = 0;
        hasMoreData = true;
        adapter.clear();
        progressIndicatorAdapter.hideProgressIndicator();
    }

    private void configureSearchMenuItem() {
        getSearchMenuItem(R.id.action_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // The filter action is hidden while the search view is expanded and shown again on
                // collapse.
                if (getSearchMenuItem(R.id.action_filter) != null)
                    getSearchMenuItem(R.id.action_filter).setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (getSearchMenuItem(R.id.action_filter) != null)
                    getSearchMenuItem(R.id.action_filter).setVisible(true);
                return true;
            }
        });
        initSearchView(getSearchView());
    }

    private SearchView getSearchView() {
        return (SearchView) getSearchMenuItem(R.id.action_search).getActionView();
    }

    private MenuItem getSearchMenuItem(int actionSearch) {
        return toolbar.getMenu().findItem(actionSearch);
    }

    private void initSearchView(SearchView searchView) {
        LinearLayout searchEditFrame = searchView.findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) searchEditFrame.getLayoutParams();
        // Removes the search field's left margin inside the toolbar.
        params.leftMargin = 0;

        searchView.setSubmitButtonEnabled(false);
        // Lets the expanded search view span the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_24dp);
        // The close icon is wrapped and tinted with colorOnSurface, which falls back to
        // transparent when the theme lacks it.
        Drawable searchCloseButtonDrawable = DrawableCompat.wrap(closeButton.getDrawable());
        int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface, Color.TRANSPARENT);
        DrawableCompat.setTint(searchCloseButtonDrawable, onSurfaceColor);
        closeButton.setImageDrawable(searchCloseButtonDrawable);

        AutoCompleteTextView searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint("Search...");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                callSearch(text);
                // Removes focus from the query field after an explicit submit; the search itself
                // already ran.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke resets the list and refetches; an earlier request still in
                // flight is superseded through the generation counter.
                callSearch(newText);
                return true;
            }

            public void callSearch(String query) {
                if (!PendingFeeConcessionActivity.this.isFirstTime) {
                    searchQuery = query;
                    clearAdapter();
                    fetchData(false);
                }
                PendingFeeConcessionActivity.this.isFirstTime = false;
            }
        });
    }


    /**
     * Circularly hides a view if API >= LOLLIPOP, otherwise hides it directly.
     */
    private void circularRevealCompat(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circleReveal(view, 1, false, false);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the view up by id and delegates to the overload below.
     */
    public void circleReveal(int viewId, int posFromRight, boolean containsOverflow, boolean isShow) {
        final View myView = findViewById(viewId);
        circleReveal(myView, posFromRight, containsOverflow, isShow);
    }

    public void circleReveal(final View myView, final int posFromRight, boolean containsOverflow, final boolean isShow) {
        // The status bar turns grey before either direction starts, and the listener below changes
        // it again.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.material_grey_500));

        int width = myView.getWidth();

        // Moves the reveal center onto an action button counted from the right edge. With a view
        // 1080 px wide and a button width of 48 px, posFromRight 1 gives 1080 - (48 - 24) = 1056,
        // the middle of the rightmost button. posFromRight 2 gives 1080 - (96 - 24) = 1008.
        if (posFromRight > 0) {
            width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) -
                    (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        }

        if (containsOverflow) {
            // An overflow menu button shifts the center further left by the overflow button width.
            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }

        // The center x is also used as the radius, so at full size the circle reaches the left
        // edge at mid height.
        int cx = width;
        int cy = myView.getHeight() / 2;

        Animator anim;
        if (isShow) {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, width);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, width, 0);
        }

        anim.setDuration((long) 245);

        // make the view invisible when the animation is done
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The circular clip only lasts while the animation runs, so a hide must set
                // INVISIBLE itself when it ends.
                if (!isShow) {
                    myView.setVisibility(View.INVISIBLE);
                } else {
                    // Possibly reset the color of the status bar
                    getWindow().setStatusBarColor(MaterialColors.getColor(PendingFeeConcessionActivity.this, R.attr.colorGrey4, Color.TRANSPARENT));
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!isShow) {
                    // Set the status bar color
                    getWindow().setStatusBarColor(MaterialColors.getColor(PendingFeeConcessionActivity.this, com.google.android.material.R.attr.colorSurface, Color.TRANSPARENT));
                }
            }
        });

        // make the view visible and start the animation
        if (isShow) {
            // A reveal must make the view visible before it starts, or nothing would be drawn
            // while the circle grows.
            myView.setVisibility(View.VISIBLE);
        }

        // start the animation
        anim.start();
    }

    @Override
    public void onFilter(ConcessionFilter filter) {
        this.filter = filter;
        clearAdapter();
        fetchData(true);
    }
}
