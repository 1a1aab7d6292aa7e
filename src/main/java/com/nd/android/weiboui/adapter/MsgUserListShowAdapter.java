/*
 * Shows up to nine avatars of users who praised an object, then one "more" cell at the end, each
 * cell being a plain ImageView sized from mAvatarWidth. Callers set the avatar width, object id
 * and more listener, and setmItems swaps in the list and refreshes the row. Tapping an avatar
 * opens that user's home page. Tapping the last cell hands the view and mObjectId to the more
 * listener, if one is set. Holders are recycled between the two kinds of cell, so binding resets
 * the id, image and click listener each time.
 */
package com.nd.android.weiboui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.android.cmtirt.bean.interaction.CmtIrtUserPraiseInfo;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.contentService.ContentServiceAvatarManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行赞过的人的头像（点头像打开其主页），最后是“更多”（打开全部赞过的人）。
 */
public class MsgUserListShowAdapter extends RecyclerView.Adapter<MsgUserListShowAdapter.AvatarHolder> {

    /** 一行至多显示的头像数 */
    private static final int MAX_AVATARS = 9;

    /**
     * 点了“更多”。
     */
    public interface MoreOnClickListener {
        void moreOnclickListener(View v, String objectId);
    }

    private final Context mContext;
    /**
     * Starts empty and setmItems never stores null, so getItemCount and binding can call size()
     * and get() without a null check.
     */
    private List<CmtIrtUserPraiseInfo> mItems = new ArrayList<CmtIrtUserPraiseInfo>();
    private int mAvatarWidth;
    private String mObjectId;
    private MoreOnClickListener mMoreOnClickListener;

    public MsgUserListShowAdapter(Context context) {
        mContext = context;
    }

    public void setmAvatarWidth(int avatarWidth) {
        mAvatarWidth = avatarWidth;
    }

    public void setmObjectId(String objectId) {
        mObjectId = objectId;
    }

    public void setmMoreOnClickListener(MoreOnClickListener listener) {
        mMoreOnClickListener = listener;
    }

    public void setmItems(List<CmtIrtUserPraiseInfo> items) {
        // A null list becomes an empty one, which leaves only the "more" cell in the row.
        mItems = items == null ? new ArrayList<CmtIrtUserPraiseInfo>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The avatar count is capped at MAX_AVATARS and one is added for the "more" cell. For
        // example, 12 users give 9 + 1 = 10 cells, and an empty list gives 1.
        return Math.min(mItems.size(), MAX_AVATARS) + 1;
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(mContext);
        // The width is read when a view is created, so setmAvatarWidth must come before the first
        // layout. Views that already exist keep the old size, and a width of 0 gives zero-sized
        // cells.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(mAvatarWidth, mAvatarWidth);
        lp.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.weibo_margin_small);
        view.setLayoutParams(lp);
        return new AvatarHolder(view);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        // The "more" cell is always the last position, whatever the number of users.
        if (position == getItemCount() - 1) {
            view.setId(R.id.ivPraiseUserMore);
            view.setImageResource(R.drawable.weibo_icon_more_user);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreOnClickListener != null) {
                        mMoreOnClickListener.moreOnclickListener(v, mObjectId);
                    }
                }
            });
            // Returns early because this position can equal mItems.size(). With 3 users, position
            // 3 is the "more" cell and has no entry in mItems.
            return;
        }
        // Here position is below min(size, 9), so the get stays inside mItems.
        final long uid = mItems.get(position).getUid();
        // Clears the id that a recycled view may still carry from having been the "more" cell.
        view.setId(View.NO_ID);
        ContentServiceAvatarManager.displayAvatar(uid, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeiboActivityUtils.toMicroblogHomePageActivity(mContext, uid);
            }
        });
    }

    static final class AvatarHolder extends RecyclerView.ViewHolder {
        AvatarHolder(View itemView) {
            super(itemView);
        }
    }
}
