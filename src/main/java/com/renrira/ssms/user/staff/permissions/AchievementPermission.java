package com.renrira.ssms.user.staff.permissions;

/**
 * Staff rights from the "achievements" permission block. The app reads none of its flags yet.
 */
public class AchievementPermission {
}
