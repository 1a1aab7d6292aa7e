/*
 * Base adapter over a list of items; subclasses supply getView, and each item's id is its list
 * position.
 */
package com.nd.android.weiboui.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示一个数据列表的适配器。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Activity mContext;
    protected List<T> mDatas = new ArrayList<T>();

    public BaseListAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<T> datas) {
        // Keeps the given list itself, so later changes to it show in the adapter; null becomes an
        // empty list.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void addData(List<T> datas) {
        if (datas != null) {
            // Appends to the current list, which after setData may be the caller's own.
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
