package com.renrira.ssms.notebook_checking.model;

import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.Util;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * The notebook checking list's filter: a due-date range and a class section, teacher, subject and
 * notebook type. Every part is optional; an unset part does not filter.
 */
@Getter
@Setter
public class NotebookCheckingFilter implements Serializable {

    private Date startDate;
    private Date endDate;
    private UniqueObject section;
    private UniqueObject teacher;
    private UniqueObject subject;
    private UniqueObject notebookType;

    /** Null when no start date is set. */
    public String getStartDateAsString(String pattern) {
        return Util.formatDate(startDate, pattern);
    }

    public String getEndDateAsString(String pattern) {
        return Util.formatDate(endDate, pattern);
    }

    /** A copy for the filter sheet to edit. */
    public NotebookCheckingFilter copy() {
        NotebookCheckingFilter copy = new NotebookCheckingFilter();
        copy.startDate = startDate;
        copy.endDate = endDate;
        copy.section = section;
        copy.teacher = teacher;
        copy.subject = subject;
        copy.notebookType = notebookType;
        return copy;
    }
}
