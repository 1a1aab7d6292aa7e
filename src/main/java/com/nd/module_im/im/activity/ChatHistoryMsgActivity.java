/*
 * Pages through a conversation's history from the server, twenty messages at a time, into one list
 * that is kept sorted and shown by ChatHistoryAdapter. The first page is the one before the
 * message id from the intent. The "more" button asks for the page before the first message in the
 * sorted list. mSubscription also works as an in-flight flag, so only one request runs at a time,
 * and it is cancelled in onDestroy. The last touch-down position is recorded as in ChatActivity.
 */
package com.nd.module_im.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.im.adapter.ChatHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 聊天记录：从服务端取会话的历史消息（给定消息之前的），“更早”再往前取
 */
public class ChatHistoryMsgActivity extends BaseIMCompatActivity {

    private static final String KEY_CONVERSATION_ID = "conversationId";
    private static final String KEY_MSG_ID = "msgId";
    /**
     * A full page means there may be more, so the more button stays visible. A shorter page hides
     * it.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * This list is passed to the adapter. Each page is appended here and the whole list is then
     * re-sorted.
     */
    private final List<ISDPMessage> mMessages = new ArrayList<ISDPMessage>();
    private ChatHistoryAdapter mAdapter;
    private IConversation mConversation;
    private TextView mMore;
    private Subscription mSubscription;
    private int mLastDownMotionX;
    private int mLastDownMotionY;

    public static void start(Context context, String conversationId) {
        startFromMsg(context, conversationId, 0);
    }

    /**
     * @param msgId 从这条消息之前开始，0 为最新的
     */
    public static void startFromMsg(Context context, String conversationId, long msgId) {
        Intent intent = new Intent(context, ChatHistoryMsgActivity.class);
        intent.putExtra(KEY_CONVERSATION_ID, conversationId);
        intent.putExtra(KEY_MSG_ID, msgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_history);
        mConversation = _IMManager.instance.getConversation(getIntent().getStringExtra(KEY_CONVERSATION_ID));
        // An unknown conversation id closes the screen before anything is wired, so load can rely
        // on mConversation being non-null.
        if (mConversation == null) {
            finish();
            return;
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatHistoryAdapter(this, mMessages);
        list.setAdapter(mAdapter);
        mMore = (TextView) findViewById(R.id.tv_history_more);
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After sorting, index 0 is the first message in the messages' own order. With
                // nothing loaded yet, 0 asks for the newest page again.
                load(mMessages.isEmpty() ? 0 : mMessages.get(0).getMsgId());
            }
        });
        load(getIntent().getLongExtra(KEY_MSG_ID, 0));
    }

    private void load(long beforeMsgId) {
        // While a request is still running, this call does nothing, so repeated taps don't fetch
        // the same page twice.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            return;
        }
        // The fetch runs on the io scheduler, and results arrive on the main thread, where the
        // list and views are touched.
        mSubscription = mConversation.getHistoryMessages(beforeMsgId, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ISDPMessage>>() {
                    @Override
                    public void call(List<ISDPMessage> messages) {
                        mMessages.addAll(messages);
                        // The new page is merged by re-sorting the whole list, which relies on
                        // ISDPMessage being Comparable.
                        Collections.sort(mMessages);
                        mAdapter.notifyDataSetChanged();
                        // For example, 20 results show the button and 7 hide it. If exactly 20
                        // were left, the button shows once more and the next tap returns an empty
                        // page that hides it.
                        mMore.setVisibility(messages.size() >= PAGE_SIZE ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the button is hidden, so this screen offers no retry.
                        mMore.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
    protected void onDestroy() {
        super.onDestroy();
        // mSubscription is null when onCreate finished early for an unknown conversation.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
