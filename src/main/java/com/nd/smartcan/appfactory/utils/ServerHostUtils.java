/*
 * Rewrites a URL to go through the server named by a system property when the URL's host ends in
 * ".example"; in every other case the input is returned untouched.
 */
package com.nd.smartcan.appfactory.utils;

import android.text.TextUtils;

/**
 * 服务地址设置：系统属性 maf.server.host（如 http://localhost:18080）给出时，配置中
 * *.example 主机的地址改指向该服务，原主机名成为路径的第一段；未给出时地址不变。
 */
public final class ServerHostUtils {

    public static final String PROPERTY = "maf.server.host";
    private static final String PLACEHOLDER_DOMAIN = ".example";

    private ServerHostUtils() {
    }

    /**
     * @return 请求实际发往的地址
     */
    public static String toServerUrl(String url) {
        String server = System.getProperty(PROPERTY);
        // A missing or empty property, or a null url, leaves the url as is.
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostStart = schemeEnd + 3;
        int pathStart = hostStart;
        // The authority runs to the first '/', '?' or '#', or to the end of the string.
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        String host = url.substring(hostStart, pathStart);
        int port = host.indexOf(':');
        // The port is dropped and never reaches the result.
        if (port >= 0) {
            host = host.substring(0, port);
        }
        if (!host.endsWith(PLACEHOLDER_DOMAIN)) {
            return url;
        }
        String rest = url.substring(pathStart);
        // Authority "h.example:8080" with rest "/a?b" gives server + "/h.example/a?b"; an empty
        // rest becomes "/", and "?q" becomes "/?q".
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        return server + "/" + host + rest;
    }
}
