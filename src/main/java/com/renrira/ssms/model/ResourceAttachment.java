package com.renrira.ssms.model;

import com.google.gson.JsonObject;

import lombok.Getter;

/**
 * A resource of a lecture: source "youtube" (link to the video), "link" (a web page) or
 * "attachment" (attachment holds the FileResource).
 */
@Getter
public class ResourceAttachment {
    private long pk;
    private String title, source, link;
    private JsonObject attachment;
}
