/*
 * Shows leave requests in pages in a sticky-header list: pending requests when the flag argument
 * is 0, and history when it is 1. onCreateView builds the adapter and the infinite scroll
 * listener, then loads the first page with a progress indicator. Later pages load through the
 * scroll listener as the list nears its end. getLeaves, its callbacks and the reset methods all
 * share the paging state in page, limit and hasMoreData. A refresh therefore needs
 * resetParameters() and clearAdapter() before getLeaves; otherwise page keeps counting from the
 * last load.
 */
package com.renrira.ssms.attendance.student.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import com.google.android.material.appbar.AppBarLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.attendance.student.adapters.LeaveRequestAdapter;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.common.util.OnScrollChangeListener;
import com.renrira.ssms.model.LeaveRequest;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.CallbackHandler;
import com.renrira.ssms.util.Util;

import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LeaveRequestFragment extends BaseFragment {

    private StickyListHeadersListView stickyListHeadersListView;
    private AppBarLayout appBarLayout;
    private LeaveRequestAdapter mAdapter;
    /**
     * Zero-based index of the next page to request; the server offset is page * limit, so page 2
     * with limit 20 asks for rows starting at offset 40.
     */
    private int page = 0;
    private int limit = 20;
    /**
     * Becomes false once a page comes back shorter than limit, and the scroll listener then stops
     * asking for more.
     */
    private boolean hasMoreData = true;
    /**
     * 0 selects pending requests and 1 selects history; it is read from the arguments in onCreate.
     */
    private int flag;

    /**
     * The flag travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment, which a constructor parameter would not survive.
     */
    public static LeaveRequestFragment newInstance(int flag) {
        LeaveRequestFragment fragment = new LeaveRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so it can be chained with clearAdapter(); it only rewinds the paging state and
     * leaves the rows already in the list.
     */
    public LeaveRequestFragment resetParameters() {
        this.page = 0;
        this.limit = 20;
        this.setHasMoreData(true);
        return this;
    }

    /**
     * Needs onCreateView to have run first, because mAdapter and the list view are created there.
     */
    public LeaveRequestFragment clearAdapter() {
        mAdapter.clear();
        resetScrollListener();
        return this;
    }

    private void resetScrollListener() {
        stickyListHeadersListView.setOnScrollListener(infiniteScrollListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 (pending requests) when no arguments were set.
        flag = (getArguments() != null) ? getArguments().getInt("flag") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.stickeylistheaders_fragment, container, false);
        init(fragmentView);
        stickyListHeadersListView = fragmentView.findViewById(R.id.leave_sticky_list);
        stickyListHeadersListView.setFitsSystemWindows(true);
        mAdapter = new LeaveRequestAdapter(getActivity(), flag);
        stickyListHeadersListView.setAdapter(mAdapter);
        stickyListHeadersListView.setOnScrollListener(infiniteScrollListener);
        // Only the first page shows the progress indicator; pages loaded while scrolling do not.
        getLeaves(true);
        return fragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            // The app bar is looked up in the host activity's layout; appBarLayout stays null if
            // that layout has no such view.
            initAppBarLayout((Activity) context);
        }
    }

    private void initAppBarLayout(Activity activity) {
        appBarLayout = activity.findViewById(R.id.app_bar_layout);
    }

    /**
     * The page number the listener passes in is not used; getLeaves works from the fragment's own
     * page counter.
     */
    private final AbsListView.OnScrollListener infiniteScrollListener = new InfiniteScrollListener(1) {
        @Override
        public void loadMore(int page, int totalItemsCount) {
            if (hasMoreData()) {
                getLeaves(false);
            }
        }
    };

    /**
     * Lifts the app bar whenever the list is scrolled away from the top (offset above 0) and
     * flattens it again at the top.
     */
    private final AbsListView.OnScrollListener onScrollChangeListener = new OnScrollChangeListener(infiniteScrollListener) {
        @Override
        public void onScroll(int i, int offset) {
            Log.e("OnScrollChangeListener", "scrollY: " + offset);

            if (appBarLayout != null) {
                appBarLayout.setLifted(offset > 0);
            } else {
                Util.showToast(getValidContext(), "AppBarLayout is NULL");
            }
        }
    };

    /**
     * page is advanced before the request goes out, so a second scroll-triggered call made while
     * this one is still in flight asks for the next page instead of repeating this one.
     */
    public void getLeaves(final boolean showProgress) {
        User user = Util.getUser(getContext());
        AppService service = ServiceLoader.createService(AppService.class);
        Call<ResponseBody> call = null;

        if (flag == 0) {
            call = service.leaveRequests("mobile", user.getToken(), page * limit, limit);
        }
        else if (flag == 1) {
            call = service.leaveRequestsHistory("mobile", user.getToken(), page * limit, limit);
        }

        final int requestedPage = page;
        page++;

        if (showProgress) {
            showProgress(true);
        }

        call.enqueue(new CallbackHandler<LeaveRequest[]>(getActivity(), true, LeaveRequest[].class) {

            @Override
            protected void failure(Throwable throwable) {
                // Rolls back only if no later request has moved page on since. For example,
                // requesting page 3 sets page to 4, and a failure puts it back to 3 so the next
                // scroll retries the same page.
                if (page == requestedPage + 1) {
                    page = requestedPage;
                }
                if (showProgress) {
                    LeaveRequestFragment.this.showProgress(false);
                }
            }

            @Override
            protected void failure(Response<ResponseBody> response) {
                if (page == requestedPage + 1) {
                    page = requestedPage;
                }
                if (showProgress) {
                    LeaveRequestFragment.this.showProgress(false);
                }
            }

            @Override
            protected void success(LeaveRequest[] leaveRequests) {
                if (showProgress) {
                    LeaveRequestFragment.this.showProgress(false);
                }

                // A full page (e.g. 20 rows for a limit of 20) means more rows may exist, and a
                // shorter page ends paging. The matching notifications are marked through
                // NotificationHelper.
                if (leaveRequests != null && leaveRequests.length > 0) {
                    NotificationHelper.updateNotificationStatus(LeaveRequestFragment.this.getValidContext(), "StudentLeaveRequest");
                    mAdapter.addAll(Arrays.asList(leaveRequests));
                    mAdapter.notifyDataSetChanged();
                    setHasMoreData(limit == leaveRequests.length);
                }
                else if (page == 1) {

                    // An empty result shows a message only for the first page, when page has
                    // already been advanced to 1. An empty later page is silent and leaves
                    // hasMoreData unchanged.
                    if (flag == 0) {
                        Util.showToast(LeaveRequestFragment.this.getContext(), "No Leaves Requests Found", Toast.LENGTH_SHORT);
                    }

                    if (flag == 1) {
                        Util.showToast(LeaveRequestFragment.this.getContext(), "No Leaves History Found", Toast.LENGTH_SHORT);
                    }
                }
            }
        });

    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

}
