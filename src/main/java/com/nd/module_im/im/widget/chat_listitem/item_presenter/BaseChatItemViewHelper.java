/*
 * Static helpers that fill a chat row's avatar and sender name from a message's sender id. The
 * name is loaded asynchronously, so the caller keeps the returned subscription.
 */
package com.nd.module_im.im.widget.chat_listitem.item_presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 消息视图的头像与发送者名称
 */
public final class BaseChatItemViewHelper {

    /**
     * 点击消息的头像
     */
    public interface HeadClickListener {
        void onHeadClick(View view, ISDPMessage message);
    }

    private BaseChatItemViewHelper() {
    }

    public static void showAvatar(ImageView avatar, ISDPMessage message) {
        // The sender id is looked up as a person entity, so every avatar shown here is a person
        // avatar.
        AvatarManger.instance.displayAvatar(MessageEntity.PERSON, message.getSender(), avatar, true);
    }

    /**
     * 在 name 上显示发送者名称（io 线程上取），返回的订阅在视图回收时取消
     */
    public static Subscription showSenderName(final TextView name, ISDPMessage message) {
        // The raw sender id is shown at once as a placeholder, so a recycled row does not keep
        // showing the previous sender's name while the lookup runs.
        name.setText(message.getSender());
        // The lookup subscribes on the io scheduler, and the result is delivered on the main
        // thread because only that thread may change the TextView.
        return ContactCacheManagerProxy.getInstance().getDisplayName(ContactCacheType.USER, message.getSender())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence text) {
                        name.setText(text);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
