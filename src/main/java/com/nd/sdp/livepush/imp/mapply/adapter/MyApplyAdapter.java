/*
 * Adapter for a paged list of apply forms. The rows are the forms in mValues plus, while
 * mHasMoreData is true, one trailing progress row; getItemCount and getItemViewType both depend on
 * that flag. Status text comes from getStateText, using the server time given through
 * setServerMillis.
 */
package com.nd.sdp.livepush.imp.mapply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.imp.mapply.ui.ApplyFormDetailActivity;

import java.text.ParseException;
import java.util.List;

/**
 * 我的申请列表适配器：名称、开播时间和状态；点击打开申请单详情。还有更多数据时最后一行为加载进度
 */
public class MyApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DATA = 1;
    private static final int TYPE_PROGRESS = -999;

    private final Context context;
    /**
     * The caller's list is used directly, so addData also appends to it.
     */
    private final List<ApplyForm> mValues;
    /**
     * Starts true, so the progress row shows until the caller reports that no more data exists.
     */
    private boolean mHasMoreData = true;
    private long serverMillis;

    public MyApplyAdapter(Context context, List<ApplyForm> items) {
        this.context = context;
        mValues = items;
    }

    public void setServerMillis(long serverMillis) {
        this.serverMillis = serverMillis;
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
    }

    public void addData(List<ApplyForm> data) {
        int oldSize = mValues.size();
        mValues.addAll(data);
        // The new rows are inserted at the old size, which pushes the progress row down to the new
        // end.
        notifyItemRangeInserted(oldSize, data.size());
    }

    /**
     * 状态标签，判断顺序同申请单详情页：通过、拒绝、放弃、过期（服务器时间已过开播时间）、审核中
     */
    public static int getStateText(ApplyForm form, long serverMillis) {
        // Each check wins over the ones after it, so a passed form shows as passed even after its
        // start time.
        if (form.isPassState()) {
            return R.string.sl_mapply_state_pass;
        } else if (form.isRefuseState()) {
            return R.string.sl_mapply_state_refuse;
        } else if (form.isAbandonState()) {
            return R.string.sl_mapply_state_abandon;
        } else if (form.isOutOfDateState(serverMillis)) {
            return R.string.sl_mapply_state_out_of_date;
        }
        return R.string.sl_mapply_state_waiting;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_DATA) {
            return new DataViewHolder(inflater.inflate(R.layout.sl_mapply_item_my_apply, parent, false));
        }
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // progress row binds no data.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.sl_common_list_progress, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress rows are skipped, since they show no form.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).bindData(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 forms with more data give 6 rows, the last of them the progress row; without
        // more data they give 5.
        return mValues.size() + (mHasMoreData ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row can be the progress row, and only while more data is expected.
        return mHasMoreData && position == getItemCount() - 1 ? TYPE_PROGRESS : TYPE_DATA;
    }

    private class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvStatus;
        /**
         * The form bound most recently, read when the row is clicked.
         */
        private ApplyForm form;

        DataViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            view.setOnClickListener(this);
        }

        void bindData(ApplyForm form) {
            this.form = form;
            tvTitle.setText(form.getName());
            try {
                tvTime.setText(form.getLiveDuring());
            } catch (ParseException e) {
                // If the live period can't be formatted, the raw begin time is shown instead.
                tvTime.setText(form.getBegin_time());
            }
            tvStatus.setText(getStateText(form, serverMillis));
        }

        @Override
        public void onClick(View v) {
            // The detail page is opened with the form's aid as a string.
            ApplyFormDetailActivity.startThisActivity(context, String.valueOf(form.getAid()));
        }
    }
}
