/*
 * Holds the process-wide server host and current organisation id in static volatile fields, so a
 * write on one thread is seen by reads on any other. Module URL prefixes are built from the host.
 */
package com.nd.cloud.base;

/**
 * 云办公全局变量：服务域名与当前组织。
 */
public final class GlobalVariables {

    private static volatile String sDomainHost = "";
    private static volatile long sOrgId;

    private GlobalVariables() {
    }

    /**
     * @param host 域名地址，如 http://work.example
     */
    public static void setDomainHost(String host) {
        // null is stored as the empty string, so getModulePrefix never produces a "null/…" prefix.
        sDomainHost = host == null ? "" : host;
    }

    public static String getDomainHost() {
        return sDomainHost;
    }

    /**
     * @param api 模块接口名，如 OrganizationApi
     * @return 模块地址前缀，如 http://work.example/OrganizationApi/，后接 方法名.ashx
     */
    public static String getModulePrefix(String api) {
        return sDomainHost + "/" + api + "/";
    }

    /**
     * 当前组织（没有组织时为用户id），本地缓存按它分开存放。
     */
    public static void setOrgId(long orgId) {
        // Reads as 0 until this is called.
        sOrgId = orgId;
    }

    public static long getOrgId() {
        return sOrgId;
    }
}
