/*
 * Lists users who praised a photo: avatar and display name, plus one progress row while a page is
 * loading. Only the first `mDetailItemCount` users are shown. The caller owns the user list and
 * sets the refreshing flag, the total and the shown count. When the last shown user is bound, more
 * users exist and no load is running, the adapter posts a next-page request to the listener.
 */
package com.nd.module_cloudalbum.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.ui.util.ImUtil;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.content.CsManager;

import java.util.List;

/**
 * 赞过照片的人：头像与名字；加载下一页时末尾多一行进度。显示到最后一人而总数更多时请求下一页。
 */
public class AllAdimirersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of a user row; any other position is a progress row.
     */
    private static final int TYPE_USER = 0;
    private static final int TYPE_LOADING = 1;

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final List<User> mUsers;
    /**
     * Starts at `pageSize`, so with page size 20 and 20 users shown, 20 < 20 fails and no next
     * page is asked for until `updateTotalPersonsCount` raises it.
     */
    private int mTotalPersonsCount;
    /**
     * Rows shown as users; `mUsers` may hold more entries than this.
     */
    private int mDetailItemCount;
    /**
     * Adds the trailing progress row and blocks new page requests. It changes only through
     * `setRefreshState`.
     */
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * @param pageSize 每页的人数（第一页取到前总数按一页计）
     */
    public AllAdimirersListAdapter(Context context, RecyclerView recyclerView, int pageSize, List<User> users) {
        mContext = context;
        mRecyclerView = recyclerView;
        mUsers = users;
        mTotalPersonsCount = pageSize;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshState(boolean refreshing) {
        // Does not notify, so the progress row appears or disappears on the next data change.
        mRefreshing = refreshing;
    }

    public void updateTotalPersonsCount(int total) {
        mTotalPersonsCount = total;
    }

    /**
     * @param count 已取到资料的人数（列表前 count 项）
     */
    public void updateDetailItemCount(int count) {
        mDetailItemCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDetailItemCount ? TYPE_USER : TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        // For example, 20 users while refreshing gives 21 rows, and position 20 is the progress
        // row.
        return mDetailItemCount + (mRefreshing ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set below to fill the width.
        View view = viewType == TYPE_USER ? View.inflate(mContext, R.layout.cloudalbum_item_group_member_list, null)
                : new ProgressBar(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_USER) {
            return;
        }
        User user = mUsers.get(position);
        ContentServiceAvatarManager.displayAvatar(user.getUid(),
                (ImageView) holder.itemView.findViewById(R.id.group_member_head_image), true, CsManager.CS_FILE_SIZE.SIZE_80);
        ((TextView) holder.itemView.findViewById(R.id.group_member_name)).setText(ImUtil.getDisplayUserName(user));
        // Example: 20 shown, total 45, binding position 19, not refreshing: a next-page request is
        // posted.
        if (position == mDetailItemCount - 1 && mDetailItemCount < mTotalPersonsCount && !mRefreshing
                && mOnRefreshListener != null) {
            // The request is posted rather than called during binding. The second check drops runs
            // queued before the listener set the refreshing flag.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mRefreshing) {
                        mOnRefreshListener.onRefresh(mRecyclerView);
                    }
                }
            });
        }
    }

    public interface OnRefreshListener {
        void onRefresh(RecyclerView recyclerView);
    }
}
