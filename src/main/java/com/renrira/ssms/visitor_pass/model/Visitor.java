package com.renrira.ssms.visitor_pass.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.Getter;

/** A visitor pass: who came, to whom and why, and when they came in and went out. */
@Getter
public class Visitor {
    private String name;
    private String image;
    private String purpose;
    private String visiting_to;
    @SerializedName("in_time")
    private String inTime;
    @SerializedName("out_time")
    private String outTime;

    public String getInTimeLabel() {
        return "In Time";
    }

    public String getOutTimeLabel() {
        return "Out Time";
    }

    public String getInTimeFormatted() {
        return format(inTime);
    }

    public String getOutTimeFormatted() {
        return format(outTime);
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" as "dd MMM yyyy, hh:mm a"; other text as it is. */
    private static String format(String time) {
        try {
            return time == null ? null : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
