package com.renrira.ssms.model;

import lombok.Getter;
import lombok.Setter;

/** A staff department; shown by its name. */
@Getter
@Setter
public class Department {
    private long pk;
    private String name;

    @Override
    public String toString() {
        return name;
    }
}
