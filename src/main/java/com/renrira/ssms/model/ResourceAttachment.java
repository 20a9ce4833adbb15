package com.renrira.ssms.model;

import com.google.gson.JsonElement;

import lombok.Getter;

/**
 * One attachment of an event or lecture. source tells what it is (YouTube, Vimeo, Link,
 * ExternalLink, else an uploaded file); link holds the video id or address, attachment the
 * uploaded file (read as a FileResource).
 */
@Getter
public class ResourceAttachment {
    private String source;
    private String link;
    private String title;
    private JsonElement attachment;
}
