package com.renrira.ssms.model;

/**
 * A staff department as the server sends it: pk and name.
 */
public class Department extends UniqueObject {
}
