package com.renrira.ssms.fees.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.util.Util;

import java.util.List;

import lombok.Getter;

/**
 * The sessions fee dues can be reported for, and the one reported by default.
 */
@Getter
public class FeeDue {

    private List<Session> sessions;
    @SerializedName("current_session_pk")
    private Long currentSessionPk;

    public static FeeDue parse(JsonObject object) {
        return Util.convert(object, FeeDue.class);
    }
}
