package com.renrira.ssms.user.student;

/**
 * Rights from the "edit_student_permissions" staff permission block. The app reads none of its
 * flags yet.
 */
public class MyProfilePermission {
}
