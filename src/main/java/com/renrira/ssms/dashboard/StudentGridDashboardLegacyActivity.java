package com.renrira.ssms.dashboard;

/**
 * The older student dashboard: one menu a row.
 */
public class StudentGridDashboardLegacyActivity extends DashboardActivity {

    @Override
    protected int columns() {
        return 1;
    }
}
