package com.renrira.ssms.fees.model;

import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * The fee due report's filter: session, report date, fee heads (none = all), the least due
 * percentage and the student type ("ACTIVE", "STRUCK OFF"/"LEFT"; null = all).
 */
@Getter
@Setter
public class FeeDueFilterObj {

    private Session session = new Session();
    private long dateInMillis = new Date().getTime();
    private List<Head> heads;
    private List<UniqueObject> originalHeads;
    private float pendingFeePercentage;
    private String studentType;

    /** A fee head as the report's filter picks it. */
    public static class Head extends UniqueObject {
        public Head() {
        }

        public Head(UniqueObject head) {
            setPk(head.getPk());
            setName(head.getName());
        }

        public Long getHeadId() {
            return getPk();
        }
    }

    public List<Head> getHeads() {
        return CollectionsUtil.emptyOrList(heads);
    }

    public boolean hasStudentType(String type) {
        return Objects.equals(studentType, type);
    }

    public String getDateAsString() {
        return Util.formatDate(new Date(dateInMillis), "yyyy-MM-dd");
    }

    /** Null for a session that is not set (pk 0), so the server takes its current one. */
    public Long getSessionPk() {
        return session == null || session.getPk() <= 0 ? null : session.getPk();
    }
}
