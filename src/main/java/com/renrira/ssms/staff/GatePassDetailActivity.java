/*
 * Shows one gate pass, loaded by its pk, and lets staff with the approve/reject permission approve
 * or reject it while it is pending. onCreate sets up a Material container transform for the gate
 * pass image before super.onCreate, binds the views and calls refresh. refresh takes the pk from
 * the intent extra or else from a notification and fetches the details. The fetched GatePassModel
 * is kept in a field that the options menu, approve and reject read. A successful approve or
 * reject fetches again and sends a local broadcast so other screens can update.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.common.util.RemarksUpdateDialogBuilder;
import com.renrira.ssms.helper.TextWatcherAdapter;
import com.renrira.ssms.service.GatePassRepository;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.staff.permissions.StudentListPermission;
import com.renrira.ssms.views.ImageViewActivity;

public class GatePassDetailActivity extends BaseActivity {

    /*
        Constants
    */

    public static final String KEY_PK = "pk";

    /*
        Fields
    */

    StaffUserPermissions permissions;

    private TextView gatePassId;
    private ImageView gatePassStatus;
    private TextView studentName;
    private TextView timing;
    private TextView className;
    private TextView admNo;
    private TextView fatherName;
    private TextView busName;
    private TextView routeName;
    private TextView guardianName;
    private View     registeredIcon;
    private TextView mobile;
    private ImageView gatePassImage;
    private View      gatePassImageContainer;
    private TextView  relation;
    private TextView  approvedBy;
    private TextView  createdBy;
    private TextView  reason;

    private GatePassRepository gatePassRepository;
    /**
     * Null until the first fetch returns, and null again if the repository hands back null. The
     * menu offers Approve and Reject only while it is non-null and pending.
     */
    private GatePassModel      gatePassModel;
    private CircularProgressIndicator progressIndicator;

    /*
        Static
    */

    public static void start(Context context, long gatePassPk) {
        Intent intent = getIntent(context, gatePassPk);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, long gatePassPk) {
        // The pk goes in as a long extra under KEY_PK, which matches the getLongExtra read in
        // refresh.
        Intent intent = new Intent(context, GatePassDetailActivity.class);
        intent.putExtra(KEY_PK, gatePassPk);
        return intent;
    }

    /*
        Overrides
    */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // transform stays null below LOLLIPOP; the second SDK check further down guards its later
        // use.
        MaterialContainerTransform transform = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before the content view is set, which is why this
            // block runs ahead of super.onCreate and setContentView.
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

            transform = new MaterialContainerTransform();
            transform.setDuration(300L);
            transform.setScrimColor(Color.TRANSPARENT);
            transform.setEndContainerColor(Color.BLACK);

            // Keeps shared elements drawn in the view hierarchy rather than on the window overlay
            // while the transition runs.
            getWindow().setSharedElementsUseOverlay(false);
            getWindow().setSharedElementExitTransition(transform);
        }

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_gate_pass_detail);

        setupToolbar("Gate Pass Detail", null, true);

        permissions = StaffUserPermissions.from(this);

        gatePassId = findViewById(R.id.gatePassId);
        gatePassStatus = findViewById(R.id.statusIcon);
        studentName = findViewById(R.id.studentName);
        timing = findViewById(R.id.timing);
        className = findViewById(R.id.className);
        admNo = findViewById(R.id.admNo);
        fatherName = findViewById(R.id.fatherName);
        busName = findViewById(R.id.busName);
        routeName = findViewById(R.id.route_name);
        guardianName = findViewById(R.id.guardianName);
        registeredIcon = findViewById(R.id.registeredIcon);
        mobile = findViewById(R.id.mobile);
        gatePassImage = findViewById(R.id.gatePassImage);
        gatePassImageContainer = findViewById(R.id.gatePassImageContainer);
        relation = findViewById(R.id.relation);
        approvedBy = findViewById(R.id.approvedBy);
        createdBy = findViewById(R.id.createdBy);
        reason = findViewById(R.id.reason);
        progressIndicator = findViewById(R.id.progress_indicator);

        StudentListPermission permission = StudentListPermission.from(this);
        // Whether the mobile number shows follows the student list permission, not the gate pass
        // permissions.
        mobile.setVisibility(permission.isShowContact() ? View.VISIBLE : View.GONE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The image container is the view the exit transform animates, starting from 8dp
            // rounded corners.
            transform.addTarget(gatePassImageContainer);

            transform.setStartShapeAppearanceModel(
                ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, DensityUtils.dpToPx(8.0f))
                    .build()
            );
        }

        gatePassRepository = new GatePassRepository(this);

        refresh();
    }

    private void refresh() {
        // A missing extra reads as -1. Any pk of zero or less is replaced by getNotificationPk
        // under the same key, and only a result of exactly -1 stops the fetch.
        long pk = getIntent().getLongExtra(KEY_PK, -1);

        if (pk <= 0) {
            pk = getNotificationPk(KEY_PK);
        }

        if(pk != -1) {
            fetchGatePassDetail(pk);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Approve and Reject live in group Menu.FIRST, which is removed on every prepare so
        // repeated menu invalidation does not add duplicates.
        menu.removeGroup(Menu.FIRST);
        // Both items appear only when all four hold: permissions loaded, approve/reject allowed,
        // model loaded and status pending.
        if (permissions != null && permissions.isGatePassApproveReject() && gatePassModel != null && gatePassModel.isStatusPending()) {
            menu.add(Menu.FIRST, Menu.NONE, Menu.NONE, "Approve").setOnMenuItemClickListener(item -> {
                approve();
                return true;
            }).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            menu.add(Menu.FIRST, Menu.NONE, Menu.NONE, "Reject").setOnMenuItemClickListener(item -> {
                reject();
                return true;
            }).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /*
        Functions
    */

    void approve() {
        // The pk and the SMS and notification flags are read from gatePassModel when the user
        // confirms, not when the dialog opens.
        new GatePassApproveDialog(this, gatePassModel)
            .setPositiveButtonTitle("")
            .setPositiveClickListener((dialog, which) -> {
                showProgress("Approving...");
                gatePassRepository.approve(gatePassModel.getPk(),
                    gatePassModel.isSendSms(),
                    gatePassModel.isSendNotification(),
                    success -> {
                        hideProgress();
                        // On failure the dialog stays open with an error message. On success it is
                        // dismissed, the detail is fetched again and other screens are notified.
                        if (success) {
                            dialog.dismiss();
                            refresh();
                            notifyUpdate();
                        } else {
                            showMessage("Error approving gate pass.");
                        }
                    }
                );
            })
            .show();
    }

    void notifyUpdate() {
        // A local broadcast with a fixed action; only receivers registered through
        // LocalBroadcastManager in this app receive it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.renrira.ssms.apsagroha.gate_pass_update"));
    }

    void reject() {
        // Remarks typed in the dialog are copied into gatePassModel on every text change by the
        // watcher below, and the update listener sends those remarks. next.onSuccess reports the
        // outcome back to the dialog before the refresh.
        new RemarksUpdateDialogBuilder(this)
            .setUpdateStatusListener(next -> {
                if (gatePassModel != null) {
                    gatePassRepository.reject(gatePassModel.getPk(), gatePassModel.getRemarks(), success -> {
                        next.onSuccess(success);
                        if (success) {
                            refresh();
                            notifyUpdate();
                        } else {
                            showMessage("Error rejecting gate pass.");
                        }
                    });
                }
            }).setConfig(
                new RemarksUpdateDialogBuilder.Config()
                    .setMessage("Please enter remarks for this gate pass rejection.")
                    .setTextRequired(true)
                    .setTitle("Reject Gate Pass!")
                    .setTextWatcher(new TextWatcherAdapter() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (gatePassModel != null) {
                                gatePassModel.setRemarks(s.toString());
                            }
                        }
                    })
            )
            .show();
    }


    private void fetchGatePassDetail(long pk) {
        // The indicator is hidden in onReceivedGatePassDetails whether or not a model arrives.
        progressIndicator.show();

        gatePassRepository.gatePassDetails(pk, this::onReceivedGatePassDetails);
    }

    private void onReceivedGatePassDetails(GatePassModel model) {
        // The model is stored and the menu invalidated before the null check, so a failed load
        // also removes Approve and Reject.
        this.gatePassModel = model;
        progressIndicator.hide();

        //update the menu. changes in this model changes menu items
        supportInvalidateOptionsMenu();

        // A null model leaves the previously shown values in the views; only the menu and
        // indicator change.
        if (model == null) return;

        // Most text fields go through getOrDefault so empty values show "-". The timing and reason
        // fields are set without it.
        gatePassId.setText(String.format("Gate Pass: %s", model.getGatePassId()));
        model.setStatusImageDrawable(this, gatePassStatus);
        studentName.setText(getOrDefault(model.getStudentName()));
        timing.setText(String.format("%s %s", model.getDate(), model.getTime()));
        className.setText(getOrDefault(model.getClassName()));
        admNo.setText(getOrDefault(model.getAdmNo()));
        fatherName.setText(getOrDefault(model.getFatherName()));
        busName.setText(getOrDefault(model.getBusName()));
        routeName.setText(getOrDefault(model.getRouteName()));
        guardianName.setText(getOrDefault(model.getGuardianName()));
        registeredIcon.setVisibility(model.isRegistered() ? View.VISIBLE : View.GONE);
        mobile.setText(getOrDefault(model.getMobile()));
        relation.setText(getOrDefault(model.getRelation()));

        // The designation is appended only when a name exists, so an empty name shows just "-"
        // rather than "-" followed by a designation.
        String approvedBy = getOrDefault(model.getApprovedBy());
        if(!TextUtils.isEmpty(model.getApprovedBy())) {
             approvedBy += model.getApprovedByDesignationOrElse("");
        }
        this.approvedBy.setText(approvedBy);

        String createdBy = getOrDefault(model.getCreatedBy());
        if(!TextUtils.isEmpty(model.getCreatedBy())) {
            createdBy += model.getCreatedByDesignationOrElse("");
        }
        this.createdBy.setText(createdBy);
        reason.setText(model.getReason());

        // Loaded with the application context, so the request follows the application lifecycle.
        // onLoadFailed returns true, meaning the listener handles the failure by hiding the
        // container. onResourceReady returns false, letting Glide place the drawable into the
        // view.
        Glide.with(getApplicationContext())
            .load(model.getGatePassImage())
            .centerCrop()
            .listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    gatePassImageContainer.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    gatePassImageContainer.setVisibility(View.VISIBLE);
                    return false;
                }
            })
            .into(gatePassImage);

        // Passes the tapped container view to ImageViewActivity.start; the same container is the
        // target of the transform set up in onCreate.
        gatePassImageContainer.setOnClickListener(v -> {
            ImageViewActivity.start(this, model.getGatePassImage(), v);
        });
    }

    /**
     * Null or empty values become "-", and any other string is returned as is.
     */
    private String getOrDefault(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
