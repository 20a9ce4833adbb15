package com.renrira.ssms.user.model;

/**
 * The permissions a user's role grants, parsed from the "permissions" object of the user by the
 * role's context helper.
 */
public interface UserPermissions {
}
