package com.renrira.ssms.util;

import java.util.Collection;

public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
