/*
 * Keeps my groups and their members in the local store in step with the group service, and passes
 * each change on to registered observers. Each server call and database access goes through a
 * GroupOperator looked up for the current context and user uri. Work runs on the calling thread,
 * and observers are called synchronously after the local store has been updated. syncGroups
 * replaces the whole local list and prunes group conversations. The create, dismiss and member
 * methods make server calls and then update the store. The two Observable factories defer their
 * work until subscription.
 */
package nd.sdp.android.im.sdk.group;

import android.util.Log;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.conversation.ConversationManager;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import nd.sdp.android.im.contact.group.GroupFactory;
import nd.sdp.android.im.contact.group.GroupOperator;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

import rx.Observable;
import rx.Subscriber;

/**
 * 我的群：与群服务同步，保存在本地，变化通知观察者
 */
public final class MyGroups {
    private static final String TAG = "MyGroups";
    private static final MyGroups INSTANCE = new MyGroups();

    /**
     * Copy-on-write lists let observers be added or removed while a notification loop iterates;
     * each loop sees the list as it was when the loop started.
     */
    private final List<IGroupChangedObserver> mGroupObservers = new CopyOnWriteArrayList<IGroupChangedObserver>();
    private final List<IGroupMemberChangedObserver> mMemberObservers = new CopyOnWriteArrayList<IGroupMemberChangedObserver>();

    private MyGroups() {
    }

    public static MyGroups getInstance() {
        return INSTANCE;
    }

    private GroupOperator operator() {
        return GroupFactory.getGroupOperator(IMSDKGlobalVariable.getContext(), IMSDKGlobalVariable.getCurrentUri());
    }

    public void addGroupChangedObserver(IGroupChangedObserver observer) {
        // Null observers and observers already registered (by equals) are ignored.
        if (observer != null && !mGroupObservers.contains(observer)) {
            mGroupObservers.add(observer);
        }
    }

    public void removeGroupChangedObserver(IGroupChangedObserver observer) {
        mGroupObservers.remove(observer);
    }

    public void addGroupMemberChangedObserver(IGroupMemberChangedObserver observer) {
        if (observer != null && !mMemberObservers.contains(observer)) {
            mMemberObservers.add(observer);
        }
    }

    public void removeGroupMemberChangedObserver(IGroupMemberChangedObserver observer) {
        mMemberObservers.remove(observer);
    }

    public List<Group> getAllGroupDb() {
        return operator().dbGetGroups();
    }

    public Group getLocalGroupByGid(long gid) {
        return operator().dbGetGroup(gid);
    }

    /**
     * 从群服务取得我的群，替换本地的群，群会话与之同步；取不到时本地不变
     *
     * @return 是否同步成功
     */
    public boolean syncGroups() {
        List<Group> groups;
        try {
            // On failure nothing local changes and false is returned; the login listener in
            // _IMManager then skips the group cache sync.
            groups = operator().getGroupsFromServer();
        } catch (ResourceException e) {
            Log.w(TAG, "sync groups: " + e.getMessage());
            return false;
        }
        // The local table is replaced before conversations are pruned and observers run, so both
        // see the new list.
        operator().dbReplaceGroups(groups);
        List<String> convIds = new ArrayList<String>();
        for (Group group : groups) {
            convIds.add(group.getConvid());
        }
        // The conversation ids of the current groups are handed to the synchronizer as the set of
        // group conversations to keep.
        new GroupConversationSynchronize().syncConversation(convIds);
        // onGroupListInit carries no data, so observers have to read the list again, for example
        // through getAllGroupDb.
        for (IGroupChangedObserver observer : mGroupObservers) {
            observer.onGroupListInit();
        }
        return true;
    }

    /**
     * 建群，建立群会话
     */
    public Group createGroup(String name, List<String> memberUris) throws ResourceException {
        // The server creates the group first. Only then is it saved locally and its conversation
        // created, with the group's conversation id and the gid as uri, the same pairing
        // _IMManager.getConversation uses for groups.
        Group group = operator().createGroup(name, memberUris);
        operator().dbSaveGroup(group);
        Instance.get(ConversationManager.class).createConversation(group.getConvid(), String.valueOf(group.getGid()),
                EntityGroupType.GROUP.getValue());
        for (IGroupChangedObserver observer : mGroupObservers) {
            observer.onCreateGroup(group);
        }
        return group;
    }

    /**
     * 解散群（群主），删除群会话
     */
    public boolean dismissGroup(long gid) throws ResourceException {
        // The local copy is read before dismissal, because removeLocalGroup needs its conversation
        // id to delete the conversation.
        Group group = getLocalGroupByGid(gid);
        boolean result = operator().dismissGroup(gid);
        // When the server reports false, nothing local changes.
        if (result) {
            removeLocalGroup(gid, group);
        }
        return result;
    }

    /**
     * 群已不在：删除本地的群与群会话并通知
     */
    public void removeLocalGroup(long gid, Group group) {
        operator().dbDeleteGroup(gid);
        // A null group still deletes the row by gid and notifies observers, but no conversation is
        // removed because its id is unknown.
        if (group != null) {
            Instance.get(ConversationManager.class).removeConversation(group.getConvid());
        }
        for (IGroupChangedObserver observer : mGroupObservers) {
            observer.onRemoveGroup(gid);
        }
    }

    /**
     * 加入成员，再从群服务更新成员并通知新加入的
     */
    public void addGroupMember(long gid, List<String> uris) throws ResourceException {
        operator().addMembers(gid, uris);
        // After adding, the full member list is fetched again and replaces the local members,
        // instead of only the new ones being inserted.
        List<GroupMember> members = operator().getMembersFromServer(gid);
        operator().dbReplaceMembers(gid, members);
        List<GroupMember> added = new ArrayList<GroupMember>();
        for (GroupMember member : members) {
            // Observers receive only the refreshed members whose uri was in the request:
            // requesting [a, b] when only a appears in the refreshed list passes [a].
            if (uris.contains(member.getUri())) {
                added.add(member);
            }
        }
        for (IGroupMemberChangedObserver observer : mMemberObservers) {
            observer.onAddGroupMember(gid, added);
        }
    }

    /**
     * 从群服务更新群成员
     */
    public void updateGroupMember(long gid) throws ResourceException {
        // The server list replaces the stored members, and observers get the whole list as an init
        // event; Group.getMembersAllFromDb calls this when its local list is empty.
        List<GroupMember> members = operator().getMembersFromServer(gid);
        operator().dbReplaceMembers(gid, members);
        for (IGroupMemberChangedObserver observer : mMemberObservers) {
            observer.onGroupMemberInit(gid, members);
        }
    }

    /**
     * @return 群（本地没有时从群服务取）
     */
    public Observable<Group> getGroupObservable(final long gid) {
        return Observable.create(new Observable.OnSubscribe<Group>() {
            @Override
            public void call(Subscriber<? super Group> subscriber) {
                // This runs on the subscribing thread at subscription time; a local hit needs no
                // network call.
                Group group = getLocalGroupByGid(gid);
                try {
                    if (group == null) {
                        group = operator().getGroupFromServer(gid);
                        // A group fetched from the server is saved, so the next call finds it
                        // locally.
                        operator().dbSaveGroup(group);
                    }
                    subscriber.onNext(group);
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    // Only a ResourceException is routed to onError.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 修改群的一项信息，成功后更新本地并通知
     */
    public Observable<Map<String, Object>> getModificationObservable(final long gid, final String key, final Object value) {
        return Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
            @Override
            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                // A single change such as key "gname" with value "Team" becomes {gname=Team}; the
                // same map goes to the server and to observers.
                Map<String, Object> changes = new HashMap<String, Object>();
                changes.put(key, value);
                try {
                    Map<String, Object> result = operator().modifyGroup(gid, changes);
                    // After the change succeeds, the group is fetched again and saved, so
                    // observers and later local reads see the server's view rather than a locally
                    // patched copy.
                    Group group = operator().getGroupFromServer(gid);
                    operator().dbSaveGroup(group);
                    for (IGroupChangedObserver observer : mGroupObservers) {
                        observer.onGroupInfoChange(group, changes);
                    }
                    // The subscriber receives the server's modification result after all observers
                    // have run.
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
