/*
 * Browses a tree of download categories in a vertical list. pk is the category currently shown: -1
 * unless the launching menu parameters supply one. Each fetch loads that category's entries
 * through Download.allDownloads into the adapter. Opening a category that has children pushes the
 * current pk and name onto two parallel stacks and fetches again, and onBack pops those stacks
 * until they are empty, then leaves the screen. A category without children opens
 * ShowDownloadsActivity instead.
 */
package com.renrira.ssms.downloads;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.MenuParameters;
import com.renrira.ssms.downloads.adapters.AllDownloadsAdapter;
import com.renrira.ssms.downloads.model.Download;
import com.renrira.ssms.model.Category;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllDownloadsActivity extends BaseActivity {

    private AllDownloadsAdapter mAdapter;
    private String name;
    /**
     * -1 is used whenever no category pk is supplied by the menu parameters.
     */
    private long pk = -1;
    private List<Long> pkList;
    private List<String> nameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_downloads);

        if (getIntent().hasExtra("menu_name")) {
            name = getIntent().getStringExtra("menu_name");
        } else {
            // This name becomes the toolbar title only after navigating back to this level,
            // because the toolbar starts as "All Downloads".
            name = getTitle().toString();
        }

        setupToolbar("All Downloads", null, true);

        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycle_view_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        llm.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(llm);
        recycler.setHasFixedSize(true);

        MenuParameters parameters = MenuParameters.extractFrom(this);
        // When parameters are absent, or the key is missing, pk stays -1.
        if (parameters != null)
            pk = parameters.getInteger("pk", -1);

        // The callback passed to the adapter makes the same removeItem(null) call that a
        // successful fetch makes.
        mAdapter = new AllDownloadsAdapter(this, recycler, new ArrayList<>(), () -> mAdapter.removeItem(null));
        recycler.setAdapter(mAdapter);

        pkList = new ArrayList<>();
        nameList = new ArrayList<>();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first fetch runs after onCreate, so the adapter and both stacks already exist when
        // the response arrives.
        fetchData(true);
    }

    private void fetchData(boolean showProgress) {

        User user = Util.getUser(this);
        if (showProgress) showProgress("Loading");

        Download.allDownloads(this, user.getToken(), pk, new Callback<Category[]>() {
            @Override
            public void onSuccess(Category[] response) {

                if (showProgress) hideProgress();
                // This runs before the empty check, so it happens on every successful response.
                mAdapter.removeItem(null);

                if (response != null && response.length > 0) {
                    // Notification status is updated only when at least one category arrives.
                    NotificationHelper.updateNotificationStatus(getBaseContext(), "All Downloads");
                    mAdapter.addItems(new ArrayList<>(Arrays.asList(response)));

                } else {
                    Util.showSnackBar(AllDownloadsActivity.this, "Downloads Not Available");
                }

            }

            @Override
            public void onFailure(Throwable exception) {
                // On failure only the progress indicator is hidden, so the list stays as it was
                // left before the fetch.
                if (showProgress) hideProgress();
            }
        });
    }

    @Override
    public void onBack() {

        // Empty stacks mean the top level is showing, so back leaves the activity.
        if (pkList.size() == 0) {
            super.onBack();

        } else {
            // Go up one category level
            pk = pkList.get(pkList.size() - 1);
            // pkList and nameList are always pushed and popped together, so their sizes stay
            // equal.
            pkList.remove(pkList.size() - 1);

            name = nameList.get(nameList.size() - 1);
            nameList.remove(nameList.size() - 1);

            setToolbarTitle(name);
            // The list is cleared before fetching, so entries from the previous level are not
            // shown while the new level loads.
            mAdapter.resetItems(new ArrayList<>());
            fetchData(true);

        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity, for example from ShowDownloadsActivity, reloads the current
        // level from scratch.
        mAdapter.resetItems(new ArrayList<>());
        fetchData(true);
    }

    public void openCategory(Category category) {

        if (category.isHas_child()) {

            // The current level is saved before pk and name are overwritten, so onBack can restore
            // it.
            pkList.add(pk);
            nameList.add(name);

            pk = category.getPk();
            name = category.getName();
            setToolbarTitle(name);
            mAdapter.resetItems(new ArrayList<>());
            fetchData(true);

        } else {
            // A leaf category opens its downloads, passing its pk and name as extras.
            Intent intent = new Intent(this, ShowDownloadsActivity.class);
            intent.putExtra("pk", category.getPk());
            intent.putExtra("category_name", category.getName());
            startActivity(intent);
        }
    }

}
