package com.renrira.ssms.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class ListUtils {

    private ListUtils() {
    }

    /** A new list of each item mapped; empty for a null collection (callers test isEmpty). */
    public static <T, R> List<R> mapTo(Collection<T> items, Function<? super T, ? extends R> mapper) {
        if (items == null) return new ArrayList<>();
        List<R> list = new ArrayList<>(items.size());
        for (T item : items) list.add(mapper.apply(item));
        return list;
    }
}
