/*
 * Reads and saves the relation shown in a place through RelationRest, with each request wrapped in
 * a Callable handed to RelationRest.observe. The list of relations to choose from comes from
 * UserRelationServiceImpl.page.
 */
package com.nd.sdp.relationsdk.service.impl;

import com.nd.sdp.relationsdk.bean.DisplaySetting;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;
import com.nd.sdp.relationsdk.service.DisplayService;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 显示的关系：displays/{type}；可选的关系为用户已建立的关系。
 */
public class DisplayServiceImpl implements DisplayService {

    @Override
    public Observable<DisplaySetting> getDisplay(final String type) {
        // The Callable holds the request; getDisplay itself sends nothing.
        return RelationRest.observe(new Callable<DisplaySetting>() {
            @Override
            public DisplaySetting call() throws Exception {
                return RelationRest.call(RelationRest.GET, "displays/" + type, null, DisplaySetting.class);
            }
        });
    }

    @Override
    public Observable<DisplaySetting> setDisplay(final DisplaySetting displaySetting) {
        return RelationRest.observe(new Callable<DisplaySetting>() {
            @Override
            public DisplaySetting call() throws Exception {
                // displayType picks the path, e.g. "IM" gives displays/IM, and the whole setting
                // is sent as the PUT body.
                return RelationRest.call(RelationRest.PUT, "displays/" + displaySetting.getDisplayType(), displaySetting,
                        DisplaySetting.class);
            }
        });
    }

    @Override
    public Observable<UserRelationshipBean> getDisplayList(int offset, int size, String type, long uid) {
        // Delegates to UserRelationServiceImpl.page with uid, offset and size.
        return UserRelationServiceImpl.page(uid, offset, size);
    }
}
