package com.renrira.ssms.dashboard;

/**
 * The staff dashboard: the staff menus, with the dashboard widgets above them.
 */
public class StaffDashboardActivity extends DashboardActivity {
}
