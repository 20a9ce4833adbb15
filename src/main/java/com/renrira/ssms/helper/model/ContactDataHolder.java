package com.renrira.ssms.helper.model;

import com.renrira.ssms.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipients picked so far: here the stations.
 */
public class ContactDataHolder {
    private List<Station> stationList = new ArrayList<>();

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
}
