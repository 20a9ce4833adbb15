package com.renrira.ssms.base;

import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.renrira.ssms.Interfaces.OnPermissionGrantedListener;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
    private OnPermissionGrantedListener permissionListener;
    private View hideableView;
    private Toolbar actionBarToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.getUser(this);
        // The device's back and the toolbar's up button both go through onBack.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBack();
        }
    };

    /** Back as usual (fragments, then leaving); screens that first step back inside themselves override it. */
    public void onBack() {
        backCallback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
        backCallback.setEnabled(true);
    }

    protected String getTAG() {
        return getClass().getSimpleName();
    }

    /** The toolbar's subtitle view (made now if the toolbar has none yet), e.g. a popup's anchor. */
    protected TextView getSubtitleView() {
        CharSequence subtitle = toolbar.getSubtitle();
        toolbar.setSubtitle("\u200B");
        TextView view = null;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof TextView && "\u200B".contentEquals(((TextView) toolbar.getChildAt(i)).getText()))
                view = (TextView) toolbar.getChildAt(i);
        toolbar.setSubtitle(subtitle);
        return view;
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

    /**
     * A screen that sets its toolbar as action bar again keeps the one set with its content: a
     * second action bar over the same toolbar would ignore the screen's setTitle.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar == null || toolbar != actionBarToolbar || getSupportActionBar() == null) {
            super.setSupportActionBar(toolbar);
            actionBarToolbar = toolbar;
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

    /** The screen's title and the toolbar's; with none given, the title its opener handed over (a menu's label). */
    protected void setToolbarTitle(String title) {
        if (title == null) title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(title);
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

    /** The content that the inline progress indicator replaces while it shows. */
    protected void setHideableView(View view) {
        hideableView = view;
    }

    protected void showProgressIndicator(boolean show) {
        if (progressIndicatorView != null) progressIndicatorView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (hideableView != null) hideableView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    protected void showMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /** Runs the listener once the permission is granted, asking the user for it when needed. */
    public void checkPermission(String permission, OnPermissionGrantedListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
        } else {
            permissionListener = listener;
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onPermissionGranted();
        }
        permissionListener = null;
    }

    /** The pk a notification handed this screen under key (notification data come as text); -1 when absent. */
    protected long getNotificationPk(String key) {
        Bundle extras = getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        try {
            return value == null ? -1 : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Set up by initializeTextToSpeech; shut down with the screen. */
    protected TextToSpeech textToSpeech;

    protected void initializeTextToSpeech(Float pitch, Float rate, UtteranceProgressListener listener) {
        textToSpeech = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) textToSpeech.setLanguage(Util.getDefaultLocale());
        });
        textToSpeech.setPitch(pitch);
        textToSpeech.setSpeechRate(rate);
        textToSpeech.setOnUtteranceProgressListener(listener);
    }

    /** Speaks the text, replacing whatever is being spoken. */
    protected void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(text.hashCode()));
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) textToSpeech.shutdown();
        hideProgress();
        super.onDestroy();
    }

    protected View getContentView() {
        return findViewById(android.R.id.content);
    }
}
