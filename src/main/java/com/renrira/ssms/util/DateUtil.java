package com.renrira.ssms.util;

import java.util.Calendar;
import java.util.TimeZone;

public final class DateUtil {

    private DateUtil() {
    }

    /** Today at 00:00:00.000 in UTC, as the Material date pickers count days. */
    public static Calendar getClearedUTC() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        Calendar now = Calendar.getInstance();
        calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
