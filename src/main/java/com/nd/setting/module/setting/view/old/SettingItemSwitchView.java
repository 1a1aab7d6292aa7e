/*
 * A switch row. It reads its state by running the item's event with empty parameters, and on each
 * toggle runs the same event with a checked flag. setData does the first read, and triggerEvent
 * can be called again later to resync.
 */
package com.nd.setting.module.setting.view.old;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.nd.setting.models.bean.ConfigItem;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.sdp.nd.social.settingui.R;

/**
 * 开关项：状态取自其事件的结果 status（true/false），切换时以 checked 触发其事件。
 */
public class SettingItemSwitchView extends SettingItemBaseView {

    private final Switch mSwitch;

    public SettingItemSwitchView(Context context) {
        super(context);
        // The status text is hidden; the switch takes its place.
        findViewById(R.id.setting_item_status).setVisibility(GONE);
        mSwitch = (Switch) findViewById(R.id.setting_item_switch);
        mSwitch.setVisibility(VISIBLE);
    }

    @Override
    public void setData(ConfigItem configItem) {
        super.setData(configItem);
        triggerEvent();
    }

    /**
     * 重取开关状态
     */
    public void triggerEvent() {
        // The listener is detached before setChecked, so loading the state does not send a toggle
        // back through the event.
        mSwitch.setOnCheckedChangeListener(null);
        MapScriptable result = queryEvent(new MapScriptable());
        // The switch is on only when the result's status reads as "true" in any case. No event or
        // no result leaves it off.
        mSwitch.setChecked(result != null && Boolean.parseBoolean(String.valueOf(result.get("status"))));
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MapScriptable param = new MapScriptable();
                param.put("checked", isChecked);
                // The toggle's result is ignored and the switch is not resynced, so it keeps the
                // user's choice whatever the event returns.
                queryEvent(param);
            }
        });
    }
}
