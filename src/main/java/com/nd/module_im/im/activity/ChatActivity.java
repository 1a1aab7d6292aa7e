/*
 * Hosts one chat fragment whose class comes from the chatFragment extra, defaulting to the
 * one-to-one chat fragment. The whole extras bundle becomes the fragment's arguments. It records
 * the raw screen position of the last touch-down for callers to read. Through
 * IRecyclerViewProvider it exposes the fragment's message list.
 */
package com.nd.module_im.im.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.fragment.ChatFragment_P2P;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.IRecyclerViewProvider;

/**
 * 聊天界面：放入附加数据 chatFragment 给出的聊天 Fragment（默认单聊），其余附加数据作为它的参数
 */
public class ChatActivity extends BaseIMCompatActivity implements IRecyclerViewProvider {

    public static final String KEY_FRAGMENT = "chatFragment";
    public static final String KEY_TYPE = "chatType";

    private int mLastDownMotionX;
    private int mLastDownMotionY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_chat);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding another would stack two.
        if (savedInstanceState == null) {
            Class<?> type = (Class<?>) getIntent().getSerializableExtra(KEY_FRAGMENT);
            Fragment fragment;
            try {
                // The class needs a public no-arg constructor and must be a support Fragment. Any
                // failure is rethrown as IllegalArgumentException naming the class.
                fragment = (Fragment) (type == null ? ChatFragment_P2P.class : type).newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("chat fragment " + type, e);
            }
            // Every extra becomes a fragment argument, including chatFragment and chatType
            // themselves.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat_container, fragment).commit();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The position is stored before dispatch, so children handling the same down event already
        // see the new coordinates.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastDownMotionX = (int) ev.getRawX();
            mLastDownMotionY = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getLastDownMotionX() {
        return mLastDownMotionX;
    }

    public int getLastDownMotionY() {
        return mLastDownMotionY;
    }

    @Override
    public RecyclerView getRecyclerView() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_chat_container);
        // Returns null when the container holds no ChatFragment, for example before the commit has
        // run.
        return fragment instanceof ChatFragment ? ((ChatFragment) fragment).getRecyclerView() : null;
    }
}
