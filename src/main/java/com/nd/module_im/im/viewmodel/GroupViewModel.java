/*
 * Builds the recent-list row for a group conversation. Burn-after-reading groups are detected
 * either from the group id or from the cached group's message policy. For such groups the
 * latest-message preview is replaced by a placeholder, the draft is hidden and the chat opens in
 * the burn fragment. All other groups fall back to the base class behaviour. The name is assembled
 * reactively from three streams, and the title combines a cached display name with a follow-up
 * name. Long-press handling can defer to an asynchronous group membership check when the community
 * feature is on.
 */
package com.nd.module_im.im.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.IContactMemoryCache;
import com.nd.im.contactscache.NameValue;
import com.nd.module_im.R;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_ChatList;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.group.level.GroupLevelManager;
import com.nd.module_im.group.util.GroupTypeUtils;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.fragment.ChatFragment_BurnMsgGroup;
import com.nd.module_im.im.fragment.ChatFragment_Group;
import com.nd.module_im.im.util.MessageUtils;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;

import java.util.List;

import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.enumConst.GroupMsgPolicy;
import nd.sdp.android.im.sdk.im.conversation.AtMeInfo;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_At;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class GroupViewModel extends BaseConversationViewModel {

    public GroupViewModel(@NonNull IConversation conversation, @NonNull String chatterId) {
        super(conversation, chatterId);
    }

    @Override
    @NonNull
    public Observable<CharSequence> getName(Context context, int index) {
        // combineLatest emits only after every source has emitted, then again on each later
        // emission; the result is prefix + title + level suffix, e.g. prefix "A", title "Team",
        // suffix "B" gives "ATeamB".
        return Observable.combineLatest(
                super.getName(context, index),
                Observable.merge(
                        Observable.just(""),
                        Observable.<CharSequence>create(new Observable.OnSubscribe<CharSequence>() {
                            @Override
                            public void call(Subscriber<? super CharSequence> subscriber) {
                                // getNamePrefix runs on the io thread and its result is delivered
                                // on the main thread; the merged empty string lets the name appear
                                // before this lookup finishes, after which the prefix replaces it.
                                subscriber.onNext(GroupTypeUtils.getNamePrefix(chatterId));
                                subscriber.onCompleted();
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                ),
                GroupLevelManager.getInstance().getGroupLevelText(context, chatterId, 20, index, false),
                new Func3<CharSequence, CharSequence, CharSequence, CharSequence>() {
                    @Override
                    public CharSequence call(CharSequence title, CharSequence prefix, CharSequence suffix) {
                        // A SpannableStringBuilder keeps any spans carried by the three parts,
                        // such as colouring in the level text.
                        SpannableStringBuilder ssb = new SpannableStringBuilder();
                        ssb.append(prefix);
                        ssb.append(title);
                        ssb.append(suffix);
                        return ssb;
                    }
                }
        );
    }

    @Override
    protected Observable<ArrayMap<String, Object>> getLatestMsgInfo(final Context context, final ISDPMessage message, final int index) {
        // The burn check parses chatterId as a long; only burn groups take this branch, and the
        // preview content never includes the message body.
        if (GroupTypeUtils.isBurnGroup(StringUtils.getLong(chatterId))) {
            return Observable.combineLatest(
                    MessageUtils.getTimeObservable(message),
                    getUnreadCount(), Observable.create(new Observable.OnSubscribe<CharSequence>() {
                        @Override
                        public void call(Subscriber<? super CharSequence> subscriber) {
                            // Reads the @-mention list from the conversation held by the SDK for
                            // this message's conversation id, not from the conversation field.
                            List<AtMeInfo> list = _IMManager.instance.getConversation(message.getConversationId()).
                                    getExtraInfo(IConversationExt_At.class).getAtMsgList();
                            // A null or empty list yields an empty prefix, so combineLatest still
                            // receives a value and the row can render.
                            if (list == null || list.isEmpty()) {
                                subscriber.onNext("");
                            } else {

                                // The tip is the localized text in square brackets plus a
                                // full-width space, coloured as a whole by the span that follows.
                                String someone_at_you = "[" + context.getString(R.string.im_chat_at_msg_tip_many)
                                        + "]" + "　";
                                SpannableStringBuilder ssb = new SpannableStringBuilder();
                                ssb.append(someone_at_you);
                                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.im_chat_someone_at_you)), 0, someone_at_you.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                subscriber.onNext(ssb);

                            }
                            subscriber.onCompleted();
                        }
                    }),
                    new Func3<CharSequence, Integer, CharSequence, ArrayMap<String, Object>>() {
                        @Override
                        public ArrayMap<String, Object> call(CharSequence time, Integer integer, CharSequence prefix) {
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            map.put("msg", message);
                            map.put("time", time);

                            CharSequence newMsgHotTip;
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            // The unread count picks both the wording and the colour: e.g. 3
                            // unread gives the "new message" text in the unread colour, while 0
                            // gives the plain text in the list text colour.
                            if (integer > 0) {
                                newMsgHotTip = context.getString(R.string.im_chat_burn_msg_group_recent_contact_content_new_msg);
                            } else {
                                newMsgHotTip = context.getString(R.string.im_chat_burn_msg_group_recent_contact_content);
                            }
                            builder.append(newMsgHotTip);
                            if (integer > 0) {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.im_chat_burn_group_recent_content_unread_color)), 0,
                                        newMsgHotTip.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.chatlist_txt_color)), 0,
                                        newMsgHotTip.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            // Content is the @ tip (possibly empty) followed by the coloured
                            // placeholder.
                            SpannableStringBuilder content = new SpannableStringBuilder();
                            content.append(prefix);
                            content.append(builder);
                            map.put("content", content);
                            return map;
                        }
                    });
        } else {

            // Non-burn groups use the base preview unchanged.
            return super.getLatestMsgInfo(context, message, index);
        }
    }

    @Override
    protected Observable<Boolean> isNotBurnGroup() {
        // The check runs at subscription time, so each subscriber gets a fresh answer for
        // chatterId.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(!GroupTypeUtils.isBurnGroup(StringUtils.getLong(chatterId)));
                subscriber.onCompleted();
            }
        });
    }

    @NonNull
    @Override
    public Observable<CharSequence> getTitle(Context context, boolean isListening) {
        IContactMemoryCache cache = ContactCacheManagerProxy.getInstance().getCache(ContactCacheType.GROUP);

        Observable<NameValue> originTitle = cache.getDisplayName(chatterId);
        // When not listening, only names whose first flag is true pass; when listening, every
        // emitted name is kept.
        Observable<NameValue> title = isListening ? originTitle : originTitle.filter(new Func1<NameValue, Boolean>() {
            @Override
            public Boolean call(NameValue nameValue) {
                return nameValue.first;
            }
        });
        // A second display name taken from the group cache for the same chatterId.
        Observable<NameValue> secondTitle = cache.getKeepActionDisplayName(ContactCacheType.GROUP, chatterId);
        // concatWith subscribes to the second name only after the first stream completes, so if
        // the first never completes the second is never emitted; each NameValue is reduced to its
        // second component.
        return title.concatWith(secondTitle).map(new Func1<NameValue, CharSequence>() {
            @Override
            public CharSequence call(NameValue nameValue) {
                return nameValue.second;
            }
        });
    }

    @Override
    public void loadAvatar(ImageView imageView) {
        AvatarManger.instance.displayAvatar(EntityGroupType.GROUP, chatterId, imageView, true);
    }

    @Override
    public void clickAvatar(View view) {
        AvatarManger.instance.clickAvatar(EntityGroupType.GROUP, chatterId, view.getContext());
    }

    @Override
    public Class<? extends ChatFragment> getChatClass() {
        IContactMemoryCache cache = ContactCacheManagerProxy.getInstance().getCache(ContactCacheType.GROUP);
        // Cache lookup only; a miss returns null and no fetch is started here.
        Group group = (Group) cache.getFromCache(chatterId);
        // With no cached group, the id-based burn check decides the fragment.
        if (group == null) {
            //获取群信息失败时
            if (GroupTypeUtils.isBurnGroup(StringUtils.getLong(chatterId)))
                return ChatFragment_BurnMsgGroup.class;
            else {
                return ChatFragment_Group.class;
            }
        } else {
            // With a cached group, its message policy decides, so Burn policy opens the burn
            // fragment and every other policy the normal group fragment.
            if (group.getMsgPolicy() == GroupMsgPolicy.Burn) {
                return ChatFragment_BurnMsgGroup.class;
            }
            return ChatFragment_Group.class;
        }
    }

    @Override
    public boolean onLongClick(final View view) {
        // With the community feature off, the base long-click runs and its result is returned
        // directly.
        if (!CompPage_ChatList.isCommunityEnabled()) {

            return super.onLongClick(view);
        } else {
            // The membership check is asynchronous: the chatter URI is parsed as a long and looked
            // up in the loaded group list.
            GroupTypeUtils.getGroupList().map(new Func1<List<Group>, Boolean>() {
                @Override
                public Boolean call(List<Group> groups) {
                    return GroupTypeUtils.isInGroupList(StringUtils.getLong(conversation.getChatterURI()), groups);
                }
            }).compose(RxJavaUtils.<Boolean>applyDefaultSchedulers())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean isGroupMember) {
                            // The base long-click runs only for non-members and its return value
                            // is discarded; members get nothing on long press.
                            if (!isGroupMember) {
                                GroupViewModel.super.onLongClick(view);
                            }
                        }
                    }, new Action1<Throwable>() {
                        // Errors from the list load or membership check are swallowed, so the long
                        // press silently does nothing.
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
            // Returns true at once, consuming the event before the asynchronous check has
            // finished.
            return true;
        }
    }

    @Override
    public Observable<ArrayMap<String, Object>> getDraft(final Context context, final int index) {
        //阅后即焚群不显示草稿
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The burn check runs when subscribed; a true result replaces the draft with an
                // empty map.
                subscriber.onNext(GroupTypeUtils.isBurnGroup(StringUtils.getLong(chatterId)));
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Boolean, Observable<ArrayMap<String, Object>>>() {
            @Override
            public Observable<ArrayMap<String, Object>> call(Boolean isBurnGroup) {
                // An empty map stands for no draft; otherwise the base draft stream is subscribed.
                return isBurnGroup ? Observable.just(new ArrayMap<String, Object>()) :
                        GroupViewModel.super.getDraft(context, index);
            }
        });
    }
}
