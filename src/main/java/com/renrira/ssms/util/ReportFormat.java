package com.renrira.ssms.util;

/** The file formats a downloaded report or card comes in (the "format" query parameter of its URL). */
public enum ReportFormat {
    PDF, IMAGE
}
