package com.renrira.ssms.onlinelecture.model;

/**
 * Where a lecture stands, as the server's type id tells it: 1 past, 2 ongoing (started and not
 * ended), 3 waiting (its time has come but it has not been started), 4 upcoming.
 */
public enum LectureType {
    PAST(1), ONGOING(2), WAITING(3), UPCOMING(4);

    private final int id;

    LectureType(int id) {
        this.id = id;
    }

    /** The type with this id; null for any other id. */
    public static LectureType valueOf(int id) {
        for (LectureType type : values()) {
            if (type.id == id) return type;
        }
        return null;
    }
}
