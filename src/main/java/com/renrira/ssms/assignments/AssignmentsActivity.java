/*
 * Lists the signed-in teacher's assignments in pages. onCreate builds the list and its adapter,
 * and fetch requests the next page starting at the number of rows already loaded, then appends the
 * results. An InfiniteScrollListener calls fetch again as the list scrolls. hasMoreData is updated
 * after each page and stops further requests once a short page arrives. Each row opens
 * AssignmentDetailActivity with the assignment's pk.
 */
package com.renrira.ssms.assignments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.R;
import com.renrira.ssms.adapters.InfiniteScrollListener;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.assignments.model.Assignment;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The teacher's assignments, a page of 30 at a time as the list scrolls. A tap opens the
 * assignment's details and submissions.
 */
public class AssignmentsActivity extends BaseActivity {
    private static final int PAGE_SIZE = 30;
    private ArrayAdapter<Assignment> adapter;
    /**
     * Starts true so scrolling can fetch. It becomes false once a page returns fewer than
     * PAGE_SIZE rows; for example, 17 rows out of 30 marks the end.
     */
    private boolean hasMoreData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignments);
        setupToolbar("Assignments");
        setUpProgressIndicator();
        ListView list = findViewById(R.id.assignment_list);
        list.setEmptyView(findViewById(R.id.no_assignment_label));
        adapter = new ArrayAdapter<Assignment>(this, android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<>()) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Assignment assignment = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(String.format("%s (%s)", assignment.getTitle(), assignment.getSubject_name()));
                ((TextView) row.findViewById(android.R.id.text2)).setText(String.format("%s, due %s",
                        String.join(", ", assignment.getSections()), assignment.getSubmission_date()));
                // The listener is set again on every getView because rows are recycled; each time
                // it captures the assignment at this row's position.
                row.setOnClickListener(v -> startActivity(new Intent(AssignmentsActivity.this, AssignmentDetailActivity.class)
                        .putExtra("assignment_pk", assignment.getPk())
                        .putExtra("submission", true)));
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnScrollListener(new InfiniteScrollListener(1) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                if (hasMoreData) fetch();
            }
        });
        fetch();
    }

    private void fetch() {
        showProgressIndicator(true);
        // The offset is the adapter's current row count, so after one full page the next call asks
        // for offset 30 and 30 rows.
        Assignment.list(this, Util.getUser(this).getToken(), adapter.getCount(), PAGE_SIZE, new Callback<Assignment[]>() {
            @Override
            public void onSuccess(Assignment[] page) {
                showProgressIndicator(false);
                adapter.addAll(Arrays.asList(page));
                // If the last page is exactly full, hasMoreData stays true. One more request then
                // follows, returns an empty page, and sets it false.
                hasMoreData = page.length == PAGE_SIZE;
            }

            @Override
            public void onFailure(Throwable error) {
                showProgressIndicator(false);
            }
        });
    }
}
