package com.renrira.ssms.app.model.staff;

/**
 * Staff module settings from the "absent_report" block. The app reads none of its options yet.
 */
public class AbsentReportSettings {
}
