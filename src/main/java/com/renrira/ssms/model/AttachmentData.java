package com.renrira.ssms.model;

/** A file attached to a homework subject, as the server keeps it. */
public class AttachmentData extends FileResource {
}
