/*
 * Entry point other e-learning components use to get configuration. Both methods delegate to
 * NewElearningConfigs in the configs component.
 */
package com.nd.hy.android.frame;

import com.nd.hy.android.configs.NewElearningConfigs;
import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * 各 e-learning 组件取 e-learning 配置的入口，由配置组件（elearning-configs）提供。
 */
public final class ElearningConfigs {

    private ElearningConfigs() {
    }

    /**
     * 组件初始化时调用：准备配置服务的地址。
     */
    public static void init(ComponentBase component) {
        NewElearningConfigs.init();
    }

    /**
     * @return 项目的 app key，需要时向服务端取（阻塞）
     */
    public static String getSyncAppKey() {
        return NewElearningConfigs.getSyncAppKey();
    }
}
