/*
 * Binds a list of Catalog objects into a RecyclerView grid, one inflated cell per catalog showing
 * its title and a cover thumbnail. The list is held by reference, and setData replaces it
 * wholesale and redraws every cell. Clicks are forwarded to an optional listener together with the
 * holder's current adapter position.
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
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Catalog;
import com.nd.module_cloudalbum.ui.util.CommonUtils;
import com.nd.module_cloudalbum.ui.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务分类的网格：封面与名称。
 */
public class OrgAlbumDisplayAdapter extends RecyclerView.Adapter<OrgAlbumDisplayAdapter.CatalogViewHolder> {

    private final Context mContext;
    private List<Catalog> mData;
    private OnItemClickLitener mOnItemClickLitener;

    public OrgAlbumDisplayAdapter(Context context, List<Catalog> data, AlbumOwner owner) {
        mContext = context;
        mData = data;
    }

    public void setData(List<Catalog> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public List<Catalog> getData() {
        // Never returns null: with no list set, callers get a new empty list, so adding to that
        // list does not change what the adapter shows.
        return mData == null ? new ArrayList<Catalog>() : mData;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        mOnItemClickLitener = listener;
    }

    @Override
    public CatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatalogViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cloudalbum_item_org_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(final CatalogViewHolder holder, int position) {
        Catalog catalog = mData.get(position);
        holder.title.setText(catalog.getTitle());
        // A catalog without an image clears the cover, so a recycled cell does not keep the
        // picture of the catalog it showed before. Covers are requested at DEFAULT_THUMB_SIZE.
        if (catalog.getImage() != null) {
            ImageUtils.display8888Image(holder.cover, CommonUtils.getImageNormalUrl(catalog.getImage().getSrc(),
                    CommonUtils.DEFAULT_THUMB_SIZE));
        } else {
            holder.cover.setImageDrawable(null);
        }
        // The listener field and the position are both read at click time, not at bind time. A
        // listener set after binding still gets clicks, and the position stays correct after items
        // above this cell are inserted or removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class CatalogViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        CatalogViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_photo);
            title = (TextView) itemView.findViewById(R.id.tv_album_title);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View v, int pos);
    }
}
