/*
 * TextView for one chat message, shown as "name: content" with an optional color for each part.
 * setData shows the raw sender id first. Unless a visitor prefix is set, it then looks up a
 * display name in the background and redraws with it on the main thread. Because views are reused,
 * setData first cancels the previous lookup through destroy.
 */
package com.torsavio.chatroom.impl.im.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.torsavio.chatroom.R;
import com.torsavio.chatroom.core.base.ChatRoomComConfig;
import com.torsavio.chatroom.core.im.bean.ChatFragmentAttr;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ITextMessage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 聊天室的一条消息：“名称：内容”，颜色取 ChatFragmentAttr；有游客昵称前缀时名称为前缀加 uid 末四位
 */
public class SmartLiveChatItemView extends TextView {

    /**
     * The pending display-name lookup; there is at most one, and destroy clears it.
     */
    private Subscription mSubscription;

    public SmartLiveChatItemView(Context context) {
        super(context);
        setId(R.id.tv_live_chat_item);
        // 4 dp of padding converted to pixels, for example 8 px at density 2.
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void setData(final ISDPMessage message, final ChatFragmentAttr attr) {
        // Cancels the previous message's lookup, so its late result cannot overwrite this message
        // in a reused view.
        destroy();
        // Non-text messages show an empty content part.
        final CharSequence content = message instanceof ITextMessage ? ((ITextMessage) message).getText() : "";
        String prefix = ChatRoomComConfig.getsSmartLiveVisitorNicknamePrefix();
        String sender = message.getSender() == null ? "" : message.getSender();
        if (!TextUtils.isEmpty(prefix)) {
            // Visitor mode uses the prefix plus the last four characters of the sender, or the
            // whole sender when it is shorter. For example, prefix "Guest" and sender "user12345"
            // give "Guest2345". No lookup is started in this mode.
            show(prefix + sender.substring(Math.max(0, sender.length() - 4)), content, attr);
            return;
        }
        // Shows the sender id right away, so the row is not blank while the name loads.
        show(sender, content, attr);
        // The lookup runs on IO and redraws on the main thread. Errors are ignored, leaving the
        // sender id on screen.
        mSubscription = ContactCacheManagerProxy.getInstance().getDisplayNameExceptKey(ContactCacheType.USER, sender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence name) {
                        show(name, content, attr);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void show(CharSequence name, CharSequence content, ChatFragmentAttr attr) {
        // The name color covers the name and the ": " separator; a color of 0 keeps the default
        // text color.
        SpannableStringBuilder text = new SpannableStringBuilder(name).append(": ");
        int nameColor = attr.getListNameTextColorRes(getContext());
        if (nameColor != 0) {
            text.setSpan(new ForegroundColorSpan(nameColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Content starts right after the separator, and its span covers only the appended content.
        int start = text.length();
        text.append(content);
        int msgColor = attr.getListMsgTextColorRes(getContext());
        if (msgColor != 0) {
            text.setSpan(new ForegroundColorSpan(msgColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    public void destroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
