/*
 * Shows the signed-in student's leave requests, loading them page by page through
 * StudentAttendanceRepository. resetLeaves clears the adapter, installs a fresh scroll listener
 * and loads the first page. Each later page is asked for by scrolling, with the adapter's current
 * count as offset. hasMoreData, shared by the listener and load, stops paging once a short page
 * arrives.
 */
package com.renrira.ssms.attendance.student.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.attendance.student.model.LeaveRequest;
import com.renrira.ssms.attendance.student.service.StudentAttendanceRepository;
import com.renrira.ssms.base.BaseFragment;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The signed-in student's leave requests, 20 a page: dates, status in its colour, reason.
 */
public class StudentLeaveRequestsTabFragment extends BaseFragment {
    /**
     * Serves both as the page limit sent and as the test for whether more pages exist.
     */
    private static final int PAGE_SIZE = 20;
    private RequestAdapter adapter;
    private StickyListHeadersListView listView;
    private StudentAttendanceRepository repository;
    private boolean hasMoreData = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickeylistheaders_fragment, container, false);
        init(view);
        repository = new StudentAttendanceRepository(requireContext());
        adapter = new RequestAdapter(inflater);
        listView = view.findViewById(R.id.leave_sticky_list);
        listView.setAdapter(adapter);
        // The adapter and list view must exist before this call, since resetLeaves uses both.
        resetLeaves();
        return view;
    }

    /** Empties the list and loads it again from the first page. */
    public void resetLeaves() {
        adapter.clear();
        hasMoreData = true;
        // A new listener replaces the old one, so any scroll state it held for the previous list
        // is dropped.
        listView.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) load();
            }
        });
        // Loads the first page at once rather than waiting for a scroll.
        load();
    }

    private void load() {
        showProgress(true);
        // The offset is the number of rows already shown. After two full pages, for example, this
        // asks for 20 from offset 40.
        repository.studentLeaveRequests(null, null, null, null, adapter.getCount(), PAGE_SIZE, requests -> {
            showProgress(false);
            adapter.addAll(requests);
            // A page of 7 ends paging. A final page of exactly 20 leads to one more request, whose
            // empty answer then ends it.
            hasMoreData = requests.size() == PAGE_SIZE;
        });
    }

    /** Rows without headers. */
    private static class RequestAdapter extends ArrayAdapter<LeaveRequest> implements StickyListHeadersAdapter {
        private final LayoutInflater inflater;

        RequestAdapter(LayoutInflater inflater) {
            // Starts with no items; rows arrive only through addAll in load.
            super(inflater.getContext(), R.layout.leave_request_item);
            this.inflater = inflater;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) row = inflater.inflate(R.layout.leave_request_item, parent, false);
            LeaveRequest item = getItem(position);
            ((TextView) row.findViewById(R.id.leave_from_to_date)).setText(String.format("%s  to  %s", item.getFromDate(), item.getToDate()));
            // The shared row layout's name field carries the status here, coloured per request by
            // LeaveRequest.
            TextView status = row.findViewById(R.id.leave_student_name);
            status.setText(item.getStatus());
            status.setTextColor(item.getStatusColor(getContext()));
            ((TextView) row.findViewById(R.id.leave_reason_text)).setText(item.getReason());
            return row;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // A blank view serves as the header, and every row has the same id (see getHeaderId),
            // so the list shows no visible grouping.
            return convertView != null ? convertView : new View(parent.getContext());
        }

        @Override
        public long getHeaderId(int position) {
            return 0;
        }
    }
}
