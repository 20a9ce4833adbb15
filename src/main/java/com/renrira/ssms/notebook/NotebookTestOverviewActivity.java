/*
 * onCreate sets up the screen and shows progress, then asks NotebookCheckingListRepository for the
 * notebooks. When the callback fires, it hides progress, fills the sticky-header list and shows
 * the empty view only when nothing came back.
 */
package com.renrira.ssms.notebook;

import android.os.Bundle;
import android.view.View;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.notebook_checking.service.NotebookCheckingListRepository;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The student's "Notebook" menu: the signed-in student's notebooks, newest due date first, under
 * month headers.
 */
public class NotebookTestOverviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notebook_test_overview);
        setupToolbar("Notebook");
        StickyListHeadersListView listView = findViewById(R.id.list_view);
        View emptyView = findViewById(R.id.empty_view);
        showProgress(true);
        new NotebookCheckingListRepository(this).studentNotebooks(null, notebooks -> {
            showProgress(false);
            listView.setAdapter(new StudentNotebookTestAdapter(this, notebooks));
            // The callback calls isEmpty on the result directly, so it expects a non-null list.
            emptyView.setVisibility(notebooks.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
