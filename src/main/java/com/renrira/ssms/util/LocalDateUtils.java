package com.renrira.ssms.util;

import java.time.LocalDate;
import java.time.ZoneOffset;

public final class LocalDateUtils {

    private LocalDateUtils() {
    }

    /** Start of the day in UTC, in epoch milliseconds, as the Material date pickers take it. */
    public static long milliSecondsOf(LocalDate date) {
        return date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
