/*
 * Replacement for the platform's hidden com.android.internal.util.Predicate, which no SDK jar
 * exposes: the one method that MapUtil calls.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
