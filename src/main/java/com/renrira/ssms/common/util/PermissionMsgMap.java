/*
 * Singleton enum that maps Android permission names to user-facing rationale text; only the camera
 * permission is mapped, so any other name returns null.
 */
package com.renrira.ssms.common.util;

import android.Manifest;

import java.util.HashMap;
import java.util.Map;

public enum  PermissionMsgMap {
    INSTANCE;

    private static final String CAMERA_MSG = "Camera is Required to Upload/Update Photo";

    private final Map<String, String> map;

    PermissionMsgMap(){

        map = new HashMap<>();
        map.put(Manifest.permission.CAMERA,CAMERA_MSG);

    }

    public String getMessage(String permission){
        return map.get(permission);
    }
}
