package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A student's profile: name, class and photo.
 */
@Getter
public class StudentProfile {
    private String name, class_name, image;
}
