/*
 * Binds learning-task rows for RecyclerViewHeaderFooterAdapter from a list that the caller owns
 * and mutates; TaskFragment passes its own list. getItemViewType returns the list size, so a
 * positive type picks the task-row layout and 0 picks a single placeholder row. getItemCount never
 * reports less than 1, so an empty or null list still yields that placeholder. Only task rows are
 * filled: name, requirement, end time with an optional period label, and a status ring. Each
 * filled row is tagged with its task and given the shared click listener.
 */
package nd.sdp.elearning.studytasks.view.task;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hy.android.hermes.frame.base.AppContextUtil;
import com.nd.sdp.imapp.fix.Hack;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import nd.sdp.elearning.studytasks.R;
import nd.sdp.elearning.studytasks.constant.Constant;
import nd.sdp.elearning.studytasks.module.UserLearningTaskVo;
import nd.sdp.elearning.studytasks.utils.StringUtil;
import nd.sdp.elearning.studytasks.utils.TimeFormat;
import nd.sdp.elearning.studytasks.widget.custom.NewRingProgressBar;
import nd.sdp.elearning.studytasks.widget.custom.RecyclerViewHeaderFooterAdapter;

/**
 * 任务的ViewHolder中介者
 */
public class TaskIntermediary implements RecyclerViewHeaderFooterAdapter.IRecyclerViewIntermediary<RecyclerView.ViewHolder> {
    /**
     * 列表数据
     */
    private final List<UserLearningTaskVo> mStudyTaskInfoList;
    /**
     * 事件点击监听器
     */
    private final View.OnClickListener mOnItemClickListener;
    private final FragmentActivity mActivity;

    /**
     * The pattern expects milliseconds and an RFC 822 offset such as +0800. A value ending in a
     * literal Z or in +08:00 throws ParseException, and the end time is then left blank.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    public TaskIntermediary(FragmentActivity activity, View.OnClickListener onItemClickListener, List<UserLearningTaskVo> studyTaskInfoList) {
        this.mActivity = activity;
        this.mStudyTaskInfoList = studyTaskInfoList;
        mOnItemClickListener = onItemClickListener;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the list size from getItemViewType. For example, 3 tasks give type 3 and a
        // task row, while 0 tasks give type 0 and the empty layout.
        if (viewType > 0) {
            holder = new SimpleViewHolderForWeekTask(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.el_task_item_week_task, viewGroup, false));
        } else {
            holder = new SimpleViewHolderForEmpty(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.el_task_include_empty_view_for_one_task, viewGroup, false));
        }
        return holder;
    }

    @Override
    public void populateViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SimpleViewHolderForWeekTask) {
            //绑定并填充数据
            bindLiveData((SimpleViewHolderForWeekTask)viewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, and that type changes whenever the list size changes.
        return mStudyTaskInfoList != null ? mStudyTaskInfoList.size() : 0;
    }

    @Override
    public int getItemCount() {
        // The minimum of 1 makes room for the placeholder row when there is nothing to show.
        int count;
        if (null == mStudyTaskInfoList) {
            //为空显示空数据
            count = 1;
        } else {
            count = mStudyTaskInfoList.size();
            if (count == 0) {
                count = 1;
            }
        }
        return count;
    }

    /**
     * 绑定并填充数据
     *
     * @param holder   ViewHolder
     * @param position 当前position
     */
    private void bindLiveData(SimpleViewHolderForWeekTask holder, int position) {
        // position indexes the list directly. This is reached only for task rows, which exist only
        // when the list is non-empty.
        UserLearningTaskVo studyTaskInfo = mStudyTaskInfoList.get(position);
        if (null != studyTaskInfo) {
            //任务名称
            holder.mTvTaskName.setText(studyTaskInfo.getName());
            //完成要求
            holder.mTvRequireValye.setText(studyTaskInfo.getTaskRequire());
            String endTime = "";
            // A blank or unparseable end time leaves endTime as "" and only prints the stack
            // trace.
            if (!StringUtil.isBlank(studyTaskInfo.getEndTime())) {
                try {
                    Date dt = dateFormat.parse(studyTaskInfo.getEndTime());
                    endTime = TimeFormat.formatToYmdhm(dt);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Period 1 shows just the time. Any other period appends " | " and the label looked up
            // in Constant.TASK_PERIOD for that period.
            if (studyTaskInfo.getPeriod() == 1) {
                holder.mTvTaskFinishTimeValue.setText(endTime);
            } else {
                holder.mTvTaskFinishTimeValue.setText(endTime + " | " + AppContextUtil.getString(Constant.TASK_PERIOD.get(studyTaskInfo.getPeriod())));
            }
            //默认不显示进度
            holder.mRpb.setPerCent(0);
            holder.mRpb.setShowPercent(false);
            holder.mRpb.setVisibility(View.VISIBLE);
            holder.mTvTaskNewTag.setVisibility(View.GONE);
            holder.mTvTaskTimeoutTag.setVisibility(View.GONE);
            // Statuses 0 to 3 each set the ring's label, ring colours and label colour.
            switch (studyTaskInfo.getStatus()) {
                case 0:
                    //待完成
                    holder.mRpb.setExplainLable(mActivity.getString(R.string.el_task_wait_completed));
                    holder.mRpb.setBgColor(mActivity.getResources().getColor(R.color.color8));
                    holder.mRpb.setFgColor(mActivity.getResources().getColor(R.color.color8));
                    holder.mRpb.setExplainLableColor(mActivity.getResources().getColor(R.color.color14));
                    break;
                case 1:
                    //已完成
                    holder.mRpb.setExplainLable(mActivity.getString(R.string.el_task_completed));
                    holder.mRpb.setBgColor(mActivity.getResources().getColor(R.color.color14));
                    holder.mRpb.setFgColor(mActivity.getResources().getColor(R.color.color14));
                    holder.mRpb.setExplainLableColor(mActivity.getResources().getColor(R.color.color14));
                    break;
                case 2:
                    //不合格
                    holder.mRpb.setExplainLable(mActivity.getString(R.string.el_task_unqualified));
                    holder.mRpb.setBgColor(mActivity.getResources().getColor(R.color.color16));
                    holder.mRpb.setFgColor(mActivity.getResources().getColor(R.color.color16));
                    holder.mRpb.setExplainLableColor(mActivity.getResources().getColor(R.color.color16));
                    break;
                case 3:
                    holder.mRpb.setExplainLable(mActivity.getString(R.string.el_task_abort));
                    holder.mRpb.setBgColor(mActivity.getResources().getColor(R.color.color8));
                    holder.mRpb.setFgColor(mActivity.getResources().getColor(R.color.color8));
                    holder.mRpb.setExplainLableColor(mActivity.getResources().getColor(R.color.color8));
                    break;
                // Unknown statuses hide the ring, so no label or colours from a recycled row remain visible.
                default:
                    holder.mRpb.setVisibility(View.GONE);
                    break;
            }

            //设置点击监听器
            holder.mLlRoot.setTag(studyTaskInfo);
            holder.mLlRoot.setOnClickListener(mOnItemClickListener);
        }
    }

    /**
     * ViewHolder for task item
     */
    public static class SimpleViewHolderForWeekTask extends RecyclerView.ViewHolder {

        TextView mTvTaskName;
        TextView mTvTaskRequire;
        TextView mTvRequireValye;
        TextView mTvTaskNewTag;
        TextView mTvTaskTimeoutTag;
        TextView mTvTaskFinishTime;
        TextView mTvTaskFinishTimeValue;
        NewRingProgressBar mRpb;
        View mLastDivider;
        RelativeLayout mLlRoot;

        /**
         * Views are looked up once per inflated row and reused on every rebind.
         */
        public SimpleViewHolderForWeekTask(View v) {
            super(v);
            mTvTaskName = (TextView) v.findViewById(R.id.tv_task_name);
            mTvTaskRequire = (TextView) v.findViewById(R.id.tv_task_require);
            mTvRequireValye = (TextView) v.findViewById(R.id.tv_require_valye);
            mTvTaskNewTag = (TextView) v.findViewById(R.id.tv_task_new_tag);
            mTvTaskTimeoutTag = (TextView) v.findViewById(R.id.tv_task_timeout_tag);
            mTvTaskFinishTime = (TextView) v.findViewById(R.id.tv_task_finish_time);
            mTvTaskFinishTimeValue = (TextView) v.findViewById(R.id.tv_task_finish_time_value);
            mRpb = (NewRingProgressBar) v.findViewById(R.id.rpb);
            mLastDivider = v.findViewById(R.id.last_divider);
            mLlRoot = (RelativeLayout) v.findViewById(R.id.ll_root);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

    public static class SimpleViewHolderForEmpty extends RecyclerView.ViewHolder {

        /**
         * The placeholder row is static and gets no binding in populateViewHolder.
         */
        public SimpleViewHolderForEmpty(View v) {
            super(v);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
