package com.renrira.ssms.model;

import lombok.Getter;

/**
 * One attachment of a circular: source (YouTube, Vimeo, Link, ExternalLink, else an uploaded
 * file), the link or video id, its title and the uploaded file.
 */
@Getter
public class CircularResourceAttachment {
    private String source;
    private String link;
    private String title;
    private FileResource attachment;
}
