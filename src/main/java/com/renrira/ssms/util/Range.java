package com.renrira.ssms.util;

import java.io.Serializable;

/**
 * A closed range from lower to upper. Serializable, so the filters that hold one can travel as an
 * Intent or Bundle extra.
 */
public class Range<T> implements Serializable {

    private final T lower;
    private final T upper;

    public Range(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public static <T> Range<T> create(T lower, T upper) {
        return new Range<>(lower, upper);
    }

    public T getLower() {
        return lower;
    }

    public T getUpper() {
        return upper;
    }
}
