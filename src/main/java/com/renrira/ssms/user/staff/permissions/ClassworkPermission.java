package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "classwork" permission block. The app reads none of its flags yet.
 */
public class ClassworkPermission {
}
