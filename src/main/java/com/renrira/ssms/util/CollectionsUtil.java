/*
 * Null-tolerant helpers: null counts as empty in the checks and becomes an empty list, string or
 * array in the converters, so callers need no null test first.
 */
package com.renrira.ssms.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /** The list itself, or an empty list for null. */
    public static <T> List<T> emptyOrList(List<T> list) {
        // Collections.emptyList is immutable, so adding to a result that came from null throws.
        return list == null ? Collections.emptyList() : list;
    }

    public static <T> List<T> emptyOrList(T[] array) {
        // Arrays.asList is fixed-size and writes through to the array.
        return array == null ? Collections.emptyList() : Arrays.asList(array);
    }

    /** Each item's toString joined with the separator; empty for null. */
    public static String toStringJoining(Collection<?> items, String separator) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                // The separator goes only between items: a, b, c with ", " gives "a, b, c"; a null
                // item appends "null".
                if (builder.length() > 0) builder.append(separator);
                builder.append(item);
            }
        }
        return builder.toString();
    }

    @SafeVarargs
    public static <T> List<T> modifiableList(T... items) {
        // Copied into an ArrayList so the list can grow.
        return new ArrayList<>(Arrays.asList(items));
    }

    public static String[] toStringArray(Collection<?> items) {
        List<String> list = new ArrayList<>();
        for (Object item : emptyOrList(items == null ? null : new ArrayList<>(items))) list.add(String.valueOf(item));
        return list.toArray(new String[0]);
    }
}
