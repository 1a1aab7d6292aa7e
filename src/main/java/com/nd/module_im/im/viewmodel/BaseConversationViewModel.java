/*
 * The base row model for the recent conversations list, built from a conversation and a chatter
 * id. It supplies the title, the latest message's time and summary, the unread count, the draft
 * text and the pin time. Clicking a row opens the chat, and a long press shows a pin or delete
 * popup. Row data comes back as Observables so that subclasses can replace any source, such as the
 * title or isNotBurnGroup, which is combined into the latest-message info.
 */
package com.nd.module_im.im.viewmodel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.im.adapter.ConversationItemTypes;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.util.ConversationUtils;
import com.nd.module_im.im.util.DraftUtils;
import com.nd.module_im.im.util.MessageUtils;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;
import rx.functions.Func2;

/**
 * 最近会话一行的公共部分：名称为标题，最后一条消息的摘要与时间，未读数，草稿，长按置顶或删除
 */
public abstract class BaseConversationViewModel implements IRecentConversation {

    /**
     * The conversation this row shows. Unread count, last message, draft and pin state are all
     * read from it each time they are requested.
     */
    protected final IConversation conversation;
    /**
     * The id used as the default title and passed to the chat intent on click.
     */
    protected final String chatterId;

    public BaseConversationViewModel(@NonNull IConversation conversation, @NonNull String chatterId) {
        this.conversation = conversation;
        this.chatterId = chatterId;
    }

    @Override
    public IConversation getConversation() {
        return conversation;
    }

    /**
     * @param isListening 是否先给出代替的名称并跟随变化
     */
    @NonNull
    public Observable<CharSequence> getTitle(Context context, boolean isListening) {
        // The default title is the chatter id itself, and isListening has no effect here.
        return Observable.just((CharSequence) chatterId);
    }

    @NonNull
    @Override
    public Observable<CharSequence> getName(Context context, int index) {
        // The list always requests the listening form of the title.
        return getTitle(context, true);
    }

    @Override
    public Observable<ArrayMap<String, Object>> getLatestMsgInfo(Context context, int index) {
        // A conversation with no messages gives an empty map, so the row shows no time or summary.
        ISDPMessage message = conversation.getLastMessage();
        if (message == null) {
            return Observable.just(new ArrayMap<String, Object>());
        }
        return getLatestMsgInfo(context, message, index);
    }

    /**
     * combineLatest emits once both sources have emitted. With the default single-value sources,
     * that is one map holding the message, the formatted time and the summary under msg, time and
     * content.
     */
    protected Observable<ArrayMap<String, Object>> getLatestMsgInfo(final Context context, final ISDPMessage message, int index) {
        return Observable.combineLatest(MessageUtils.getTimeObservable(message), isNotBurnGroup(),
                new Func2<CharSequence, Boolean, ArrayMap<String, Object>>() {
                    @Override
                    public ArrayMap<String, Object> call(CharSequence time, Boolean notBurn) {
                        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                        map.put("msg", message);
                        map.put("time", time);
                        map.put("content", MessageUtils.getSummary(context, message));
                        return map;
                    }
                });
    }

    /**
     * @return 是否不是阅后即焚群
     */
    protected Observable<Boolean> isNotBurnGroup() {
        // Subclasses override this to report a burn group. The default emits a single true.
        return Observable.just(true);
    }

    @Override
    public Observable<Integer> getUnreadCount() {
        // Reads the unread count when this is called, as a single value.
        return Observable.just(conversation.getUnreadMessageAmount());
    }

    @Override
    public Observable<ArrayMap<String, Object>> getDraft(Context context, int index) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
        // Only a non-empty draft adds a content entry; otherwise the map is empty.
        String draft = DraftUtils.getDraft(conversation.getConversationId());
        if (!TextUtils.isEmpty(draft)) {
            String prefix = context.getString(R.string.im_chat_draft_prefix);
            SpannableStringBuilder content = new SpannableStringBuilder(prefix).append(draft);
            // Only the prefix, from 0 to its length, is colored. SPAN_EXCLUSIVE_EXCLUSIVE stops
            // the color from spreading to text inserted at its edges.
            content.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.im_chat_someone_at_you)),
                    0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            map.put("content", content);
        }
        return Observable.just(map);
    }

    @Override
    public Observable<Boolean> getLastMessageReadStatus(Context context, int index) {
        // The default read status is always false.
        return Observable.just(false);
    }

    @Override
    public void onClick(View view) {
        // The intent targets the subclass's chat class. The conversation id extra lets the chat
        // screen open this exact conversation by id.
        android.content.Intent intent = ActivityUtil.getChatIntent(view.getContext(), chatterId, null, null, getChatClass());
        intent.putExtra(ChatFragment.KEY_CONVERSATION_ID, conversation.getConversationId());
        view.getContext().startActivity(intent);
    }

    /**
     * 弹出菜单：置顶（取消置顶）、删除会话
     */
    @Override
    public boolean onLongClick(View view) {
        final Context context = view.getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundResource(R.color.im_chat_menu_bg);
        // Focusable, so the popup takes input while it is shown.
        final PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Pin state is captured when the menu opens, and the first item toggles it.
        final boolean top = getTopTime() > 0;
        addMenu(menu, R.id.im_recent_menu_top, top ? R.string.im_chat_cancel_top : R.string.im_chat_set_top,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        // Pinning writes the current time and unpinning removes the entry. The
                        // list is then told to refresh.
                        ConversationUtils.switchTopTime(conversation, !top);
                        RecentConversationFactory.notifyChanged();
                    }
                });
        addMenu(menu, R.id.im_recent_menu_delete, R.string.im_chat_delete_conversation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Removes the conversation by id through the IM manager, then refreshes the list.
                _IMManager.instance.removeConversation(conversation.getConversationId());
                RecentConversationFactory.notifyChanged();
            }
        });
        // A background drawable is set so that the popup closes on touches outside it on older
        // platform versions.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
        return true;
    }

    private static void addMenu(LinearLayout menu, int id, int text, View.OnClickListener listener) {
        TextView item = new TextView(menu.getContext());
        item.setId(id);
        item.setText(text);
        int padding = menu.getResources().getDimensionPixelSize(R.dimen.im_chat_chatlist_padding_all);
        // Vertical padding is half the horizontal padding.
        item.setPadding(padding, padding / 2, padding, padding / 2);
        item.setTextColor(menu.getResources().getColor(R.color.im_chat_menu_text));
        item.setOnClickListener(listener);
        menu.addView(item);
    }

    @Override
    public long getTopTime() {
        // 0 means not pinned, and any larger value is the time the conversation was pinned.
        return ConversationUtils.getTopTime(conversation);
    }

    @Override
    public int getItemType() {
        return ConversationItemTypes.CONVERSATION;
    }
}
