/*
 * Process-wide registry, created eagerly, that maps a name to an IAppCertificate. Both methods
 * lock the instance, a second set under the same name replaces the first, and an unknown name
 * yields null.
 */
package com.nd.smartcan.appfactory.delegate;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书登记：按名字保存应用证书，供需要校验签名的组件取用。
 */
public final class AppICerManager {

    private static final AppICerManager INSTANCE = new AppICerManager();
    private final Map<String, IAppCertificate> mCertificates = new HashMap<String, IAppCertificate>();

    private AppICerManager() {
    }

    public static AppICerManager instance() {
        return INSTANCE;
    }

    public synchronized void setICertificate(String name, IAppCertificate certificate) {
        mCertificates.put(name, certificate);
    }

    public synchronized IAppCertificate getICertificate(String name) {
        return mCertificates.get(name);
    }
}
