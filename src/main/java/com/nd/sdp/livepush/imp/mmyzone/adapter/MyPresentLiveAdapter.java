/*
 * Paged RecyclerView adapter for the broadcasts the user hosts, with a loading footer row while
 * more pages may exist. When mHasMoreData is set, getItemCount adds one extra last position and
 * getItemViewType maps it to TYPE_PROGRESS. Every other position binds the Broadcast at that
 * index. addData appends a page and notifies only the inserted range. The server time set by the
 * host decides which buttons each row shows.
 */
package com.nd.sdp.livepush.imp.mmyzone.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavio.smartbaseutils.utils.TimeUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.sdp.livepush.imp.mmyzone.ui.EditLiveInfoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.List;

/**
 * 我主持的直播适配器
 */
public class MyPresentLiveAdapter extends RecyclerView.Adapter{
    public static final int TYPE_DATA = 1;
    public static final int TYPE_PROGRESS = -999;
    private boolean mHasMoreData = true; //是否还有更多数据
    /**
     * Click handlers read the context through this weak reference and do nothing once it has been
     * collected.
     */
    private WeakReference<Context> wContext;
    /**
     * Shared by every row: the default picture shows while loading, for an empty URL and on
     * failure, with memory and disk caching.
     */
    private final DisplayImageOptions broadcastDisplayImageOptions;
    @NonNull
    private LayoutInflater mLayoutInflater;
    /**
     * Compared with each broadcast's begin time in doButton; it stays 0 until setServerTime is
     * called.
     */
    private long serverTime;//服务器当前时间

    /**
     * The list passed in is kept by reference, so addData also grows the caller's list.
     */
    private final List<Broadcast> mValues;

    public MyPresentLiveAdapter(Context context, List<Broadcast> items) {
        mValues = items;
        wContext = new WeakReference<>(context);
        mLayoutInflater = LayoutInflater.from(context);

        broadcastDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.live_list_picture_default)
                .showImageForEmptyUri(R.drawable.live_list_picture_default)
                .showImageOnFail(R.drawable.live_list_picture_default)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than TYPE_DATA gets the progress row.
        if (viewType == TYPE_DATA){
            View view = mLayoutInflater.inflate(R.layout.sl_mmyzone_my_live_item, parent, false);
            viewHolder = new DataViewHolder(view);
        }else {
            View view = mLayoutInflater.inflate(R.layout.sl_common_list_progress, parent, false);
            viewHolder = new ProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind.
        if (holder instanceof ProgressViewHolder){
        }else if (holder instanceof DataViewHolder){
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            dataViewHolder.bindData(mValues.get(position));
        }
    }

    /**
     * 新增数据
     */
    @UiThread
    public void addData( List<Broadcast> listData){
        // Example: with 10 items plus the footer, adding 5 inserts positions 10 to 14 and pushes
        // the footer to 15.
        int oldSize = mValues.size();
        mValues.addAll(listData);
        notifyItemRangeInserted(oldSize , listData.size());
    }

    @Override
    public int getItemCount() {
        int size = mValues.size();
        // Example: 3 broadcasts with more data give a count of 4, and position 3 is the footer.
        if (mHasMoreData){
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == (getItemCount() - 1) && mHasMoreData) {
            return TYPE_PROGRESS;
        }
        return TYPE_DATA;
    }

    /**
     * This changes the item count without notifying, so the caller must notify the adapter
     * afterwards.
     */
    @UiThread
    public void setHasMoreData(boolean isHasMoreData){
        mHasMoreData = isHasMoreData;
    }
    public void setServerTime(long time){
        serverTime = time;
    }

    protected class DataViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        private ImageView ivPhoto;
        private TextView tvTitle;
        private TextView tvTime;
        private Button btnEnter;
        private Button btnFinish;
        private Button btnOverData;

        public DataViewHolder(View view) {
            super(view);
            mView = view;
            ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            btnEnter = (Button) view.findViewById(R.id.btn_enter);
            btnFinish = (Button) view.findViewById(R.id.btn_finish);
            btnOverData = (Button) view.findViewById(R.id.btn_over_data);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        public void bindData(final Broadcast broadcast) {
            // 绑定数据
            ImageLoader.getInstance().displayImage(broadcast.getBanner_url() , ivPhoto ,  broadcastDisplayImageOptions ,
                    null);
            tvTitle.setText(broadcast.getName());
            try {
                // If the begin time cannot be parsed, the row shows a friendly date computed from
                // the current time plus a fixed offset instead.
                tvTime.setText(broadcast.getFriendlyBeginTime());
            } catch (ParseException e) {
                tvTime.setText(TimeUtils.getFriendlyDate(System.currentTimeMillis()+ 25* 3600 *1000));
            }
            //按钮处理
            doButton(broadcast);
        }

        private void doButton(final Broadcast broadcast){
            //获取直播开始时间
            long begintime = 0;
            try {
                // On a parse failure begintime stays 0, which is at or below any non-negative
                // serverTime, so a broadcast that is not activated then shows the over-date
                // button.
                begintime = TimeUtils.getMillis(broadcast.getBegin_time(), "yyyy-MM-dd'T'HH:mm:ss.SSSz");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //判断是否到了开始时间
            ApkLogger.get().logd(getClass().getSimpleName(), "是否过期：" + (begintime >= serverTime));

            //判断是否已经用过这个直播了
            if (broadcast.isActivate()){
                // An activated broadcast offers only the enter button, whatever its begin time.
                btnEnter.setVisibility(View.VISIBLE);
                btnFinish.setVisibility(View.GONE);
                btnOverData.setVisibility(View.GONE);
            }else {
                // Not activated: a begin time at or before serverTime shows only the over-date
                // button, and a later one shows enter. For example, serverTime 1000 with begin
                // time 2000 shows enter.
                if (begintime <= serverTime) {
                    btnEnter.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    btnOverData.setVisibility(View.VISIBLE);
                } else {
                    btnEnter.setVisibility(View.VISIBLE);
                    btnFinish.setVisibility(View.VISIBLE);
                    btnOverData.setVisibility(View.GONE);
                }
            }
            btnEnter.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    // Opens the edit screen for this broadcast only while the context is still
                    // reachable.
                    if (wContext.get() != null) {
                        EditLiveInfoActivity.startThisActivity(wContext.get(), broadcast);
                    }
                }
            });
            btnFinish.setVisibility(View.GONE);
            btnFinish.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                }
            });
            btnOverData.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * 进度Holder
     */
    protected class ProgressViewHolder extends RecyclerView.ViewHolder{

        public ProgressViewHolder(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
