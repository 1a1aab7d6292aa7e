package com.nd.sdp.imapp.fix;

/**
 * 热修复占位类：各类通过 {@code Hack.class} 引用它，使类不被预校验到同一个 dex 中。
 */
public final class Hack {

    private Hack() {
    }
}
