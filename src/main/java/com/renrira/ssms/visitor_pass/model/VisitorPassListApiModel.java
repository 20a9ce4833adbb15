package com.renrira.ssms.visitor_pass.model;

import java.util.List;

import lombok.Getter;

/** A page of visitor passes and how many match the criteria in all. */
@Getter
public class VisitorPassListApiModel {
    private List<Visitor> visitors;
    private int count;
}
