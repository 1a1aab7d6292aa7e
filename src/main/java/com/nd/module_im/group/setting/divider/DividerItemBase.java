/*
 * Base for the non-interactive rows of the group settings page. The view is inflated once in the
 * constructor from the subclass layout and returned by getView. Binding arguments, enabling and
 * release do nothing.
 */
package com.nd.module_im.group.setting.divider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nd.module_im.group.setting.item2.SettingItemHost;

import java.util.Map;

/**
 * 群设置页中的分隔（线或块），不响应参数与点击
 */
public abstract class DividerItemBase implements SettingItemHost {

    private final View view;

    public DividerItemBase(Context context) {
        // getLayoutId runs inside this constructor, before subclass fields are set, so it must
        // return a constant resource id.
        view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
    }

    protected abstract int getLayoutId();

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void bindArgs(Map<String, Object> extras) {
    }

    @Override
    public void setItemEnabled(boolean enabled) {
    }

    @Override
    public void release() {
    }
}
