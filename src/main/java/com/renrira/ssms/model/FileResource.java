package com.renrira.ssms.model;

import lombok.Getter;

/** A file the server keeps: its pk (null when the server sends none), name, MIME type and URL, and the URL
 * an image is shown from. */
@Getter
public class FileResource {
    private Long pk;
    private String original_file_name, ctype, url, serving_url;
}
