/*
 * Renders a flat list of group headers and setting rows, and keeps each row's status text, badge
 * and switch state in a map keyed by status event name. setList and the two EventBus handlers
 * start background status queries. Each result is posted back to the main thread and stored, then
 * notifyDataSetChanged runs so getView re-binds rows from the map. The adapter subscribes to
 * EventBus only while at least one DataSetObserver is attached. Tapping a row dispatches on the
 * item type to a page, a sub-setting page or an event.
 */
package com.nd.setting.module.setting.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nd.setting.base.BaseListAdapter;
import com.nd.setting.guide.ComponentPageFactory;
import com.nd.setting.models.bean.SettingCategory;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.nd.setting.models.bean.SettingPageIdentifier;
import com.nd.setting.module.setting.event.entity.RefreshAllEvent;
import com.nd.setting.module.setting.event.entity.StatusRefreshEvent;
import com.nd.setting.module.setting.presenter.SettingItem;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.sdp.nd.social.settingui.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 设置列表：组名与设置项。项的状态文字与角标取自其状态事件（同步事件，结果 status、badge），
 * 收到 RefreshAllEvent 或对应的 StatusRefreshEvent 时重取。点一项按类型跳转页面、打开子设置页、
 * 触发事件或切换开关。
 */
public class SettingAdapter extends BaseListAdapter<SettingItem> {

    /**
     * A main-looper handler, so status results from worker threads are stored and the list
     * notified on the UI thread only.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The last known status per status event name; items that share a status event share one
     * entry. Nothing removes entries, so an old result stays until a new one replaces it.
     */
    private final Map<String, MapScriptable> mStatus = new HashMap<String, MapScriptable>();
    /**
     * The number of attached observers. The EventBus subscription follows this count's 0-to-1 and
     * 1-to-0 transitions.
     */
    private int mObservers;

    public SettingAdapter(Context context) {
        super(context);
    }

    @Override
    public void setList(List<SettingItem> list) {
        super.setList(list);
        refreshAllStatus();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        // Post-increment, so this registers only when the count goes from 0 to 1, e.g. when the
        // first ListView attaches. isRegistered keeps the adapter from registering twice.
        if (mObservers++ == 0 && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        // Pre-decrement, so this unregisters when the last observer detaches, and a detached
        // adapter stops receiving refresh events.
        if (--mObservers == 0 && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * By EventBus naming convention, onEventMainThread is delivered on the main thread, so
     * refreshAllStatus runs on the UI thread.
     */
    public void onEventMainThread(RefreshAllEvent event) {
        refreshAllStatus();
    }

    public void onEventMainThread(StatusRefreshEvent event) {
        refreshStatus(event.getStatusEvent());
    }

    /**
     * Starts one status query per item row and skips header rows. Items with the same status event
     * each start their own query.
     */
    private void refreshAllStatus() {
        for (SettingItem settingItem : mList) {
            if (settingItem.getType() == SettingItem.TYPE_ITEM) {
                refreshStatus(((SettingCategoryItem) settingItem.getData()).getStatusEvent());
            }
        }
    }

    /**
     * 在后台触发状态事件，结果回到主线程后刷新列表
     */
    private void refreshStatus(final String statusEvent) {
        // There is nothing to query when the item has no status event, or before AppFactory is
        // initialised. The row then keeps whatever mStatus already holds.
        if (TextUtils.isEmpty(statusEvent) || !AppFactory.instance().isInited()) {
            return;
        }
        // triggerEventSync blocks, so each call gets its own thread; refreshAllStatus on N item
        // rows starts N threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MapScriptable[] results = AppFactory.instance().triggerEventSync(mContext, statusEvent, new MapScriptable());
                // Only the first handler's result is used. With no result, an empty map is stored,
                // which blanks the row's status and badge.
                final MapScriptable status = results.length > 0 ? results[0] : new MapScriptable();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // mStatus is written only on the main thread, where getView also reads it.
                        mStatus.put(statusEvent, status);
                        notifyDataSetChanged();
                    }
                });
            }
        }, "setting-status").start();
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts: type 0 for headers and type 1 for items, so a recycled convertView
        // always has the layout for its row type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType() == SettingItem.TYPE_CATEGORY ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers cannot be clicked or selected; only item rows can.
        return getItem(position).getType() == SettingItem.TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingItem settingItem = getItem(position);
        if (settingItem.getType() == SettingItem.TYPE_CATEGORY) {
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.setting_category_item, parent, false));
            String name = ((SettingCategory) settingItem.getData()).getName();
            view.setText(name);
            // INVISIBLE rather than GONE keeps the header's height when the group has no name.
            view.setVisibility(TextUtils.isEmpty(name) ? View.INVISIBLE : View.VISIBLE);
            return view;
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.setting_item, parent, false);
        bindItem(view, settingItem, (SettingCategoryItem) settingItem.getData());
        return view;
    }

    private void bindItem(View view, SettingItem settingItem, final SettingCategoryItem item) {
        ImageView icon = (ImageView) view.findViewById(R.id.setting_item_icon);
        // Rows are recycled, so the icon's visibility is reset on every bind. The image is loaded
        // only when the icon is shown and the item has a URL, which first goes through
        // ServerHostUtils.toServerUrl.
        icon.setVisibility(settingItem.isShowLeftIcon() ? View.VISIBLE : View.GONE);
        if (settingItem.isShowLeftIcon() && !TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext).load(ServerHostUtils.toServerUrl(item.getIconUrl())).into(icon);
        }
        ((TextView) view.findViewById(R.id.setting_item_name)).setText(item.getName());
        // When the item has no status event, or no result has arrived yet, status and badge are
        // both null. That shows as empty status text and a hidden badge.
        MapScriptable status = item.getStatusEvent() == null ? null : mStatus.get(item.getStatusEvent());
        Object statusText = status == null ? null : status.get("status");
        Object badge = status == null ? null : status.get("badge");
        TextView tvStatus = (TextView) view.findViewById(R.id.setting_item_status);
        TextView tvBadge = (TextView) view.findViewById(R.id.setting_item_badge);
        Switch switchView = (Switch) view.findViewById(R.id.setting_item_switch);
        tvBadge.setText(badge == null ? "" : String.valueOf(badge));
        tvBadge.setVisibility(badge == null ? View.GONE : View.VISIBLE);
        // The old listener is cleared before setChecked, so restoring a recycled row's state does
        // not fire the previous item's event.
        switchView.setOnCheckedChangeListener(null);
        if (item.getType() == SettingCategoryItem.TYPE_SWITCH) {
            tvStatus.setVisibility(View.GONE);
            switchView.setVisibility(View.VISIBLE);
            // The switch is checked only when the status reads as "true" in any case, e.g. Boolean
            // true or the string "TRUE". Anything else, including a missing status, leaves it off.
            switchView.setChecked(statusText != null && Boolean.parseBoolean(String.valueOf(statusText)));
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MapScriptable param = new MapScriptable();
                    param.put("checked", isChecked);
                    // A toggle sends the item's target event with {checked: isChecked}. The status
                    // is not queried again here.
                    AppFactory.instance().triggerEvent(mContext, item.getTarget(), param);
                }
            });
        } else {
            switchView.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(statusText == null ? "" : String.valueOf(statusText));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }

    /**
     * Items without a target do nothing when tapped, whatever their type.
     */
    private void onItemClick(SettingCategoryItem item) {
        String target = item.getTarget();
        if (TextUtils.isEmpty(target)) {
            return;
        }
        switch (item.getType()) {
            case SettingCategoryItem.TYPE_EVENT:
                AppFactory.instance().triggerEvent(mContext, target, new MapScriptable());
                // After an event item fires, its status is queried again so the row reflects any
                // change.
                refreshStatus(item.getStatusEvent());
                break;
            case SettingCategoryItem.TYPE_SWITCH:
                // the switch itself sends its event
                break;
            case SettingCategoryItem.TYPE_SUB_PAGE:
                // A target containing "://" is opened as a page URL with the item name appended as
                // its title. Any other target is taken as a setting page identifier.
                if (target.contains("://")) {
                    ComponentPageFactory.INSTANCE.goPage(mContext, withTitle(target, item.getName()));
                } else {
                    ComponentPageFactory.INSTANCE.goSettingPage(mContext, new SettingPageIdentifier(target), item.getName());
                }
                break;
            default:
                ComponentPageFactory.INSTANCE.goPage(mContext, target);
                break;
        }
    }

    private static String withTitle(String url, String title) {
        return url + (url.contains("?") ? "&" : "?") + "title=" + Uri.encode(title == null ? "" : title);
    }
}
