/*
 * A navigation row of the old settings page. Tapping it opens the config item's URL. Its status
 * text comes from running the item's event synchronously with empty parameters, first in setData
 * and again whenever triggerEvent is called.
 */
package com.nd.setting.module.setting.view.old;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.setting.models.bean.ConfigItem;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.sdp.nd.social.settingui.R;

/**
 * 跳转项：点击打开其页面；状态文字取自其事件的结果 status。
 */
public class SettingItemView extends SettingItemBaseView {

    public SettingItemView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setData, or on items without a URL, do nothing.
                if (mConfigItem != null && mConfigItem.getUrl() != null) {
                    AppFactory.instance().goPage(getContext(), mConfigItem.getUrl());
                }
            }
        });
    }

    @Override
    public void setData(ConfigItem configItem) {
        super.setData(configItem);
        triggerEvent();
    }

    /**
     * 重取状态文字
     */
    public void triggerEvent() {
        MapScriptable result = queryEvent(new MapScriptable());
        // A missing event, no result, or no status key all show empty text. Any other value is
        // shown via String.valueOf.
        Object status = result == null ? null : result.get("status");
        ((TextView) findViewById(R.id.setting_item_status)).setText(status == null ? "" : String.valueOf(status));
    }
}
