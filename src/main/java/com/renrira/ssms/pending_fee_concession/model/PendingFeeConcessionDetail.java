/*
 * Wraps the detail answer: the concession itself and the student's other concessions of its
 * session, both built by Util.convert from one JsonObject. The list getter passes its field
 * through CollectionsUtil.emptyOrList, as PendingFeeConcessionListItem does for heads and periods.
 */
package com.renrira.ssms.pending_fee_concession.model;

import com.google.gson.JsonObject;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Getter;

/**
 * A concession, and the student's other concessions of its session.
 */
@Getter
public class PendingFeeConcessionDetail {

    private PendingFeeConcessionListItem detail;
    private List<PendingFeeConcessionListItem> concessions;

    public static PendingFeeConcessionDetail parse(JsonObject object) {
        return Util.convert(object, PendingFeeConcessionDetail.class);
    }

    public List<PendingFeeConcessionListItem> getConcessions() {
        return CollectionsUtil.emptyOrList(concessions);
    }
}
