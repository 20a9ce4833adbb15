/*
 * Holds one session's date bounds, name, active flag and key, and carries them across Android
 * Parcels. The Parcel constructor reads fields in the same order writeToParcel writes them, so the
 * two must change together. Identity in equals and hashCode rests on pk alone, while
 * getSessionDateRange turns the two date strings into millisecond bounds through LocalDateUtils.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.renrira.ssms.util.LocalDateUtils;

import java.time.LocalDate;
import java.util.Objects;

public class Session implements Parcelable {

    /**
     * A new Session starts with the default bounds rather than null, so getSessionDateRange parses
     * them unless a setter replaces them with null.
     */
    private String from_date = DEFAULT_MIN_DATE;
    private String to_date = DEFAULT_MAX_DATE;
    private String name;
    private boolean active;
    private long pk;

    public static final String DEFAULT_MIN_DATE = "1970-01-01";
    public static final String DEFAULT_MAX_DATE = "2100-01-01";

    public Session() {
    }

    /**
     * Must read from_date, to_date, name, the active byte and pk in exactly this order, because
     * writeToParcel writes them in this sequence.
     */
    protected Session(Parcel in) {
        from_date = in.readString();
        to_date = in.readString();
        name = in.readString();
        // The flag travels as a byte, and any nonzero byte reads back as true.
        active = in.readByte() != 0;
        pk = in.readLong();
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from_date);
        dest.writeString(to_date);
        dest.writeString(name);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(pk);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Session session = (Session) o;
        // Only pk is compared, so two sessions with different names but the same pk are equal,
        // which matches hashCode.
        return pk == session.pk;
    }

    /**
     * Returns (0, 0) when either date is null. Otherwise LocalDate.parse needs ISO yyyy-MM-dd text
     * and throws DateTimeParseException on anything else.
     */
    public Pair<Long, Long> getSessionDateRange() {
        Pair<Long, Long> dates = Pair.create(0L, 0L);
        if (Objects.nonNull(getFrom_date()) && Objects.nonNull(getTo_date())) {
            LocalDate localStartDate = LocalDate.parse(getFrom_date());
            LocalDate localEndDate = LocalDate.parse(getTo_date());
            long millisecondsStart = LocalDateUtils.milliSecondsOf(localStartDate);
            long millisecondsEnd = LocalDateUtils.milliSecondsOf(localEndDate);
            dates = Pair.create(millisecondsStart, millisecondsEnd);
        }
        return dates;
    }

    @NonNull
    @Override
    public String toString() {
        // For example, a name "Term 1" with active set gives "Term 1 (Active)", and a null name
        // gives "null".
        return name + (active ? " (Active)" : "");
    }

    @Override
    public int hashCode() {
        return Objects.hash(pk);
    }
}
