/*
 * Shows a grid of birthday users, with a header date, a lunar date, an optional tip and a loading
 * bar. These are filled by BirthdayWishesUsersPresenter through the view methods loading, setData
 * and toast. onCreate builds the views and registers an EventBus receiver, and onPostCreate posts
 * a runnable 10 ms later that creates the presenter and attaches this view. A video-bless event
 * stores the target user and opens the recorder; onActivityResult posts the recorded video to that
 * user and reports the outcome, and also handles the red-envelope result. onDestroy cancels the
 * pending runnable, unregisters the receiver, and releases the adapter and presenter.
 */
package com.nd.module_birthdaywishes.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.android.social.mediaRecorder.MediaRecorderFactory;
import com.nd.android.social.mediaRecorder.bean.VideoInfo;
import com.nd.android.social.mediaRecorder.internal.RecorderOption;
import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.presenter.impl.BirthdayWishesUsersPresenter;
import com.nd.module_birthdaywishes.presenter.BirthdayWishesUsersContract;
import com.nd.module_birthdaywishes.component.BirthdayWishesComponent;
import com.nd.module_birthdaywishes.model.BirthdayWishesUser;
import com.nd.module_birthdaywishes.model.BirthdayWishesUsers;
import com.nd.module_birthdaywishes.sdk.utils.BirthdayWishesLunarUtils;
import com.nd.module_birthdaywishes.view.adapter.BirthdayWishesUsersHolderAdapterV2;
import com.nd.module_birthdaywishes.view.adapter.item.BirthdayWishesUserItemHolder;
import com.nd.module_birthdaywishes.view.utils.CommonUtils;
import com.nd.module_birthdaywishes.view.utils.ToastUtil;
import com.nd.module_birthdaywishes.view.widget.BirthdayWishesBlessTip;
import com.nd.module_birthdaywishes.view.widget.BirthdayWishesGridItemDividerDecoration;
import com.nd.sdp.imapp.fix.Hack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayWishesUsersActivityV2 extends BaseBirthdayWishesActivity implements
        BirthdayWishesUsersContract.BirthdayWishesUsersView {

    /**
     * Passed to the recorder and matched in onActivityResult to recognise the video result.
     */
    public static final int REQUEST_CODE_GET_VIDEO_INFO = 101;

    /**
     * 视频祝福
     */
    public static final String ACTION_VIDEO_BLESS = "aciton_video_bless";

    /**
     * Bound to the looper of the thread creating the activity, the main thread, so mInitCallback
     * runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private TextView mTvDate;
    private TextView mTvLunar;
    private RecyclerView mRvBirthdayUsers;
    private BirthdayWishesBlessTip mBirthdayWishesBlessTip; //祝福提示信息

    private ProgressBar mPbLoading;

    private BirthdayWishesUsersHolderAdapterV2 mAdapter;
    /**
     * Set by the video-bless receiver and cleared when the video result arrives, so the video goes
     * to the user chosen when recording began.
     */
    private BirthdayWishesUser mCurBirthdayWishesUser; //当前操作用户

    private BirthdayWishesUsersContract mPresenter;


    /**
     * Posted in onPostCreate and removed in onDestroy, so the presenter is not created once the
     * activity is gone.
     */
    private Runnable mInitCallback = new Runnable() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {
            initComponentValue();
        }
    };

    /**
     * 视频消息
     */
    private EventReceiver mVideoBlessReceiver = new EventReceiver() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onEvent(String s, Object o) {
            // Handles only the video-bless event with a payload, which is cast to
            // BirthdayWishesUser.
            if (s.equals(ACTION_VIDEO_BLESS) && o != null) {
                mCurBirthdayWishesUser = (BirthdayWishesUser) o;
                // Recorder size is 480 by 360, with duration limits of 3 and 60.
                RecorderOption option = new RecorderOption(480, 360);
                option.setMaxVideoDuration(60);
                option.setMinVideoDuration(3);
                // The result returns through onActivityResult under REQUEST_CODE_GET_VIDEO_INFO.
                MediaRecorderFactory.toRecordVideoActivity(BirthdayWishesUsersActivityV2.this, option, REQUEST_CODE_GET_VIDEO_INFO);
            }
        }
    };

    public BirthdayWishesUsersActivityV2() {
        // never runs; only keeps a reference to Hack
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void initComponent() {
        Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.birthdaywishes_title);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mPbLoading = (ProgressBar) this.findViewById(R.id.pb_loading);

        mTvDate = (TextView) findViewById(R.id.header_text_date);
        mTvLunar = (TextView) findViewById(R.id.header_text_lunar);

        mBirthdayWishesBlessTip = (BirthdayWishesBlessTip) findViewById(R.id.layout_tip);

        mRvBirthdayUsers = (RecyclerView) findViewById(R.id.rv_birthday_users);
        // Picks a span count of 3 on larger screens and 2 otherwise; the flag passed to the
        // adapter matches the choice.
        if (show3Row()) {
            mRvBirthdayUsers.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            mAdapter = new BirthdayWishesUsersHolderAdapterV2(this, true);
        } else {
            mRvBirthdayUsers.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mAdapter = new BirthdayWishesUsersHolderAdapterV2(this, false);
        }

        mRvBirthdayUsers.addItemDecoration(new BirthdayWishesGridItemDividerDecoration(
                this,
                1,
                R.color.birthdaywishes_activity_main_title_divider_color));
        mRvBirthdayUsers.setAdapter(mAdapter);

        // The lunar date is hidden outside Chinese, and the Gregorian date is centred vertically
        // in the header instead.
        if (!CommonUtils.isChineseLanguage()) {
            mTvLunar.setVisibility(View.GONE);
            mTvDate.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    private void initEvent() {

        registerEvent();

        mBirthdayWishesBlessTip.setOnClickListener(new View.OnClickListener() {

            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View view) {
                //不再展示祝福消息
            }
        });

    }

    /**
     * A null date leaves the header as it is. Any exception from formatting or the lunar
     * conversion is logged and swallowed, so setData carries on. The date pattern comes from a
     * string resource.
     */
    private void parseDate(Date date) {
        try {
            if (date != null) {

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(date.getTime());

                SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.birthdaywishes_month_day_ex),
                        Locale.getDefault());
                mTvDate.setText(sdf.format(cal.getTime()));

                mTvLunar.setText(BirthdayWishesLunarUtils.getLunarDate(this, cal));
            }
        } catch (Exception e) {
            Log.i("Robin", "BirthdayWishesUsersActivityV2  :: parseDate error", e);
        }
    }

    /**
     * 是否展示三行
     */
    private boolean show3Row() {
        // Computes the physical diagonal in inches from the real pixel size and the per-axis dpi.
        // For example, 1080 by 1920 pixels at 440 dpi gives 2.45 and 4.36 inches; their squares
        // sum to about 25.07, and the square root is about 5.01, so three spans are used.
        Point realSizePoint = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(realSizePoint);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        double x = Math.pow(realSizePoint.x / dm.xdpi, 2);
        double y = Math.pow(realSizePoint.y / dm.ydpi, 2);

        //屏幕尺寸
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸

        // A diagonal of 5 inches or more selects three spans.
        int PERCENT = 5;
        if (screenInches >= PERCENT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs from mInitCallback after onPostCreate, so every view initComponent found already exists
     * when the presenter attaches.
     */
    protected void initComponentValue() {
        mPresenter = new BirthdayWishesUsersPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void loading(boolean isLoading) {
        // Visibility is only set when it actually changes.
        if (isLoading) {
            if (mPbLoading.getVisibility() != View.VISIBLE) {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        } else {
            if (View.GONE != mPbLoading.getVisibility()) {
                mPbLoading.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled recording leaves mCurBirthdayWishesUser
        // as it was until the next event overwrites it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_GET_VIDEO_INFO) {
                if (data != null) {
                    if (mCurBirthdayWishesUser != null) {
                        // The recorder returns the clip as a serializable extra under
                        // "video_info".
                        VideoInfo videoInfo = (VideoInfo) data.getSerializableExtra("video_info");
                        if (videoInfo != null) {
                            // The boolean result chooses between the success toast and the failure
                            // toast.
                            boolean bBlessSuccess = BirthdayWishesComponent.triggerEventVideoImMessagePost(BirthdayWishesUsersActivityV2.this, mCurBirthdayWishesUser.getUser_id(), videoInfo);
                            if (bBlessSuccess) {
                                ToastUtil.display(BirthdayWishesUsersActivityV2.this, R.string.birthdaywishes_bless_success);
                            } else {
                                ToastUtil.display(BirthdayWishesUsersActivityV2.this, R.string.birthdaywishes_bless_fail);
                            }
                        }
                    }
                }
                // Cleared once this request's result arrives, whether or not a video was posted.
                mCurBirthdayWishesUser = null;
            } else if (requestCode == BirthdayWishesUserItemHolder.REQUEST_CODE_REDENVELOPE) {
                // A "result_sent" value of 1 shows the success toast; any other value, including
                // the default 0, shows nothing.
                int nResult = data.getIntExtra("result_sent", 0);
                if(nResult == 1){
                    ToastUtil.display(this, R.string.birthdaywishes_bless_success);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdaywishes_activity_birthday_new);
        initComponent();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed init if it has not run yet, so a presenter is never attached to a
        // destroyed view.
        mHandler.removeCallbacks(mInitCallback);
        unregisterEvent();
        if (mAdapter != null) {
            mAdapter.onDestory();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Defers presenter creation by 10 ms through mHandler instead of running it during
        // onCreate.
        mHandler.postDelayed(mInitCallback, 10);
    }
    public void registerEvent() {
        EventBus.registerReceiver(mVideoBlessReceiver, ACTION_VIDEO_BLESS);
    }

    @Override
    public void setData(BirthdayWishesUsers receivedSurprises) {
        parseDate(receivedSurprises.getUpdate_time());

        if (TextUtils.isEmpty(receivedSurprises.getTip())) {
            mBirthdayWishesBlessTip.setVisibility(View.GONE);
        } else {
            mBirthdayWishesBlessTip.setVisibility(View.VISIBLE);
            mBirthdayWishesBlessTip.setData(receivedSurprises.getTip(), true);
        }

        if (receivedSurprises.getItems().isEmpty()) {
            toast(getString(R.string.birthdaywishes_get_birthday_users_empty));
        }

        mAdapter.setData(receivedSurprises.getItems(), true, true);
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Paired with registerEvent, which initEvent calls during onCreate.
     */
    public void unregisterEvent() {
        // 删除发送视频消息广播
        EventBus.unregisterReceiver(mVideoBlessReceiver);
    }
}
