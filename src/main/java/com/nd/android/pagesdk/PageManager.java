/*
 * Single-instance holder of the page configuration service's base address. Callers append page
 * paths to it.
 */
package com.nd.android.pagesdk;

/**
 * 页面配置服务：各业务（如设置、广场）的页面由服务端按名称下发。
 */
public final class PageManager {

    /** 页面配置服务的地址，以 "/" 结尾 */
    private static final String BASE_URL = "https://page-config.example/v0.1/";

    private static final PageManager INSTANCE = new PageManager();

    private PageManager() {
    }

    public static PageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the fixed base address, which ends with "/" so callers can append paths directly.
     */
    public String getBaseUrl() {
        return BASE_URL;
    }
}
