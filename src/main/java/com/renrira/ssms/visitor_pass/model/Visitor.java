package com.renrira.ssms.visitor_pass.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.common.util.PrintUtils;
import com.renrira.ssms.util.DownloadFileAsync;
import com.renrira.ssms.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

/** A visitor pass: who came, to whom and why, and when they came in and went out. */
@Getter
public class Visitor {
    private static final String KEY_VISITOR = "visitor";

    private Long pk;
    private String name;
    private String phone;
    private String email;
    private String address;
    @SerializedName("vehicle_no")
    private String vehicleNo;
    private String visitor_type;
    private String remarks;
    private String image;
    private String purpose;
    private String visiting_to;
    @SerializedName("visiting_to_pk")
    private Long visitingToPk;
    private String department;
    private String date;
    private String status;
    private List<VisitorLog> logs;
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

    public boolean isStatus(String status) {
        return status != null && status.equalsIgnoreCase(this.status);
    }

    /** Waiting amber, Checked In green, Checked Out blue, anything else (Left) grey. */
    public int getStatusColor() {
        if (isStatus("Waiting")) return Color.rgb(0xF5, 0x9E, 0x0B);
        if (isStatus("Checked In")) return Color.rgb(0x2E, 0x7D, 0x32);
        if (isStatus("Checked Out")) return Color.rgb(0x15, 0x65, 0xC0);
        return Color.GRAY;
    }

    /** Downloads the printable pass from url and hands the file to the print framework. */
    public void printPass(Context context, String url) {
        if (url == null) return;
        DownloadFileAsync download = new DownloadFileAsync(context, "visitor_pass_" + pk + ".pdf", "application/pdf",
                0, pk, "VisitorPass", "Visitor Pass", false, false);
        download.setDownloadUpdateListener(new DownloadFileAsync.OnDownloadUpdateListener() {
            @Override
            public void onProgressUpdate(int value) {
            }

            @Override
            public void onDownloadComplete(Uri uri) {
                PrintUtils.printPDF(context, uri.getPath());
            }
        });
        download.execute(url);
    }

    public void putToIntent(Intent intent) {
        intent.putExtra(KEY_VISITOR, Util.json(this));
    }

    /** The visitor put into the intent by putToIntent; null when there is none. */
    public static Visitor fromIntent(Intent intent) {
        String json = intent != null ? intent.getStringExtra(KEY_VISITOR) : null;
        return json == null ? null : Util.convert(json, Visitor.class);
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
