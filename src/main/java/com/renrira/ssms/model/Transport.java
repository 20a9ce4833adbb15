package com.renrira.ssms.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A student's transport: the pick and drop points with their times, on a route.
 */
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
}
