/*
 * Static helper that hands constructor-based instance creation straight to the shared reflection
 * utility; it has no instances of its own.
 */
package nd.sdp.android.im.core.utils;

import com.nd.sdp.im.common.utils.reflect.ReflectUtils;

/**
 * IM SDK 的反射工具
 */
public final class IMReflectUtils {

    private IMReflectUtils() {
    }

    /**
     * @return 以参数匹配的构造创建的实例，失败时为 null
     */
    public static <T> T createByConstructor(Class<T> src, Object[] params) {
        return ReflectUtils.createByConstructor(src, params);
    }
}
