/*
 * Shows one visitor pass, looked up by its primary key, and lets staff act on it. onCreate wires
 * the swipe-to-refresh, history and print controls, then fetchVisitorDetail loads the pass through
 * the repository; its callback hands the result to bind, which stores it in the visitor field and
 * rebuilds the photo, status badge, detail rows and log table. The options menu is rebuilt from
 * that field and the staff permissions whenever setLoading invalidates it. Status changes pass
 * through a confirmation dialog to updateStatus, which writes onto the newest log and refetches;
 * edits return through refreshLauncher, which also refetches and passes RESULT_OK back to the
 * caller.
 */
package com.renrira.ssms.visitor_pass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.ProfilePictureActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.ViewUtility;
import com.renrira.ssms.databinding.ActivityVisitorDetailBinding;
import com.renrira.ssms.databinding.VisitorPassDetailLabelValueColumnBinding;
import com.renrira.ssms.databinding.VisitorPassDetailLogHeaderBinding;
import com.renrira.ssms.databinding.VisitorPassDetailLogItemBinding;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.user.staff.permissions.VisitorPassPermission;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.SwipeRefreshLayoutTheme;
import com.renrira.ssms.visitor_pass.model.Visitor;
import com.renrira.ssms.visitor_pass.model.VisitorLog;
import com.renrira.ssms.visitor_pass.service.VisitorPassRepository;

public class VisitorDetailActivity extends BaseActivity {
    /**
     * Intent extra key for the pass pk, stored as a long; getIntent writes it and getVisitorPk
     * reads it.
     */
    public static final String KEY_VISITOR_PK = "visitor_pk";
    VisitorPassRepository repository;
    VisitorPassPermission visitorPassPermission;

    /**
     * Last non-null pass delivered to bind. It stays null until a fetch succeeds, which is why
     * printing, status updates, the menu and the image click all check it first.
     */
    private Visitor visitor;
    ActivityVisitorDetailBinding binding;

    ActivityResultLauncher<Intent> refreshLauncher;
    {
        // Registered in an instance initializer so it runs during construction, before the
        // activity reaches STARTED, as registerForActivityResult requires.
        refreshLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only a RESULT_OK from the edit screen counts; a cancelled edit leaves the shown data
            // untouched.
            if(result.getResultCode() != RESULT_OK) return;
            // Passes the change on so the screen that opened this one also knows to refresh.
            setResult(RESULT_OK);
            fetchVisitorDetail(false);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must be called before any content is set, so this has to come before
        // setContentView below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        }
        binding = ActivityVisitorDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Detail");
        repository = new VisitorPassRepository(this);
        visitorPassPermission = VisitorPassPermission.from(this);
        SwipeRefreshLayoutTheme.applyTo(binding.swipeRefreshLayout);
        // Pull-to-refresh passes false because the layout's own spinner is already showing, so no
        // progress dialog is added.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> fetchVisitorDetail(false));
        binding.history.setOnClickListener(v -> {
            // A set click flag makes repeated taps return early; clearViewClicked at the end
            // re-enables the button.
            if (ViewUtility.isViewClicked(v)) return;
            ViewUtility.setViewClicked(v);

            // visitor is still null if the fetch returned nothing; VisitorHistoryActivity then
            // searches with an empty phone.
            VisitorHistoryActivity.start(v.getContext(), visitor);

            ViewUtility.clearViewClicked(v);
        });
        binding.printFab.setOnClickListener(v -> {
            if (ViewUtility.isViewClicked(v)) return;
            ViewUtility.setViewClicked(v);

            // Null while no pass is loaded, and the null check below then skips printing.
            String visitorPassUrl = getVisitorPassUrl();

            if (visitor != null) visitor.printPass(v.getContext(), visitorPassUrl);

            ViewUtility.clearViewClicked(v);
        });
        // Only the first load shows the blocking progress dialog.
        fetchVisitorDetail(true);
    }

    private String getVisitorPassUrl() {
        if(visitor == null) return null;
        return repository.printVisitorPassUrl(visitor);
    }

    /**
     * setLoading(true) disables print, hides history and refreshes the menu; the callback reverses
     * all three and stops the swipe spinner whatever the result.
     */
    private void fetchVisitorDetail(boolean showLoading) {
        setLoading(true);
        if(showLoading) showProgress("Loading...");
        // The lambda parameter shadows the field; bind only replaces the field when the result is
        // non-null, so a failed fetch keeps the previous pass on screen.
        repository.detail(getVisitorPk(), visitor -> {
            hideProgress();
            setLoading(false);
            binding.swipeRefreshLayout.setRefreshing(false);
            bind(visitor);
        });
    }

    /**
     * action is used both as the title and, lowercased, inside the message, while statusPk is the
     * value written to the log. For example, ("Check Out", "Checked Out") asks "...want to check
     * out this visitor." and stores "Checked Out".
     */
    void showUpdateStatusAlert(String action, String statusPk) {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(this)
                .setTitle(action)
                .setMessage("Are you sure you want to " + action.toLowerCase() + " this visitor.")
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    updateStatus(statusPk);
                })
                .setNegativeButton("No", null)
                .create();
        alertDialog.setOnShowListener(new DefaultOnShowListener());
        alertDialog.show();
    }

    /**
     * deleteVisitorPass runs only on "Yes"; "No" just closes the dialog.
     */
    void showDeletePassAlert() {
        AlertDialog alertDialog =  new MaterialAlertDialogBuilder(this)
                .setTitle("Delete Visitor Pass!")
                .setMessage("Are you sure you want to delete this visitor pass.")
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    deleteVisitorPass();
                })
                .setNegativeButton("No", null)
                .create();

        alertDialog.setOnShowListener(new DefaultOnShowListener());
        alertDialog.show();
    }

    /**
     * Overwrites the status on the newest log, or on a new unsaved log when there are none, and
     * sends it. The callback ignores the success flag and always refetches, showing the swipe
     * spinner instead of the dialog.
     */
    private void updateStatus(String statusPk) {
        VisitorLog visitorLog = getLastVisitorLog();
        // Null only when no pass is loaded yet.
        if(visitorLog == null) return;
        visitorLog.status = statusPk;
        showProgress("updating...");
        repository.updateStatus(visitorLog, success -> {
            hideProgress();
            binding.swipeRefreshLayout.setRefreshing(true);
            fetchVisitorDetail(false);
        });
    }

    /**
     * Returns the final element of the logs list. When that list is empty it returns a fresh log
     * tied to this pass and its visiting-to pk, so the first status change can still be sent.
     */
    VisitorLog getLastVisitorLog() {
        if(visitor == null) return null;
        if(!CollectionsUtil.isEmpty(visitor.getLogs()))
            return visitor.getLogs().get(visitor.getLogs().size() - 1);

        // No logs yet: start a new log for this pass
        VisitorLog latestLog = new VisitorLog();
        latestLog.visitorPassPk = visitor.getPk();
        latestLog.visitingTo = visitor.getVisitingToPk();
        return latestLog;
    }

    /**
     * visible means loading. Invalidating the menu makes onPrepareOptionsMenu rerun, so menu items
     * match the current pass and are rebuilt after each fetch.
     */
    private void setLoading(boolean visible){
        binding.printFab.setEnabled(!visible);
        binding.history.setVisibility(visible ? View.GONE : View.VISIBLE);
        supportInvalidateOptionsMenu();
    }

    void bind(Visitor visitor){
        // A null result is ignored, leaving both the field and the views as they were.
        if(visitor == null) return;
        this.visitor = visitor;
        // The spinner is the placeholder. Both listener callbacks stop its animation, and
        // returning false lets Glide go on to show the error drawable or the loaded image.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();
        Glide
                .with(this)
                .load(visitor.getImage())
                .placeholder(circularProgressDrawable)
                .error(R.drawable.ic_user_fill)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        circularProgressDrawable.stop();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        circularProgressDrawable.stop();
                        return false;
                    }
                })
                .into(binding.visitorImage);
        // The listener is attached only when the pass has a non-empty image URL.
        addLargeImagerViewClickListener(binding.visitorImage);

        ViewCompat.setBackgroundTintList(binding.status, ColorStateList.valueOf(visitor.getStatusColor()));
        binding.status.setText(visitor.getStatus());
        // The badge's tint and text are still set when it is hidden for an empty status.
        binding.status.setVisibility(TextUtils.isEmpty(visitor.getStatus()) ? View.GONE : View.VISIBLE);

        // Rows are cleared first so repeated binds after a refresh do not duplicate them.
        binding.visitorDetailColumn.removeAllViews();
        addVisitorDetailColumn("Name: ", visitor.getName());
        addVisitorDetailColumn("Mobile: ", visitor.getPhone());
        addVisitorDetailColumn("Email: ", visitor.getEmail());
        addVisitorDetailColumn("Address: ", visitor.getAddress());
        addVisitorDetailColumn("Vehicle No: ", visitor.getVehicleNo());
        addVisitorDetailColumn("Status: ", visitor.getStatus());
        addVisitorDetailColumn("Representing: ", visitor.getVisitor_type());
        addVisitorDetailColumn("Remarks: ", visitor.getRemarks());

        binding.visitDetailColumn.removeAllViews();
        addVisitDetailColumn("Visit To: ", visitor.getVisiting_to());
        addVisitDetailColumn("Department: ", visitor.getDepartment());
        addVisitDetailColumn("Purpose: ", visitor.getPurpose());

        // The log table is rebuilt only when the pass has logs; with an empty list the container
        // is left as it was.
        if(!CollectionsUtil.isEmpty(visitor.getLogs())) {
            binding.logsContainer.removeAllViews();
            // The header goes in at index 0, then each log is appended in list order.
            addVisitorLogHeader();
            for (VisitorLog visitorLog : visitor.getLogs()) addVisitorLogColumn(visitorLog.status, visitorLog.createdTime, visitorLog.visitingToName);
        }
    }

    /**
     * On click, opens ProfilePictureActivity with the image URL and the visitor's name as extras;
     * the lambda reads the field at click time.
     */
    private void addLargeImagerViewClickListener(View imageView){
        if (visitor == null || TextUtils.isEmpty(visitor.getImage()))
            return;

        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(imageView.getContext(), ProfilePictureActivity.class);
            intent.putExtra("image", visitor.getImage());
            intent.putExtra("imageInfo", visitor.getName());
            startActivity(intent);
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is emptied and rebuilt on every call; with no pass loaded it stays empty.
        menu.clear();
        if(visitor == null) return super.onPrepareOptionsMenu(menu);

        // Status decides which transitions are offered: Waiting or Checked Out gives Check In and
        // Left, Checked In gives Check Out and Left, and any other status gives none. Edit and
        // Delete depend only on permissions.
        if(visitor.isStatus("Waiting") || visitor.isStatus("Checked Out")){
            if(visitorPassPermission.isCheckedinVisitorPass()) addItem(menu, "Check In", () -> showUpdateStatusAlert("Check In", "Checked In"));
            if(visitorPassPermission.isLeftVisitorPass()) addItem(menu, "Left", () -> showUpdateStatusAlert("Left", "Left"));
        }
        else if(visitor.isStatus("Checked In")){
            if(visitorPassPermission.isCheckedoutVisitorPass()) addItem(menu, "Check Out", () -> showUpdateStatusAlert("Check Out", "Checked Out"));
            if(visitorPassPermission.isLeftVisitorPass()) addItem(menu, "Left", () -> showUpdateStatusAlert("Left", "Left"));
        }
        // Edit goes through refreshLauncher so that a RESULT_OK return triggers a refetch.
        if(visitorPassPermission.isEditVisitorPass()) addItem(menu, "Edit", R.drawable.ic_edit, () -> refreshLauncher.launch(CreateVisitorActivity.getIntent(this, visitor)));
        if(visitorPassPermission.isDeleteVisitorPass()) addItem(menu, "Delete", R.drawable.ic_delete_24, this::showDeletePassAlert);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Sends a one-element pk array. On success it returns RESULT_OK and closes; on failure the
     * screen stays open and shows an error.
     */
    void deleteVisitorPass(){
        showProgress("Deleting...");
        Number[] pks = new Number[]{visitor.getPk()};
        repository.deletePass(pks, success -> {
            hideProgress();
            if(success) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            showMessage("Error Deleting Pass.");
        });
    }

    private void addItem(Menu menu, String title, Runnable callback) {
        // Icon 0 means no icon is set.
        addItem(menu, title, 0, callback);
    }

    private void addItem(Menu menu, String title, @DrawableRes int icon, Runnable callback) {
        MenuItem menuItem = menu.add(title);
        if(icon != 0) menuItem.setIcon(icon);
        menuItem.setOnMenuItemClickListener(item -> {
            // Returning true marks the click as handled.
            callback.run();
            return true;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @SuppressLint("SetTextI18n")
    void addVisitorLogHeader() {
        // Inflated with the container as parent so its layout params apply, but not attached;
        // addView then places it first.
        VisitorPassDetailLogHeaderBinding headerBinding = VisitorPassDetailLogHeaderBinding.inflate(getLayoutInflater(), binding.logsContainer, false);
        binding.logsContainer.addView(headerBinding.getRoot(), 0);
    }

    @SuppressLint("SetTextI18n")
    void addVisitorLogColumn(String status, String time, String visitingToName) {
        VisitorPassDetailLogItemBinding logItemBinding = VisitorPassDetailLogItemBinding.inflate(getLayoutInflater(), binding.logsContainer, false);
        logItemBinding.status.setText(status);
        logItemBinding.time.setText(time);
        logItemBinding.visitTo.setText(visitingToName);
        binding.logsContainer.addView(logItemBinding.getRoot());
    }

    /**
     * Same as addVisitDetailColumn apart from the target container: one label/value row appended
     * to the visitor section.
     */
    @SuppressLint("SetTextI18n")
    void addVisitorDetailColumn(String label, String vlaue) {
        VisitorPassDetailLabelValueColumnBinding columnBinding = VisitorPassDetailLabelValueColumnBinding.inflate(getLayoutInflater(), binding.visitorDetailColumn, false);
        columnBinding.label.setText(label);
        columnBinding.value.setText(vlaue);
        addToParent(binding.visitorDetailColumn, columnBinding);
    }

    @SuppressLint("SetTextI18n")
    void addVisitDetailColumn(String label, String vlaue) {
        VisitorPassDetailLabelValueColumnBinding columnBinding = VisitorPassDetailLabelValueColumnBinding.inflate(getLayoutInflater(), binding.visitDetailColumn, false);
        columnBinding.label.setText(label);
        columnBinding.value.setText(vlaue);
        addToParent(binding.visitDetailColumn, columnBinding);
    }

    private void addToParent(LinearLayout parent, VisitorPassDetailLabelValueColumnBinding columnBinding){
        parent.addView(columnBinding.getRoot());
    }

    // Falls back to the pk carried by a notification when no extra was passed
    private long getVisitorPk(){
        // The default is -1, so any pk that is not positive, including 0, falls back to the
        // notification lookup.
        long pk = getIntent().getLongExtra(KEY_VISITOR_PK, -1);
        if(pk > 0) return pk;
        return getNotificationPk(KEY_VISITOR_PK);
    }

    public static void start(Context context, long visitorPk){
        context.startActivity(getIntent(context, visitorPk));
    }

    /**
     * Builds the intent that getVisitorPk reads; start uses it, and callers can launch it
     * themselves.
     */
    public static Intent getIntent(Context context, long visitorPk){
        Intent intent = new Intent(context, VisitorDetailActivity.class);
        intent.putExtra(KEY_VISITOR_PK, visitorPk);
        return intent;
    }
}
