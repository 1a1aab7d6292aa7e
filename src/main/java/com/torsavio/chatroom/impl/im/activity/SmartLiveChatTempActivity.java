/*
 * Hosts one chat fragment inside fl_chat and sends touches, back presses and finishing to it
 * first. The fragment class comes from the Serializable "type" intent extra. After recreation, the
 * copy that the fragment manager restored is found by tag and reused. Clicking iv_test flips the
 * requested orientation. resetChatLayout is reached only through onConfigurationChanged, so the
 * first layout is whatever the XML gives. In portrait, both the chat's top margin and iv_test's
 * height are 200 dp. In landscape, the chat starts at the top and iv_test spans the display
 * height.
 */
package com.torsavio.chatroom.impl.im.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torsavio.chatroom.R;
import com.torsavio.chatroom.core.base.BaseFragmentActivity;
import com.torsavio.chatroom.impl.im.fragment.SmartLiveChatFragment;
import com.torsavio.smartbaseutils.utils.KeyboardUtils;
import com.torsavio.smartbaseutils.utils.ScreenUtils;

/**
 * IM临时测试界面
 */
public class SmartLiveChatTempActivity extends BaseFragmentActivity implements
        SmartLiveChatFragment.ChatUIInterface, SmartLiveChatFragment.SmartLiveMainCallback {

    /**
     * Used both to add the fragment and to look it up after recreation, so the restored instance
     * is kept instead of a second one being added.
     */
    private static final String TAG_CHAT = "chat";
    private FrameLayout fl_chat;
    private ImageView iv_test;
    private SmartLiveChatFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is passed on so initChatFragment can tell a fresh start from a
        // recreation.
        initChatFragment(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.smart_chat_activity_live_chat_temp;
    }

    @Override
    public void initComponent(Bundle savedInstance) {
        iv_test = (ImageView) findViewById(R.id.iv_test);
        iv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is based on the current configuration rather than the last requested
                // value, so each click switches to the other orientation.
                if (isOrientationPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        fl_chat = (FrameLayout) findViewById(R.id.fl_chat);

    }

    /**
     * One value feeds both views. In portrait the 200 dp margin pushes the chat down and iv_test
     * is exactly that tall, filling the gap above it. In landscape the chat margin is 0 and
     * iv_test takes the full display height.
     */
    private void resetChatLayout(){
        ViewGroup.MarginLayoutParams lp_chat = ((ViewGroup.MarginLayoutParams) fl_chat.getLayoutParams());
        // When no params are set yet, fresh match-parent params are built so the margin can still
        // be applied.
        if(lp_chat==null){
            lp_chat = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int topMargin = ScreenUtils.dip2px(this,200);
        if(isOrientationPortrait()){
            lp_chat.topMargin = topMargin;
        } else {
            lp_chat.topMargin = 0;
        }
        fl_chat.setLayoutParams(lp_chat);
        fl_chat.postInvalidate();

        ViewGroup.LayoutParams lp_test = iv_test.getLayoutParams();
        if(lp_test==null){
            lp_test = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topMargin);
        }
        if(isOrientationPortrait()){
            lp_test.height = topMargin;
        } else {
            // heightPixels is read when this runs, after the configuration has changed, so it is
            // the height in the new orientation.
            lp_test.height = this.getResources().getDisplayMetrics().heightPixels;
        }
        iv_test.setLayoutParams(lp_test);
        iv_test.postInvalidate();
    }

    /**
     * 根据方向是否竖屏
     */
    private boolean isOrientationPortrait() {
        // Reads the live configuration, so after a rotation it already reports the new
        // orientation.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        resetChatLayout();
    }

    @Override
    public String getThisActivityName() {
        return "IM临时测试界面";
    }

    @Override
    public boolean hasInnerFragment() {
        return true;
    }

    /**
     * On a fresh start the "type" extra must name a SmartLiveChatFragment subclass with an
     * accessible no-argument constructor. If creating it fails, mFragment stays null and an
     * IllegalArgumentException is thrown. If the intent has no extras or no "type", the activity
     * finishes instead.
     */
    private void initChatFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mFragment = (SmartLiveChatFragment) getSupportFragmentManager().findFragmentByTag(TAG_CHAT);
        }

        if (mFragment == null) {
            Intent intent = getIntent();
            if (intent.getExtras() != null && intent.hasExtra("type")) {
                Class<? extends SmartLiveChatFragment> type = (Class<? extends SmartLiveChatFragment>) getIntent().getSerializableExtra("type");
                try {
                    mFragment = type.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                if (mFragment == null) {
                    throw new IllegalArgumentException("Chat Type Error");
                }
                // Every intent extra, "type" included, becomes the fragment's arguments.
                mFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, mFragment, TAG_CHAT).commit();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onChatError() {
        // Goes through the overridden finish so the fragment still receives onFinish.
        finish();
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onMessageSend(CharSequence content) {

    }

    @Override
    public void onMessageReceived(CharSequence content) {

    }

    /**
     * The fragment gets the event first. If it returns true, normal view dispatch through super is
     * skipped entirely. Any exception makes the method report the event as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean isHandle = false;
        try {
            if (mFragment != null && mFragment.dispatchTouchEvent(event)) {
                isHandle = true;
            } else {
                if (super.dispatchTouchEvent(event)) {
                    isHandle = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isHandle;
    }

    @Override
    public void onBackPressed() {
        try {
            // 没有聊天Fragment时不处理后退
            boolean isConsumed = true;

            if (mFragment != null) {
                // A true result from the fragment keeps the activity open. A false result lets the
                // default back handling close it.
                isConsumed = mFragment.onBackPressed();
            }

            if (!isConsumed) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // The fragment is told before the keyboard is hidden and before super.finish runs.
        if (mFragment != null) {
            mFragment.onFinish();
        }
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }
}
