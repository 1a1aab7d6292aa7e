/*
 * Singleton wrapper over the component's config bean. init stores the bean and reads the
 * appsetting and more groups into ConfigItem lists. It must run before those lists are read, and
 * it can run again to pick up a new bean. Each flag getter falls back to its own default when no
 * bean is set. The getExtra methods turn the stored lists into SettingCategoryItems for the
 * settings page.
 */
package com.nd.setting.guide;

import android.text.TextUtils;

import com.nd.setting.models.bean.ConfigItem;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置组件的配置项：各内置项是否显示，及配置 appsetting、more 中另加的项。
 */
public enum ComponentConfig {
    INSTANCE;

    /**
     * Null until init; readItems, getBool and getString all check for that.
     */
    private IConfigBean mConfigBean;
    /**
     * Empty until init, so early callers get empty lists, not null.
     */
    private List<ConfigItem> mAppSettingItems = new ArrayList<ConfigItem>();
    private List<ConfigItem> mMoreItems = new ArrayList<ConfigItem>();

    public void init(IConfigBean configBean) {
        mConfigBean = configBean;
        // Read only after the bean is stored, since readItems uses mConfigBean.
        mAppSettingItems = readItems("appsetting");
        mMoreItems = readItems("more");
    }

    private List<ConfigItem> readItems(String group) {
        List<ConfigItem> items = new ArrayList<ConfigItem>();
        if (mConfigBean == null) {
            return items;
        }
        // Each index i of a group supplies name, type, url and event properties; a group with
        // count 2 gives two ConfigItems in config order.
        int count = mConfigBean.getGroupItemCount(group);
        for (int i = 0; i < count; i++) {
            items.add(new ConfigItem(mConfigBean.getProperty(group, i, "name"), mConfigBean.getProperty(group, i, "type"),
                    mConfigBean.getProperty(group, i, "url"), mConfigBean.getProperty(group, i, "event")));
        }
        return items;
    }

    /**
     * Package-private so SettingComponentConfig can read keys that have no getter here.
     */
    boolean getBool(String key, boolean defaultValue) {
        return mConfigBean == null ? defaultValue : mConfigBean.getPropertyBool(key, defaultValue);
    }

    String getString(String key) {
        return mConfigBean == null ? null : mConfigBean.getProperty(key, null);
    }

    public boolean isShowTabConfig() {
        return getBool("showTabConfig", false);
    }

    public boolean isShowBindMobile() {
        return getBool("showBindMobile", false);
    }

    public boolean isShowChangePassword() {
        return getBool("showChangePassword", false);
    }

    public boolean isShowHomePage() {
        return getBool("showHomePage", false);
    }

    public boolean isShowLanguage() {
        return getBool("showLanguage", false);
    }

    public boolean isShowShortcut() {
        return getBool("showShortcut", false);
    }

    public boolean isShowAboutUs() {
        return getBool("showAboutUs", false);
    }

    public String getAboutUsText() {
        return getString("aboutUsText");
    }

    public boolean isShowInvitingFriends() {
        return getBool("showInvitingFriends", false);
    }

    public boolean isShowFeedback() {
        return getBool("showFeedback", false);
    }

    public boolean isShowUploadLog() {
        return getBool("showUploadLog", false);
    }

    /**
     * The only flag in this class that defaults to shown when unset.
     */
    public boolean isShowCheckUpdate() {
        return getBool("showCheckUpdate", true);
    }

    public List<ConfigItem> getAppSettingConfigItems() {
        return mAppSettingItems;
    }

    public List<ConfigItem> getMoreConfigItems() {
        return mMoreItems;
    }

    /**
     * Builds a new list on each call from the lists read at init.
     */
    public List<SettingCategoryItem> getExtraAppSettingItems() {
        return toSettingItems(mAppSettingItems);
    }

    public List<SettingCategoryItem> getExtraMoreItems() {
        return toSettingItems(mMoreItems);
    }

    /**
     * jump 项跳转其页面，switch 项触发其事件。
     */
    private static List<SettingCategoryItem> toSettingItems(List<ConfigItem> configItems) {
        // A switch item is kept even without a url; any other type is kept only with a non-empty
        // url, as a redirection item. For example, a jump item with an empty url is dropped.
        List<SettingCategoryItem> items = new ArrayList<SettingCategoryItem>();
        for (ConfigItem item : configItems) {
            if (ConfigItem.TYPE_SWITCH.equals(item.getType())) {
                items.add(SettingCategoryItem.createSwitchItem(item.getName(), item.getEvent()));
            } else if (!TextUtils.isEmpty(item.getUrl())) {
                items.add(SettingCategoryItem.createRedirectionItem(item.getName(), item.getUrl()));
            }
        }
        return items;
    }
}
