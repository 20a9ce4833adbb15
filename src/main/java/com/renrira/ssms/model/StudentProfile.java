/*
 * Holds a student's profile as read from server JSON; the snake-case fields match the keys
 * directly, and subjects starts empty when the key is absent.
 */
package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A student's profile card: identity, parents, contact and subjects.
 */
@Getter
public class StudentProfile {
    private long pk;
    private String name;
    private String image;
    private String class_name;
    private String section_name;
    private String registeration_no;
    private String roll_no;
    private String dob;
    private String father_name;
    private String mother_name;
    private String mobile;
    private String address;
    private UniqueObject[] subjects = {};
}
