/*
 * Receives a name from UserNameLoader and writes it onto the log, so the next getView for that
 * entry uses it without loading again. It also updates the row currently tagged with that log id,
 * if one is attached under parent.
 */
package com.nd.android.backpacksystem.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.nd.android.backpacksystem.util.UserNameLoader;
import com.nd.android.backpacksystem.sdk.bean.ItemLog;
import com.nd.android.backpacksystem.view.ItemLogListItemView;
import com.nd.sdp.imapp.fix.Hack;

/**
 * Nick name callback.
 */
class ItemLogNameCallback implements UserNameLoader.NameCallback {
    final ItemLogAdapter adapter;
    final ItemLog log;
    final ViewGroup parent;

    ItemLogNameCallback(ItemLogAdapter adapter, ItemLog log, ViewGroup parent) {
        this.adapter = adapter;
        this.log = log;
        this.parent = parent;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onNameLoaded(String name, long id, int logId) {
        log.setFromUserName(name);

        // This is null when the row has scrolled away or been reused for another log. In that case
        // only the log itself is updated.
        View view = parent.findViewWithTag(logId);
        if (view != null && view instanceof ItemLogListItemView) {
            ItemLogListItemView itemLogListItemView = (ItemLogListItemView) view;
            itemLogListItemView.setFromUserName(name);
        }
    }
}
