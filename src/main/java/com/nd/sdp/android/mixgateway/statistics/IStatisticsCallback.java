/*
 * Statistics hooks: request arrival, the start of each request inside a mixed group, an end per
 * alias (with either a response or a failure), and the end of a whole group.
 */
package com.nd.sdp.android.mixgateway.statistics;

import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;

/**
 * 聚合请求的统计回调：单个请求进入队列、合并请求中每个请求的开始与结束、一次合并请求结束。
 */
public interface IStatisticsCallback {

    void requestBegin(RequestX request);

    void mixRequestBegin(String mixGroupId, RequestX request);

    void mixRequestEnd(String alias, ResponseX response);

    void mixRequestEnd(String alias, GatewayException err);

    void requestEnd(String groupId);
}
