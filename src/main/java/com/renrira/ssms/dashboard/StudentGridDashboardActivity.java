package com.renrira.ssms.dashboard;

/**
 * The student dashboard as a grid of menu tiles.
 */
public class StudentGridDashboardActivity extends DashboardActivity {
}
