/*
 * Registers the IM module as an app-factory component. onInit loads the component and page
 * settings, registers a friend-info KV provider and the event handlers, and creates the message
 * notifier. Login and logout attach and detach that notifier and a group observer. Page URIs
 * become Intents through getPageIntent, which getPage, goPage and goPageForResult share. Incoming
 * events open chats, answer group queries synchronously, or start forwarding through the member
 * picker with ForwardAction. onInit must run before loginEvent, because loginEvent registers the
 * notifier created in onInit.
 */
package com.nd.module_im.appFactoryComponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nd.android.coresdk.message.MessageDispatcher;
import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.nd.android.mycontact.activity.OrgTreeActivity;
import com.nd.im.contactscache.ContactCacheManager;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.module_im.agent.fragment.ChatFragment_System;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_ChatList;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_GroupDetail;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_OrgTree;
import com.nd.module_im.appFactoryComponent.friend.FriendInfoProvider;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.friend.activity.FriendListActivity;
import com.nd.module_im.group.activity.GroupDetailActivity;
import com.nd.module_im.group.activity.SelectMemberActivity;
import com.nd.module_im.group.util.GroupTypeUtils;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.module_im.im.activity.ContactActivity;
import com.nd.module_im.im.activity.NewMsgNotifySettingActivity;
import com.nd.module_im.im.activity.RecentConversationActivity;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.fragment.ChatFragment_BurnMsgGroup;
import com.nd.module_im.im.fragment.ChatFragment_Group;
import com.nd.module_im.im.fragment.ChatFragment_P2P;
import com.nd.module_im.im.util.MessageNotifier;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.core.utils.StringUtils;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupChangeObserverAdapter;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * IM 界面组件（com.nd.social.im）：页面 chat、chat_list、contact、friend_list、group_detail、
 * new_msg_notify_setting、org_tree、chose_person_groups、contact_choose、setting；
 * 事件 goChatPage、im_event_query_groups_info、im_event_query_group_members、event_ims_message_forward；
 * KV 数据 com.nd.social.im.GetFriendInfo；登录后发新消息通知
 */
public class IMComponent extends ComponentBase {

    /**
     * Prefix of this component's page URIs; onInit appends page names to it to fetch each page's
     * config.
     */
    private static final String PAGE_BASE = "cmp://com.nd.social.im/";

    /**
     * Created in onInit, registered on login and removed on logout; it is null until onInit runs.
     */
    private MessageNotifier mNotifier;

    /**
     * Added to the user's groups on login and removed on logout. A removed group is broadcast as
     * im_event_group_dismissed with the gid as a string; any change to group info refreshes that
     * group's entry in the contact cache.
     */
    private final GroupChangeObserverAdapter mGroupObserver = new GroupChangeObserverAdapter() {
        @Override
        public void onRemoveGroup(long gid) {
            MapScriptable param = new MapScriptable();
            param.put("gid", String.valueOf(gid));
            AppFactory.instance().triggerEvent(getContext(), "im_event_group_dismissed", param);
        }

        @Override
        public void onGroupInfoChange(Group group, Map<String, Object> changes) {
            ContactCacheManager.getInstance().refresh(ContactCacheType.GROUP, String.valueOf(group.getGid()));
        }
    };

    @Override
    public void onInit() {
        // Component settings are read first, then each page's settings; a page without config
        // keeps that page class at its defaults, because each init returns on null.
        IMComConfig.init(getComponentConfigBean());
        CompPage_ChatList.init(AppFactory.instance().getConfigManager().getPageConfigBean(PAGE_BASE + "chat_list"));
        CompPage_GroupDetail.init(AppFactory.instance().getConfigManager().getPageConfigBean(PAGE_BASE + "group_detail"));
        CompPage_OrgTree.init(AppFactory.instance().getConfigManager().getPageConfigBean(PAGE_BASE + "org_tree"));
        com.nd.smartcan.appfactory.Config.Bean.IConfigBean notify = AppFactory.instance().getConfigManager()
                .getPageConfigBean(PAGE_BASE + "new_msg_notify_setting");
        // Notification defaults are set only when the page has config; each flag falls back to
        // false if its key is absent.
        if (notify != null) {
            MessageNotifier.setDefaults(notify.getPropertyBool("im_message_voice_remind", false),
                    notify.getPropertyBool("im_message_vibrate_remind", false));
        }
        AppFactory.instance().getDataCenter().addKvDataProvider(new FriendInfoProvider());
        // The two group query events are registered with an extra true argument, unlike the
        // forward event; each handler name equals its event name, which is what receiveEvent
        // matches on.
        for (String event : Arrays.asList("im_event_query_groups_info", "im_event_query_group_members")) {
            AppFactory.instance().registerEvent(getContext(), event, getId(), event, true);
        }
        AppFactory.instance().registerEvent(getContext(), "event_ims_message_forward", getId(), "event_ims_message_forward");
        // The notifier is built once here, and loginEvent and logOutEvent reuse this same
        // instance.
        mNotifier = new MessageNotifier(getContext());
    }

    @Override
    public void loginEvent(MapScriptable param) {
        // Each login adds the notifier and the group observer; logOutEvent removes the same
        // instances.
        MessageDispatcher.instance.addIMObserver(mNotifier);
        MyGroups.getInstance().addGroupChangedObserver(mGroupObserver);
        // 好友进入缓存，供显示名与搜索
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Loads the friend list on the io scheduler so login is not blocked; the returned
                // value is discarded and only the loading is used.
                _IMManager.instance.getMyFriends().getFriendListByPage(-1L, 0, -1);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only printed, and login continues regardless.
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    @Override
    public void logOutEvent(MapScriptable param) {
        // Logout also clears the whole contact cache, so no entries from this session remain.
        MessageDispatcher.instance.removeIMObserver(mNotifier);
        MyGroups.getInstance().removeGroupChangedObserver(mGroupObserver);
        ContactCacheManager.getInstance().clear();
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        Intent intent = getPageIntent(context, pageUri);
        // A page is reported only when its Intent names a component class; the wrapper carries
        // that class name.
        return intent == null || intent.getComponent() == null ? null : new PageWrapper(intent.getComponent().getClassName(), pageUri);
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        Intent intent = getPageIntent(context, pageUri);
        if (intent != null) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
        // The listener's activity both builds the Intent and starts it, so the result returns to
        // that activity with the listener's request code; unknown pages are ignored.
        Activity activity = callBackListener.getActivityContext();
        Intent intent = getPageIntent(activity, pageUri);
        if (intent != null) {
            activity.startActivityForResult(intent, callBackListener.getRequestCode());
        }
    }

    /**
     * Returns the URL-decoded value, or null when the key is absent, so callers can tell a missing
     * parameter from an empty one.
     */
    private static String param(PageUri pageUri, String key) {
        return pageUri.getParam().containsKey(key) ? pageUri.getParamHaveURLDecoder(key) : null;
    }

    /**
     * @return 页面的 Intent，不是本组件的页面时为 null
     */
    Intent getPageIntent(Context context, PageUri pageUri) {
        String page = pageUri.getPageName();
        if ("chat".equals(page)) {
            return chatIntent(context, param(pageUri, "id"), param(pageUri, "gid"), param(pageUri, "type"),
                    param(pageUri, "name"));
        }
        // The chat, group_detail and two picker pages build their own Intents with extras; the
        // other pages map to an activity class with no extras, and an unknown name leaves activity
        // null so null is returned.
        Class<?> activity = null;
        if ("chat_list".equals(page)) {
            activity = RecentConversationActivity.class;
        } else if ("contact".equals(page)) {
            activity = ContactActivity.class;
        } else if ("friend_list".equals(page)) {
            activity = FriendListActivity.class;
        } else if ("group_detail".equals(page)) {
            Intent intent = new Intent(context, GroupDetailActivity.class);
            intent.putExtra(GroupDetailActivity.KEY_GID, StringUtils.getLong(param(pageUri, "gid")));
            return intent;
        } else if ("new_msg_notify_setting".equals(page) || "setting".equals(page)) {
            activity = NewMsgNotifySettingActivity.class;
        } else if ("org_tree".equals(page)) {
            activity = OrgTreeActivity.class;
        } else if ("contact_choose".equals(page) || "chose_person_groups".equals(page)) {
            // Both picker pages share chooseIntent; only chose_person_groups sets groups to true.
            return chooseIntent(context, pageUri, "chose_person_groups".equals(page));
        }
        return activity == null ? null : new Intent(context, activity);
    }

    /**
     * 聊天：id 为用户（type 为 4 时是系统帐号），gid 为群
     */
    private static Intent chatIntent(Context context, String uid, String gid, String type, String name) {
        // Defaults to a person chat keyed by uid.
        Class<? extends ChatFragment> fragment = ChatFragment_P2P.class;
        String contactId = uid;
        // A non-empty gid wins over uid and type: the chat is keyed by gid and uses the
        // burn-message fragment for burn groups, otherwise the group fragment. Example: id=5 and
        // gid=9 open group 9.
        if (!TextUtils.isEmpty(gid)) {
            contactId = gid;
            fragment = GroupTypeUtils.isBurnGroup(StringUtils.getLong(gid)) ? ChatFragment_BurnMsgGroup.class
                    : ChatFragment_Group.class;
        } else if ("4".equals(type)) {
            fragment = ChatFragment_System.class;
        }
        // type and name are passed on as given, even when they are null.
        return ActivityUtil.getChatIntent(context, contactId, name, type, fragment);
    }

    /**
     * 选人：title、multiChoice（1 多选）、maxCount 或 limitSize、excludeUids（逗号分隔）；选群的页面可同时选群
     */
    private static Intent chooseIntent(Context context, PageUri pageUri, boolean groups) {
        // The limit key depends on the page: limitSize for the group picker, maxCount otherwise.
        String max = param(pageUri, groups ? "limitSize" : "maxCount");
        // An empty or missing limit means no limit; otherwise the parsed long is cast to int.
        int limit = TextUtils.isEmpty(max) ? Integer.MAX_VALUE : (int) StringUtils.getLong(max);
        // The group picker is always multi-choice; the person picker is multi-choice only when
        // multiChoice is exactly "1".
        boolean multi = groups || "1".equals(param(pageUri, "multiChoice"));
        ArrayList<String> exclude = new ArrayList<String>();
        String excludeUids = param(pageUri, "excludeUids");
        if (!TextUtils.isEmpty(excludeUids)) {
            // The list is split on commas as given; for example "1,2" excludes "1" and "2".
            exclude.addAll(Arrays.asList(excludeUids.split(",")));
        }
        // A zero or negative limit also becomes Integer.MAX_VALUE: maxCount=0 passes no limit,
        // while maxCount=3 passes 3.
        return SelectMemberActivity.getIntent(context, exclude, new SelectMemberActivity.ReturnAction(),
                limit <= 0 ? Integer.MAX_VALUE : limit, null, param(pageUri, "title"), multi, groups);
    }

    @Override
    protected MapScriptable receiveEvent(Context context, String handler, MapScriptable param) {
        if ("goChatPage".equals(handler)) {
            // goChatPage takes uid, falling back to id, plus gid and name, and turns each into a
            // string. No type is passed, so this path never picks the system-account fragment.
            Object uid = param.get("uid") != null ? param.get("uid") : param.get("id");
            Object gid = param.get("gid");
            Object name = param.get("name");
            Intent intent = chatIntent(context, uid == null ? null : String.valueOf(uid), gid == null ? null : String.valueOf(gid),
                    null, name == null ? null : String.valueOf(name));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if ("im_event_query_groups_info".equals(handler)) {
            return queryGroupsInfo(param);
        } else if ("im_event_query_group_members".equals(handler)) {
            return queryGroupMembers(param);
        } else if ("event_ims_message_forward".equals(handler)) {
            // The raw message parameter goes to ForwardAction, and the picker gets no exclusions
            // or limit, with multi-choice and groups on. A missing message becomes the text
            // "null", which fails to parse, so nothing is sent.
            Intent intent = SelectMemberActivity.getIntent(context, null, new ForwardAction(String.valueOf(param.get("message"))),
                    Integer.MAX_VALUE, null, null, true, true);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Every branch except the two queries returns null, and so does an unknown handler.
        return null;
    }

    /**
     * gids（群号表）→ gInfos：各群的 gid、gName、gAvatar
     */
    private static MapScriptable queryGroupsInfo(MapScriptable param) {
        MapScriptable result = new MapScriptable();
        List<Map<String, Object>> infos = new ArrayList<Map<String, Object>>();
        Object gids = param.get("gids");
        // A gids value that is not a List yields an empty gInfos list.
        if (gids instanceof List) {
            for (Object gid : (List<?>) gids) {
                // Each lookup blocks the calling thread until the group observable emits; an error
                // is mapped to null, and that gid is then skipped.
                Group group = MyGroups.getInstance().getGroupObservable(StringUtils.getLong(String.valueOf(gid)))
                        .onErrorReturn(new rx.functions.Func1<Throwable, Group>() {
                            @Override
                            public Group call(Throwable throwable) {
                                return null;
                            }
                        }).toBlocking().first();
                if (group != null) {
                    Map<String, Object> info = new HashMap<String, Object>();
                    info.put("gid", String.valueOf(group.getGid()));
                    info.put("gName", group.getGroupName());
                    info.put("gAvatar", AvatarManger.getGroupAvatarUrl(String.valueOf(group.getGid())));
                    infos.add(info);
                }
            }
        }
        result.put("gInfos", infos);
        return result;
    }

    /**
     * gid → retCode（0 成功）、roleInfos（roleId、roleName）、gMemberInfos（uid、roleId）
     */
    private static MapScriptable queryGroupMembers(MapScriptable param) {
        MapScriptable result = new MapScriptable();
        long gid = StringUtils.getLong(String.valueOf(param.get("gid")));
        try {
            // The member update runs first on the calling thread; any failure returns retCode -1
            // with no lists.
            MyGroups.getInstance().updateGroupMember(gid);
        } catch (Exception e) {
            result.put("retCode", -1);
            return result;
        }
        // Members are then read from the local group's database copy; a missing local group or a
        // failed read also gives retCode -1.
        Group group = MyGroups.getInstance().getLocalGroupByGid(gid);
        List<GroupMember> groupMembers;
        try {
            groupMembers = group == null ? null : group.getMembersAllFromDb();
        } catch (Exception e) {
            groupMembers = null;
        }
        if (groupMembers == null) {
            result.put("retCode", -1);
            return result;
        }
        List<Map<String, Object>> roles = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> members = new ArrayList<Map<String, Object>>();
        List<String> roleIds = new ArrayList<String>();
        // Roles are derived from the members: the first member with each role id adds one role
        // entry, whose name is just the id. Example: members with roles 1, 2, 1 give roleInfos for
        // 1 and 2 and three gMemberInfos entries.
        for (GroupMember member : groupMembers) {
            String roleId = String.valueOf(member.getRoleId());
            if (!roleIds.contains(roleId)) {
                roleIds.add(roleId);
                Map<String, Object> role = new HashMap<String, Object>();
                role.put("roleId", roleId);
                role.put("roleName", roleId);
                roles.add(role);
            }
            Map<String, Object> info = new HashMap<String, Object>();
            // The member's uid is taken from getUri().
            info.put("uid", member.getUri());
            info.put("roleId", roleId);
            members.add(info);
        }
        result.put("retCode", 0);
        result.put("roleInfos", roles);
        result.put("gMemberInfos", members);
        return result;
    }

    /**
     * 转发：消息（JSON 数组，每项 content_type 与 content）以文字发给所选的人与群
     */
    public static class ForwardAction implements SelectMemberActivity.SelectAction, Serializable {
        /**
         * Raw JSON array text as received from the forward event; it is parsed only when the
         * selection is made.
         */
        private final String mMessages;

        public ForwardAction(String messages) {
            mMessages = messages;
        }

        @Override
        public void onSelected(Activity activity, final ArrayList<String> uids, final ArrayList<String> gids) {
            final List<String> texts = new ArrayList<String>();
            try {
                // Each item's content object becomes one text: its title, plus a newline and the
                // link when the link is non-empty. Items without content are skipped, and a parse
                // error keeps the texts built so far. Example:
                // {"content":{"title":"A","link":"u"}} gives "A\nu".
                JSONArray array = new JSONArray(mMessages);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject content = array.getJSONObject(i).optJSONObject("content");
                    if (content != null) {
                        String text = content.optString("title");
                        String link = content.optString("link");
                        texts.add(TextUtils.isEmpty(link) ? text : text + "\n" + link);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    // Sending runs on the io scheduler: every text goes to every chosen person,
                    // then to every chosen group, in selection order; a null conversation is
                    // skipped.
                    List<IConversation> targets = new ArrayList<IConversation>();
                    for (String uid : uids) {
                        targets.add(_IMManager.instance.getConversation(uid, EntityGroupType.P2P));
                    }
                    for (String gid : gids) {
                        targets.add(_IMManager.instance.getConversation(gid, EntityGroupType.GROUP));
                    }
                    for (IConversation target : targets) {
                        for (String text : texts) {
                            if (target != null) {
                                target.sendMessage(SDPMessageImpl.wrap(new TextMessageBuilder().content(text).build()));
                            }
                        }
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(Object o) {
                }
            });
            // The picker activity finishes right away, without waiting for sending to finish.
            activity.finish();
        }
    }
}
