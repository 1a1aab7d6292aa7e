/*
 * Shows a member's albums in a RecyclerView, each row with an album title, cover image, the
 * owner's avatar and the owner's name. getItemViewType marks the last position, and
 * onCreateViewHolder gives that row a 65 dp bottom margin. onBindViewHolder picks the title and
 * cover by album category. It then starts an asynchronous owner-name lookup held in the view
 * holder, cancelling the holder's earlier lookup first. Clicks go to an optional
 * OnItemClickLitener together with the bound position.
 */
package com.nd.module_cloudalbum.ui.adapter.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.ui.util.CommonUtils;
import com.nd.module_cloudalbum.ui.util.DimenUtils;
import com.nd.module_cloudalbum.ui.util.ImUtil;
import com.nd.module_cloudalbum.ui.util.ImageUtils;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.content.CsManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

import rx.Subscriber;

/**
 * 个人相册列表适配器
 */
public class GroupMemberAlbumListAdapter extends RecyclerView.Adapter {

    /**
     * Type of every row except the last.
     */
    public static final int TYPE_ITEM = 0;
    /**
     * Type of the last row, which receives extra bottom margin in onCreateViewHolder.
     */
    public static final int TYPE_SET_MARGIN = 1;

    /**
     * The caller's list, held as given rather than copied; getData returns this same instance.
     */
    private final List<Album> data;
    private final Context mContext;

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Elements must be Album objects. The raw List type lets other objects in, and they only fail
     * when onBindViewHolder reads them.
     */
    public GroupMemberAlbumListAdapter(Context context, List data) {
        mContext = context;
        this.data = data;
    }

    /**
     * item显示类型
     *
     * @param position
     * @return item显示类型
     */
    @Override
    public int getItemViewType(int position) {


        // Example with three albums: positions 0 and 1 are TYPE_ITEM and position 2 is
        // TYPE_SET_MARGIN. A single album is itself the last row, so it gets TYPE_SET_MARGIN.
        return (getItemCount() != 0 && position < data.size() - 1) ? TYPE_ITEM : TYPE_SET_MARGIN;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;

        int type = getItemViewType(position);
        if (type == TYPE_ITEM || type == TYPE_SET_MARGIN) {

            Album album = data.get(position);
            if (album != null) {
                if (album.getCategory() == 1) {
                    //默认相册
                    viewHolder.titleText.setText(R.string.cloudalbum_default_album);
                } else if (album.getCategory() == 3) {
                    //我的头像相册
                    viewHolder.titleText.setText(R.string.cloudalbum_portrait_my_portrait);
                } else {
                    // The title width is half the window, less two name decorations and one grid
                    // spacing. For example, a 1080 px window with 12 px decoration and 8 px
                    // spacing gives 540 - 24 - 8 = 508 px. Longer titles are cut with an ending
                    // ellipsis.
                    int width = (DimenUtils.getWindowWidth(mContext) / 2)
                            - mContext.getResources().getDimensionPixelSize(R.dimen.cloudalbum_main_album_name_item_decoration) * 2
                            - mContext.getResources().getDimensionPixelSize(R.dimen.cloudalbum_staggered_grid_spacing_item_decoration);
                    CharSequence desc = TextUtils.ellipsize(album.getTitle(), viewHolder.titleText.getPaint(), width, TextUtils.TruncateAt.END);
                    CommonUtils.setTextWithEmotion(viewHolder.titleText, desc.toString());
                }
                // Portrait albums fall back to a default picture when they have no cover.
                if (album.getCategory() == 3) {
                    if (album.getImage() != null && !TextUtils.isEmpty(album.getImage().getSrc())) {
                        String normalUrl = CommonUtils.getImageNormalUrl(album.getImage().getSrc(), CommonUtils.DEFAULT_THUMB_SIZE);
                        //显示图片 默认为8888
                        ImageUtils.display8888Image(viewHolder.photoImage, normalUrl);
                    } else {
                        //头像相册 无图片时显示默认图
                        viewHolder.photoImage.setImageResource(R.drawable.cloudalbum_portrait_mine_picture_default);
                    }
                } else {
                    if (album.getImage() != null && !TextUtils.isEmpty(album.getImage().getSrc())) {
                        String normalUrl = CommonUtils.getImageNormalUrl(album.getImage().getSrc(), CommonUtils.DEFAULT_THUMB_SIZE);
                        //显示图片 默认为8888
                        ImageUtils.display8888Image(viewHolder.photoImage, normalUrl);
                    } else {
                        // Clearing the image keeps a recycled row from showing the previous
                        // album's cover.
                        viewHolder.photoImage.setImageDrawable(null);
                    }
                }
                // The album's userId must be numeric text, because Long.parseLong throws for
                // anything else.
                final long id = Long.parseLong(album.getUserId());
                ContentServiceAvatarManager.displayAvatar(id, viewHolder.avatarImage, true, CsManager.CS_FILE_SIZE.SIZE_320);
                dispatchViewFromUC(id, viewHolder);
            }

            // A click handler is attached only when a listener is already set at bind time. The
            // position it reports is the one captured at that bind.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(holder.itemView, position);
                    }
                });
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the root's layout params from the XML; only the
        // last-row type receives explicit params here.
        View itemView = View.inflate(mContext, R.layout.cloudalbum_item_group_member_albumlist, null);
        AlbumViewHolder viewHolder = new AlbumViewHolder(itemView);
        if (viewType == TYPE_SET_MARGIN) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //最后一项底部增加边距
            int height = DimenUtils.dip2px(parent.getContext(), 65);
            // DimenUtils converts 65 dp to pixels for the bottom margin; the left, top and right
            // margins stay 0.
            layoutParams.setMargins(0, 0, 0, height);
            itemView.setLayoutParams(layoutParams);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Caches a row's views together with its in-flight owner-name lookup, so rebinding can cancel
     * that lookup.
     */
    class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public ImageView photoImage;
        public TextView titleText;

        public Subscriber nameSubscription;

        public TextView ownerNameText;
        public LinearLayout operateLayout;
        public TextView deleteText;
        public TextView renameText;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            initViews(itemView);
        }

        private void initViews(View itemView) {
            if (itemView != null) {
                ownerNameText = (TextView) itemView.findViewById(R.id.tv_owner_name);
                titleText = (TextView) itemView.findViewById(R.id.tv_album_title);
                avatarImage = (ImageView) itemView.findViewById(R.id.iv_avatar);
                photoImage = (ImageView) itemView.findViewById(R.id.iv_photo);

                operateLayout = (LinearLayout) itemView.findViewById(R.id.rl_operate_album);
                deleteText = (TextView) itemView.findViewById(R.id.tv_delete_album);
                renameText = (TextView) itemView.findViewById(R.id.tv_rename_album);
            }
        }
    }

    public interface OnItemClickLitener {
        public void onItemClick(View view, int position);
    }

    /**
     * Rows bound while no listener is set get no click handler. Rows that have a handler read this
     * field when clicked, so a replacement takes effect for them too.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public List<Album> getData() {
        return data;
    }

    /**
     * Unsubscribes the row's earlier lookup, so a late reply for a previous album cannot overwrite
     * this row.
     */
    private void dispatchViewFromUC(final long uid, final AlbumViewHolder holder) {
        if (holder.nameSubscription != null) {
            holder.nameSubscription.unsubscribe();
            holder.nameSubscription = null;
        }
        holder.ownerNameText.setTag(uid);
        // The uid is shown at once as a placeholder. It stays if the lookup fails or returns a
        // different user.
        holder.ownerNameText.setText(String.valueOf(uid));
        holder.nameSubscription = new Subscriber<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("David", "GroupAlbumDisplayAdapter :: dispatchViewFromUC", e);
                holder.ownerNameText.setText(String.valueOf(holder.ownerNameText.getTag()));
            }

            @Override
            public void onNext(User user) {
                bindUser(user);
            }

            private void bindUser(User user) {
                // Sets the display name only when the loaded user's uid matches the tag. It falls
                // back to the uid when that name is empty.
                if (user != null && holder.ownerNameText.getTag() instanceof Long && user.getUid() == (Long) holder.ownerNameText.getTag()) {
                    final String name = ImUtil.getDisplayUserName(user);
                    final String showName = (TextUtils.isEmpty(name)) ? String.valueOf(holder.ownerNameText.getTag()) : name;
                    holder.ownerNameText.setText(showName);
                } else {
                    holder.ownerNameText.setText(String.valueOf(holder.ownerNameText.getTag()));
                }
            }
        };
        // The lookup runs in the observable body, on threads set by the RxUtil transformer.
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
        }).compose(RxUtil.subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(holder.nameSubscription);
    }

}
