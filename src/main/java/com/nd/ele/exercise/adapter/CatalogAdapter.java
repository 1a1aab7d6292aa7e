/*
 * Binds a flat list of chapter nodes to RecyclerView rows and reports taps back to the owner. Each
 * row shows the node's name and question count and is indented by its depth. Its left icon is
 * picked from whether the node has children and is expanded. Icon taps go to the
 * OnExerciseItemListener and row taps to the OnItemClickListener, both with the row's current
 * adapter position.
 */
package com.nd.ele.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.ele.exercise.R;
import com.nd.ele.exercise.listener.OnExerciseItemListener;
import com.nd.ele.exercise.listener.OnItemClickListener;
import com.nd.ele.exercise.model.CourseCatalog;

import java.util.List;

/**
 * Rows of the chapter tree: name indented by depth, question count, and an expand icon on the
 * left for chapters with children.
 */
public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {

    private final Context mContext;
    private List<CourseCatalog> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnExerciseItemListener mOnExerciseItemListener;

    public CatalogAdapter(Context context, List<CourseCatalog> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must call a
     * notify method for rows to refresh.
     */
    public void setData(List<CourseCatalog> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnExerciseItemListener(OnExerciseItemListener listener) {
        mOnExerciseItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ele_exercise_item_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CourseCatalog item = mData.get(position);
        holder.tvName.setText(item.getName());
        // The count is turned into text first, because setText with a bare int would be taken as a
        // string resource id.
        holder.tvCount.setText(String.valueOf(item.getQuestionCount()));
        // Example: depth 2 with an indent dimension of 16px gives 32px of left padding. The other
        // sides are reset to 0 on every bind, so a recycled row keeps nothing of its previous
        // item.
        holder.itemView.setPadding(item.getDepth() * mContext.getResources()
                .getDimensionPixelSize(R.dimen.ele_exercise_catalog_indent), 0, 0, 0);
        // A node without children gets the leaf icon whatever its expand flag is. Otherwise an
        // expanded node shows the collapse icon and a collapsed one the expand icon.
        holder.ivExpand.setImageResource(!item.isScalable() ? R.drawable.ele_exercise_ic_leaf
                : item.isExpand() ? R.drawable.ele_exercise_ic_collapse : R.drawable.ele_exercise_ic_expand);
        holder.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnExerciseItemListener != null) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after inserts or removals above the row. It can be NO_POSITION during
                    // a layout change.
                    mOnExerciseItemListener.onLeftIconClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivExpand;
        final TextView tvName;
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivExpand = (ImageView) itemView.findViewById(R.id.iv_expand);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
