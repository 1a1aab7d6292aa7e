/*
 * Base chat screen for the concrete chat fragments. It builds the message list, the input box, and
 * the send, picture and detail buttons, then hands conversation work to a ChatPresenter and reacts
 * to its View callbacks. In onActivityCreated it reads the arguments, creates the presenter, runs
 * the subclass hooks, and calls start with the contact id, conversation id and entity group type.
 * The adapter exists only after onConversationReady, so the refresh path checks for it. onResume
 * and onPause tell MessageNotifier which conversation is on screen, and onPause saves the input as
 * a draft.
 */
package com.nd.module_im.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.module_im.R;
import com.nd.module_im.im.adapter.SDPMessageAdapter;
import com.nd.module_im.im.presenter.ChatPresenter;
import com.nd.module_im.im.presenter.impl.ChatPresenterImpl;
import com.nd.module_im.im.util.DraftUtils;
import com.nd.module_im.im.util.MessageNotifier;
import com.nd.module_im.im.viewmodel.RecentConversationFactory;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 聊天界面：消息列表、输入框、发送与发图片按钮；参数 contactId（对方 uri 或群号）、conversationId、name
 */
public abstract class ChatFragment extends Fragment implements ChatPresenter.View {

    public static final String KEY_CONTACT_ID = "contactId";
    public static final String KEY_CONVERSATION_ID = "conversationId";
    public static final String KEY_NAME = "name";
    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;
    /**
     * Caps each pick at nine pictures.
     */
    private static final int MAX_PICTURES = 9;

    /**
     * Null until onActivityCreated, which is why the lifecycle methods check it.
     */
    protected ChatPresenter mChatPresenter;
    protected RecyclerView mRecyclerView;
    protected SDPMessageAdapter mAdapter;
    protected String mContactId;
    private EditText mInput;
    private TextView mTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows this fragment and its subclasses to add menu items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.im_chat_fragment_chat, container, false);
        mTitle = (TextView) root.findViewById(R.id.tv_chat_title);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.rv_chat_messages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 列表的头（更多消息）只有一个视图，不做变化动画
        mRecyclerView.setItemAnimator(null);
        mInput = (EditText) root.findViewById(R.id.et_chat_input);
        root.findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text goes to the presenter even when empty, and the box is cleared right
                // after.
                mChatPresenter.sendText(mInput.getText().toString());
                mInput.setText("");
            }
        });
        root.findViewById(R.id.btn_chat_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPictures();
            }
        });
        View detail = root.findViewById(R.id.btn_chat_detail);
        // Subclasses show the detail button by overriding hasDetail and handle taps in
        // onDetailClick.
        detail.setVisibility(hasDetail() ? View.VISIBLE : View.GONE);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClick();
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments are treated as an empty bundle, so every key reads as null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mContactId = args.getString(KEY_CONTACT_ID);
        // The title is set here only when a name argument exists. setTitle can be called again
        // later through the View interface.
        if (args.getString(KEY_NAME) != null) {
            setTitle(args.getString(KEY_NAME));
        }
        // The presenter must exist and the subclass listeners must be registered before start
        // runs, since start drives the View callbacks.
        initPresenter();
        initActivityEvent();
        mChatPresenter.start(mContactId, args.getString(KEY_CONVERSATION_ID), getEntityGroupType());
    }

    /**
     * 建立会话的处理对象（mChatPresenter）并交给本界面
     */
    protected void initPresenter() {
        // Subclasses may override this to use another presenter, but they must still set
        // mChatPresenter and attach this view.
        mChatPresenter = new ChatPresenterImpl();
        mChatPresenter.attachView(this);
    }

    /**
     * 界面建立后登记所需的监听
     */
    protected void initActivityEvent() {
    }

    /**
     * The default is one-to-one; subclasses return other group types.
     */
    protected EntityGroupType getEntityGroupType() {
        return EntityGroupType.P2P;
    }

    /**
     * @return 聊天种类：0 单聊，1 群，2 阅后即焚群，3 系统帐号，4 文件助手，5 公众号
     */
    public abstract int getChatType();

    /**
     * @return 是否有“详情”按钮
     */
    protected boolean hasDetail() {
        return false;
    }

    protected void onDetailClick() {
    }

    private void pickPictures() {
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.KEY_CONFIG, new PickerConfig.Builder().setMaxCount(MAX_PICTURES).build());
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. A missing path list is sent as an
        // empty list.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
            mChatPresenter.sendPictures(paths == null ? new ArrayList<String>() : paths);
        }
    }

    @Override
    public void onConversationReady(IConversation conversation, List<ISDPMessage> messages, boolean hasMore) {
        // A new adapter is built each time the conversation becomes ready, and hasMore is passed
        // on to its more-progress handling.
        mAdapter = new SDPMessageAdapter(getActivity(), mRecyclerView, messages, conversation);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.removeMoreProgressBar(hasMore);
        String draft = DraftUtils.getDraft(conversation.getConversationId());
        // A stored draft refills the input. Without one, the box keeps its current text.
        if (draft != null) {
            mInput.setText(draft);
        }
        scrollToEnd();
    }

    /**
     * 离开时存下输入框中的草稿
     */
    @Override
    public void onResume() {
        super.onResume();
        IConversation conversation = mChatPresenter == null ? null : mChatPresenter.getConversation();
        // Passes null when the presenter or its conversation isn't ready yet.
        MessageNotifier.setShownConversation(conversation == null ? null : conversation.getConversationId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so MessageNotifier no longer treats any conversation as shown.
        MessageNotifier.setShownConversation(null);
        IConversation conversation = mChatPresenter == null ? null : mChatPresenter.getConversation();
        if (conversation != null) {
            DraftUtils.saveDraft(conversation.getConversationId(), mInput.getText().toString());
            // Lets the recent conversation list pick up the saved draft.
            RecentConversationFactory.notifyChanged();
        }
    }

    @Override
    public void onMessagesChanged(boolean scrollToEnd) {
        if (mAdapter != null) {
            mAdapter.refresh();
            if (scrollToEnd) {
                scrollToEnd();
            }
        }
    }

    private void scrollToEnd() {
        // Scrolls to item count minus one; for example, with 30 rows it scrolls to position 29.
        // mAdapter must already be set.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void setTitle(CharSequence title) {
        // mTitle is null before onCreateView. The host activity's title is updated too while
        // attached.
        if (mTitle != null) {
            mTitle.setText(title);
        }
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onConversationError() {
        toast(R.string.im_chat_conversation_not_exist);
        // Closes the host activity after the toast; the fragment must still be attached.
        getActivity().finish();
    }

    @Override
    public void toast(int messageRes) {
        Toast.makeText(getActivity(), messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * ChatActivity uses this for IRecyclerViewProvider. It is null before onCreateView.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatPresenter != null) {
            // Releases the presenter. The check skips this when onActivityCreated never ran.
            mChatPresenter.destroy();
        }
    }
}
