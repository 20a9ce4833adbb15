package com.renrira.ssms.model;

/**
 * The plain answer of calls that only report what they did.
 */
public class CallResponse {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    /** The call did what it was asked. */
    public boolean isSuccess() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
