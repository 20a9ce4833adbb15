package com.renrira.ssms.util;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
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

    /** The two days (UTC milliseconds, as the Material range picker gives them) as "dd MMM yyyy". */
    public static Pair<String, String> getDateRangeString2(Long from, Long to) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Util.getDefaultLocale());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return Pair.create(format.format(new Date(from)), format.format(new Date(to)));
    }
}
