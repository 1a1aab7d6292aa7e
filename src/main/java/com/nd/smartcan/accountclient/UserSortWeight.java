/*
 * One method turns a user and the two sort keys into an int weight.
 */
package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.User;

/**
 * 搜索用户结果的排序权重，权重大的在前。
 */
public interface UserSortWeight {

    int sortWeight(User user, String sortKey, String subSortKey);
}
