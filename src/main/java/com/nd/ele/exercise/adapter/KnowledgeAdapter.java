/*
 * Binds a list of knowledge points to RecyclerView rows showing each title and question count. Row
 * taps go to the owner's OnItemClickListener with the row's current adapter position.
 */
package com.nd.ele.exercise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.ele.exercise.R;
import com.nd.ele.exercise.listener.OnItemClickListener;
import com.nd.ele.exercise.model.CourseKonwledge;

import java.util.List;

/**
 * Rows of the knowledge points: title and question count.
 */
public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ViewHolder> {

    private final Context mContext;
    private List<CourseKonwledge> mData;
    private OnItemClickListener mOnItemClickListener;

    public KnowledgeAdapter(Context context, List<CourseKonwledge> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Replaces the list without notifying, so the caller must trigger the refresh.
     */
    public void setData(List<CourseKonwledge> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ele_exercise_item_knowledge, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CourseKonwledge item = mData.get(position);
        holder.tvName.setText(item.getTitle());
        // String.valueOf is needed because setText with a bare int would look up a string
        // resource.
        holder.tvCount.setText(String.valueOf(item.getQuestionCount()));
        // A fresh listener is set on every bind, and the position is read at click time via
        // getAdapterPosition. A recycled row therefore never reports the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
