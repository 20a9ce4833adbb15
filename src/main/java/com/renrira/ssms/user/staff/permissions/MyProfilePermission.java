package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "my_profile" permission block. The app reads none of its flags yet.
 */
public class MyProfilePermission {
}
