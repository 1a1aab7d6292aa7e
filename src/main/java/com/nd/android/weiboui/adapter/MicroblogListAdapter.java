/*
 * Shows microblogs through views built by MicroblogViewFactory and keeps their counts in step with
 * change broadcasts. Callers fill the list through getData, look up rows by id with findById, and
 * pass each change intent to onMicroblogChanged. That method finds the microblog by the intent's
 * id extra, applies the counts for the action type and redraws.
 */
package com.nd.android.weiboui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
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
        // Returns the live list, not a copy; callers that edit it must call notifyDataSetChanged
        // themselves.
        return mMicroblogs;
    }

    /**
     * @return id 为 id 的微博（草稿的 id 为空），没有时为 null
     */
    public MicroblogInfoExt findById(String id) {
        for (MicroblogInfoExt microblog : mMicroblogs) {
            // A null id never matches, so it returns null.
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
            // Removes every match, not only the first, and redraws even when nothing was removed.
            if (id != null && id.equals(it.next().getId())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 别处改了一条微博（赞、踩、评论、转发、收藏、分享）：列表中的这条随之改变。
     */
    public void onMicroblogChanged(Intent intent) {
        MicroblogInfoExt microblog = findById(intent.getStringExtra(BroadcastHelper.KEY_ID));
        if (microblog == null) {
            // Broadcasts for microblogs that are not in this list are ignored.
            return;
        }
        CmtIrtObjectCounter counter = microblog.getObjectCount();
        // Missing extras read as count -1 and state false; the cases below that check the count
        // treat -1 as no count.
        int count = intent.getIntExtra(BroadcastHelper.KEY_COUNT, -1);
        boolean state = intent.getBooleanExtra(BroadcastHelper.KEY_STATE, false);
        MicroblogInfoExt changed = (MicroblogInfoExt) intent.getSerializableExtra(BroadcastHelper.KEY_MICROBLOG);
        switch (intent.getIntExtra(BroadcastHelper.KEY_ACTION_TYPE, -1)) {
            case BroadcastHelper.TYPE_PRAISE:
                // When a full microblog came along and is a different instance, its whole counter
                // is taken; otherwise a count of 0 or more sets the praised state and praise count
                // directly.
                if (changed != null && changed != microblog) {
                    microblog.setObjectCount(changed.getObjectCount());
                } else if (count >= 0) {
                    counter.setPraised(state);
                    counter.setPraise(count);
                }
                break;
            case BroadcastHelper.TYPE_TREAD:
                counter.setTreaded(state);
                counter.setTread(count);
                break;
            case BroadcastHelper.TYPE_COMMENT:
                // -1：刚发出一条评论（PostTweetService），评论数加一
                counter.setComment(count >= 0 ? count : counter.getComment() + 1);
                break;
            case BroadcastHelper.TYPE_COMMENT_FORWARD:
                // 评论并转发、转发并评论（PostTweetService）：评论数与转发数各加一
                counter.setComment(counter.getComment() + 1);
                microblog.setRetweetNum(microblog.getRetweetNum() + 1);
                break;
            case BroadcastHelper.TYPE_FORWARD:
                // A missing count leaves the retweet number as it was.
                if (count >= 0) {
                    microblog.setRetweetNum(count);
                }
                break;
            case BroadcastHelper.TYPE_FAVORITE:
                microblog.getFavoriteInfo().setIsFavorite(state);
                microblog.getFavoriteInfo().setCount(count);
                break;
            case BroadcastHelper.TYPE_SHARE:
                counter.setShared(count);
                break;
            default:
                break;
        }
        // Redraws even for an unknown action type, which changes nothing.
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
        // A recycled MicroblogView is rebound to the new microblog; any other convertView is
        // ignored and a new view is built with this adapter's ViewConfig.
        if (convertView instanceof MicroblogView) {
            ((MicroblogView) convertView).setMicroblog(getItem(position));
            return convertView;
        }
        return MicroblogViewFactory.getMicroblogView(mContext, getItem(position), mViewConfig).getView();
    }
}
