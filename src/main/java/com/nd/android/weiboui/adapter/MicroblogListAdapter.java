package com.nd.android.weiboui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.widget.weibo.MicroblogView;
import com.nd.android.weiboui.widget.weibo.MicroblogViewFactory;
import com.nd.android.weiboui.widget.weibo.ViewConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 微博列表：每行一条微博（按 ViewConfig 显示）。
 */
public class MicroblogListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ViewConfig mViewConfig;
    private final List<MicroblogInfoExt> mMicroblogs = new ArrayList<MicroblogInfoExt>();

    public MicroblogListAdapter(Context context, ViewConfig viewConfig) {
        mContext = context;
        mViewConfig = viewConfig;
    }

    public List<MicroblogInfoExt> getData() {
        return mMicroblogs;
    }

    /**
     * @return id 为 id 的微博（草稿的 id 为空），没有时为 null
     */
    public MicroblogInfoExt findById(String id) {
        for (MicroblogInfoExt microblog : mMicroblogs) {
            if (id != null && id.equals(microblog.getId())) {
                return microblog;
            }
        }
        return null;
    }

    /**
     * 去掉 id 为 id 的微博。
     */
    public void removeById(String id) {
        for (Iterator<MicroblogInfoExt> it = mMicroblogs.iterator(); it.hasNext(); ) {
            if (id != null && id.equals(it.next().getId())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMicroblogs.size();
    }

    @Override
    public MicroblogInfoExt getItem(int position) {
        return mMicroblogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView instanceof MicroblogView) {
            ((MicroblogView) convertView).setMicroblog(getItem(position));
            return convertView;
        }
        return MicroblogViewFactory.getMicroblogView(mContext, getItem(position), mViewConfig).getView();
    }
}
