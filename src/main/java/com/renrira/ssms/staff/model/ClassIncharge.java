package com.renrira.ssms.staff.model;

import androidx.annotation.NonNull;

import lombok.Getter;

/** A class section and the staff member in charge of it. */
@Getter
public class ClassIncharge {
    private String class_name;
    private String section_name;
    private String incharge_name;
    private String designation;
    private String incharge_contact;

    public String classSectionName() {
        return class_name + "-" + section_name;
    }

    public String getInchargeName() {
        return incharge_name;
    }

    public String getInchargeContact() {
        return incharge_contact;
    }

    /** What the list's search matches: class section, name and designation. */
    @NonNull
    @Override
    public String toString() {
        return classSectionName() + " " + incharge_name + " " + designation;
    }
}
