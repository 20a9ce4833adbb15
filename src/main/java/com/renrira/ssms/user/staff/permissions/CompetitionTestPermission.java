package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "competition_test" permission block. The app reads none of its flags yet.
 */
public class CompetitionTestPermission {
}
