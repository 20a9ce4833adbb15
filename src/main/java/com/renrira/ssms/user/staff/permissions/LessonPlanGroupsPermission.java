package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "lesson_plan_groups" permission block. The app reads none of its flags
 * yet.
 */
public class LessonPlanGroupsPermission {
}
