/*
 * Holds one immutable pair of page addresses, source and target, as plain strings with no parsing
 * or checks.
 */
package com.nd.smartcan.appfactory.vm;

/**
 * 页面路由：把一个页面地址指向另一个页面地址。
 */
public class RouteBean {

    private final String mFrom;
    private final String mTo;

    public RouteBean(String from, String to) {
        mFrom = from;
        mTo = to;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }
}
