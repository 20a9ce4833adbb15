package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/** One transport route's attendance for a day: its students, how many were picked and dropped, its operators. */
@Getter
public class RouteAttendance {
    private long pk;
    @SerializedName("route_name")
    private String routeName;
    @SerializedName("vehicle_name")
    private String vehicleName;
    @SerializedName("total_number_of_students")
    private int totalNumberOfStudents;
    @SerializedName("no_of_picked_student")
    private int noOfPickedStudent;
    @SerializedName("no_of_dropped_student")
    private int noOfDroppedStudent;
    private Transport.Operator[] operators = new Transport.Operator[0];
}
