/*
 * A process-wide map of named request arguments, guarded by a lock, that any code can bind and
 * read.
 */
package com.nd.smartcan.frame.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局请求参数，如服务地址 UCBaseUrl；请求地址中的 ${name} 在请求自身没有该参数时取这里的值。
 */
public final class GlobalHttpConfig {

    private static final Map<String, Object> sArguments = new HashMap<String, Object>();

    private GlobalHttpConfig() {
    }

    public static Object getArgument(String name) {
        synchronized (sArguments) {
            return sArguments.get(name);
        }
    }

    /**
     * A later bind with the same name replaces the earlier value; a null value is stored as given.
     */
    public static void bindArgument(String name, Object value) {
        synchronized (sArguments) {
            sArguments.put(name, value);
        }
    }
}
