/*
 * Drives one birthday-user card in a RecyclerView: it shows the user's name, department, portrait,
 * bless count and staff details, and handles the bless, send-flowers and quick-bless actions
 * (text, voice, red envelope, video). setData loads a user into the card and bind attaches the
 * click handlers. mIsBlessed and mBlessedCount are shared by setData, initBlessedCountView,
 * updateBlessCount and blessFail, which redraw the bless area from them. A bless is shown at once
 * on the main thread and posted on an io thread, then confirmed or rolled back. Async callbacks
 * compare the user they captured with mBirthdayWishesUser, so a recycled card showing someone else
 * is not changed.
 */
package com.nd.module_birthdaywishes.view.adapter.item;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.nd.module_birthdaywishes.sdk.utils.CurrentUserIds;
import com.nd.module_birthdaywishes.sdk.utils.DateFormatUtils;
import com.nd.module_birthdaywishes.sdk.utils.ErrorMessageHelper;
import com.nd.module_birthdaywishes.sdk.utils.image.PortraitLoader;
import com.nd.module_birthdaywishes.sdk.http.BirthdayWishesApi;
import com.nd.module_birthdaywishes.view.dialog.BirthdayWishesQuickTextDialog;
import com.nd.module_birthdaywishes.view.utils.RedEnvelopeHelper;
import com.nd.module_birthdaywishes.view.utils.ToastUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.core.restful.ResourceException;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BirthdayWishesUserItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Created on the first voice bless that gets permission, and only when the context is an
     * Activity; later voice blesses reuse it.
     */
    private AudioRecordDialog mRecordDialog;
    private View mContainerView;
    private Context mContext;
    /**
     * The heart animation started in doBless; onNext adds up its frame durations to know when to
     * swap in the final heart image.
     */
    private AnimationDrawable animationDrawable;
    /**
     * The user this card shows now. setData replaces it when the card is recycled, and async
     * callbacks compare their captured user against it.
     */
    private BirthdayWishesUser mBirthdayWishesUser;
    /**
     * Built on first use for the current user; setData sets it back to null when the user changes,
     * so a new dialog is made for the new user.
     */
    private BirthdayWishesQuickTextDialog mQuickTextDialog;
    /**
     * Local copy of the user's bless state. setData reloads it from the bless info, and
     * updateBlessCount moves the count up or down by one.
     */
    private boolean mIsBlessed = false;
    private long mBlessedCount = 0;

    /**
     * Given to the red envelope page through getRequestCode when that page is opened for a result.
     */
    public static final int REQUEST_CODE_REDENVELOPE = 1001;

    private ViewGroup mRlFlowViewBottom;
    private TextView mTvFlowviewName;
    private TextView mTvFlowviewDept;
    private ViewGroup mRlBlessCount;
    private ImageView mIvHeart;
    private TextView mTvBlessCount;
    private ImageView mIvAvatar;
    private LinearLayout mBtnBless;
    private TextView mTvBlessNum;
    private LinearLayout mLlHappyBirthday;
    private LinearLayout mBtnSendFlowers;
    private TextView mTvStaffYears;
    private TextView mTvStaffPerformance;
    private LinearLayout mLlQuickBless;
    private View mVNormalUserMargin;

    /**
     * Looks up every child view once so the bind and update methods can reuse the references;
     * findViewById returns null for an id the inflated layout lacks.
     */
    public BirthdayWishesUserItemHolder(final View containerView) {
        super(containerView);
        mContainerView = containerView;
        mContext = containerView.getContext();
        mRlFlowViewBottom = (ViewGroup) containerView.findViewById(R.id.flowview_bottom_layout);
        mTvFlowviewName = (TextView) containerView.findViewById(R.id.flowview_item_text_name);
        mTvFlowviewDept = (TextView) containerView.findViewById(R.id.flowview_item_text_departname);
        mRlBlessCount = (ViewGroup) containerView.findViewById(R.id.rl_bless_count);
        mIvHeart = (ImageView) containerView.findViewById(R.id.iv_heart);
        mTvBlessCount = (TextView) containerView.findViewById(R.id.tv_bless_count);
        mIvAvatar = (ImageView) containerView.findViewById(R.id.iv_avatar);
        mBtnBless = (LinearLayout) containerView.findViewById(R.id.btn_bless);
        mTvBlessNum = (TextView) containerView.findViewById(R.id.tv_bless_num);
        mBtnSendFlowers = (LinearLayout) containerView.findViewById(R.id.btn_send_flowers);
        mLlHappyBirthday = (LinearLayout) containerView.findViewById(R.id.ll_happy_birthday);
        mTvStaffYears = (TextView) containerView.findViewById(R.id.tv_staff_years);
        mTvStaffPerformance = (TextView) containerView.findViewById(R.id.tv_staff_performance);
        mVNormalUserMargin = containerView.findViewById(R.id.v_normal_user_margin);
        mLlQuickBless = (LinearLayout) containerView.findViewById(R.id.ll_quick_bless);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Sends a local broadcast, which stays inside this app's process. The extras carry the
     * context's toString and a completion type of 0. onNext calls it only when the bless earned
     * experience.
     */
    private void broadcastBlessTaskOver() {
        Intent intent = new Intent("com.nd.module_birthdaywishes.view.widget.BirthdayWishesCompleteView");
        intent.putExtra("ACTIVITY_CONTEXT", mContext.toString());
        intent.putExtra("BIRTHDAYWISHES_COMPLETE_TYPE", 0);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * setData runs this after initBlessedCountView, so on the user's own card it hides the bless
     * and flower buttons that method may have shown. On other cards it only hides the greeting and
     * leaves the buttons as they are.
     */
    private void checkIsSelfBirthday() {
        if (mBirthdayWishesUser.getUser_id().equals(CurrentUserIds.getCurrentUserId())) {
            mLlHappyBirthday.setVisibility(View.VISIBLE);
            mBtnBless.setVisibility(View.GONE);
            mBtnSendFlowers.setVisibility(View.GONE);
        } else {
            mLlHappyBirthday.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the UI before the request. It hides the bless button, shows the flower button and
     * heart, raises the count by one and starts the animation. onError undoes this if the request
     * fails. The user is captured so the callbacks act on the user who was clicked, even if the
     * card is rebound meanwhile.
     */
    private void doBless() {
        if(mTvBlessCount != null && mBirthdayWishesUser != null) {
            final BirthdayWishesUser user = mBirthdayWishesUser;
            mBtnBless.setVisibility(View.GONE);
            mBtnSendFlowers.setVisibility(View.VISIBLE);
            mIvHeart.setVisibility(View.VISIBLE);
            updateBlessCount(true);
            mIvHeart.setBackgroundResource(R.drawable.birthdaywishes_bless);
            // The cast works because the bless drawable set just above is expected to load as an
            // AnimationDrawable; any other drawable type would throw here.
            animationDrawable = (AnimationDrawable) mIvHeart.getBackground();
            animationDrawable.start();

            // The network post runs on an io thread and the results come back on the main thread,
            // so both callbacks can touch views.
            Observable.create(new Observable.OnSubscribe<BirthdayWishesBless>() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void call(Subscriber<? super BirthdayWishesBless> subscriber) {
                    try {
                        // The user's bless info may be null; onNext and blessFail() skip it then.
                        BirthdayWishesBless birthdayWishesBless = BirthdayWishesApi.postBless(user.getUser_id());
                        // A null or unavailable response is turned into an error carrying the "try
                        // later" message, so it follows the same rollback path as a thrown
                        // ResourceException.
                        if (birthdayWishesBless != null && birthdayWishesBless.isAvailable()) {
                            subscriber.onNext(birthdayWishesBless);
                        } else {
                            subscriber.onError(new Throwable(mContext.getString(R.string.birthdaywishes_bless_fail_try_later)));
                        }
                    } catch (ResourceException e) {
                        Log.e("BWSuperUserItem", "doBless: ", e);
                        subscriber.onError(e);
                    } finally {
                        subscriber.onCompleted();
                    }
                }

            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BirthdayWishesBless>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            //do nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If the card was rebound to another user, the rollback is skipped,
                            // because setData has already loaded the new user's count and state.
                            if (user != mBirthdayWishesUser) {
                                return;
                            }
                            // The helper falls back to the "try later" text. A message equal to
                            // the already-blessed string calls blessFail(1), and any other message
                            // calls blessFail(2). An empty message skips both the toast and
                            // blessFail, and the count is still rolled back. Example: count 4,
                            // click makes 5, failure puts it back to 4.
                            String errorMsg = ErrorMessageHelper.getErrorMessage(mContext, e, R.string
                                    .birthdaywishes_bless_fail_try_later);
                            if (!TextUtils.isEmpty(errorMsg)) {
                                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT)
                                        .show();
                                if (errorMsg.equals(mContext.getString(R.string.IMB_HAS_BLESSED))) {
                                    blessFail(1);
                                } else {
                                    blessFail(2);
                                }
                            }
                            //祝福失败恢复祝福次数
                            updateBlessCount(false);
                            // Already blessed: the rollback above showed the unblessed count form.
                            if (mIsBlessed) {
                                // blessFail(1) set mIsBlessed, so this redraws the blessed layout
                                // (heart plus count area) and hides the unblessed "N blessings"
                                // text that the rollback may have shown.
                                initBlessedCountView();
                                mTvBlessNum.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(BirthdayWishesBless birthdayWishesBless) {
                            if (birthdayWishesBless != null) {
                                // The model is updated even if the card was rebound, so the list
                                // data is right when this user is shown again. The server count is
                                // stored only if it is numeric.
                                BirthdayWishesBlessInfo blessInfo = user.getBless_info();
                                if (blessInfo != null) {
                                    blessInfo.setIs_blessed(1);
                                    if (DateFormatUtils.isNumeric(birthdayWishesBless.getBless_count())) {
                                        long blessCount = Long.parseLong(birthdayWishesBless.getBless_count());
                                        blessInfo.setBless_count(blessCount);
                                    }
                                }
                                if (user == mBirthdayWishesUser) {
                                    // Shows the server's count string as it arrives, replacing the
                                    // count added locally in doBless.
                                    mTvBlessCount.setText(birthdayWishesBless.getBless_count());
                                }

                                if (animationDrawable != null && user == mBirthdayWishesUser) {
                                    // Sums the frame durations to get the animation's total
                                    // length; for example, four frames of 100 ms give 400. After
                                    // that delay the heart is set to its final still image. The
                                    // Handler is made on the main thread, because results are
                                    // observed there.
                                    int animationTime = 0;
                                    for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                                        animationTime += animationDrawable.getDuration(i);
                                    }

                                    new Handler().postDelayed(new Runnable() {
                                        {
                                            if (Boolean.FALSE) {
                                                System.out.println(Hack.class);
                                            }
                                        }

                                        public void run() {
                                            if (mIvHeart != null) {
                                                mIvHeart.setBackgroundResource(R.drawable.birthdaywishes_bless_heart_4);
                                            }
                                        }
                                    }, animationTime);
                                }

                                //根据经验值判断祝福结果,祝福结果加经验(经验<=0则不加经验),其他错误,均默认没有加经验
                                int exp = 0;
                                // An empty or non-integer exp string leaves exp at 0. For example,
                                // "5" sends the task broadcast, while "0", "-2" or "abc" do not.
                                if (!TextUtils.isEmpty(birthdayWishesBless.getExp())) {
                                    try {
                                        exp = Integer.valueOf(birthdayWishesBless.getExp());
                                    } catch (NumberFormatException e) {
                                        Log.e("BWSuperUserItem", "doBless: ", e);
                                    }
                                }
                                // 经验 > 0,完成任务
                                if (exp > 0) {
                                    broadcastBlessTaskOver();
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Opens the quick text dialog for the current user. The dialog is reused until setData
     * switches to a different user.
     */
    private void doBlessMessage() {
        if (mBirthdayWishesUser != null) {
            if (mQuickTextDialog == null) {
                mQuickTextDialog = new BirthdayWishesQuickTextDialog(mContext, mBirthdayWishesUser);
            }
            mQuickTextDialog.show();
        }

    }

    private void doBlessParkage() {
        // A red envelope is offered only if that component is registered with AppFactory;
        // otherwise a "component not found" toast is shown.
        boolean isAvailable = AppFactory.instance().getComponent("com.nd.social.redenvelope") != null;
        if (isAvailable) {
            // With no user or an empty user id, nothing happens and no message is shown.
            if (mBirthdayWishesUser != null && !TextUtils.isEmpty(mBirthdayWishesUser.getUser_id())) {
                // The page URI carries the peer's user id and the localized "happy birthday" text
                // as the remark.
                String redEnvelopeUrl = "cmp://com.nd.social.redenvelope/redenvelope_single_page?peerUid="
                        + mBirthdayWishesUser.getUser_id() + "&remark="
                        + mContext.getResources().getString(R.string.birthdaywishes_happy_birthday);
                AppFactory.instance().goPageForResult(new PageUri(redEnvelopeUrl), new ICallBackListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Activity getActivityContext() {
                        // Returns null when the card's context is not an Activity.
                        return mContext instanceof Activity ? (Activity) mContext : null;
                    }

                    @Override
                    public int getRequestCode() {
                        return REQUEST_CODE_REDENVELOPE;
                    }
                });
            }
        } else {
            ToastUtil.display(mContext, R.string.birthdaywishes_redenvelope_component_no_found);
        }
    }

    /**
     * Asks for the camera permission first. When it is granted, the current user is posted on the
     * EventBus under the key "aciton_video_bless" for the video bless flow. When it is denied, a
     * permission toast is shown.
     */
    private void doBlessVideo() {
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            if (mBirthdayWishesUser != null) {
                                EventBus.postEvent("aciton_video_bless", mBirthdayWishesUser);
                            }
                        } else {
                            ToastUtil.display(mContext, R.string.birthdaywishes_permission_toast);
                        }
                    }
                });
    }

    /**
     * Runs when the record dialog returns audio. It sends the audio as an IM message to the
     * current user through the component and shows a success or fail toast depending on the
     * boolean result. Null audio, or no bound user, does nothing.
     */
    private AudioRecordDialog.IOnRecordDialogResultListener mOnRecordDialogResult = new AudioRecordDialog.IOnRecordDialogResultListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onRecordDialogResult(AudioInfo audioInfo) {
            if (audioInfo != null && mBirthdayWishesUser != null) {
                boolean ret = BirthdayWishesComponent.triggerEventAudioImMessagePost(mContext, mBirthdayWishesUser.getUser_id(), audioInfo);
                if (ret) {
                    ToastUtil.display(mContext, R.string.birthdaywishes_bless_success);
                } else {
                    ToastUtil.display(mContext, R.string.birthdaywishes_bless_fail);
                }
            }
        }
    };

    /**
     * Asks for the audio permission. The first granted call creates and shows the dialog; later
     * calls show the existing one. If the context is not an Activity, no dialog is ever made and
     * nothing is shown.
     */
    private void doBlessVoice() {
        RxPermissions.getInstance(mContext)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            if (mRecordDialog == null && mContext instanceof Activity) {
                                mRecordDialog = new AudioRecordDialog((Activity) mContext);
                                mRecordDialog.setOnRecordDialogResultListener(mOnRecordDialogResult);
                                mRecordDialog.setMaxAudioDuration(180);
                                mRecordDialog.show(null);
                            } else if (mRecordDialog != null) {
                                mRecordDialog.show(null);
                            }
                        } else {
                            ToastUtil.display(mContext, R.string.birthdaywishes_permission_toast);
                        }
                    }
                });

    }

    /**
     * Hands the flower sending to the component, passing the user's id, real name and 0.
     */
    private void doSendFlower() {
        //调用送花组件
        if (mBirthdayWishesUser != null) {
            BirthdayWishesComponent.notifyClickSendFlower(mContext, mBirthdayWishesUser.getUser_id(),mBirthdayWishesUser.getReal_name(), 0);
        }
    }

    /**
     * Draws one of two layouts. Blessed: heart and flower button, with the count area shown only
     * when the count is above 0. Not blessed: bless button, with "N blessings" text below it.
     * Example: not blessed with count 3 shows the formatted text with 3, and count 0 hides it.
     */
    private void initBlessedCountView() {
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
            mIvHeart.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            mRlBlessCount.setVisibility(View.GONE);

            if (mBlessedCount > 0) {
                mTvBlessNum.setVisibility(View.VISIBLE);
                mTvBlessNum.setText(String.format(mContext.getResources().getString(R.string.birthdaywishes_blessing_count), mBlessedCount));
            } else {
                mTvBlessNum.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The performance label appears only for merit "S" or "s". Years appear only for an
     * anniversary of 3 or more; for example, 3 shows the formatted years text and 2 shows nothing.
     */
    private void initVipView() {
        //显示绩效
        if (!TextUtils.isEmpty(mBirthdayWishesUser.getMerit()) && ("S".equals(mBirthdayWishesUser.getMerit()) || "s".equals(mBirthdayWishesUser.getMerit()))) {
            mTvStaffPerformance.setText(R.string.birthdaywishes_staff_performance);
        } else {
            mTvStaffPerformance.setText("");
        }

        //显示司龄
        if (mBirthdayWishesUser.getJoin_anniversary() >= 3) {
            mTvStaffYears.setText(String.format(mContext.getResources().getString(R.string
                    .birthdaywishes_staff_years), mBirthdayWishesUser.getJoin_anniversary()));
        } else {
            mTvStaffYears.setText("");
        }

        // 如果司龄/绩效 为空,则TextView不展示
        if (TextUtils.isEmpty(mTvStaffPerformance.getText()) && TextUtils.isEmpty(mTvStaffYears
                .getText())) {
            mTvStaffYears.setVisibility(View.GONE);
            mTvStaffPerformance.setVisibility(View.GONE);
        } else {
            mTvStaffYears.setVisibility(View.VISIBLE);
            mTvStaffPerformance.setVisibility(View.VISIBLE);
        }

        //显示快捷祝福按钮
        mLlQuickBless.setVisibility(View.VISIBLE);
        mVNormalUserMargin.setVisibility(View.GONE);
    }

    /**
     * true adds one and shows the count area; false takes one away and goes back to the unblessed
     * "N blessings" text. Example: count 1 with false gives 0, so the text is hidden. doBless and
     * onError pair these calls one to one.
     */
    private void updateBlessCount(boolean isSuccess) {
        if (mTvBlessCount != null && mBirthdayWishesUser != null) {
            if (isSuccess) {
                mBlessedCount += 1;
                mRlBlessCount.setVisibility(View.VISIBLE);
                mTvBlessNum.setVisibility(View.GONE);
                if (mBlessedCount > 0) {
                    mTvBlessCount.setVisibility(View.VISIBLE);
                    DateFormatUtils.setText(mTvBlessCount, String.valueOf(mBlessedCount));
                } else {
                    mTvBlessCount.setVisibility(View.GONE);
                }
            } else {
                mBlessedCount -= 1;
                mRlBlessCount.setVisibility(View.GONE);
                if (mBlessedCount > 0) {
                    mTvBlessNum.setVisibility(View.VISIBLE);
                    mTvBlessNum.setText(String.format(mContext.getResources().getString(R.string.birthdaywishes_blessing_count), mBlessedCount));
                } else {
                    mTvBlessNum.setVisibility(View.GONE);
                }
            }
        }
    }

    public void bind() {
        // throttleFirst passes the first click and drops any more clicks for one second, which
        // keeps a double tap from posting two blesses. Bless clicks go through here, not through
        // onClick.
        RxView.clicks(mBtnBless)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Void aVoid) {
                        doBless();
                    }
                });
        RxView.clicks(mBtnSendFlowers)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Void aVoid) {
                        doSendFlower();
                    }
                });
        mIvAvatar.setOnClickListener(this);

        mContainerView.findViewById(R.id.iv_quick_bless_message).setOnClickListener(this);
        mContainerView.findViewById(R.id.iv_quick_bless_voice).setOnClickListener(this);
        // The red envelope icon is made visible and clickable only when the helper reports it
        // available; otherwise it keeps its layout state.
        View blessPackage = mContainerView.findViewById(R.id.iv_quick_bless_package);
        if (RedEnvelopeHelper.isRedenvelopeAvailable()) {
            blessPackage.setVisibility(View.VISIBLE);
            blessPackage.setOnClickListener(this);
        }
        mContainerView.findViewById(R.id.iv_quick_bless_video).setOnClickListener(this);
    }

    /**
     * 1 means the server says the user was already blessed, so the card and model are marked
     * blessed. 2 means another failure, so the bless button is restored, set clickable and the
     * model is marked not blessed. Any other value changes nothing.
     */
    public void blessFail(int blessResult) {
        if(mTvBlessCount != null && mBirthdayWishesUser != null) {
            if (blessResult == 1) {
                mIsBlessed = true;
                if (mBirthdayWishesUser.getBless_info() != null) {
                    mBirthdayWishesUser.getBless_info().setIs_blessed(1);
                }
                mBtnBless.setVisibility(View.GONE);
                mBtnSendFlowers.setVisibility(View.VISIBLE);
                mIvHeart.setVisibility(View.VISIBLE);
                mIvHeart.setVisibility(View.VISIBLE);
                mTvBlessNum.setVisibility(View.INVISIBLE);
            } else if (blessResult == 2) {
                mIsBlessed = false;
                if (mBirthdayWishesUser.getBless_info() != null) {
                    mBirthdayWishesUser.getBless_info().setIs_blessed(0);
                }
                mBtnBless.setVisibility(View.VISIBLE);
                mBtnSendFlowers.setVisibility(View.GONE);
                mIvHeart.setVisibility(View.GONE);
                mBtnBless.setClickable(true);
            }
        }
    }

    /**
     * Sends avatar and quick-bless clicks to their handlers. The bless button's branch is empty
     * because bind handles that button.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bless) {
            //祝福按钮的点击在 bind() 中处理
        } else if (id == R.id.iv_avatar) {
            if (mBirthdayWishesUser != null) {
                BirthdayWishesComponent.notifyClickPortrait(mContext, mBirthdayWishesUser.getUser_id());
            }
        } else if (id == R.id.iv_quick_bless_message) {
            doBlessMessage();
        } else if (id == R.id.iv_quick_bless_package) {
            doBlessParkage();
        } else if (id == R.id.iv_quick_bless_voice) {
            doBlessVoice();
        } else if (id == R.id.iv_quick_bless_video) {
            doBlessVideo();
        }
    }

    /**
     * A null user is ignored. A new user object resets the quick text dialog and loads the
     * portrait. Rebinding the same object skips both but still refreshes the texts and the bless
     * state.
     */
    public void setData(BirthdayWishesUser data) {
        if (data != null) {
            if (mBirthdayWishesUser != data) {
                mBirthdayWishesUser = data;
                mQuickTextDialog = null;
                PortraitLoader.displayPortrait(mBirthdayWishesUser.getUser_id(), mIvAvatar, R.drawable.birthdaywishes_shortcut_icon_default_portrait);
            }
            // The user id is shown as the name when the real name is empty.
            if (TextUtils.isEmpty(mBirthdayWishesUser.getReal_name())) {
                DateFormatUtils.setText(mTvFlowviewName, mBirthdayWishesUser.getUser_id());
            } else {
                DateFormatUtils.setText(mTvFlowviewName, mBirthdayWishesUser.getReal_name());
            }
            DateFormatUtils.setText(mTvFlowviewDept, mBirthdayWishesUser.getNode_name());

            BirthdayWishesBlessInfo blessInfo = mBirthdayWishesUser.getBless_info();
            // A missing bless info counts as unblessed with zero blessings.
            if (blessInfo==null){
                mBlessedCount = 0;
                mIsBlessed = false;
            }else {
                mBlessedCount = blessInfo.getBless_count();
                mIsBlessed = blessInfo.isBlessed();
            }

            // Order matters: checkIsSelfBirthday has to run after initBlessedCountView so that on
            // the user's own card its hiding of the buttons is not undone.
            initBlessedCountView();
            checkIsSelfBirthday();
            initVipView();
        }
    }
}
