package com.renrira.ssms.app.model.staff;

/**
 * Staff module settings from the "assign_class_classwork" block. The app reads none of its options
 * yet.
 */
public class ClassClasswork {
}
