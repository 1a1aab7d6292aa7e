/*
 * Builds setting screens from page configuration fetched for a user. Each public fetch method
 * resolves a page name, a scope type (0 for root pages, 1 for child pages) and an optional locale,
 * then funnels into one private loader. That loader asks a page cache DAO for a PageInfo, with a
 * request URL it builds itself. assembleSettingPage turns the result into a SettingPage:
 * categories in order, each holding typed items whose icon, login flag and message URL come from
 * the item's addition JSON.
 */
package com.nd.setting.models.services;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.nd.android.pagesdk.PageManager;
import com.nd.android.pagesdk.bean.PageCategory;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.android.pagesdk.dao.PageInfoCacheDao;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.models.bean.SettingCategory;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.nd.setting.models.bean.SettingPage;
import com.nd.setting.models.bean.SettingPageIdentifier;
import com.nd.smartcan.commons.util.language.JsonUtils;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;

class IPageConfigServiceImpl implements IPageConfigService
{
    private static final String TAG = IPageConfigServiceImpl.class.getSimpleName();

    IPageConfigServiceImpl()
    {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * A null identifier is replaced by a default one. Root pages get "_SETTING" appended and scope
     * type 0; for example a root identifier named "main" loads "main_SETTING". Child pages keep
     * their name and use scope type 1. The identifier's locale is passed through.
     */
    @Override
    public SettingPage fetchSettingPage(long uid, SettingPageIdentifier pageIdentifier, boolean ignoreCache)
            throws DaoException
    {
        if (pageIdentifier == null) {
            pageIdentifier = new SettingPageIdentifier();
        }

        String realPageName = pageIdentifier.getName();
        if (pageIdentifier.isRootPage()) {
            realPageName += "_SETTING";
        }
        return fetchSettingPageInternal(uid, realPageName, ignoreCache,
                pageIdentifier.isRootPage()? 0 : 1, pageIdentifier.getLocale());
    }

    @Override
    public SettingPage fetchRootSettingPage(long uid, boolean ignoreCache) throws DaoException
    {
        // Fixed root name with scope 0 and an empty locale, so no locale parameter reaches the
        // request URL.
        return fetchSettingPageInternal(uid, "default_Android", ignoreCache, 0, "" );
    }

    @Override
    public SettingPage fetchChildSettingPage(long uid, String pageName, boolean ignoreCache) throws DaoException
    {
        return fetchSettingPageInternal(uid, pageName, ignoreCache, 1, "" );
    }

    /**
     * Returns null when the DAO yields no PageInfo; otherwise the page is named after the name
     * actually requested, including any "_SETTING" suffix.
     */
    private SettingPage fetchSettingPageInternal(final long uid, String pageName, boolean ignoreCache,
            final int scopeType, final String locale) throws DaoException
    {
        final String realPageName = pageName;
        PageInfo raw = new PageInfoCacheDao("SETTING", pageName, new PageInfoCacheDao.ExtendUrl() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            // The baseUrl argument is ignored; the URL always starts from the PageManager base
            // URL.
            @Override
            public String getExtentUri(String baseUrl) {
                StringBuilder builder = new StringBuilder(PageManager.getInstance().getBaseUrl());
                // With uid 42, page "main_SETTING" and scope 0 this produces base +
                // "pages/main_SETTING?biz_type=SETTING&scope_type=0&scope_id=0&cache_key=42";
                // scope_id is always 0.
                builder.append("pages/").append(realPageName).append("?biz_type=").append(
                        "SETTING").append("&scope_type=").append(scopeType).append(
                        "&scope_id=").append(0).append("&cache_key=").append(uid);
                // A null or empty locale leaves the parameter out entirely.
                if (!TextUtils.isEmpty(locale)) {
                    builder.append("&locale=").append(locale);
                }
                return builder.toString();
            }
        }).get(null, ignoreCache);

        if (raw == null) {
            return null;
        } else {
            SettingPage page = new SettingPage();
            assembleSettingPage(pageName, raw, page);
            return page;
        }
    }

    /**
     * 组装协议解释后的设置页面元素
     *
     * @param pageName 设置页名称
     * @param raw 协议解释后的设置页元素
     * @param page 需要组装完的设置页元素
     */
    public static void assembleSettingPage(String pageName, PageInfo raw, SettingPage page)
    {
        page.setName(pageName);
        page.setTitle(raw.getPageTitle());
        page.setCreatedAt(raw.getCreateAt());
        page.setUpdatedAt(raw.getUpdateAt());
        page.setDescription(raw.getDescription());
        page.setLocale(raw.getLocale());

        // Each category is appended before its items, so lastCategory() inside the inner loop is
        // always the category just added.
        for (PageCategory category : raw.getCategories()) {
            page.addCategory(new SettingCategory(category.getCategoryName()));
            for (PageCategoryItem item : category.getItemInfos()) {
                // The addition JSON is parsed for every item, including types the switch below
                // drops.
                final SettingCategoryItem.Addition additionInfo = parseAdditionJson(item.getAddition());
                switch (item.getType()) {
                    // Types 1 and 2 both become redirection items. Any type outside 1 to 5 falls
                    // through the switch and is skipped without notice.
                    case 1:
                    case 2: {
                        page.lastCategory().addItem(assembleCategoryItem(
                                SettingCategoryItem.createRedirectionItem(item.getItemName(), item.getTargetUri()),
                                item,
                                additionInfo
                        ));
                        break;
                    }

                    case 3: {
                        page.lastCategory().addItem(assembleCategoryItem(
                                SettingCategoryItem.createSubPageItem(item.getItemName(), item.getTargetUri()),
                                item,
                                additionInfo
                        ));
                        break;
                    }

                    case 4: {
                        page.lastCategory().addItem(assembleCategoryItem(
                                SettingCategoryItem.createSwitchItem(item.getItemName(), item.getTargetUri()),
                                item,
                                additionInfo
                        ));
                        break;
                    }

                    case 5: {
                        page.lastCategory().addItem(assembleCategoryItem(
                                SettingCategoryItem.createEventItem(item.getItemName(), item.getTargetUri()),
                                item,
                                additionInfo
                        ));
                        break;
                    }
                }
            }
        }
    }

    /**
     * 组装协议解释后的设置元素
     */
    public static SettingCategoryItem assembleCategoryItem(
            SettingCategoryItem itemWithType,
            PageCategoryItem raw,
            SettingCategoryItem.Addition additionInfo)
    {
        // The item keeps the raw addition string as well as values read from its parsed form.
        // Login is required only when the flag equals exactly 1. The icon id becomes a
        // content-service download URL.
        return itemWithType.setIconUrl(assembleIconDownloadUrl(raw.getItemIcon()))
                .setStatusEvent(additionInfo.getStatusEventName())
                .setAddition(raw.getAddition())
                .setId(raw.getItemId())
                .setLoginRequired(additionInfo.getIsNeedLogin() == 1)
                .setMsgUrl(additionInfo.getMsgUrl())
                .setVersion(raw.getVersion());
    }

    /**
     * 组装图标下载地址
     *
     * @param iconFileId 图标id
     * @return URL 地址
     */
    public static String assembleIconDownloadUrl(String iconFileId)
    {
        return CsManager.getDownCsUrlByRangeDen(iconFileId);
    }

    @NonNull
    public static SettingCategoryItem.Addition parseAdditionJson(String json)
    {
        SettingCategoryItem.Addition addition;
        try {
            // When parsing throws IOException, the error is logged with the offending JSON, and
            // the method returns a default-constructed Addition instead of throwing.
            addition = JsonUtils.json2pojo(json, SettingCategoryItem.Addition.class);
        } catch (IOException e) {
            Log.e(TAG, "parseAdditionJson, failed, " + json + ", " + e.getMessage(), e);
            addition = new SettingCategoryItem.Addition();
        }
        return addition;
    }
}
