package com.renrira.ssms.app.model;

/**
 * The app's two modules; a user's role names one of them.
 */
public enum Module {
    STAFF("staff"),
    STUDENT("student");

    private final String name;

    Module(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The module a role names; any role but "student" is staff. */
    public static Module of(String role) {
        return STUDENT.name.equalsIgnoreCase(role) ? STUDENT : STAFF;
    }
}
