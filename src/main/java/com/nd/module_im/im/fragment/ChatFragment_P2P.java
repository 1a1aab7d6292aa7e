/*
 * A one-to-one chat screen, reporting chat type 0, that adds an intimacy level icon for the
 * contact once the conversation is ready. The icon and its click handling are set up only when the
 * nurturance config is on and the registered component has the expected class. The icon is fetched
 * on an IO thread and applied on the main thread. The subscription is kept in a field so that
 * onDestroy can cancel it.
 */
package com.nd.module_im.im.fragment;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.nd.android.sdp.im.plugin.chatIntimacy.ChatIntimacyComponent;
import com.nd.android.sdp.im_plugin_sdk.chatIntimacy.IChatIntimacyFunction;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.IMComConfig;
import com.nd.module_im.im.widget.ChatImageLoader;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;

import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 单聊：与好友的聊天养成等级图标（功能开着时），点击打开聊天养成设置
 */
public class ChatFragment_P2P extends ChatFragment {

    /**
     * Stays null when the feature check returns early, so onDestroy must null-check it before
     * unsubscribing.
     */
    private Subscription mLevelSubscription;

    @Override
    public int getChatType() {
        return 0;
    }

    @Override
    public void onConversationReady(IConversation conversation, List<ISDPMessage> messages, boolean hasMore) {
        super.onConversationReady(conversation, messages, hasMore);
        ComponentBase component = AppFactory.instance().getComponent(ChatIntimacyComponent.COMPONENT_ID);
        // The instanceof test also fails on a null component, so a missing component or a disabled
        // config leaves the icon without a listener or image.
        if (!IMComConfig.isSupportNurturance() || !(component instanceof ChatIntimacyComponent)) {
            return;
        }
        final IChatIntimacyFunction function = ((ChatIntimacyComponent) component).getFunction();
        // Precondition: the fragment's view exists and its layout contains the level icon view,
        // because getView() is dereferenced directly.
        final ImageView level = (ImageView) getView().findViewById(R.id.iv_chat_level);
        level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFactory.instance().goPage(getActivity(), function.getChatIntimacySetting());
            }
        });
        // Each emission pairs an image URI (first) with a bonus flag (second) for this contact.
        mLevelSubscription = function.getChatLevelIcon(mContactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Pair<String, Boolean>>() {
                    @Override
                    public void call(Pair<String, Boolean> icon) {
                        // A null URI hides the icon. Otherwise the icon is shown, tagged with the
                        // URI and loaded through the shared image loader.
                        level.setVisibility(icon.first == null ? View.GONE : View.VISIBLE);
                        if (icon.first != null) {
                            level.setTag(icon.first);
                            ChatImageLoader.getImageLoader().displayImage(icon.first, level);
                        }
                        // Boolean.TRUE.equals treats a null flag as false, so only an explicit
                        // true marks the bonus as played for this contact.
                        if (Boolean.TRUE.equals(icon.second)) {
                            function.setBonusPlayed(mContactId);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed, and the icon keeps whatever visibility it
                        // already had.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is null when onConversationReady returned early or never ran.
        if (mLevelSubscription != null) {
            mLevelSubscription.unsubscribe();
        }
    }
}
