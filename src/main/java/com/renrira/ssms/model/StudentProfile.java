package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A student's profile: name, class and photo, with the numbers, parents, contact and subjects the
 * 360 view shows.
 */
@Getter
public class StudentProfile {
    private String name, class_name, image;
    private long pk;
    private String registeration_no;
    private String roll_no;
    private String dob;
    private String father_name;
    private String mother_name;
    private String mobile;
    private String address;
    private UniqueObject[] subjects = {};
}
