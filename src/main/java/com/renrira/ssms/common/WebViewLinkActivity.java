/*
 * Shows one web page inside an activity, taking its URL from a JSON string passed in the
 * "menu_parameters" intent extra. The view client keeps link navigation inside the view and stops
 * loading on SSL errors, then explains the error in a dialog. The chrome client mirrors the page
 * title into the activity title and page progress into a linear indicator. The refresh menu item
 * reloads the page, and back steps through the page history before leaving the activity.
 */
package com.renrira.ssms.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.Util;

public class WebViewLinkActivity extends BaseActivity {

    private WebView webView;
    private LinearProgressIndicator progressIndicator;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview_link);
        setupToolbar(null, null, true);

        webView = findViewById(R.id.webview);
        progressIndicator = findViewById(R.id.progress_indicator);
        // Returning false makes the WebView follow every link itself rather than handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load is cancelled before the dialog is shown, so the page with the bad
                // certificate never loads whatever the user taps.
                handler.cancel();

                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(WebViewLinkActivity.this);

                String message = "SSL Certificate error.";
                // Only the four listed certificate problems get their own message. Any other
                // primary error keeps the generic text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }

                alertDialogBuilder.setTitle("SSL Certificate Error");
                alertDialogBuilder.setMessage(message);

                alertDialogBuilder.setPositiveButton("ok", (dialog, which) -> dialog.dismiss());

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                WebViewLinkActivity.this.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 0 or 100 means no load is under way, so the bar is hidden. The value
                // is still stored so the next show starts from it.
                if (newProgress == 100 || newProgress == 0) {
                    progressIndicator.setProgress(newProgress);
                    progressIndicator.hide();
                } else {
                    // Calling show only when the bar is hidden avoids restarting its show
                    // animation on every progress tick.
                    if (!progressIndicator.isShown())
                        progressIndicator.show();
                    progressIndicator.setProgressCompat(newProgress, true);
                }
            }
        });

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Applied after the settings so the page is rendered to match the app's dark mode.
        Util.enableDarkModeForWebView(this, webView);

        String menuData = getIntent().getStringExtra("menu_parameters");
        // If conversion returns null, or the object has no "url" key, nothing is loaded and the
        // page stays empty.
        JsonObject menuParameters = Util.convert(menuData, JsonObject.class);
        if (menuParameters != null) {
            JsonElement urlElement = menuParameters.get("url");
            if (urlElement != null) {
                String url = urlElement.getAsString();
                if (!URLUtil.isNetworkUrl(url)) {
                    url = "http://" + url;
                }
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before the activity's own resume and paused after the activity's
        // pause, so the order mirrors itself.
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_web_view_link_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The listener is set again each time the menu is prepared, and it returns true to mark
        // the click as handled.
        menu.findItem(R.id.menu_refresh).setOnMenuItemClickListener(item -> {
            refreshPage();
            return true;
        });
        return super.onPrepareOptionsMenu(menu);
    }

    private void refreshPage() {
        webView.reload();
    }

    @Override
    public void onBack() {
        // Back first walks back through the pages visited in the view, and leaves the activity
        // only when no history remains.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBack();
    }

    /**
     * Wraps the URL in a one-key JSON object in the same extra that onCreate parses.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewLinkActivity.class);
        String menuParameters = String.format("{ \"url\" : \"%s\" }", url);
        intent.putExtra("menu_parameters", menuParameters);
        return intent;
    }

}
