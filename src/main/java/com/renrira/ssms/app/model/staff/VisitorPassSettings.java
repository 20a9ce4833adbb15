package com.renrira.ssms.app.model.staff;

/**
 * Staff module settings from the "visitor_pass" block. The app reads none of its options yet.
 */
public class VisitorPassSettings {
}
