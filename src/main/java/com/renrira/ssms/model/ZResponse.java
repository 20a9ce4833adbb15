package com.renrira.ssms.model;

import com.google.gson.JsonElement;

/**
 * The envelope most server calls answer with: status 1 carries the data, any other status a
 * message and an error code (101: authentication failed).
 */
public class ZResponse {

    private int status;
    private int code;
    private String message;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
