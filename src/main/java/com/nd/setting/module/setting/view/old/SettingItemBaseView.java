/*
 * The base row for the old settings page. It inflates the shared setting_item layout into itself
 * with the icon hidden, and keeps the ConfigItem passed to setData. Subclasses run that item's
 * event synchronously through queryEvent. getItemView picks the switch subclass or the navigation
 * subclass from the config type string.
 */
package com.nd.setting.module.setting.view.old;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.setting.models.bean.ConfigItem;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.sdp.nd.social.settingui.R;

/**
 * 旧设置页中组件配置的一项（配置 appsetting、more）。
 */
public abstract class SettingItemBaseView extends LinearLayout {

    /**
     * Null until setData is called. queryEvent and the navigation subclass's click handler both
     * check for that.
     */
    protected ConfigItem mConfigItem;

    protected SettingItemBaseView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.setting_item, this, true);
        findViewById(R.id.setting_item_icon).setVisibility(GONE);
    }

    /**
     * @param type 配置项类型：switch 为开关，其余为跳转
     */
    public static SettingItemBaseView getItemView(Context context, String type) {
        // Any type other than ConfigItem.TYPE_SWITCH, including null, gives a navigation row.
        return ConfigItem.TYPE_SWITCH.equals(type) ? new SettingItemSwitchView(context) : new SettingItemView(context);
    }

    public void setData(ConfigItem configItem) {
        mConfigItem = configItem;
        ((TextView) findViewById(R.id.setting_item_name)).setText(configItem.getName());
    }

    /**
     * @return 同步触发该项事件的结果，没有事件或没有结果时为 null
     */
    protected MapScriptable queryEvent(MapScriptable param) {
        if (mConfigItem == null || mConfigItem.getEvent() == null || mConfigItem.getEvent().length() == 0) {
            return null;
        }
        // Runs on the calling thread and blocks until the event's handlers return. The switch
        // listener in the subclass calls it on the UI thread.
        MapScriptable[] results = AppFactory.instance().triggerEventSync(getContext(), mConfigItem.getEvent(), param);
        return results.length > 0 ? results[0] : null;
    }
}
