/*
 * Shows a paged, vertically scrolling list of media albums. onCreate builds the list and its
 * adapter, onPostCreate asks for the first page, and later pages are fetched from the adapter's
 * load-more lambda. fetchData shares the page, limit and hasMoreData fields with its callbacks,
 * which append albums, drop the footer item and decide whether more pages remain. When the add
 * screen opened from the floating button returns RESULT_OK, refreshList clears the list and starts
 * again from page 0.
 */
package com.renrira.ssms.gallery.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.gallery.media.adapters.MediaAdapter;
import com.renrira.ssms.gallery.media.model.Media;
import com.renrira.ssms.gallery.media.model.MediaListModel;
import com.renrira.ssms.pushnotificatons.NotificationHelper;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.EmptyViewProvider;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;

public class MediaActivity extends BaseActivity {

    private MediaAdapter mAdapter;

    /**
     * Page size. The offset sent to the server is page times limit.
     */
    int limit = 10;
    int page = 0;
    /**
     * Set to false once a response has fewer albums than limit or no album list at all, which
     * stops further load-more fetches.
     */
    boolean hasMoreData = true;
    private boolean enableUploadMedia;

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * is started. Only RESULT_OK triggers a reload; any other result leaves the list as it is.
     */
    private final ActivityResultLauncher<Intent> addMediaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            refreshList();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflate the details using a MaterialContainerTransform:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requestFeature must run before content is set, so it comes ahead of super.onCreate
            // and setContentView.
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            setEnterSharedElementCallback(
                    new MaterialContainerTransformSharedElementCallback()
            );
            getWindow().setExitTransition(null);
            getWindow().setSharedElementsUseOverlay(false);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_list_view);

        setupToolbar("Media Gallery", null, true);

        final RecyclerView recyclerView = findViewById(R.id.list_rv);

        // Runs before the button check below, so the check sees the result. If no permissions are
        // present, enableUploadMedia keeps its default of false.
        AppContextHelper.getUserPermissions(this, Util.getUser(this)).ifPresent(userPermissions -> {
            enableUploadMedia = isUploadEnable(userPermissions);
        });
        final FloatingActionButton addFab = findViewById(R.id.add_fab);
        if (enableUploadMedia) {
            addFab.setVisibility(View.VISIBLE);
            addFab.setOnClickListener(view -> {
                Intent intent = new Intent(MediaActivity.this, AddMediaActivity.class);

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "shared_element_end_root");
                addMediaLauncher.launch(intent, options);
            });
        } else {
            addFab.setVisibility(View.GONE);
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        limit = 10;
        page = 0;
        hasMoreData = true;

        // The lambda fetches the next page without the blocking progress dialog while hasMoreData
        // is true. Otherwise it only removes the footer item.
        mAdapter = new MediaAdapter(this, recyclerView, new ArrayList<>(), () -> {
            if (hasMoreData) {
                fetchData(false);
            } else {
                // Posted to a Handler rather than run directly, so the removal happens after the
                // current call has returned.
                new Handler().postDelayed(() -> mAdapter.removeItem(null), 1);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void refreshList() {
        limit = 10;
        page = 0;
        hasMoreData = true;
        // Clears the old albums first, so that page 0 is not appended after them.
        mAdapter.resetItems(new ArrayList<>());
        fetchData(true);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The first fetch happens here, after onCreate has created mAdapter, which the callbacks
        // use.
        fetchData(true);
    }

    private void fetchData(boolean showProgress) {
        final User user = Util.getUser(this);

        if (showProgress) showProgress("Loading..");

        // The offset uses page before it is incremented: page 0 gives offset 0 and page 1, the
        // next call gives offset 10. The increment happens when the request is sent, and a failed
        // request steps it back.
        final int requestedPage = page;
        Media.mediaGallery(this, user.getToken(), page++ * limit, limit, new Callback<MediaListModel>() {
            @Override
            public void onSuccess(MediaListModel response) {
                if (showProgress) hideProgress();

                // page has already been incremented when the request is sent, so page == 1 means
                // this was the first page. The empty view shows only when that first page has no
                // albums.
                final boolean isEmpty = (response == null || CollectionsUtil.isEmpty(response.getAlbums())) && (page == 1);
                EmptyViewProvider.setDefaultEmptyView(MediaActivity.this, isEmpty);

                //Mark notification as read
                NotificationHelper.updateNotificationStatus(getBaseContext(), "NewMediaGallery");

                mAdapter.removeItem(null);
                if (response == null || response.getAlbums() == null) {
                    hasMoreData = false;
                    return;
                }
                mAdapter.addItems(response.getAlbums());
                // For example, with limit 10, a page of 7 albums ends paging. A page of exactly 10
                // keeps it on, even if the next page turns out to be empty.
                hasMoreData = (limit == response.getAlbums().size());
            }

            @Override
            public void onFailure(Throwable t) {
                // Failure hides the progress indicator, removes the loading footer and steps page
                // back so the same page is requested again. hasMoreData stays as it was.
                if (showProgress) MediaActivity.this.showProgress(false);
                // Steps back only if no other fetch has moved page since this request was sent.
                if (page == requestedPage + 1) page = requestedPage;
                mAdapter.removeItem(null);
            }
        });
    }

    /**
     * Decides whether the add button is shown. This implementation returns false; subclasses can
     * override it.
     */
    protected boolean isUploadEnable(UserPermissions userPermissions) {
        return false;
    }
}
