/*
 * Plain HashMap subtype; the copy constructor copies the given map's entries into the new table.
 */
package com.nd.smartcan.appfactory.nativejs.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件事件与页面之间传递参数的表。
 */
public class MapScriptable<K, V> extends HashMap<K, V> {

    public MapScriptable() {
        super();
    }

    public MapScriptable(Map<? extends K, ? extends V> map) {
        super(map);
    }
}
