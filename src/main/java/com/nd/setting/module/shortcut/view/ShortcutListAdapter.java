/*
 * A list adapter that shows each setting item's name in a setting_shortcut_item row, reusing
 * convertView when one is given. The backing list and getItem come from BaseListAdapter.
 */
package com.nd.setting.module.shortcut.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.setting.base.BaseListAdapter;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.sdp.nd.social.settingui.R;

/**
 * 可加到桌面的快捷方式列表。
 */
public class ShortcutListAdapter extends BaseListAdapter<SettingCategoryItem> {

    public ShortcutListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the layout's root view to be a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.setting_shortcut_item, parent, false));
        view.setText(getItem(position).getName());
        return view;
    }
}
