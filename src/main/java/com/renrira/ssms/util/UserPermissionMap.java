/*
 * Loads the signed-in user's permissions once, when from is called, and offers them narrowed to
 * the staff type. An existing instance does not see later changes to the stored user.
 */
package com.renrira.ssms.util;

import android.content.Context;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.user.model.UserPermissions;
import com.renrira.ssms.user.staff.StaffUserPermissions;

import java.util.Optional;

/**
 * The signed-in user's permissions, read as the role's type.
 */
public final class UserPermissionMap {

    private final Optional<UserPermissions> permissions;

    private UserPermissionMap(Optional<UserPermissions> permissions) {
        this.permissions = permissions;
    }

    public static UserPermissionMap from(Context context) {
        return new UserPermissionMap(AppContextHelper.getUserPermissions(context, Util.getUser(context)));
    }

    /** Empty unless the user's permissions are staff permissions. */
    public Optional<StaffUserPermissions> getStaffPermissions() {
        // Empty when nothing was loaded or the permissions are another type; otherwise it holds
        // the same object, cast to the staff type.
        return permissions.filter(StaffUserPermissions.class::isInstance).map(StaffUserPermissions.class::cast);
    }
}
