/*
 * Binds each MoreOperateInfo to one TextView item, with its icon above its name. Every item shares
 * the single click listener passed in. That listener can tell items apart by the view id set from
 * the operation type, and it can read the item's info back from the view's tag.
 */
package com.nd.ele.android.exp.core.extra.more;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.ele.android.exp.core.R;

import java.util.List;

/**
 * The menu's items: icon over name, the item's info as the view's tag, and an id per kind of
 * operation.
 */
class MoreOperateAdapter extends RecyclerView.Adapter<MoreOperateAdapter.ViewHolder> {

    private final List<MoreOperateInfo> mInfos;
    private final View.OnClickListener mOnClickListener;

    MoreOperateAdapter(List<MoreOperateInfo> infos, View.OnClickListener onClickListener) {
        mInfos = infos;
        mOnClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ele_exp_core_item_more_operate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MoreOperateInfo info = mInfos.get(position);
        TextView textView = (TextView) holder.itemView;
        // The id depends only on the operation type, so two items of the same type would have the
        // same id.
        textView.setId(getViewId(info.getOperateType()));
        textView.setTag(info);
        textView.setText(info.getNameResId());
        // The icon goes in the top drawable slot, which places it above the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, info.getIconResId(), 0, 0);
        // The selected state follows isSelect, so a toggle such as the mark can show whether it is
        // on.
        textView.setSelected(info.isSelect());
        textView.setOnClickListener(mOnClickListener);
    }

    private static int getViewId(MoreOperateInfo.OperateType type) {
        switch (type) {
            case MARK:
                return R.id.ele_exp_core_more_mark;
            case DESCRIBE:
                return R.id.ele_exp_core_more_describe;
            case ANSWER_CARD:
                return R.id.ele_exp_core_more_answer_card;
            // Every type other than MARK, DESCRIBE and ANSWER_CARD gets the submit id.
            default:
                return R.id.ele_exp_core_more_submit;
        }
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
