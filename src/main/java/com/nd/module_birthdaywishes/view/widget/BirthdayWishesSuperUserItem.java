/*
 * A list-item view that shows one birthday person and lets the current user bless them, send
 * flowers or send a quick wish by message, red envelope, voice or video. setData copies the user's
 * bless state into two fields and redraws the buttons from them. doBelss then changes that state
 * before the network call returns, and confirms or rolls it back from the reply. The voice-record
 * dialog and the heart animation are kept in fields, and their results are handled on the main
 * thread. Owners should call onDestroy to stop the animation and cancel the portrait load.
 */
package com.nd.module_birthdaywishes.view.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.social.audiorecorder.bean.AudioInfo;
import com.nd.android.social.audiorecorder.view.AudioRecordDialog;
import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.component.BirthdayWishesComponent;
import com.nd.module_birthdaywishes.model.BirthdayWishesBless;
import com.nd.module_birthdaywishes.model.BirthdayWishesBlessInfo;
import com.nd.module_birthdaywishes.model.BirthdayWishesUser;
import com.nd.module_birthdaywishes.sdk.utils.ErrorMessageHelper;
import com.nd.module_birthdaywishes.sdk.utils.DateFormatUtils;
import com.nd.module_birthdaywishes.sdk.utils.image.PortraitLoader;
import com.nd.module_birthdaywishes.sdk.http.BirthdayWishesApi;
import com.nd.module_birthdaywishes.view.dialog.BirthdayWishesQuickTextDialog;
import com.nd.module_birthdaywishes.view.utils.ToastUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.core.restful.ResourceException;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Views are bound once, in initView. All later updates run through setData, the click handlers and
 * the bless reply, which share mIsBlessed, mBlessedCount and the bound user.
 */
public class BirthdayWishesSuperUserItem extends LinearLayout implements View.OnClickListener {
    /** 好友红包请求码 */
    public static final int REQUEST_CODE_REDENVELOPE = 1001;
    /**
     * Bound user, or null until setData gets a non-null user; the click handlers check it before
     * acting.
     */
    private BirthdayWishesUser mBirthdayWishesUser;

    // 控件
    private TextView mTvFlowviewName;
    private TextView mTvFlowviewDept;
    private LinearLayout mRlBlessCount;
    private TextView mTvBlessCount;
    private TextView mTvBlessNum;
    private ImageView mIvPortrait;
    private ImageView mIvHeart;
    private AnimationDrawable animationDrawable;
    private LinearLayout mLlHappyBirthday;
    private TextView mTvStaffYears; // 入职年限信息
    private TextView mTvStaffPerformance; // 绩效信息
    private View mVNormalUserMargin;
    private LinearLayout mLlQuickBless;
    private LinearLayout mBtnBless;
    private LinearLayout mBtnSendFlowers;
    /**
     * Copied from the user's bless info in setData, and changed again when a bless fails;
     * initBlessedCountView chooses the blessed or not-blessed layout from it.
     */
    private boolean mIsBlessed = false;// 是否被祝福过
    /**
     * Raised by one as soon as the bless button is tapped and lowered by one if the request fails,
     * so it can drift from the server value.
     */
    private long mBlessedCount = 0;// 被祝福的总次数
    private RelativeLayout mRlFlowViewBottom;
    /**
     * Created on the first granted voice request and reused for every later one.
     */
    private AudioRecordDialog mRecordDialog;
    private Context mContext;

    /**
     * is3Line picks the three-row layout; the XML constructors below always use the standard
     * layout.
     */
    public BirthdayWishesSuperUserItem(Context context, boolean is3Line) {
        super(context);
        initView(context, is3Line);
    }

    public BirthdayWishesSuperUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, false);
    }

    public BirthdayWishesSuperUserItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, false);
    }

    /**
     * 初始化控件
     */
    private void initView(Context context, boolean is3Line) {
        // Kept because the voice dialog, the red-envelope page and the broadcast need the original
        // context, which is cast to Activity where one is required.
        mContext = context;

        // 3行布局
        if (is3Line) {
            LayoutInflater.from(context).inflate(R.layout.birthdaywishes_super_user_item_3row, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.birthdaywishes_super_user_item, this, true);
        }
        // The background is transparent so the parent's background shows through the inflated
        // layout.
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        mRlFlowViewBottom = (RelativeLayout) findViewById(R.id.flowview_bottom_layout);
        mTvFlowviewName = (TextView) findViewById(R.id.flowview_item_text_name);
        mTvFlowviewDept = (TextView) findViewById(R.id.flowview_item_text_departname);
        mRlBlessCount = (LinearLayout) findViewById(R.id.rl_bless_count);
        mIvHeart = (ImageView) findViewById(R.id.iv_heart);
        mTvBlessCount = (TextView) findViewById(R.id.tv_bless_count);

        mIvPortrait = (ImageView) findViewById(R.id.iv_avatar);
        mBtnBless = (LinearLayout) findViewById(R.id.btn_bless);
        mTvBlessNum = (TextView) findViewById(R.id.tv_bless_num);
        mBtnSendFlowers = (LinearLayout) findViewById(R.id.btn_send_flowers);
        mLlHappyBirthday = (LinearLayout) findViewById(R.id.ll_happy_birthday);
        mTvStaffYears = (TextView) findViewById(R.id.tv_staff_years);
        mTvStaffPerformance = (TextView) findViewById(R.id.tv_staff_performance);
        mVNormalUserMargin = findViewById(R.id.v_normal_user_margin);
        mLlQuickBless = (LinearLayout) findViewById(R.id.ll_quick_bless);

        // Must run after the findViewById calls, since it attaches listeners to the bound views.
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mBtnBless.setOnClickListener(this);
        // throttleFirst passes only the first tap in each one-second window, so taps at 0 ms, 400
        // ms and 1200 ms send flowers twice, not three times.
        RxView.clicks(mBtnSendFlowers).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doSendFlower();
            }
        });
        // The portrait and the four quick-bless icons share onClick, which dispatches on the view
        // id.
        mIvPortrait.setOnClickListener(this);

        // 快捷祝福
        findViewById(R.id.iv_quick_bless_message).setOnClickListener(this);
        findViewById(R.id.iv_quick_bless_package).setOnClickListener(this);
        findViewById(R.id.iv_quick_bless_voice).setOnClickListener(this);
        findViewById(R.id.iv_quick_bless_video).setOnClickListener(this);
    }

    /**
     * Description: 初始化被祝福次数view
     */
    private void initBlessedCountView() {
        // Blessed: the bless button gives way to send-flowers, and the heart shows its final
        // static frame with the count badge. Not blessed: the count is shown as the formatted text
        // in mTvBlessNum instead.
        if (mIsBlessed) {
            mBtnBless.setVisibility(View.GONE);
            mBtnSendFlowers.setVisibility(View.VISIBLE);
            mIvHeart.setVisibility(View.VISIBLE);
            mIvHeart.setBackgroundResource(R.drawable.birthdaywishes_bless_heart_4);
            mRlBlessCount.setVisibility(View.VISIBLE);
            if (mBlessedCount > 0) {
                mRlBlessCount.setVisibility(View.VISIBLE);
                DateFormatUtils.setText(mTvBlessCount, String.valueOf(mBlessedCount));
            } else {
                mRlBlessCount.setVisibility(View.GONE);
            }
        } else {
            mBtnBless.setVisibility(View.VISIBLE);
            mBtnSendFlowers.setVisibility(View.GONE);
            mIvHeart.setVisibility(View.GONE);
            mIvHeart.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            mRlBlessCount.setVisibility(View.GONE);

            // For example, a count of 5 fills the birthdaywishes_blessing_count format with 5; a
            // count of 0 hides the label.
            if (mBlessedCount > 0) {
                mTvBlessNum.setVisibility(View.VISIBLE);
                mTvBlessNum.setText(String.format(getResources().getString(R.string.birthdaywishes_blessing_count), mBlessedCount));
            } else {
                mTvBlessNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Description: 设置用户数据
     *
     * @param blessedUser 需要设置绑定的用户信息
     */
    public void setData(BirthdayWishesUser blessedUser) {
        // A null user is ignored and the previous binding and display stay as they are.
        if (blessedUser == null) {
            return;
        }
        // This is a reference comparison, so binding the same object again skips the portrait
        // reload but still refreshes the text and buttons below.
        if (mBirthdayWishesUser != blessedUser) {
            this.mBirthdayWishesUser = blessedUser;
            PortraitLoader.display(mBirthdayWishesUser.getUser_id(), mIvPortrait,
                    R.drawable.birthdaywishes_shortcut_icon_default_portrait);
        }
        // 名字
        if (TextUtils.isEmpty(mBirthdayWishesUser.getReal_name())) {
            DateFormatUtils.setText(mTvFlowviewName, mBirthdayWishesUser.getUser_id());
        } else {
            DateFormatUtils.setText(mTvFlowviewName, mBirthdayWishesUser.getReal_name());
        }
        // 部门
        DateFormatUtils.setText(mTvFlowviewDept, mBirthdayWishesUser.getNode_name());
        // 初始化是否被祝福和被祝福次数
        BirthdayWishesBlessInfo blessInfo = mBirthdayWishesUser.getBless_info();
        // A user without bless info is shown as not blessed with a count of zero.
        if (blessInfo == null) {
            mBlessedCount = 0;
            mIsBlessed = false;
        } else {
            mBlessedCount = blessInfo.getBless_count();
            mIsBlessed = blessInfo.isBlessed();
        }
        // Order matters: checkIsSelfBirthday runs after the bless layout so it can hide the bless
        // and flower buttons that initBlessedCountView just made visible for the current user's
        // own card.
        initBlessedCountView();
        checkIsSelfBirthday();
        initVipView();
    }

    /**
     * Description: 当前用户自己生日时显示生日快乐，隐藏祝福和送花按钮
     */
    private void checkIsSelfBirthday() {
        // The numeric uid is turned into a string before comparing, so a uid of 12345 matches only
        // the user id "12345".
        long uId = UCManager.getInstance().getCurrentUser().getUser().getUid();
        if (mBirthdayWishesUser.getUser_id().equals(String.valueOf(uId))) {
            mLlHappyBirthday.setVisibility(View.VISIBLE);
            mBtnBless.setVisibility(View.GONE);
            mBtnSendFlowers.setVisibility(View.GONE);
        } else {
            mLlHappyBirthday.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_avatar) {
            // 个人主页
            if (mBirthdayWishesUser != null) {
                BirthdayWishesComponent.notifyClickPortrait(getContext(), mBirthdayWishesUser.getUser_id());
            }
        } else if (id == R.id.btn_bless) {
            // 祝福
            doBelss();
        } else if (id == R.id.iv_quick_bless_message) {
            // 快捷祝福 消息
            doBlessMessage();
        } else if (id == R.id.iv_quick_bless_package) {
            // 快捷祝福 红包
            doBlessParkage();
        } else if (id == R.id.iv_quick_bless_voice) {
            // 快捷祝福 语音
            doBlessVoice();
        } else if (id == R.id.iv_quick_bless_video) {
            // 快捷祝福 视频
            doBlessVideo();
        }
    }

    /**
     * Both camera and microphone are requested. The event is posted only when RxPermissions
     * reports all of them granted; a denial does nothing.
     */
    private void doBlessVideo() {
        if (mBirthdayWishesUser != null) {
            RxPermissions.getInstance(getContext()).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // The event name string is matched as written by whatever
                                // subscribes to it.
                                EventBus.postEvent("aciton_video_bless", mBirthdayWishesUser);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * The dialog needs an Activity: when the context is not one and no dialog exists yet, a
     * granted request does nothing.
     */
    private void doBlessVoice() {
        RxPermissions.getInstance(getContext()).request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            if (mRecordDialog == null && mContext instanceof Activity) {
                                mRecordDialog = new AudioRecordDialog((Activity) mContext);
                                mRecordDialog.setOnRecordDialogResultListener(mOnRecordDialogResult);
                                // 3 * 60 = 180 is passed as the maximum recording duration.
                                mRecordDialog.setMaxAudioDuration(3 * 60);
                                mRecordDialog.show(null);
                            } else if (mRecordDialog != null) {
                                mRecordDialog.show(null);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 录音回调
     * */
    private AudioRecordDialog.IOnRecordDialogResultListener mOnRecordDialogResult = new AudioRecordDialog.IOnRecordDialogResultListener() {
        @Override
        public void onRecordDialogResult(AudioInfo audioInfo) {
            if (audioInfo != null && mBirthdayWishesUser != null) {
                boolean result = BirthdayWishesComponent.triggerEventAudioImMessagePost(getContext(),
                        mBirthdayWishesUser.getUser_id(), audioInfo);
                if (result) {
                    ToastUtil.display(getContext(), R.string.birthdaywishes_bless_success);
                } else {
                    ToastUtil.display(getContext(), R.string.birthdaywishes_bless_fail);
                }
            }
        }
    };

    private void doBlessMessage() {
        if (mBirthdayWishesUser != null) {
            BirthdayWishesQuickTextDialog birthdayWishesQuickTextDialog = new BirthdayWishesQuickTextDialog(mContext, mBirthdayWishesUser);
            birthdayWishesQuickTextDialog.show();
        }
    }

    /**
     * Runs only when the red-envelope component is registered and the user has a non-empty id.
     */
    private void doBlessParkage() {
        if (AppFactory.instance().getComponent("com.nd.social.redenvelope") != null
                && mBirthdayWishesUser != null && !TextUtils.isEmpty(mBirthdayWishesUser.getUser_id())) {
            String uri = "cmp://com.nd.social.redenvelope/redenvelope_single_page" + "?peerUid=" + mBirthdayWishesUser.getUser_id() +
                     "&remark=" + getContext().getResources().getString(R.string.birthdaywishes_happy_birthday);

            AppFactory.instance().goPageForResult(new PageUri(uri), new ICallBackListener() {
                @Override
                public Activity getActivityContext() {
                    // Returns null when the view was not created with an Activity context.
                    return mContext instanceof Activity ? (Activity) mContext : null;
                }

                @Override
                public int getRequestCode() {
                    // 好友会话的红包请求码
                    return REQUEST_CODE_REDENVELOPE;
                }
            });
        }
    }

    /**
     * 祝福逻辑
     */
    private void doBelss() {
        // The UI is updated at once, before the request: the button switches to send-flowers, the
        // count goes up by one and the heart animation starts. The reply below then confirms the
        // change or rolls it back.
        if (mTvBlessCount == null || mBirthdayWishesUser == null) {
            return;
        }
        mBtnBless.setVisibility(GONE);
        mBtnSendFlowers.setVisibility(VISIBLE);
        mIvHeart.setVisibility(View.VISIBLE);
        // 祝福+1
        updateBlessCount(true);
        // 显示动画
        mIvHeart.setBackgroundResource(R.drawable.birthdaywishes_bless);
        // The bless drawable is expected to be an AnimationDrawable; the cast relies on that.
        animationDrawable = (AnimationDrawable) mIvHeart.getBackground();
        animationDrawable.start();
        // 请求网络 祝福
        Observable.create(new Observable.OnSubscribe<BirthdayWishesBless>() {
            @Override
            public void call(Subscriber<? super BirthdayWishesBless> subscriber) {
                try {
                    BirthdayWishesBless bea = BirthdayWishesApi.postBless(mBirthdayWishesUser.getUser_id());
                    // A null or unavailable reply is turned into an error carrying the localized
                    // try-later text, so it goes down the same failure path as a
                    // ResourceException.
                    if (bea != null && bea.isAvailable()) {
                        subscriber.onNext(bea);
                    } else {
                        subscriber.onError(new Throwable(getContext().getString(R.string.birthdaywishes_bless_fail_try_later)));
                    }
                } catch (ResourceException requestE) {
                    Log.e("BWSuperUserItem", "doBelss: ", requestE);
                    subscriber.onError(requestE);
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BirthdayWishesBless>() {
            @Override
            public void call(BirthdayWishesBless blessResult) {
                if (blessResult == null) {
                    return;
                }
                // 保存更新接口返回的祝福信息
                BirthdayWishesBlessInfo blessInfo = mBirthdayWishesUser.getBless_info();
                if (blessInfo != null) {
                    blessInfo.setIs_blessed(1);
                }
                // The count is stored in the model only when the server string is numeric, but the
                // raw string is written to the badge either way.
                if (DateFormatUtils.isNumeric(blessResult.getBless_count())) {
                    long blessedCountNum = Long.parseLong(blessResult.getBless_count());
                    if (blessInfo != null) {
                        blessInfo.setBless_count(blessedCountNum);
                    }
                }
                // 数据与界面绑定更新
                mTvBlessCount.setText(blessResult.getBless_count());

                if (animationDrawable != null) {
                    // The frame durations are summed to get the animation length; frames of 100,
                    // 100 and 200 ms give 400 ms, after which the static final heart is set.
                    int duration = 0;
                    for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                        duration += animationDrawable.getDuration(i);
                    }
                    // The Handler is created here on the main thread, which observeOn guarantees,
                    // so the delayed swap also runs on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (mIvHeart != null) {
                                mIvHeart.setBackgroundResource(R.drawable.birthdaywishes_bless_heart_4);
                            }
                        }
                    }, duration);
                }
                // A missing or non-numeric exp is logged and counted as 0. Only a positive value
                // sends the task-complete broadcast.
                int exp = 0;
                if (!TextUtils.isEmpty(blessResult.getExp())) {
                    try {
                        exp = Integer.valueOf(blessResult.getExp());
                    } catch (NumberFormatException nfe) {
                        Log.e("BWSuperUserItem", "doBelss: ", nfe);
                    }
                }
                if (exp > 0) {
                    broadcastBlessTaskOver();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The helper turns the throwable into text, with the try-later string as its
                // fallback.
                String error = ErrorMessageHelper.getErrorMessage(getContext(), throwable, R.string.birthdaywishes_bless_fail_try_later);

                if (!TextUtils.isEmpty(error)) {
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                    // An error text equal to the already-blessed string means the user had blessed
                    // before, so the blessed state is kept (type 1). Any other text resets to not
                    // blessed (type 2).
                    if (error.equals(getContext().getString(R.string.IMB_HAS_BLESSED))) {
                        blessFail(1);
                    } else {
                        blessFail(2);
                    }
                }
                // This undoes the optimistic increment: a count of 3 becomes 4 on tap and goes
                // back to 3 here. It runs even when the error text was empty and blessFail was
                // skipped.
                updateBlessCount(false);
                // After an already-blessed failure the blessed layout is redrawn, and the
                // not-blessed count label that updateBlessCount(false) may have shown is hidden
                // again.
                if (mIsBlessed) {
                    initBlessedCountView();
                    mTvBlessNum.setVisibility(View.GONE);
                }
            }
        });
    }

    private void broadcastBlessTaskOver() {
        // The local broadcast carries the context's toString and completion type 0, and reaches
        // only receivers registered with LocalBroadcastManager in this process.
        Intent intent = new Intent("com.nd.module_birthdaywishes.view.widget.BirthdayWishesCompleteView");
        intent.putExtra("ACTIVITY_CONTEXT", mContext.toString());
        intent.putExtra("BIRTHDAYWISHES_COMPLETE_TYPE", 0);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * 赠送鲜花逻辑
     * */
    private void doSendFlower(){
        // Passes the user's id, real name and a fixed 0 to the component's send-flower handler.
        if (mBirthdayWishesUser != null) {
            BirthdayWishesComponent.notifyClickSendFlower(getContext(), mBirthdayWishesUser.getUser_id(),
                    mBirthdayWishesUser.getReal_name(), 0);
        }
    }

    /**
     * Description: 祝福失败时，需要恢复数据
     *
     * @param type 祝福失败因素 1--已祝福过 2--其他失败
     */
    public void blessFail(int type) {
        if (mTvBlessCount == null || mBirthdayWishesUser == null) {
            return;
        }
        if (type == 1) {
            mIsBlessed = true;
            if (mBirthdayWishesUser.getBless_info() != null) {
                mBirthdayWishesUser.getBless_info().setIs_blessed(1);
            }
            mBtnBless.setVisibility(GONE);
            mBtnSendFlowers.setVisibility(VISIBLE);
            mIvHeart.setVisibility(View.VISIBLE);
            mIvHeart.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the label's space in the layout.
            mTvBlessNum.setVisibility(View.INVISIBLE);

        } else if (type == 2) {
            mIsBlessed = false;
            if (mBirthdayWishesUser.getBless_info() != null) {
                mBirthdayWishesUser.getBless_info().setIs_blessed(0);
            }
            mBtnBless.setVisibility(VISIBLE);
            mBtnSendFlowers.setVisibility(GONE);
            mIvHeart.setVisibility(GONE);
            mBtnBless.setClickable(true);
        }
    }

    /**
     * Description: 更新被祝福次数
     *
     * @param isBless true--加1操作  false--减1操作
     */
    private void updateBlessCount(boolean isBless) {
        // The two directions use different views. Incrementing shows the number in the badge and
        // hides mTvBlessNum. Decrementing hides the badge and shows the formatted text only while
        // the count is above zero; a count that drops to zero or below hides it.
        if (mTvBlessCount == null || mBirthdayWishesUser == null) {
            return;
        }
        if (isBless) {
            mBlessedCount++;
            mRlBlessCount.setVisibility(View.VISIBLE);
            mTvBlessNum.setVisibility(GONE);
            if (mBlessedCount > 0) {
                mTvBlessCount.setVisibility(View.VISIBLE);
                DateFormatUtils.setText(mTvBlessCount, String.valueOf(mBlessedCount));
            } else {
                mTvBlessCount.setVisibility(View.GONE);
            }
        } else {
            mBlessedCount--;
            mRlBlessCount.setVisibility(GONE);
            if (mBlessedCount > 0) {
                mTvBlessNum.setVisibility(View.VISIBLE);
                mTvBlessNum.setText(String.format(getResources().getString(R.string.birthdaywishes_blessing_count), mBlessedCount));
            } else {
                mTvBlessNum.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Description: 停止祝福动画并取消头像加载
     */
    public void onDestroy() {
        // Stops the bless animation only if it is still running, so calling this twice is
        // harmless. The portrait load for this item is cancelled as well.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        PortraitLoader.cancel(new ImageViewAware(mIvPortrait));
    }

    /**
     * Description: 设置绩效、入职年限信息并显示快捷祝福区
     */
    private void initVipView() {
        // 绩效
        if (TextUtils.isEmpty(mBirthdayWishesUser.getMerit()) ||
                (!"S".equals(mBirthdayWishesUser.getMerit()) && !"s".equals(mBirthdayWishesUser.getMerit()))) {
            // Only a merit of "S" or "s" shows the performance text; any other value, or none,
            // leaves it blank.
            mTvStaffPerformance.setText("");
        } else {
            mTvStaffPerformance.setText(R.string.birthdaywishes_staff_performance);
        }
        // 入职年限从3年开始显示
        if (mBirthdayWishesUser.getJoin_anniversary() < 3) {
            mTvStaffYears.setText("");
        } else {
            mTvStaffYears.setText(String.format(getResources().getString(R.string.birthdaywishes_staff_years),
                    mBirthdayWishesUser.getJoin_anniversary()));
        }
        // The two labels are shown or hidden together, so when only one has text the other stays
        // visible but blank.
        if (TextUtils.isEmpty(mTvStaffPerformance.getText()) && TextUtils.isEmpty(mTvStaffYears.getText())) {
            mTvStaffYears.setVisibility(GONE);
            mTvStaffPerformance.setVisibility(GONE);
        } else {
            mTvStaffYears.setVisibility(View.VISIBLE);
            mTvStaffPerformance.setVisibility(View.VISIBLE);
        }

        // 显示快捷祝福区
        mLlQuickBless.setVisibility(View.VISIBLE);
        mVNormalUserMargin.setVisibility(View.GONE);
    }
}
