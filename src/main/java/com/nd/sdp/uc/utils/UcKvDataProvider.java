/*
 * Exposes the signed-in user through the AppFactory key-value data mechanism: for any key in the
 * filter list it serialises the current User object to a JSON string. Keys outside the filter, a
 * missing user or a serialisation error all give null.
 */
package com.nd.sdp.uc.utils;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.List;

/**
 * UC 组件的数据：com.nd.sdp.uc.user 为当前用户的信息（JSON），没有登录时为 null。
 */
public class UcKvDataProvider extends KvDataProviderBase {

    private final String mName;
    private final List<String> mFilter;

    public UcKvDataProvider(String name, List<String> filter) {
        mName = name;
        mFilter = filter;
    }

    @Override
    public String getProviderName() {
        return mName;
    }

    @Override
    public List<String> getProviderFilter() {
        return mFilter;
    }

    @Override
    public String getString(String key) {
        // The filter is the same list returned by getProviderFilter, so only keys this provider
        // announced are answered.
        if (!mFilter.contains(key) || UCManager.getInstance().getCurrentUser() == null) {
            return null;
        }
        try {
            User user = UCManager.getInstance().getCurrentUser().getUser();
            return Json2Std.getObectMapper().writeValueAsString(user);
        } catch (Exception e) {
            // The error is logged with the key and swallowed, so callers see null just as for a
            // signed-out user.
            Logger.w("UcKvDataProvider", "getString " + key + ": " + e.getMessage());
            return null;
        }
    }
}
