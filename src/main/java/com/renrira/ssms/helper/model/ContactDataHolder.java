package com.renrira.ssms.helper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrira.ssms.model.Station;
import com.renrira.ssms.model.Student;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.model.JsonParcel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The recipients picked so far: stations, class sections, students and staff. Every tab of the
 * contact book edits the same holder; it travels in intents as its JSON.
 */
public class ContactDataHolder implements Parcelable {
    private List<Station> stationList = new ArrayList<>();
    @Getter
    private final ArrayList<UniqueObject> classSections = new ArrayList<>();
    @Getter
    private final ArrayList<Student> students = new ArrayList<>();
    @Getter
    private final ArrayList<UniqueObject> staff = new ArrayList<>();

    /** A null list means none picked. */
    public void setStationList(List<Station> stationList) {
        this.stationList = stationList != null ? new ArrayList<>(stationList) : new ArrayList<>();
    }

    public List<Station> getStationList() {
        return stationList;
    }

    public boolean isStationSelected(Station station) {
        return stationList.contains(station);
    }

    public void setStationSelected(Station station, boolean selected) {
        stationList.remove(station);
        if (selected) stationList.add(station);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactDataHolder> CREATOR = JsonParcel.creator(ContactDataHolder.class);
}
