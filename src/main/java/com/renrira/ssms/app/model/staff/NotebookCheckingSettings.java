package com.renrira.ssms.app.model.staff;

/**
 * Staff module settings from the "add_notebook_checking_schedule" block. The app reads none of its
 * options yet.
 */
public class NotebookCheckingSettings {
}
