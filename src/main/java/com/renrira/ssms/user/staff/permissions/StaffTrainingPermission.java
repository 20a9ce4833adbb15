package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "staff_trainings" permission block. The app reads none of its flags yet.
 */
public class StaffTrainingPermission {
}
