package com.renrira.ssms.util;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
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

    /** A date-picker range (UTC milliseconds) as two texts such as "01 Dec 2026"; a null bound gives a null text. */
    public static Pair<String, String> getDateRangeString2(Long start, Long end) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Pair<>(start == null ? null : format.format(new Date(start)), end == null ? null : format.format(new Date(end)));
    }
}
