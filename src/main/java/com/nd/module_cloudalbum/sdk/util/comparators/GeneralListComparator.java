/*
 * Compares names without regard to case by uppercasing them in Locale.US, and puts names starting
 * with A–Z before all others; null counts as an empty name. For example, "bob" comes before
 * "1ann", and "alice" before "Bob".
 */
package com.nd.module_cloudalbum.sdk.util.comparators;

import java.util.Comparator;
import java.util.Locale;

/**
 * 名单排序：以字母开头的在前（不分大小写），其他（数字、符号等）在后，同类按字典序。
 */
public class GeneralListComparator implements Comparator<String> {

    @Override
    public int compare(String lhs, String rhs) {
        String left = lhs == null ? "" : lhs.toUpperCase(Locale.US);
        String right = rhs == null ? "" : rhs.toUpperCase(Locale.US);
        boolean leftLetter = startsWithLetter(left);
        boolean rightLetter = startsWithLetter(right);
        if (leftLetter != rightLetter) {
            return leftLetter ? -1 : 1;
        }
        return left.compareTo(right);
    }

    private static boolean startsWithLetter(String text) {
        // Only ASCII A–Z count, so names starting with other letters sort with the digits and
        // symbols.
        return text.length() > 0 && text.charAt(0) >= 'A' && text.charAt(0) <= 'Z';
    }
}
