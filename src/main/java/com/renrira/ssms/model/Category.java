package com.renrira.ssms.model;

import lombok.Getter;

/**
 * A downloads category; has_child tells whether it holds sub-categories (else its files).
 */
@Getter
public class Category {
    private long pk;
    private String name;
    private boolean has_child;
}
