/*
 * Lists leave entries in pages of 20 in a sticky-header list, using the pending endpoint for flag
 * 0 and the history endpoint for flag 1. onCreateView loads the first page with a progress
 * indicator and installs an infinite scroll listener that keeps loading pages while hasMoreData is
 * true. getLeaves advances page before each request and rolls it back on failure. On success it
 * appends the rows to the adapter and updates hasMoreData and messsage. resetParameters() followed
 * by clearAdapter() rewinds the list for a fresh load.
 */
package com.renrira.ssms.attendance.student.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.attendance.student.adapters.LeavesAdapter;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.Leaves;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LeavesFragment extends BaseFragment {

    private StickyListHeadersListView stickyListHeadersListView;

    private LeavesAdapter mAdapter;

    private int limit = 20;
    private int page = 0;
    private boolean hasMoreData = true;
    private int flag;
    /**
     * Set to "" when a load returns rows, and to a not-found text when the first page comes back
     * empty; an empty later page leaves it as it was. getMesssage() exposes it.
     */
    private String messsage = "";

    public static LeavesFragment newInstance(int flag) {
        LeavesFragment fragment = new LeavesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String getMesssage() {
        return messsage;
    }

    /**
     * Touches only the paging fields; the adapter keeps its rows until clearAdapter() is called.
     */
    public LeavesFragment resetParameters() {
        this.page = 0;
        this.limit = 20;
        this.hasMoreData = true;
        return this;
    }

    public LeavesFragment clearAdapter() {
        mAdapter.clear();
        resetScrollListner();
        return this;
    }

    /**
     * Installs a new InfiniteScrollListener instance, so any position state the previous listener
     * held no longer applies to the emptied list.
     */
    private void resetScrollListner() {
        stickyListHeadersListView.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) {
                    getLeaves(false);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 (pending entries) when no arguments were set.
        flag = (getArguments() != null) ? getArguments().getInt("flag") : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.stickeylistheaders_fragment, container, false);
        init(fragmentView);
        stickyListHeadersListView = fragmentView.findViewById(R.id.leave_sticky_list);
        stickyListHeadersListView.setFitsSystemWindows(true);
        // The adapter starts with an empty list and receives the same flag, so it can tell pending
        // entries from history.
        mAdapter = new LeavesAdapter(getActivity(), new ArrayList<>(), flag);
        stickyListHeadersListView.setAdapter(mAdapter);
        stickyListHeadersListView.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) {
                    getLeaves(false);
                }
            }
        });

        getLeaves(true);

        return fragmentView;
    }

    /**
     * Requests rows from offset page * limit, and advances page before enqueueing so that
     * overlapping scroll calls ask for different pages.
     */
    public void getLeaves(final boolean showProgress) {
        User user = Util.getUser(getContext());
        AppService service = ServiceLoader.createService(AppService.class);
        Call<ZResponse> call = null;

        if (flag == 0) {
            call = service.allStaffLeaveRequests("mobile", user.getToken(), page * limit, limit);
        }
        else if (flag == 1) {
            call = service.allStaffLeaveRequestsHistory("mobile", user.getToken(), page * limit, limit);
        }

        final int requestedPage = page;
        page++;

        if (showProgress) {
            this.showProgress(true);
        }

        call.enqueue(new CallbackHandlerImpl<Leaves[]>(getActivity(), true, true, Leaves[].class) {
            @Override
            protected void failure(Throwable throwable) {
                // Restores the counter only if no later call has advanced it since; e.g. a failed
                // request for page 1 moves page from 2 back to 1.
                if (page == requestedPage + 1) {
                    page = requestedPage;
                }
                if (showProgress) {
                    LeavesFragment.this.showProgress(false);
                }
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                if (page == requestedPage + 1) {
                    page = requestedPage;
                }
                if (showProgress) {
                    LeavesFragment.this.showProgress(false);
                }
            }

            @Override
            protected void success(Leaves[] leaves) {
                if (showProgress) {
                    LeavesFragment.this.showProgress(false);
                }

                if (leaves != null && leaves.length > 0) {
                    // Both notification types are marked as soon as any rows arrive.
                    String[] types = {"StaffLeaveRequest", "StaffLeaveRequestCancelled"};
                    NotificationHelper.updateNotificationStatus(LeavesFragment.this.getContext(), types);
                    mAdapter.addAll(Arrays.asList(leaves));
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than limit (e.g. 7 of 20) ends paging.
                    hasMoreData = (limit == leaves.length);
                    messsage = "";
                }
                else if (page == 1) {

                    if (flag == 0) {
                        messsage = "No Leaves Requests Found";
                    }
                    else if (flag == 1) {
                        messsage = "No Leaves History Found";
                    }
                }

                // Shows whatever messsage now holds, so a message cleared to "" after rows arrived
                // produces no toast.
                if (!TextUtils.isEmpty(messsage)) {
                    Util.showToast(LeavesFragment.this.getContext(), messsage, Toast.LENGTH_SHORT);
                }
            }
        });
    }

}
