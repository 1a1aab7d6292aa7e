/*
 * Contract for checking whether an item's target URL is registered.
 */
package com.nd.android.square.business.ext;

/**
 * 广场条目附带的检查：条目的目标页面所属的组件是否在应用中。
 */
public interface ExtObjectCheck {

    boolean isRegistered(String url);
}
