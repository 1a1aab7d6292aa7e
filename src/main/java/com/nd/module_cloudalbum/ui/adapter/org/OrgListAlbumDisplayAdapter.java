/*
 * Binds a list of Album objects into a RecyclerView. Each row shows the album title with emotion
 * codes rendered as images, the photo count and a cover thumbnail. setData swaps the list by
 * reference and redraws all rows, and setLoadStatus records the paging state described on its
 * field. Row clicks go to an optional listener with the current adapter position and an item id.
 */
package com.nd.module_cloudalbum.ui.adapter.org;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.ui.util.CommonUtils;
import com.nd.module_cloudalbum.ui.util.ImageUtils;

import java.util.List;

/**
 * 业务分类下的相册列表：封面、名称、照片数。
 */
public class OrgListAlbumDisplayAdapter extends RecyclerView.Adapter<OrgListAlbumDisplayAdapter.AlbumViewHolder> {

    private final Context mContext;
    private List<Album> mData;
    /**
     * 0 还有下一页，2 已到最后一页
     */
    private int mLoadStatus;
    private OnItemClickLitener mOnItemClickLitener;

    public OrgListAlbumDisplayAdapter(Context context, List<Album> data, AlbumOwner owner) {
        mContext = context;
        mData = data;
    }

    public void setData(List<Album> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setLoadStatus(int loadStatus) {
        mLoadStatus = loadStatus;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cloudalbum_item_org_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, int position) {
        Album album = mData.get(position);
        // A null title becomes an empty string before emotion decoding, so the decoder always gets
        // a non-null text.
        CommonUtils.setTextWithEmotion(holder.title, album.getTitle() == null ? "" : album.getTitle());
        // The count is converted with String.valueOf so that setText treats it as text and not as
        // a string resource id.
        holder.count.setText(String.valueOf(album.getPhoto_count()));
        // A missing image clears the cover, so a recycled row does not keep another album's
        // picture.
        if (album.getImage() != null) {
            ImageUtils.display8888Image(holder.cover, CommonUtils.getImageNormalUrl(album.getImage().getSrc(),
                    CommonUtils.DEFAULT_THUMB_SIZE));
        } else {
            holder.cover.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is read when the click happens, so it reflects any inserts or
                    // removals made after binding.
                    int pos = holder.getAdapterPosition();
                    // The id comes from RecyclerView.Adapter.getItemId, which this class does not
                    // override.
                    mOnItemClickLitener.onItemClick(v, pos, getItemId(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView count;

        AlbumViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_photo);
            title = (TextView) itemView.findViewById(R.id.tv_album_title);
            count = (TextView) itemView.findViewById(R.id.tv_photo_count);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View v, int pos, long id);
    }
}
