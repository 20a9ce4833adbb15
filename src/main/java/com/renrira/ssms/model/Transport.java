package com.renrira.ssms.model;

import java.io.Serializable;

import lombok.Getter;

/** Transport details. */
public class Transport {

    /** A bus operator (driver, conductor, ...) that staff can call. */
    @Getter
    public static class Operator implements Serializable {
        private String name;
        private String mobile;
        private String designation;
    }
}
