package com.renrira.ssms.model;

import lombok.Getter;

/** One assessment of an exam term: its percentage per subject, in the term's subject order. */
@Getter
public class ExamData {
    private String name;
    private double[] data = {};
}
