package com.renrira.ssms.app.model.student;

/**
 * Module settings from the "assignments" block. The app reads none of its options yet.
 */
public class AssignmentSetting {
}
