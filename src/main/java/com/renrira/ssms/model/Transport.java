package com.renrira.ssms.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/** Transport details: a student's pick and drop points with their times on a route. */
@Getter
public class Transport {
    private String route;
    private String pick_point;
    private String pick_time;
    private String drop_point;
    private String drop_time;

    public LocationPoint getPickLocationPoint() {
        return new LocationPoint(pick_point, pick_time, route);
    }

    public LocationPoint getDropLocationPoint() {
        return new LocationPoint(drop_point, drop_time, route);
    }

    /** One stop of the route and the time the vehicle reaches it. */
    @Getter
    @AllArgsConstructor
    public static class LocationPoint {
        private final String name;
        private final String time;
        private final String route;
    }

    /** A bus operator (driver, conductor, ...) that staff can call. */
    @Getter
    public static class Operator implements Serializable {
        private String name;
        private String mobile;
        private String designation;
    }
}
