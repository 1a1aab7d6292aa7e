package com.nd.sdp.relationsdk.service;

import com.nd.sdp.relationsdk.bean.DisplaySetting;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;

import rx.Observable;

/**
 * 在微博、IM 等处显示哪个关系。
 */
public interface DisplayService {

    /**
     * @return 我在 type 处显示的关系
     */
    Observable<DisplaySetting> getDisplay(String type);

    Observable<DisplaySetting> setDisplay(DisplaySetting displaySetting);

    /**
     * @return 用户 uid 可在 type 处显示的关系（一页）
     */
    Observable<UserRelationshipBean> getDisplayList(int offset, int size, String type, long uid);
}
