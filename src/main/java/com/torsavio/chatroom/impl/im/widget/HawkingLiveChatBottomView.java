/*
 * Builds the chat input bar: a text field, an emotion panel tied to it, and send, emotion and
 * danmaku buttons whose colors and images depend on orientation. In landscape with empty text, the
 * send button gives way to a danmaku toggle, whose state is shared through DanmakuManager. Opening
 * or closing the emotion panel switches the window's soft-input mode to pan, then restores it 200
 * ms later according to the requested orientation. The host must call setChatBottomEvent before
 * sends go out. It calls resetView after rotating, doOnSizeChange when the keyboard height is
 * known, and dispatchToDismiss and onBackPressed from its own touch and back handling.
 */
package com.torsavio.chatroom.impl.im.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torsavio.chatroom.R;
import com.torsavio.chatroom.SmartLiveChatRoomEngine;
import com.torsavio.chatroom.impl.danmaku.manager.DanmakuManager;
import com.torsavio.chatroom.impl.im.filters.SmartLiveChatInputFilter;
import com.torsavio.chatroom.impl.im.interfac.IHawkingLiveChatBottomEvent;
import com.torsavio.chatroom.impl.im.utils.SmartLiveChatActivityUtil;
import com.torsavio.smartbaseutils.utils.AppDebugUtils;
import com.torsavio.smartbaseutils.utils.KeyboardUtils;
import com.nd.android.sdp.im.common.emotion.library.IEmotionEventV2;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionAppcompatEditText;
import com.nd.android.sdp.im.common.emotion.library.view.EmotionView;
import com.nd.sdp.android.common.res.StyleUtils;

import nd.sdp.android.im.core.utils.NetWorkUtils;

/**
 * 聊天底部View
 */
public class HawkingLiveChatBottomView extends LinearLayout {

    private View mV_bottom_divider;
    private RelativeLayout mRl_input;
    private ImageView mIv_emoticons;
    private ImageView mIv_send;
    private ImageView mIv_danmaku;
    /**
     * Passed to the emotion panel at init so the panel works on this same field.
     */
    private EmotionAppcompatEditText mEt_sendmessage;
    private EmotionView mEv_emotion;

    //默认开启弹幕开关
    private boolean mIsDisplayDanmaku = true;

    /**
     * While this is null, checkSendEvent returns false and send clicks do nothing.
     */
    private IHawkingLiveChatBottomEvent mChatBottomEvent;

    public HawkingLiveChatBottomView(Context context) {
        this(context, null);
    }

    public HawkingLiveChatBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. initView must run first because initEvent attaches listeners to
     * the views it finds.
     */
    public HawkingLiveChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initEvent();
    }

    private void initView() {
        // attachToRoot is true, so the layout's children become children of this LinearLayout. The
        // params set next assume a RelativeLayout parent.
        LayoutInflater.from(getContext()).inflate(R.layout.smart_chat_layout_room_bottom, this, true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(layoutParams);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mV_bottom_divider = findViewById(R.id.v_bottom_divider);
        mRl_input = (RelativeLayout) findViewById(R.id.rl_input);
        mIv_emoticons = (ImageView) findViewById(R.id.iv_emoticons);
        mIv_send = (ImageView) findViewById(R.id.iv_send);
        mIv_danmaku = (ImageView) findViewById(R.id.iv_danmaku);
        mEt_sendmessage = (EmotionAppcompatEditText) findViewById(R.id.et_sendmessage);
        mEv_emotion = (EmotionView) findViewById(R.id.ev_emotion);
        // The panel's own send callback is empty, so sending only happens through iv_send.
        mEv_emotion.init(6, new IEmotionEventV2() {
            @Override
            public void onEmotionSend(String emotionText, int clearText, int sendText, long sendClickTime) {

            }
        }, mEt_sendmessage);
        //初始化弹幕是否显示
        mIsDisplayDanmaku = DanmakuManager.getInstance(getContext().getApplicationContext()).getDisplayStatus();
        AppDebugUtils.get().logd(getClass().getSimpleName(), "mIsDisplayDanmaku=" + mIsDisplayDanmaku);
        // Hands the stored status back to the manager so listeners start in step with it.
        DanmakuManager.getInstance(getContext().getApplicationContext()).notifyDisplayStatusChange(mIsDisplayDanmaku);

        // Both calls read orientation and mIsDisplayDanmaku, so they run after the status above is
        // loaded.
        resetResourceOnChanged();
        resetDanmakuBtn();
    }

    private void initEvent() {
        mIv_emoticons.setOnClickListener(mClickListener);
        mIv_send.setOnClickListener(mClickListener);
        mIv_danmaku.setOnClickListener(mClickListener);
        mEt_sendmessage.setOnTouchListener(mOnEditTouchListener);

        //在已有过滤器后追加输入长度过滤器
        InputFilter[] filters = mEt_sendmessage.getFilters();
        // The limit comes from the engine. checkSendEvent checks the same limit again before
        // sending.
        InputFilter filter = new SmartLiveChatInputFilter(SmartLiveChatRoomEngine.getMaxChatInput());
        InputFilter[] newFilters;
        // Existing filters are copied into an array one slot longer and the length filter goes
        // last, so the earlier filters run first.
        if (filters.length > 0) {
            newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[newFilters.length - 1] = filter;
        } else {
            newFilters = new InputFilter[]{filter};
        }
        mEt_sendmessage.setFilters(newFilters);

        mEt_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is re-evaluated after every edit, including programmatic
                // setText.
                resetDanmakuBtn();
            }
        });
        // Setting the current text again runs it through the new filter chain and fires
        // afterTextChanged once.
        mEt_sendmessage.setText(mEt_sendmessage.getText());
    }

    /**
     * Only runs from initView and resetView, so the host must call resetView after a rotation for
     * the colors to match.
     */
    private void resetResourceOnChanged() {
        boolean isVertical = SmartLiveChatActivityUtil.isOrientationPortrait(getContext());
        mV_bottom_divider.setBackgroundResource(
                isVertical ? R.color.smart_chat_room_chat_bottom_divider_vertical
                        : R.color.smart_chat_room_chat_bottom_divider_landscape);
        mRl_input.setBackgroundResource(
                isVertical ? R.color.smart_chat_room_chat_bottom_bg_vertical
                        : R.color.smart_chat_room_chat_bottom_bg_landscape);

        mIv_emoticons.setImageResource(
                isVertical ? R.drawable.smart_chat_room_input_bottom_face
                        : R.drawable.smart_chat_room_bottom_btn_face);
        mIv_send.setImageResource(
                isVertical ? R.drawable.smart_chat_room_input_bottom_send
                        : R.drawable.smart_chat_room_bottom_btn_send);

        mEt_sendmessage.setBackgroundResource(
                isVertical ? R.drawable.smart_chat_room_chat_input_bg_vertical
                        : R.drawable.smart_chat_room_chat_input_bg_landscape);

        mEt_sendmessage.setHintTextColor(getResources().getColor(
                isVertical ? R.color.smart_chat_room_chat_input_hint_vertical
                        : R.color.smart_chat_room_chat_input_hint_landscape));
        mEt_sendmessage.setTextColor(getResources().getColor(
                isVertical ? R.color.smart_chat_room_chat_input_text_vertical
                        : R.color.smart_chat_room_chat_input_text_landscape));
    }

    /**
     * Examples: the text "  " trims to empty, so in landscape the send button is GONE and the
     * enabled danmaku button shows; in portrait send stays visible but disabled. The text "hi"
     * shows an enabled send button and hides and disables the danmaku button. A display state of
     * on uses the normal image, off the pressed one.
     */
    private void resetDanmakuBtn() {
        boolean isTextEmpty = TextUtils.isEmpty(mEt_sendmessage.getText()) ||
                TextUtils.isEmpty(mEt_sendmessage.getText().toString().trim());
        boolean isShowDanmakuBtn = isTextEmpty && !SmartLiveChatActivityUtil.isOrientationPortrait(getContext());

        mIv_send.setVisibility(isShowDanmakuBtn ? View.GONE : View.VISIBLE);
        mIv_send.setEnabled(!isTextEmpty);

        mIv_danmaku.setEnabled(isShowDanmakuBtn);
        mIv_danmaku.setVisibility(isShowDanmakuBtn ? View.VISIBLE : View.GONE);
        mIv_danmaku.setImageResource(mIsDisplayDanmaku ? R.drawable.smart_chat_room_bottom_danmu_normal
                : R.drawable.smart_chat_room_bottom_danmu_pressed);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (R.id.iv_emoticons == id) {
                // If the panel is hidden: show it, drop the keyboard and pan. Otherwise hide the
                // panel after a delay and return focus and the keyboard to the field.
                if (mEv_emotion.getVisibility() != View.VISIBLE) {
                    mEv_emotion.setVisibility(View.VISIBLE);
                    hideSoftInputFromWindow();
                    setMenuVisibleForKeyboardHidden();
                } else {
                    setMenuForKeyboardShow();
                    //重新获取焦点
                    mEt_sendmessage.requestFocus();
                    showSoftInput();
                }

            } else if (R.id.iv_send == id) {
                //发送
                if (checkSendEvent()) {
                    //有效才调
                    mChatBottomEvent.onSendClick(mEt_sendmessage.getEditableText());
                    // Cleared after the callback returns. afterTextChanged then brings the danmaku
                    // button back in landscape.
                    mEt_sendmessage.setText("");
                }

            } else if (R.id.iv_danmaku == id) {
                //弹幕开关
                if (SmartLiveChatActivityUtil.isOrientationPortrait(getContext())) {
                    // The danmaku button is hidden and disabled in portrait; this also drops any
                    // click that still arrives.
                    return;
                }

                // The local flag and button image change first, then the manager is told the new
                // state.
                mIsDisplayDanmaku = !mIsDisplayDanmaku;
                resetDanmakuBtn();

                DanmakuManager.getInstance(getContext().getApplicationContext()).notifyDisplayStatusChange(mIsDisplayDanmaku);
            }
        }
    };

    /**
     * Treats an up or cancel as a tap only within 500 ms of the down and under 5 px of movement on
     * each axis. A 300 ms touch that moves 3 px counts as a tap; one taking 600 ms does not. It
     * returns false so the field still handles the touch for cursor and focus.
     */
    private OnTouchListener mOnEditTouchListener = new OnTouchListener() {
        private float mCurX;
        private float mCurY;
        private long mOnClickTimeOffset = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mOnClickTimeOffset = System.currentTimeMillis();
                    mCurX = event.getX();
                    mCurY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    long timeOffset = System.currentTimeMillis() - mOnClickTimeOffset;
                    int moveDistanceX = (int) Math.abs(event.getX() - mCurX);
                    int moveDistanceY = (int) Math.abs(event.getY() - mCurY);
                    if (timeOffset <= 500 && moveDistanceX < 5 && moveDistanceY < 5) {
                        //处理表情等操作
                        onEditTextTouch();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };


    private void setSoftMode(int pMode) {
        Activity contextActivity = StyleUtils.contextThemeWrapperToActivity(getContext());
        // If the activity is embedded in a parent activity, the parent's window gets the mode.
        Activity activity = contextActivity.getParent() != null ? contextActivity.getParent() : contextActivity;
        activity.getWindow().setSoftInputMode(pMode);
    }

    /**
     * 显示键盘
     */
    private void showSoftInput() {
        Activity activity = StyleUtils.contextThemeWrapperToActivity(getContext());
        KeyboardUtils.showSoftInput(activity, mEt_sendmessage);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInputFromWindow() {
        KeyboardUtils.hideSoftInput(getContext());
    }

    /**
     * Only acts while the panel is visible. It pans first so the keyboard does not resize the
     * layout while the panel still holds its space. After 200 ms it hides the panel and restores
     * the mode: pan if the requested orientation is landscape, otherwise resize. The
     * requested-orientation check applies only when the view's context is itself an Activity; any
     * other context gets resize.
     */
    private void setMenuForKeyboardShow() {
        if (mEv_emotion.getVisibility() == View.VISIBLE) {
            //先使用 ADJUST_PAN，延迟隐藏表情后再按方向恢复软键盘模式
            setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mEv_emotion.setVisibility(View.VISIBLE);
            mEv_emotion.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEv_emotion.setVisibility(View.GONE);
                    if (getContext() instanceof Activity && ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    } else {
                        setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            }, 200);
        }
    }

    /**
     * 改变键盘显示状态。
     */
    private void setMenuVisibleForKeyboardHidden() {
        // Like setMenuForKeyboardShow, but the panel stays visible and only the soft-input mode is
        // restored after 200 ms.
        setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mEv_emotion.setVisibility(View.VISIBLE);
        mEv_emotion.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getContext() instanceof Activity && ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                } else {
                    setSoftMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }

            }
        }, 200);
    }

    /**
     * Queues the panel to hide before asking for the keyboard, so the two do not both take up
     * space for long.
     */
    private void onEditTextTouch() {
        //处理表情等按钮与键盘的状态
        setMenuForKeyboardShow();
        showSoftInput();
        mEt_sendmessage.requestFocus();
    }


    /**
     * Checks run in order: no callback (silent), no network (toast), too long (toast), then empty.
     * Only raw emptiness is tested here. Whitespace-only text is kept out because resetDanmakuBtn
     * disables the send button.
     */
    private boolean checkSendEvent() {
        if (mChatBottomEvent == null) {
            return false;
        }

        if (!NetWorkUtils.isNetworkAvaiable(getContext())) {
            Toast.makeText(getContext(), R.string.smart_chat_room_network_invalid, Toast.LENGTH_SHORT).show();
            return false;
        } else if (SmartLiveChatActivityUtil.checkTextLengthIsExceed(
                SmartLiveChatRoomEngine.getMaxChatInput(), mEt_sendmessage.getText())) {
            //超出字数限制的文本做提示，无法发送。
            Toast.makeText(getContext(), R.string.smart_chat_room_up_to_20, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(mEt_sendmessage.getText())) {
            //只发非空字符串
            return true;
        }
        return false;
    }

    public void setChatBottomEvent(IHawkingLiveChatBottomEvent chatBottomEvent) {
        mChatBottomEvent = chatBottomEvent;
    }

    /**
     * 设置表情View的高度与键盘高度一致
     */
    public void doOnSizeChange(int height) {
        // Sizes the panel to the keyboard height so switching between them does not move the bar.
        // Any visible panel is then queued to hide, because the keyboard is up.
        ViewGroup.LayoutParams layoutParams = mEv_emotion.getLayoutParams();
        layoutParams.height = height;
        mEv_emotion.requestLayout();
        setMenuForKeyboardShow();
    }

    /**
     * 触摸外部界面隐藏表情
     */
    public void dispatchToDismiss(MotionEvent ev) {
        // Raw screen coordinates are compared with the whole bar's visible rectangle, which
        // includes the panel. So a touch on the panel or the input row keeps the panel open, and
        // any touch elsewhere hides it at once.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        Rect rect = new Rect();

        // 触摸点位于底部栏之外时才收起表情框
        final boolean emotion = mEv_emotion.getVisibility() == View.VISIBLE;

        if (emotion) {
            getGlobalVisibleRect(rect);
            if (!rect.contains(x, y)) {
                mEv_emotion.setVisibility(GONE);
            }
        }
    }

    public void dismissEmotion() {
        // The null check lets the host call this at any time.
        if (mEv_emotion != null && mEv_emotion.getVisibility() == VISIBLE) {
            mEv_emotion.setVisibility(GONE);
        }
    }

    /**
     * 返回值表示消费后退事件，
     * 如果表情在显示，则返回true，消费后退事件, 并隐藏表情
     * <p/>
     * 如果表情没有显示，则返回false，不消费后退事件
     */
    public boolean onBackPressed() {
        // Only hides the panel; the keyboard and the soft-input mode are left as they are.
        if (mEv_emotion.getVisibility() == VISIBLE) {
            mEv_emotion.setVisibility(GONE);
            return true;
        }
        return false;
    }

    public void resetView() {
        // Runs the same pair as initView, in the same order, to match the new orientation.
        resetResourceOnChanged();
        resetDanmakuBtn();
    }
}
