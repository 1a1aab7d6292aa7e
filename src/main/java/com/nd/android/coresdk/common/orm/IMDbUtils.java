package com.nd.android.coresdk.common.orm;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.orm.frame.DbUtils;

/**
 * IM 的数据库：每个账号一个，以 uid 命名
 */
public final class IMDbUtils {

    private IMDbUtils() {
    }

    /**
     * @return 当前账号的数据库，没有登录的用户时为 null
     */
    public static DbUtils createDefaultIM() {
        if (IMSDKGlobalVariable.getCurrentUid() <= 0) {
            return null;
        }
        return DbUtils.create(IMSDKGlobalVariable.getContext(), IMSDKGlobalVariable.getDefaultDbName());
    }
}
