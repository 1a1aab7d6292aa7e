/*
 * Fetches one page's PageInfo through the caching PageInfoCacheDao, keyed by business type and
 * page name. Callers set the fields before execute(). When a scope id is set, the request URL is
 * built with the scope added as query parameters.
 */
package com.nd.android.square.business.command;

import android.text.TextUtils;

import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.android.pagesdk.dao.PageInfoCacheDao;
import com.nd.smartcan.frame.command.RequestCommand;

/**
 * 取页面配置服务中的一个页面（页面名、业务，可按范围）。
 */
public class GetSquareCommand extends RequestCommand<PageInfo> {

    private String mPageName;
    private String mBizType;
    private String mScopeType;
    private String mScopeId;

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public void setBizType(String bizType) {
        mBizType = bizType;
    }

    public void setScopeType(String scopeType) {
        mScopeType = scopeType;
    }

    public void setScopeId(String scopeId) {
        mScopeId = scopeId;
    }

    @Override
    public PageInfo execute() throws Exception {
        // Copied into final locals so the anonymous URL builder below can capture them.
        final String pageName = mPageName;
        final String bizType = mBizType;
        final String scopeType = mScopeType;
        final String scopeId = mScopeId;
        PageInfoCacheDao.ExtendUrl extendUrl = null;
        // With no scope id, extendUrl stays null and the DAO receives no URL extension.
        if (!TextUtils.isEmpty(scopeId)) {
            extendUrl = new PageInfoCacheDao.ExtendUrl() {
                @Override
                public String getExtentUri(String baseUrl) {
                    // Example: pageName main, bizType x, scopeId 5 and a null scopeType give
                    // baseUrl + pages/main?biz_type=x&scope_type=&scope_id=5. None of the values
                    // are URL-encoded.
                    return baseUrl + "pages/" + pageName + "?biz_type=" + bizType + "&scope_type="
                            + (scopeType == null ? "" : scopeType) + "&scope_id=" + scopeId;
                }
            };
        }
        return new PageInfoCacheDao(bizType, pageName, extendUrl).get(null, false);
    }
}
