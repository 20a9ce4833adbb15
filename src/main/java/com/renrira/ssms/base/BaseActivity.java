package com.renrira.ssms.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.renrira.ssms.Interfaces.OnPermissionGrantedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.util.Util;

/**
 * Base of the app's screens: the toolbar with id "toolbar" as action bar (set up as soon as the
 * content is set), a blocking progress dialog, an inline progress indicator and messages.
 */
public class BaseActivity extends AppCompatActivity {

    protected Toolbar toolbar;
    private Dialog progressDialog;
    private TextView progressMessage;
    private View progressIndicatorView;
    private View hideableView;
    private OnPermissionGrantedListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.getUser(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar();
    }

    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) setUpToolbarAsActionBar(toolbar, true);
    }

    protected void setUpToolbarAsActionBar(Toolbar toolbar, boolean upButton) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(upButton);
            actionBar.setDisplayShowHomeEnabled(upButton);
        }
    }

    protected void setupToolbar(String title) {
        setupToolbar(title, null, true);
    }

    protected void setupToolbar(String title, String subTitle, boolean upButton) {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) setUpToolbarAsActionBar(toolbar, upButton);
        setToolbarTitle(title);
        setToolbarSubtitle(subTitle);
    }

    /** As above; a search screen keeps its title out of the way of the search field. */
    protected void setupToolbar(String title, String subTitle, boolean upButton, boolean searchScreen) {
        setupToolbar(title, subTitle, upButton);
    }

    /** As above; a tap on the toolbar's title runs the listener. */
    protected void setupToolbar(String title, String subTitle, boolean upButton, View.OnClickListener titleClickListener) {
        setupToolbar(title, subTitle, upButton);
        if (toolbar != null) toolbar.setOnClickListener(titleClickListener);
    }

    protected void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
        else setTitle(title);
    }

    protected void setToolbarSubtitle(String subTitle) {
        if (getSupportActionBar() != null) getSupportActionBar().setSubtitle(TextUtils.isEmpty(subTitle) ? null : subTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A blocking dialog with the message, until hideProgress. */
    protected void showProgress(String message) {
        if (progressDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            int padding = Util.dpToPx(this, 24);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(this));
            progressMessage = new TextView(this);
            progressMessage.setPadding(padding, 0, 0, 0);
            layout.addView(progressMessage);
            progressDialog = new MaterialAlertDialogBuilder(this).setView(layout).setCancelable(false).create();
        }
        progressMessage.setText(message);
        if (!progressDialog.isShowing() && !isFinishing()) progressDialog.show();
    }

    protected void showProgress(boolean show) {
        if (show) showProgress("Please wait...");
        else hideProgress();
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    protected void setUpProgressIndicator() {
        setProgressIndicatorView(findViewById(R.id.progress_indicator));
    }

    protected void setProgressIndicatorView(View view) {
        progressIndicatorView = view;
    }

    protected void showProgressIndicator(boolean show) {
        if (progressIndicatorView != null) progressIndicatorView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (hideableView != null) hideableView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** The view hidden while the progress indicator shows. */
    protected void setHideableView(View view) {
        hideableView = view;
    }

    protected View getContentView() {
        return findViewById(android.R.id.content);
    }

    /** The pk a notification's data carried under key (extras are text there); -1 when none. */
    protected long getNotificationPk(String key) {
        try {
            return Long.parseLong(String.valueOf(getIntent().getExtras().get(key)));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Runs the listener once the permission is granted, asking the user first when needed. */
    protected void checkPermission(String permission, OnPermissionGrantedListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else {
            permissionListener = listener;
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) permissionListener.onPermissionGranted();
        permissionListener = null;
    }

    protected void showMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
