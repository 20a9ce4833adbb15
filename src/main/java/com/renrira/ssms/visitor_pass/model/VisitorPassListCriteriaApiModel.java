package com.renrira.ssms.visitor_pass.model;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.util.Util;

/** What the visitor pass list is asked for: a search text (name or phone) and the page. */
public class VisitorPassListCriteriaApiModel {
    public String query;
    public int offset;
    @SerializedName("page_size")
    public int pageSize = 20;

    public static VisitorPassListCriteriaApiModel ofQuery(String query) {
        VisitorPassListCriteriaApiModel model = new VisitorPassListCriteriaApiModel();
        model.query = query;
        return model;
    }

    /** Sent as one JSON query parameter. */
    @Override
    public String toString() {
        return Util.json(this);
    }
}
