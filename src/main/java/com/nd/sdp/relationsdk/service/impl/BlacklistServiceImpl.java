/*
 * Implements the blacklist with one RelationRest.call per method. Each call gives an HTTP verb, a
 * relative path, an optional body and, in most cases, the class to read the answer into.
 */
package com.nd.sdp.relationsdk.service.impl;

import com.nd.sdp.relationsdk.bean.BlackListBean;
import com.nd.sdp.relationsdk.bean.BlacklistItem;
import com.nd.sdp.relationsdk.service.BlacklistService;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的黑名单：blacklist、blacklist/batch、blacklist/{uid}。
 */
public class BlacklistServiceImpl implements BlacklistService {

    @Override
    public BlackListBean getBlacklist() throws DaoException {
        return RelationRest.call(RelationRest.GET, "blacklist", null, BlackListBean.class);
    }

    @Override
    public BlacklistItem addBlacklist(User user) throws DaoException {
        // Body is {"user_id": uid}; the two-argument form below also adds "relation_id".
        return RelationRest.call(RelationRest.POST, "blacklist", Collections.singletonMap("user_id", user.getUid()),
                BlacklistItem.class);
    }

    @Override
    public BlacklistItem addBlacklist(User user, long relationId) throws DaoException {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("user_id", user.getUid());
        body.put("relation_id", relationId);
        return RelationRest.call(RelationRest.POST, "blacklist", body, BlacklistItem.class);
    }

    @Override
    public List<BlacklistItem> addBlacklists(List<BlacklistItem> items) throws DaoException {
        // Here the raw JSON string is fetched first, because a List<BlacklistItem> result needs a
        // collection type built from the ObjectMapper's type factory rather than a class literal.
        String json = RelationRest.call(RelationRest.POST, "blacklist/batch", Collections.singletonMap("items", items));
        return RelationRest.parse(json, Json2Std.getObectMapper().getTypeFactory()
                .constructCollectionType(List.class, BlacklistItem.class));
    }

    @Override
    public BlacklistItem deleteBlacklist(long uid) throws DaoException {
        // The uid goes into the path: uid 42 gives "blacklist/42".
        return RelationRest.call(RelationRest.DELETE, "blacklist/" + uid, null, BlacklistItem.class);
    }
}
