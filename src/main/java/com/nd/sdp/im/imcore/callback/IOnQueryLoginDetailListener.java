/*
 * Callback that receives the answer to a query about this user's login endpoints.
 */
package com.nd.sdp.im.imcore.callback;

import com.nd.sdp.im.transportlayer.aidl.outstream.LoginDetailItem;
import java.util.List;

/**
 * 自己各登录端的查询结果
 */
public interface IOnQueryLoginDetailListener {
    void onResponse(List<LoginDetailItem> items);
}
