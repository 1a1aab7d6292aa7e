/*
 * Fragment showing a live chat room: a RecyclerView of the presenter's messages, a new-message
 * tip, a bottom input bar in write mode, and a layer of danmaku text views removed after a fixed
 * time. onActivityCreated builds a ChatRoomFragmentPresenter and a danmaku presenter. It then
 * joins the contact id the presenter finds in the arguments; otherwise setChatRoomId joins later.
 * The presenter reaches the list, adapter, tip and toasts through the IView methods here. The host
 * forwards touch, back and finish events.
 */
package com.torsavio.chatroom.impl.im.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.torsavio.chatroom.R;
import com.torsavio.chatroom.SmartLiveChatRoomEngine;
import com.torsavio.chatroom.core.bidanmaku.presenter.LiveBiDanmakuContract;
import com.torsavio.chatroom.core.bidanmaku.presenter.LiveBiDanmakuPresenter;
import com.torsavio.chatroom.core.im.bean.ChatFragmentAttr;
import com.torsavio.chatroom.core.im.presenter.IChatFragmentPresenter;
import com.torsavio.chatroom.core.im.presenter.impl.ChatRoomFragmentPresenter;
import com.torsavio.chatroom.impl.danmaku.manager.DanmakuManager;
import com.torsavio.chatroom.impl.im.adapter.SmartLiveChatMessageAdapter;
import com.torsavio.chatroom.impl.im.interfac.IHawkingLiveChatBottomEvent;
import com.torsavio.chatroom.impl.im.utils.SmartLiveChatActivityUtil;
import com.torsavio.chatroom.impl.im.widget.HawkingLiveChatBottomView;
import com.torsavio.chatroom.impl.im.widget.HawkingLiveChatPopNewMessage;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * 直播聊天室：消息列表（超过上限的旧消息移出），新消息提示条，横屏时的弹幕；
 * 发言模式下有输入栏。聊天室号由 setChatRoomId 或参数 contactId 给出；宿主须实现 ChatUIInterface
 */
public class SmartLiveChatFragment extends Fragment implements IChatFragmentPresenter.IView,
        IHawkingLiveChatBottomEvent, LiveBiDanmakuContract.View {

    /** 弹幕停留的时间 */
    private static final long DANMAKU_SHOW_MILLIS = 5000;

    public enum MODE {
        /** 只看消息 */
        READ_MODE,
        /** 可发言 */
        WRITE_MODE
    }

    /**
     * 宿主界面：进入聊天室失败，有消息发出或收到（文本）
     */
    public interface ChatUIInterface {
        void onChatError();

        void onMessageSend(CharSequence content);

        void onMessageReceived(CharSequence content);
    }

    /**
     * 直播主界面：进入聊天室成功
     */
    public interface SmartLiveMainCallback {
        void onLoginSuccess();
    }

    /**
     * Created in onActivityCreated. It is null before that, so setChatRoomId and onFinish do
     * nothing earlier.
     */
    private IChatFragmentPresenter mPresenter;
    private SmartLiveChatMessageAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRvMessages;
    private HawkingLiveChatPopNewMessage mNewMessage;
    private HawkingLiveChatBottomView mBottomView;
    private FrameLayout mDanmakuLayer;
    private LiveBiDanmakuContract.Presenter mDanmakuPresenter;
    /**
     * One danmaku context for the fragment's lifetime, exposed through getDanmakuContext.
     */
    private final DanmakuContext mDanmakuContext = new DanmakuContext();
    /**
     * Start time for danmaku timestamps on the uptime clock, taken when the fragment object is
     * built.
     */
    private final long mDanmakuStart = SystemClock.uptimeMillis();
    /**
     * True between onPause and onResume, and reported through IsPause.
     */
    private boolean mIsPause;

    /**
     * @return 显示模式，默认可发言
     */
    public MODE getLayoutMode() {
        // Subclasses may override this; READ_MODE hides the input bar in onCreateView.
        return MODE.WRITE_MODE;
    }

    /**
     * @return 列表的颜色等
     */
    public ChatFragmentAttr getChatFragmentAttr() {
        return new ChatFragmentAttr.Builder().build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.smart_chat_fragment_live_chat, container, false);
        mRvMessages = (RecyclerView) root.findViewById(R.id.rv_live_chat_messages);
        mNewMessage = (HawkingLiveChatPopNewMessage) root.findViewById(R.id.tv_live_chat_new_message);
        mDanmakuLayer = (FrameLayout) root.findViewById(R.id.fl_live_danmaku);
        mBottomView = (HawkingLiveChatBottomView) root.findViewById(R.id.v_live_chat_bottom);
        // The mode is read only here, so a later change does not show or hide the bar.
        mBottomView.setVisibility(getLayoutMode() == MODE.WRITE_MODE ? View.VISIBLE : View.GONE);
        mBottomView.setChatBottomEvent(this);
        mNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewMessage.setVisibility(View.GONE);
                // Tapping the tip hides it and jumps to the last item in the list.
                mRvMessages.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already found the views that are used below.
        mPresenter = new ChatRoomFragmentPresenter();
        mPresenter.onViewAttached(this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRvMessages.setLayoutManager(mLayoutManager);
        mAdapter = new SmartLiveChatMessageAdapter(getActivity(), mPresenter.getSdpMessages(), getChatFragmentAttr());
        mRvMessages.setAdapter(mAdapter);
        mDanmakuPresenter = new LiveBiDanmakuPresenter(getActivity(), this);
        // Missing arguments become an empty bundle, so the presenter always receives one.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        mPresenter.initArguments(arguments);
        // Joins at once only when the presenter found a contact id; otherwise the host must call
        // setChatRoomId.
        if (mPresenter.getContactId() != null) {
            mPresenter.initConversation(mPresenter.getContactId());
        }
    }

    /**
     * 进入聊天室（直播的群号）
     */
    public void setChatRoomId(String roomId) {
        // Rejoins only when there is no conversation yet or the id has changed. For example, after
        // joining room A, "A" does nothing and "B" starts a new join. Once a conversation exists,
        // roomId must not be null.
        if (mPresenter != null && (mPresenter.getConversation() == null || !roomId.equals(mPresenter.getContactId()))) {
            mPresenter.initConversation(roomId);
        }
    }

    /**
     * 横屏且开着弹幕时以弹幕显示
     */
    public void showDanmaku(CharSequence content, boolean self) {
        // Needs an attached activity, landscape orientation and danmaku switched on in
        // DanmakuManager; otherwise the text is dropped.
        if (getActivity() != null && !SmartLiveChatActivityUtil.isOrientationPortrait(getActivity())
                && DanmakuManager.getInstance(getActivity()).getDisplayStatus()) {
            mDanmakuPresenter.rcvDanmaku(content, self);
        }
    }

    @Override
    public void onSendClick(Editable text) {
        // Wraps the text as a text message and hands it to the presenter, which decides whether it
        // joins the list.
        mPresenter.sendMessage(SDPMessageImpl.wrap(new TextMessageBuilder().content(text.toString()).build()));
    }

    @Override
    public boolean checkShowPopMessage() {
        // The list counts as at the end when the last visible row is the last item or beyond. With
        // an empty list, -1 >= -1 also counts as at the end.
        boolean atEnd = mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1;
        if (atEnd) {
            mNewMessage.setVisibility(View.GONE);
            // The scroll is posted, so it runs after the layout work already queued on the list.
            mRvMessages.post(new Runnable() {
                @Override
                public void run() {
                    mRvMessages.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            });
        } else {
            mRvMessages.post(new Runnable() {
                @Override
                public void run() {
                    // When the list is not at the end, the tip decides its own visibility after
                    // queued layout.
                    mNewMessage.checkVisibility();
                }
            });
        }
        // True means the user has scrolled up and the new-message tip may apply.
        return !atEnd;
    }

    @Override
    public Bundle getFragmentArguments() {
        return getArguments();
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public SmartLiveChatMessageAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public boolean IsPause() {
        return mIsPause;
    }

    @Override
    public HawkingLiveChatPopNewMessage get_tv_new_message() {
        return mNewMessage;
    }

    @Override
    public View.OnClickListener getOnTextClick() {
        // No click handling is set for message text.
        return null;
    }

    /**
     * 消息在 RecyclerView 中，没有 ListView
     */
    @Override
    public ListView getRvMessages() {
        return null;
    }

    @Override
    public View getBottomView() {
        return mBottomView;
    }

    @Override
    public void setEditValue(String text) {
        // Looks up the input inside the bottom bar on each call; the bar must contain
        // et_sendmessage.
        TextView input = (TextView) mBottomView.findViewById(R.id.et_sendmessage);
        input.setText(text);
    }

    @Override
    public void toast(int resId) {
        // Ignores calls while detached and resource ids of 0 or less.
        if (getActivity() != null && resId > 0) {
            Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public DanmakuContext getDanmakuContext() {
        return mDanmakuContext;
    }

    @Override
    public long getDanmakuCurrentTime() {
        // Milliseconds since the fragment was built, plus one so the value is at least 1. For
        // example, 2 s after creation it returns 2001.
        return SystemClock.uptimeMillis() - mDanmakuStart + 1;
    }

    /**
     * 弹幕显示在上层，停留一段时间后移去
     */
    @Override
    public void addDanmakuIntoView(BaseDanmaku danmaku) {
        final TextView view = new TextView(getActivity());
        view.setId(R.id.tv_live_danmaku);
        view.setText(danmaku.text);
        view.setTextColor(danmaku.textColor);
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, danmaku.textSize);
        if (danmaku.isLive) {
            // Live danmaku get a background from borderColor with the alpha ANDed with 0x55. For
            // example, 0xFFFF0000 becomes 0x55FF0000.
            view.setBackgroundColor(danmaku.borderColor & 0x55ffffff);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // At least one line, so the modulo below never divides by zero.
        int lines = Math.max(1, mDanmakuPresenter.getDanmakuMaxLines());
        // Rows cycle by the number of views already on the layer. For example, with 3 lines, 24 px
        // text and 4 views present, the new view goes on row 1, 36 px down.
        params.topMargin = (int) ((mDanmakuLayer.getChildCount() % lines) * danmaku.textSize * 1.5f);
        mDanmakuLayer.addView(view, params);
        mDanmakuLayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removal lowers the child count, so later danmaku may reuse rows.
                mDanmakuLayer.removeView(view);
            }
        }, DANMAKU_SHOW_MILLIS);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
        if (mPresenter.getConversation() != null) {
            // Marks the room as read each time the fragment resumes, once a conversation exists.
            mPresenter.getConversation().setAllMessagesRead();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause = true;
    }

    /**
     * 宿主先交给本界面（收起表情）
     *
     * @return 是否已处理
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN goes to the bar, and the method always returns false, never claiming
        // the event.
        if (mBottomView != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomView.dispatchToDismiss(event);
        }
        return false;
    }

    /**
     * @return 是否消费了后退（收起表情）
     */
    public boolean onBackPressed() {
        // False until the views exist, leaving back handling to the host.
        return mBottomView != null && mBottomView.onBackPressed();
    }

    /**
     * 宿主关闭：离开聊天室
     */
    public void onFinish() {
        // Only this call sends the leave request; onDestroy merely cancels a pending join.
        if (mPresenter != null) {
            mPresenter.onFinished();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before onActivityCreated ran.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mDanmakuPresenter != null) {
            mDanmakuPresenter.destroy();
        }
    }
}
