/*
 * Adapter base over a List<T>: count and items come from the list, and the position doubles as the
 * item id; subclasses supply getView.
 */
package com.nd.setting.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据为 List&lt;T&gt; 的适配器。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected List<T> mList = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        // Null becomes an empty list so getCount never sees null; a non-null list is kept by
        // reference, so later changes to it show after the next notify.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
