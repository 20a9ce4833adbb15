/*
 * Adds to the base dashboard a column of widgets fetched from the server, and a duty on/off
 * action. onCreate runs the base setup first, because it loads user. It then configures one
 * MarkDutyUseCase to warn before submitting, send location and request permissions, and loads the
 * widgets. Each successful duty change calls loadWidgets again, which rebuilds the widget column
 * from scratch.
 */
package com.renrira.ssms.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.renrira.ssms.R;
import com.renrira.ssms.dashboard.widgets.DashboardWidget;
import com.renrira.ssms.dashboard.widgets.MyAttendanceDashboardWidget;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;

import retrofit2.Response;

/**
 * The staff dashboard: the staff menus, with the dashboard widgets above them.
 */
public class StaffDashboardActivity extends DashboardActivity {

    /**
     * One instance lives as long as the activity, so the permission launcher's callback reaches
     * the same use case that asked.
     */
    private MyAttendanceDashboardWidget.MarkDutyUseCase markDutyUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markDutyUseCase = new MyAttendanceDashboardWidget.MarkDutyUseCase(this);
        markDutyUseCase.shouldShowWarningBeforeSubmit = true;
        markDutyUseCase.shouldSendLocation = true;
        // The launcher must be registered during onCreate, before the activity starts. The result
        // counts as granted only if it is non-empty and nothing was refused; for example, {fine:
        // true, coarse: false} gives false.
        markDutyUseCase.permissionRequestLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                granted -> markDutyUseCase.onPermissionResult(!granted.isEmpty() && !granted.containsValue(false)));
        // The widgets are shown again with the new status.
        markDutyUseCase.setOnSuccessListener(todayAttendance -> loadWidgets());
        loadWidgets();
    }

    /** The staff photo screen, for the signed-in staff's own photo. */
    @Override
    protected Intent getProfileIntent() {
        return super.getProfileIntent().putExtra("staff_image", user.getPhoto()).putExtra("staff_name", user.getName())
                .putExtra("editable", true).putExtra("update_for_current_staff", true);
    }

    /** Duty on / off, asked for by the my-attendance card. */
    public void markDuty() {
        markDutyUseCase.perform();
    }

    private void loadWidgets() {
        // The platform is sent as the literal "mobile", with the signed-in user's token.
        ServiceLoader.createService(AppService.class).staffDashboardWidgets("mobile", user.getToken())
                .enqueue(new CallbackHandlerImpl<JsonArray>(this, true, true, JsonArray.class) {
                    @Override
                    protected void success(JsonArray entries) {
                        LinearLayout container = findViewById(R.id.widgets);
                        // Cleared first because this runs again after every duty change; without
                        // it the widgets would be added a second time.
                        container.removeAllViews();
                        for (JsonElement entry : entries) {
                            // An entry for which from returns null, or whose widget gives no view,
                            // is skipped and leaves no gap.
                            DashboardWidget widget = DashboardWidget.from(entry.getAsJsonObject());
                            View view = widget == null ? null : widget.getView(container);
                            if (view != null) container.addView(view);
                        }
                    }

                    // A failed load keeps whatever widgets are already shown; nothing is reported
                    // here.
                    @Override
                    protected void failure(Response<ZResponse> response) {
                    }

                    @Override
                    protected void failure(Throwable t) {
                    }
                });
    }

    @Override
    public void showProgress(String message) {
        super.showProgress(message);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }
}
