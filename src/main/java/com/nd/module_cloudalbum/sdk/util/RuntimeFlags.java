/*
 * Holds process-wide static state: one cached string that starts null and three boolean flags,
 * where the third starts true and the other two start false. Each value has a static getter and a
 * setter, and the setters are synchronized on the class.
 */
package com.nd.module_cloudalbum.sdk.util;

public final class RuntimeFlags {

private static String cachedValue = null;

    public static String getCachedValue() {
        return cachedValue;
    }

    public synchronized static void setCachedValue(String cachedValue) {
        RuntimeFlags.cachedValue = cachedValue;
    }

    private static boolean flagOne  = false;

    private static boolean flagTwo  = false;

    private static boolean flagThree = true;

    public static boolean getFlagOne() {
        return flagOne;
    }

    public synchronized static void setFlagOne(boolean isFlagOne) {
        RuntimeFlags.flagOne = isFlagOne;
    }

    public static boolean getFlagTwo() {
        return flagTwo;
    }

    public synchronized static void setFlagTwo(boolean isFlagTwo) {
        RuntimeFlags.flagTwo = isFlagTwo;
    }

    public static boolean getFlagThree() {
        return flagThree;
    }

    public synchronized static void setFlagThree(boolean isFlagThree) {
        RuntimeFlags.flagThree = isFlagThree;
    }
}
