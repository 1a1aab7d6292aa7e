/*
 * Names a local cache table by namespace and name.
 */
package com.nd.smartcan.datalayer.cache;

/**
 * 本地缓存表的名字：命名空间与表名。
 */
public class Api {

    private final String mNamespace;
    private final String mName;

    public Api(String namespace, String name) {
        mNamespace = namespace;
        mName = name;
    }

    public String getNamespace() {
        return mNamespace;
    }

    public String getName() {
        return mName;
    }

    /**
     * @return 数据库中的表名 namespace_name
     */
    public String getTableName() {
        // Example: namespace app and name users give the table app_users.
        return mNamespace + "_" + mName;
    }
}
