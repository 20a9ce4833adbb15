package com.renrira.ssms.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.R;
import com.renrira.ssms.model.JsonParcel;
import com.renrira.ssms.model.ResourceAttachment;

import lombok.Getter;

/**
 * A school event or holiday from start to end (dates as the server sends them), for all, staff
 * or students (event_for), with its attachments.
 */
@Getter
public class Event implements Parcelable {

    private long pk;
    private String title;
    private String start;
    private String end;
    private String event_type;
    private String event_for;
    private String description;
    private boolean holiday;
    private ResourceAttachment[] attachments;

    /**
     * The colour of the event's mark on the calendar: red for holidays, teal for events.
     */
    public int getColor() {
        return holiday ? R.color.red_texture : R.color.teal_texture;
    }

    public static final Creator<Event> CREATOR = JsonParcel.creator(Event.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }
}
