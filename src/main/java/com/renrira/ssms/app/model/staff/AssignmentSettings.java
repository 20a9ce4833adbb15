package com.renrira.ssms.app.model.staff;

/**
 * Staff module settings from the "assignments" block. The app reads none of its options yet.
 */
public class AssignmentSettings {
}
