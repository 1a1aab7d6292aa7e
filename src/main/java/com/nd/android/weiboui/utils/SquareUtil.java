/*
 * Checks whether a component id is registered with the app factory; any non-null lookup counts as
 * registered.
 */
package com.nd.android.weiboui.utils;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 广场与其他组件的关系。
 */
public final class SquareUtil {

    private SquareUtil() {
    }

    /**
     * @return 组件（namespace.name）是否在应用中
     */
    public static boolean isCmpRegister(String componentId) {
        return AppFactory.instance().getComponent(componentId) != null;
    }
}
