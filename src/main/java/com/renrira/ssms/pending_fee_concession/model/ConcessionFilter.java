package com.renrira.ssms.pending_fee_concession.model;

import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.Util;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * The pending concession list's filter; anything unset does not narrow the list.
 */
@Getter
@Setter
public class ConcessionFilter implements Serializable {

    private Date startDate;
    private Date endDate;
    private UniqueObject head;
    private UniqueObject session;

    /** Null while no start date is set. */
    public String getStartDateAsString(String pattern) {
        return Util.formatDate(startDate, pattern);
    }

    public String getEndDateAsString(String pattern) {
        return Util.formatDate(endDate, pattern);
    }
}
