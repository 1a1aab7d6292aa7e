/*
 * Process-wide registry mapping platform type strings to auth factories; every access is
 * synchronized on the single instance.
 */
package com.nd.smartcan.accountclient.thirdLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各平台类型的授权工厂。
 */
public final class ThirdPlatformAuthFactoryManager {

    private static final ThirdPlatformAuthFactoryManager INSTANCE = new ThirdPlatformAuthFactoryManager();
    private final Map<String, IThirdPlatformAuthFactory> mFactories = new HashMap<String, IThirdPlatformAuthFactory>();

    private ThirdPlatformAuthFactoryManager() {
    }

    public static ThirdPlatformAuthFactoryManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerFactory(String platformType, IThirdPlatformAuthFactory factory) {
        // A second registration for the same type replaces the first.
        mFactories.put(platformType, factory);
    }

    /**
     * @return 平台的工厂，没有登记时为 null
     */
    public synchronized IThirdPlatformAuthFactory getFactory(String platformType) {
        return mFactories.get(platformType);
    }

    /**
     * @return 已登记工厂的平台类型
     */
    public synchronized List<String> getPlatformTypes() {
        // Returns a copy, so callers may change it freely; its order follows the HashMap and is
        // not fixed.
        return new ArrayList<String>(mFactories.keySet());
    }
}
