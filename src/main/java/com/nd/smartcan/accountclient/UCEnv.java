/*
 * Lists the environments with fixed int codes and maps each code back to its constant. Constants
 * register themselves in a lazily created SparseArray, because enum constructors run before any
 * static initializer. forValue returns null for unknown codes.
 */
package com.nd.smartcan.accountclient;

import android.util.SparseArray;

import com.nd.sdp.imapp.fix.Hack;

/**
 *  UC产品环境枚举
 */
@Deprecated
public enum UCEnv {
    Product(0),
    @Deprecated
    Development(1),
    @Deprecated
    Test(2),
    @Deprecated
    QA(3),
    PreProduct(4),
    AWS(5),
    PartyHome(6);
    private static SparseArray<UCEnv> mappings;

    private static synchronized SparseArray<UCEnv> getMappings() {
        if (mappings == null) {
            mappings = new SparseArray<>();
        }
        return mappings;
    }

    private int intValue;

    UCEnv(int value) {
        intValue = value;
        getMappings().put(value, this);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getValue() {
        return intValue;
    }

    public static UCEnv forValue(int value) {
        return getMappings().get(value);
    }
}
