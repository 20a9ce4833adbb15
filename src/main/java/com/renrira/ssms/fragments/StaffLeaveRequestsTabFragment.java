/*
 * Lists leave requests PAGE_SIZE rows at a time. load asks StaffLeaveRequestsRepository for the
 * rows after those already in the adapter, appends them and shows the empty text while nothing has
 * come. The InfiniteScrollListener calls load again only while the last page was full, and
 * resetLeaves, which refresh also uses, clears the adapter and starts again from offset zero.
 */
package com.renrira.ssms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.attendance.staff.service.StaffLeaveRequestsRepository;
import com.renrira.ssms.base.BaseFragment;
import com.renrira.ssms.base.RefreshFragment;
import com.renrira.ssms.model.Leaves;

import java.util.Arrays;

/**
 * The signed-in staff member's past leave requests, newest first, 20 at a time as the list
 * scrolls.
 */
public class StaffLeaveRequestsTabFragment extends BaseFragment implements RefreshFragment {

    private static final int PAGE_SIZE = 20;
    private ArrayAdapter<Leaves> adapter;
    private TextView emptyText;
    /**
     * Starts true so the first scroll can load; load sets it false once a page comes back short.
     */
    private boolean hasMoreData = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.staff_leave_requests_tab, container, false);
        emptyText = view.findViewById(R.id.empty);
        ListView list = view.findViewById(R.id.list);
        adapter = new ArrayAdapter<Leaves>(inflater.getContext(), R.layout.staff_leave_request_item) {
            @NonNull
            @Override
            public View getView(int position, View row, @NonNull ViewGroup parent) {
                // Reuses the recycled row when the list passes one and inflates a new row only
                // when there is none.
                if (row == null) row = inflater.inflate(R.layout.staff_leave_request_item, parent, false);
                Leaves leave = getItem(position);
                ((TextView) row.findViewById(R.id.dates)).setText(String.format("%s to %s: %s", leave.getFrom_date(), leave.getTo_date(), leave.getLeave_type()));
                ((TextView) row.findViewById(R.id.reason)).setText(leave.getReason());
                ((TextView) row.findViewById(R.id.status)).setText(leave.getStatus());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) load();
            }
        });
        resetLeaves();
        return view;
    }

    /** Loads the list again from its first page (once the tab's view exists). */
    public void resetLeaves() {
        // refresh can arrive before onCreateView has run, when there is no adapter to fill yet.
        if (adapter == null) return;
        adapter.clear();
        hasMoreData = true;
        load();
    }

    private void load() {
        // The offset is the number of rows already shown: after two full pages it is 40, so this
        // call asks for rows 40 to 59.
        new StaffLeaveRequestsRepository(requireContext()).myLeaveRequests(adapter.getCount(), PAGE_SIZE, leaves -> {
            adapter.addAll(Arrays.asList(leaves));
            // A page of exactly 20 may have more after it, while 13 marks the end. A total that is
            // an exact multiple of 20 costs one more request, which returns nothing and stops
            // loading.
            hasMoreData = leaves.length == PAGE_SIZE;
            emptyText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void refresh() {
        resetLeaves();
    }
}
