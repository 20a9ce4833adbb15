package com.renrira.ssms.model;

import com.renrira.ssms.util.Util;

import lombok.Getter;

/** A student's document: which one, whether required, submitted and original, and when. */
@Getter
public class Document {
    private long pk;
    private String documentName;
    private Number documentPk;
    private Number studentProfilePk;
    private Boolean required;
    private Boolean submitted;
    private Boolean original;
    private String submittedDate;

    public Boolean isRequired() {
        return required;
    }

    public Boolean isSubmitted() {
        return submitted;
    }

    public Boolean isOriginal() {
        return original;
    }

    public String getSubmittedDateAsString(String pattern) {
        return Util.formatDate(Util.convertToDate(submittedDate), pattern);
    }
}
