package com.renrira.ssms.model;

import lombok.Getter;

/**
 * An uploaded file as the server describes it: its pk, content type, the name it was uploaded
 * under, and the addresses it is served from.
 */
@Getter
public class FileResource {
    private Long pk;
    private String ctype;
    private String original_file_name;
    private String url;
    private String serving_url;
}
