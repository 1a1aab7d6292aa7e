/*
 * Fetches a PageInfo through the framework's CacheDao and keeps the result for one day. The
 * request address is rebuilt on each getResourceUri call from PageManager's base URL. It is built
 * either by the supplied ExtendUrl or from the page name and business type.
 */
package com.nd.android.pagesdk.dao;

import com.nd.android.pagesdk.PageManager;
import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.smartcan.frame.dao.CacheDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.util.Map;

/**
 * 页面配置服务中一个业务页面的缓存（一天）：地址默认为 pages/{页面名}?biz_type={业务}，
 * 由 ExtendUrl 给出时用它的地址。
 */
public class PageInfoCacheDao extends CacheDao<PageInfo> {

    /** 缓存秒数 */
    private static final int EXPIRE = 86400;

    /**
     * 给出页面的完整请求地址
     */
    public interface ExtendUrl {

        /**
         * @param baseUrl 页面配置服务的地址（以 "/" 结尾）
         */
        String getExtentUri(String baseUrl);
    }

    private final String mBizType;
    private final String mPageName;
    private final ExtendUrl mExtendUrl;

    public PageInfoCacheDao(String bizType, String pageName, ExtendUrl extendUrl) {
        mBizType = bizType;
        mPageName = pageName;
        mExtendUrl = extendUrl;
    }

    @Override
    protected DataSourceDefine getDefaultDetailDefine() {
        // Takes the parent's detail definition and sets the API address and the expiry on it.
        // Because getResourceUri is called here, the address reflects the base URL at the moment
        // the definition is built.
        return super.getDefaultDetailDefine().withApi(getResourceUri()).withExpire(EXPIRE);
    }

    @Override
    protected String getResourceUri() {
        String baseUrl = PageManager.getInstance().getBaseUrl();
        // A supplied ExtendUrl produces the whole address, and page name and biz type are not
        // added to it. Without one, page "home" and business "im" give the base URL followed by
        // pages/home?biz_type=im.
        if (mExtendUrl != null) {
            return mExtendUrl.getExtentUri(baseUrl);
        }
        return baseUrl + "pages/" + mPageName + "?biz_type=" + mBizType;
    }

    /**
     * @param params      地址参数，可为 null
     * @param ignoreCache 为 true 时总是请求服务端
     * @return 页面，服务端没有内容时为 null
     */
    public PageInfo get(Map<String, Object> params, boolean ignoreCache) throws DaoException {
        // Delegates to the parent's get with the default detail data layer. Any failure reaches
        // the caller as DaoException.
        return get(getDefaultDetailDataLayer(), params, ignoreCache);
    }
}
