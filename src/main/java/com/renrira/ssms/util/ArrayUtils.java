/*
 * Stateless static helpers for arrays: unboxing wrapper arrays into primitive ones, null-or-empty
 * tests, replacing null with a zero-length array, concatenation, linear membership search, copying
 * into a mutable list and index range checks. Each overload works on its own, and the private
 * constructor prevents instances.
 */
package com.renrira.ssms.util;

import androidx.annotation.Nullable;

import java.util.Objects;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Copies element by element through auto-unboxing. The source must be non-null and hold no
     * null element, or a NullPointerException is thrown; for example, {1L, null} fails at index 1.
     * The other unboxed overloads follow the same rule.
     */
    public static long[] unboxed(Long[] source) {
        long[] target = new long[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static int[] unboxed(Integer[] source) {
        int[] target = new int[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static double[] unboxed(Double[] source) {
        double[] target = new double[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static float[] unboxed(Float[] source) {
        float[] target = new float[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static boolean[] unboxed(Boolean[] source) {
        boolean[] target = new boolean[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static byte[] unboxed(Byte[] source) {
        byte[] target = new byte[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static short[] unboxed(Short[] source) {
        short[] target = new short[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    public static char[] unboxed(Character[] source) {
        char[] target = new char[source.length];
        for (int i = 0; i < source.length; i++) {
            target[i] = source[i];
        }
        return target;
    }

    /**
     * Null and zero length give the same answer, so callers need no separate null check.
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(char[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(short[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(boolean[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(long[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(double[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(float[] array) {
        return array == null || array.length == 0;
    }

    /**
     * clazz supplies the component type because a generic T[] cannot be created directly. A
     * non-null array is returned as it is, not copied.
     */
    public static <T> T[] emptyOrArray(T[] array, Class<T> clazz) {
        return array != null ? array : (T[]) Array.newInstance(clazz, 0);
    }

    /**
     * A non-null input comes back unchanged; null is replaced by a new zero-length array on each
     * call.
     */
    public static char[] emptyOrArray(char[] array) {
        return array != null ? array : new char[]{};
    }

    public static short[] emptyOrArray(short[] array) {
        return array != null ? array : new short[]{};
    }

    public static byte[] emptyOrArray(byte[] array) {
        return array != null ? array : new byte[]{};
    }

    public static boolean[] emptyOrArray(boolean[] array) {
        return array != null ? array : new boolean[]{};
    }

    public static int[] emptyOrArray(int[] array) {
        return array != null ? array : new int[]{};
    }

    public static long[] emptyOrArray(long[] array) {
        return array != null ? array : new long[]{};
    }

    public static float[] emptyOrArray(float[] array) {
        return array != null ? array : new float[]{};
    }

    public static double[] emptyOrArray(double[] array) {
        return array != null ? array : new double[]{};
    }

    /**
     * The result uses array1's runtime component type, so String[]{"a"} merged with "b", "c" gives
     * String[]{"a","b","c"}. If either argument is null, array1 is returned, which is null when
     * array1 is null. Elements of array2 that don't fit that runtime type throw
     * ArrayStoreException.
     */
    public static <T> T[] merge(T[] array1, T... array2) {
        if (array1 == null || array2 == null) {
            return array1;
        }
        Class<?> componentType = array1.getClass().getComponentType();
        T[] array = (T[]) Array.newInstance(componentType, array1.length + array2.length);
        System.arraycopy(array1, 0, array, 0, array1.length);
        System.arraycopy(array2, 0, array, array1.length, array2.length);
        return array;
    }

    /**
     * Objects.equals lets a null value match a null element. The array itself must be non-null,
     * since a for-each over null throws.
     */
    public static boolean contains(Object[] array, Object value) {
        for (Object next : array) {
            if (Objects.equals(next, value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns a new ArrayList, empty for null or empty input, so callers can add or remove
     * elements without touching the source.
     */
    public static <E> List<E> asMutableList(@Nullable E[] array) {
        if (isEmpty(array)) {
            return new ArrayList<>();
        }
        ArrayList<E> result = new ArrayList<>(array.length);
        Collections.addAll(result, array);
        return result;
    }

    /**
     * Checks the half-open range [0, arraySize). For example, size 3 accepts 0 to 2 and rejects 3
     * and -1; a size of zero or less accepts nothing.
     */
    public static boolean withinBounds(int arraySize, int position) {
        return position >= 0 && position < arraySize;
    }
}
