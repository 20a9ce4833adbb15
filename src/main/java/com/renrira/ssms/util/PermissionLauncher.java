package com.renrira.ssms.util;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.renrira.ssms.Interfaces.OnPermissionGrantedListener;
import com.renrira.ssms.common.util.PermissionMsgMap;

/**
 * Asks for one runtime permission and runs the action once it is granted; a refusal shows why
 * the permission is needed. Must be built before the activity starts (a field or the constructor).
 */
public class PermissionLauncher {
    private final ComponentActivity activity;
    private final ActivityResultLauncher<String> launcher;
    private String permission;

    public PermissionLauncher(ComponentActivity activity, OnPermissionGrantedListener action) {
        this.activity = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                action.onPermissionGranted();
                return;
            }
            String message = PermissionMsgMap.INSTANCE.getMessage(permission);
            if (message != null) Util.showToast(activity, message, Toast.LENGTH_LONG);
        });
    }

    public void launch(String permission) {
        this.permission = permission;
        launcher.launch(permission);
    }
}
