package com.renrira.ssms.model;

/**
 * A class section (e.g. "VIII-A") as the server sends it: pk and name.
 */
public class ClassSection extends UniqueObject {
}
