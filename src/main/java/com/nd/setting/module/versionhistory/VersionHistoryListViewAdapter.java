/*
 * An adapter over an appendable list of versions plus a set of expanded row positions; getView
 * shows the description only for expanded rows. addVersionDatas appends pages, and clear drops
 * them and also forgets all expansions.
 */
package com.nd.setting.module.versionhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.smartcan.versionhistory.bean.VersionBean;
import com.sdp.nd.social.settingui.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 历史版本列表：版本名与发布时间，展开的行还显示版本说明。
 */
public class VersionHistoryListViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<VersionBean> mVersions = new ArrayList<VersionBean>();
    /**
     * Keyed by row position, not by version, so an expansion stays with its row index. clear
     * resets both collections together.
     */
    private final Set<Integer> mExpanded = new HashSet<Integer>();

    public VersionHistoryListViewAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mVersions.clear();
        mExpanded.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends and never replaces, so a reload has to call clear first or rows appear twice.
     */
    public void addVersionDatas(List<VersionBean> versions) {
        mVersions.addAll(versions);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged. The caller has to refresh the list before the row
     * visibly expands or collapses.
     */
    public void setItemExpanded(int position, boolean expanded) {
        if (expanded) {
            mExpanded.add(position);
        } else {
            // position autoboxes to Integer, so this removes that element; Set has no
            // remove-by-index.
            mExpanded.remove(position);
        }
    }

    public boolean isItemExpanded(int position) {
        return mExpanded.contains(position);
    }

    @Override
    public int getCount() {
        return mVersions.size();
    }

    @Override
    public VersionBean getItem(int position) {
        return mVersions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable across clear or reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.setting_version_history_item, parent, false);
        }
        VersionBean version = getItem(position);
        ((TextView) convertView.findViewById(R.id.setting_version_name)).setText(version.getVersionName());
        ((TextView) convertView.findViewById(R.id.setting_version_time)).setText(version.getPublishTime());
        TextView describe = (TextView) convertView.findViewById(R.id.setting_version_describe);
        describe.setText(version.getVersionDescribe());
        // Set on every bind because rows are recycled. Without it, a reused view would keep the
        // previous row's expanded state.
        describe.setVisibility(isItemExpanded(position) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
