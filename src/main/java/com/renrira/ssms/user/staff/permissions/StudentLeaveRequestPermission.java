package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "student_leave_requests" permission block. The app reads none of its flags
 * yet.
 */
public class StudentLeaveRequestPermission {
}
