package com.renrira.ssms.common.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over an array in index order; a null array has no elements.
 */
public class ArrayIterator<T> implements Iterator<T> {
    private final T[] array;
    private int index;

    public ArrayIterator(T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return array != null && index < array.length;
    }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        return array[index++];
    }
}
