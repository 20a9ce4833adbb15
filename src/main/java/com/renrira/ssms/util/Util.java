/*
 * Static helpers shared across the app, grouped by task. getUser and isAskForInstituteId record
 * the application context that getBaseUrl relies on, so one of them must run with a context before
 * getBaseUrl can read the stored user or institute. All JSON goes through one Gson instance. Dates
 * are parsed and formatted with the default locale. Toasts, links and dialing guard against a null
 * context, empty input or a missing app.
 */
package com.renrira.ssms.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * The app's shared helpers: the stored user and base URL, JSON, dates, money, toasts, links.
 */
public final class Util {

    /**
     * Shared by every convert and json call; one Gson instance can be used from several threads.
     */
    private static final Gson GSON = new Gson();
    /**
     * Tried in order. Text that fails a pattern moves on to the next, so a plain date falls
     * through the three date-time patterns to the last one.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    /**
     * Set only by remember, and null until then.
     */
    private static Context appContext;

    private Util() {
    }

    private static void remember(Context context) {
        // Storing the application context keeps this static field from holding on to an activity.
        if (context != null) appContext = context.getApplicationContext();
    }

    // ---- user, institute and start ----

    public static User getUser(Context context) {
        remember(context);
        return CacheHelper.getUser(context);
    }

    /** The institute is asked for until one is stored. */
    public static boolean isAskForInstituteId(Context context) {
        remember(context);
        // An empty or null institute id counts as none stored.
        return TextUtils.isEmpty(AppContextHelper.getInstituteId(context));
    }

    public static boolean hasBaseUrlInUser(Context context) {
        User user = getUser(context);
        // False when no user is stored.
        return user != null && !TextUtils.isEmpty(user.getBase_url());
    }

    /**
     * Users stored before the base URL travelled with the user get the stored institute's base
     * URL.
     */
    public static void maintainBackwardCompatibility(Context context, String instituteId) {
        User user = getUser(context);
        Institute institute = Institute.getSaved(context);
        // Acts only when the stored user lacks a base URL and the saved institute has the id
        // given; otherwise nothing is written.
        if (user != null && TextUtils.isEmpty(user.getBase_url()) && institute != null
                && TextUtils.equals(instituteId, institute.getInstitute_id())) {
            user.setBase_url(institute.getBase_url());
            CacheHelper.cacheUser(context, user, false, false);
        }
    }

    /** The signed-in user's school server, else the stored institute's. */
    public static String getBaseUrl() {
        User user = appContext == null ? null : getUser(appContext);
        if (user != null && !TextUtils.isEmpty(user.getBase_url())) return user.getBase_url();
        Institute institute = appContext == null ? null : Institute.getSaved(appContext);
        // Lookup order is the user's base URL, then the saved institute's, then getLookupUrl,
        // which receives null when no context has been remembered.
        return institute != null ? institute.getBase_url() : Institute.getLookupUrl(appContext);
    }

    /** Opens the login screen as the only screen of the task. */
    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK removes every other activity in the task, and it takes effect only together
        // with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Makes user the signed-in user and refreshes its permissions, settings and menus from the
     * server; the listener gets the fresh user, or the stored one when the server cannot answer.
     */
    public static void switchUser(Context context, User user, OnSuccessListener<User> listener) {
        // The user is stored before the request, so it is already current while the call is in
        // flight.
        CacheHelper.cacheUser(context, user, true, true);
        ServiceLoader.createService(AppService.class)
                .userInfo(AbstractRepository.DEFAULT_PLATFORM, user.getToken())
                .enqueue(new CallbackHandlerImpl<User>(context, false, true, User.class) {
                    @Override
                    protected void success(User fresh) {
                        // When the server reply lacks base_url or session_pk, the values from the
                        // user passed in are kept.
                        if (TextUtils.isEmpty(fresh.getBase_url())) fresh.setBase_url(user.getBase_url());
                        if (fresh.getSession_pk() == null) fresh.setSession_pk(user.getSession_pk());
                        CacheHelper.cacheUser(context, fresh, true, true);
                        listener.onSuccess(fresh);
                    }

                    // On an error reply or a failed call the listener still gets the user passed
                    // in, so callers go on either way.
                    @Override
                    protected void failure(Response<ZResponse> response) {
                        listener.onSuccess(user);
                    }

                    @Override
                    protected void failure(Throwable t) {
                        listener.onSuccess(user);
                    }
                });
    }

    // ---- JSON ----

    public static <T> T convert(String json, Class<T> type) {
        // Each convert returns null for null input instead of handing it to Gson.
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static <T> T convert(String json, Type type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static <T> T convert(JsonElement json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    /** Any parsed value (e.g. a map Gson made of an untyped field) read again as type. */
    public static <T> T convert(Object object, Class<T> type) {
        // Round-trips through a JSON tree, so for example a map of fields becomes an instance of
        // type.
        return object == null ? null : GSON.fromJson(GSON.toJsonTree(object), type);
    }

    public static String json(Object object) {
        return GSON.toJson(object);
    }

    public static JsonElement jsonTree(Object object) {
        return GSON.toJsonTree(object);
    }

    // ---- dates ----

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static String formatDate(Date date, String pattern) {
        // Makes a new SimpleDateFormat on each call, since that class is not thread-safe.
        return date == null ? null : new SimpleDateFormat(pattern, getDefaultLocale()).format(date);
    }

    /** Parses the server's date or date-time text; null when it is none of them. */
    public static Date convertToDate(String date) {
        if (date == null) return null;
        for (String pattern : DATE_PATTERNS) {
            try {
                // parse reads from the start and may stop before the end of the text, so text left
                // over after a match is ignored.
                return new SimpleDateFormat(pattern, getDefaultLocale()).parse(date);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /**
     * Returns the input unchanged when it doesn't fit fromPattern or is null.
     */
    public static String changeDateFormat(String date, String fromPattern, String toPattern) {
        try {
            return formatDate(new SimpleDateFormat(fromPattern, getDefaultLocale()).parse(date), toPattern);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public static String currentTimestamp() {
        // Digits only, from the year down to the second, so it fits in a file name.
        return formatDate(new Date(), "yyyyMMdd_HHmmss");
    }

    /** name_TIMESTAMP, before the extension when there is one. */
    public static String appendTimestamp(String name) {
        // A dot at index 0, as in ".nomedia", counts as no extension; for example, "report.pdf"
        // becomes "report_<timestamp>.pdf".
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) + "_" + currentTimestamp() + name.substring(dot)
                : name + "_" + currentTimestamp();
    }

    // ---- money and numbers ----

    public static String formatRupee(Number amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        // Formats with the Indian English currency settings; a null amount shows as zero.
        return format.format(amount == null ? 0 : amount.doubleValue());
    }

    /** The server's amount text in rupees; text that is no number is shown after the rupee sign. */
    public static String formatRupee(String amount) {
        try {
            // A null amount throws on trim and is caught along with parse failures, giving "₹0";
            // "12.5" gives the currency form of 12.5, and "abc" gives "₹abc".
            return formatRupee(Double.parseDouble(amount.trim()));
        } catch (RuntimeException e) {
            return "\u20B9" + (amount == null ? "0" : amount);
        }
    }

    public static String formatRupee(Context context, Number amount) {
        // The context is not used.
        return formatRupee(amount);
    }

    public static String formatCurrency(Number amount) {
        // Two decimals with no symbol; the default locale decides the decimal separator.
        return String.format(getDefaultLocale(), "%.2f", amount == null ? 0 : amount.doubleValue());
    }

    /** 1500 reads "1.5K", 2000000 "2M"; below a thousand the number itself. */
    public static String getRoughNumber(long value) {
        if (value < 1000) return String.valueOf(value);
        String[] units = {"K", "M", "B"};
        double number = value;
        int unit = -1;
        // Divides by 1000 once per unit: for 2500000, two passes give 2.5 and unit 1, so "2.5M".
        // It stops at B, so larger values keep a number of 1000 or more with B.
        while (number >= 1000 && unit < units.length - 1) {
            number /= 1000;
            unit++;
        }
        String text = String.format(Locale.US, "%.1f", number);
        // Drops a trailing ".0", so 2000 gives "2K" rather than "2.0K".
        if (text.endsWith(".0")) text = text.substring(0, text.length() - 2);
        return text + units[unit];
    }

    public static String capitalize(String text) {
        // Null gives "", and an empty string is returned as is.
        if (TextUtils.isEmpty(text)) return text == null ? "" : text;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    // ---- colours and sizes ----

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getAttributeColor(Context context, int attr) {
        return Colors.getColorAttr(context, attr);
    }

    public static int getAttrColor(Context context, int attr) {
        // Gives the same result as getAttributeColor.
        return Colors.getColorAttr(context, attr);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int pxConversion(Context context, int dp) {
        // Same as dpToPx.
        return dpToPx(context, dp);
    }

    /** Gives a list inside a scroll view the height of all its rows. */
    public static void updateListViewSize(android.widget.AbsListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // A grid counts one row for every numColumns items, with at least one column.
        int columns = listView instanceof android.widget.GridView ? Math.max(1, ((android.widget.GridView) listView).getNumColumns()) : 1;
        int height = 0;
        // Measures only the first item of each row, so that item sets the row's height; for 7
        // items in 3 columns, rows start at 0, 3 and 6.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, listView);
            // UNSPECIFIED lets each row take its natural height.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // A ListView adds one divider between each pair of rows; grids add none.
        if (listView instanceof ListView) height += ((ListView) listView).getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // ---- messages ----

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        // A null context is ignored rather than causing a crash.
        if (context != null) Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, int messageRes, int duration) {
        if (context != null) Toast.makeText(context, messageRes, duration).show();
    }

    public static void showSnackBar(Activity activity, String message) {
        // Attaches to the activity's content frame.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackBarWithOkAction(Activity activity, String message, View.OnClickListener listener) {
        // Stays on screen until OK is tapped; the tap dismisses it and then runs listener if one
        // was given.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", view -> {
            snackbar.dismiss();
            if (listener != null) listener.onClick(view);
        }).show();
    }

    // ---- outside the app ----

    public static void openLink(Context context, String link) {
        // An empty or null link does nothing.
        if (TextUtils.isEmpty(link)) return;
        try {
            // The link goes to an app registered to view it; if there is none, a toast is shown.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            showToast(context, "No app can open this link");
        }
    }

    public static void dial(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            showToast(context, "No number available");
            return;
        }
        try {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            showToast(context, "No app can dial this number");
        }
    }

    public static void focusAndShowSoftInputKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the manager is null, the field only gets focus.
        if (manager != null) manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Under the night theme pages are darkened where the WebView supports it. */
    @SuppressWarnings("deprecation")
    public static void enableDarkModeForWebView(Context context, WebView webView) {
        // Masks out the night bits of uiMode.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // setForceDark exists from API 29 on; older versions and day mode leave the WebView
        // unchanged.
        if (night == Configuration.UI_MODE_NIGHT_YES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
        }
    }

    // ---- files ----

    /** An image for the attachment's kind: pdf, image, video, audio, other. */
    public static void setIconByMimeType(Context context, ImageView view, String mimeType) {
        String type = mimeType == null ? "" : mimeType.toLowerCase(Locale.ROOT);
        int icon;
        // Checks run in order, and "pdf" anywhere in the type wins, so "application/pdf" gets the
        // report icon; unknown or null types get the download icon.
        if (type.contains("pdf")) icon = R.drawable.ic_report_card;
        else if (type.startsWith("image")) icon = R.drawable.ic_image_gallery;
        else if (type.startsWith("video")) icon = R.drawable.ic_video_gallery;
        else if (type.startsWith("audio")) icon = R.drawable.ic_volume_up_black_24dp;
        else icon = R.drawable.ic_download;
        view.setImageDrawable(ContextCompat.getDrawable(context, icon));
    }

    public static RequestBody prepareRequestBody(File file, String mimeType) {
        // A null mime type is sent as application/octet-stream.
        return RequestBody.create(MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType), file);
    }

    /** Copies the content behind uri into the app's cache and returns that file. */
    public static File convertUriToFile(Context context, Uri uri) {
        // A file Uri is used directly, without copying.
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        // The extension comes from the resolver's mime type; when none is known, the copy has no
        // extension.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = new File(context.getCacheDir(), "upload_" + currentTimestamp() + (extension == null ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // A null stream leaves an empty file.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // Any failure to open or copy returns null.
            return null;
        }
        return file;
    }
}
