/*
 * Detects the app factory version at runtime through reflection instead of through a version
 * number.
 */
package com.nd.hy.android.e.train.certification.library.utils;

import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 培训认证组件的初始化辅助。
 */
public final class TrainLazyInitUtil {

    private TrainLazyInitUtil() {
    }

    /**
     * @return 应用工厂是旧版本：组件收不到带事件名的事件上下文（SmcContext），
     * 配置的事件无法按事件名分发，需由组件按事件名自行登记
     */
    public static boolean isOldVersionAppFac() {
        try {
            // getDeclaredMethod looks only at ComponentBase itself, not its supertypes. The
            // presence of the three-argument receiveEvent there marks the newer app factory.
            ComponentBase.class.getDeclaredMethod("receiveEvent", SmcContext.class, String.class, MapScriptable.class);
            return false;
        } catch (NoSuchMethodException e) {
            return true;
        }
    }
}
