/*
 * Binds group members to a RecyclerView, each row showing an avatar, a display name and an
 * optional name-tag line. onBindViewHolder parses the member's uid into a number and gives only
 * the first row a top margin. It stores the member on the row for the click callback, then starts
 * an asynchronous name lookup through dispatchViewFromUC. Pending lookups are tracked in a shared
 * CompositeSubscription that free cancels. Each row's earlier lookup is also cancelled when the
 * row is rebound.
 */
package com.nd.module_cloudalbum.ui.adapter.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.group.GroupMember;
import com.nd.module_cloudalbum.ui.util.ImGroupUtil;
import com.nd.module_cloudalbum.ui.util.ImUtil;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 群成员列表适配器
 */
public class GroupMemberListAdapter extends RecyclerView.Adapter {

    private final Context mContext;

    /**
     * Pending name lookups of all bound rows, so free can cancel them together.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * The caller's list, held without copying; getItemCount treats null as empty.
     */
    protected List<GroupMember> mGroupMembersList;
    private OnItemClickListener mOnItemClickListener;

    public GroupMemberListAdapter(Context context, List<GroupMember> groupMembersList) {
        mContext = context;
        mGroupMembersList = groupMembersList;
    }

    /**
     * Call this only once the list is done. An unsubscribed CompositeSubscription stays
     * unsubscribed and cancels lookups added to it later.
     */
    public void free() {
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public int getItemCount() {
        if (mGroupMembersList != null) {
            return mGroupMembersList.size();
        }
        return 0;
    }

    public GroupMember getItem(int position) {
        // Returns null for any position at or beyond the item count, and for every position when
        // the list is null or empty.
        if (getItemCount() != 0 && position < getItemCount()) {
            return mGroupMembersList.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mGroupMembersList != null && position <= mGroupMembersList.size()) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            final GroupMember tmp = getItem(position);

            RecyclerView.LayoutParams itemViewLayoutParams;
            // Reuses the row's RecyclerView params when present. Otherwise it installs full-width,
            // wrap-height params, so setMargins below always has params to change.
            if (viewHolder.itemView.getLayoutParams() != null && viewHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                itemViewLayoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
            } else {
                itemViewLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                viewHolder.itemView.setLayoutParams(itemViewLayoutParams);
            }
            // Only position 0 gets this dimension, and it goes into the top slot of setMargins.
            // Every other position resets the margin to 0, which a recycled view needs after
            // showing the first row.
            int leftMargin = position == 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.cloudalbum_tab_inner_padding_top) : 0;
            itemViewLayoutParams.setMargins(0, leftMargin, 0, 0);

            // id stays 0 when the member is null or its uid is empty or not a number. The avatar
            // and the name lookup then run with 0.
            long id = 0;
            if (tmp != null) {
                String uid = tmp.getUid();
                try {
                    if (!TextUtils.isEmpty(uid)) {
                        id = Long.parseLong(uid);
                    }
                } catch (NumberFormatException e) {
                    Log.e(GroupMemberListAdapter.class.getSimpleName(), "NumberFormatException: ", e);
                }
            }

            // The member is stored on the row and read back at click time, so the listener
            // receives the object from the last bind rather than a lookup by position.
            viewHolder.itemView.setTag(R.id.cloudalbum_view_tag_key_classmate, tmp);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(viewHolder, position, viewHolder.itemView.getTag(R.id.cloudalbum_view_tag_key_classmate));
                    }
                }
            });

            ContentServiceAvatarManager.displayAvatar(id, viewHolder.mIvGroupMemberHeadImage, true, CsManager.CS_FILE_SIZE.SIZE_320);

            dispatchViewFromUC(id, viewHolder);

            setupGroupMemberNameTag(viewHolder, tmp);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the row's layout params are set in onBindViewHolder
        // instead.
        View itemView = View.inflate(mContext, R.layout.cloudalbum_item_group_member_list, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    private void setupGroupMemberNameTag(ViewHolder viewHolder, GroupMember groupMember) {
        // A null result hides the tag line. A non-null result makes it visible again, because a
        // recycled row may arrive hidden.
        CharSequence groupMemberNameTags = ImGroupUtil.generateGroupMemberNameTags(mContext, groupMember);
        if (groupMemberNameTags != null) {
            viewHolder.mTvGroupMemberNameTag.setText(groupMemberNameTags);
            viewHolder.mTvGroupMemberNameTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvGroupMemberNameTag.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvGroupMemberHeadImage;
        public TextView mTvGroupMemberName;
        public Subscriber mGetNameSub;
        public TextView mTvGroupMemberNameTag;

        public ViewHolder(View itemView) {
            super(itemView);

            initView(itemView);

        }

        private void initView(View itemView) {
            if (itemView != null) {
                mIvGroupMemberHeadImage = (ImageView) itemView.findViewById(R.id.group_member_head_image);
                mTvGroupMemberName = (TextView) itemView.findViewById(R.id.group_member_name);
                mTvGroupMemberNameTag = (TextView) itemView.findViewById(R.id.group_member_addtype);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * fetchTag is the GroupMember stored on the row, or null when the row was bound without a
         * member.
         */
        void onItemClick(ViewHolder viewHolder, int position, Object fetchTag);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Unsubscribes and removes the row's earlier lookup before starting a new one, so a late reply
     * for a previous member cannot overwrite this row.
     */
    private void dispatchViewFromUC(final long uid, final ViewHolder holder) {
        if (holder.mGetNameSub != null) {
            holder.mGetNameSub.unsubscribe();
            mCompositeSubscription.remove(holder.mGetNameSub);
            holder.mGetNameSub = null;
        }
        // The tag records the uid the row now shows; the name stays blank until a reply arrives.
        holder.mTvGroupMemberName.setTag(uid);
        holder.mTvGroupMemberName.setText("");
        holder.mGetNameSub = new Subscriber<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("David", "ClassAlbumDisplayAdapter :: dispatchViewFromUC", e);
                // On a failed lookup the row shows the uid from the tag instead of staying blank.
                holder.mTvGroupMemberName.setText(String.valueOf(holder.mTvGroupMemberName.getTag()));
            }

            @Override
            public void onNext(User user) {
                bindUser(user);
            }

            private void bindUser(User user) {
                // Writes the display name only when the loaded user matches the tag's uid. It
                // falls back to the uid when the user does not match or the name is empty.
                if (user != null && holder.mTvGroupMemberName.getTag() instanceof Long && user.getUid() == (Long) holder.mTvGroupMemberName.getTag()) {
                    final String name = ImUtil.getDisplayUserName(user);
                    final String showName = (TextUtils.isEmpty(name)) ? String.valueOf(holder.mTvGroupMemberName.getTag()) : name;
                    holder.mTvGroupMemberName.setText(showName);
                } else {
                    holder.mTvGroupMemberName.setText(String.valueOf(holder.mTvGroupMemberName.getTag()));
                }
            }
        };
        // getUserById runs inside the observable, on threads set by the RxUtil transformer.
        // onCompleted follows from the finally block after either a result or a DaoException.
        rx.Observable.create(new rx.Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                try {
                    subscriber.onNext(UCManager.getInstance().getUserById(uid, null));
                } catch (DaoException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).compose(RxUtil.subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(holder.mGetNameSub);
        mCompositeSubscription.add(holder.mGetNameSub);
    }
}
