/*
 * Keeps an in-memory list of the user's groups that follows MyGroups. The eager singleton
 * registers two observers with MyGroups in its constructor. A group-list init event reloads the
 * whole list from the database on an io thread. Add, create, info, level and join events replace
 * one entry, and remove events drop one. A role change that names the current user updates the
 * cached group's role id. Every read scans a copy taken under the list lock, and every write
 * changes the list under that same lock.
 */
package nd.sdp.android.im.sdk.group;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.sdp.im.common.utils.rx.RxJavaUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 群组缓存管理器
 */
public class GroupCacheManager {

    /**
     * Created when the class loads, so the observers are registered with MyGroups as soon as
     * getInstance is first used.
     */
    private static GroupCacheManager instance=new GroupCacheManager();
    private Subscription subscription;

    public static GroupCacheManager getInstance() {
        return instance;
    }

    private final List<Group> groups=new ArrayList<Group>();

     /**
      * Instance field initializers, both observer adapters among them, run before this body, so
      * the objects passed to MyGroups are already set.
      */
     private GroupCacheManager(){
        MyGroups.getInstance().addGroupChangedObserver(groupChangeObserver);
        MyGroups.getInstance().addGroupMemberChangedObserver(groupMemberChangedObserver);
    }

    //region 监听器

    private GroupChangeObserverAdapter groupChangeObserver=new GroupChangeObserverAdapter() {
        @Override
        public void onGroupListInit() {
            loadGroups();
        }

        @Override
        public void onRemoveGroup(long gid) {
            removeGroup(gid);
        }

        @Override
        public void onAddGroup(Group group) {
            updateGroup(group);
        }

        @Override
        public void onCreateGroup(Group group) {
            updateGroup(group);
        }

        @Override
        public void onGroupInfoChange(Group group, Map<String, Object> map) {
            updateGroup(group);
        }

        @Override
        public void onGroupLevelChanged(Group group) {
            updateGroup(group);
        }

        @Override
        public void onJoinGroupAccept(Group group) {
            updateGroup(group);
        }
    };

    private GroupMemberChangedObserverAdapter groupMemberChangedObserver=new GroupMemberChangedObserverAdapter(){
        @Override
        public void onGroupMemberRoleChange(long gid, List<String> uriList, RoleInfo roleInfo) {
            Iterator iterator = uriList.iterator();
            // hasUri becomes true if any entry in uriList equals the current user's uri; role
            // changes for other members are ignored.
            boolean hasUri = false;
            while (iterator.hasNext())
            {
                String uri =  (String)iterator.next();
                if (uri.equals(IMSDKGlobalVariable.getCurrentUri()))
                    hasUri=true;
            }

            if(!hasUri){
                return;
            }

            // The group returned comes from a shallow copy, so it is the same object held in the
            // cache; setting the role id changes the cached group, and updateGroup then moves it
            // to the end of the list.
            Group group=getGroupById(gid);
            if(group!=null){
                group.setRoleID(roleInfo.getId());
                updateGroup(group);
            }
        }
    };

    //endregion

    private void setGroups(List<Group> groups){
        // A null list leaves the cache as it was; clear and addAll run under one lock, so a
        // reader's copy never sees a half-filled list.
        if(groups!=null){
            synchronized (this.groups){
                this.groups.clear();
                this.groups.addAll(groups);
            }
        }
    }


    public void clear(){
        // Dropping the pending load keeps its result from being delivered through setGroups after
        // the list was emptied.
        if(subscription!=null){
            subscription.unsubscribe();
        }

        synchronized (groups) {
            groups.clear();
        }
    }

    /**
     * The list is empty until the asynchronous load delivers; lookups made in between return null.
     */
    public void init(){
        clear();
        loadGroups();
    }

    private List<Group> getGroups(){
        return copyGroups();
    }

    public Group getGroupById(long gid){
        // Linear scan over a snapshot; the first group with a matching gid wins, and null means
        // not cached.
        for (Group group:getGroups()){
            if(group.getGid()==gid){
                return group;
            }
        }

        return null;
    }


    public Group getGroupByConvId(String convId){
        for (Group group:getGroups()){
            if(group.getConvid().equals(convId)){
                return group;
            }
        }

        return null;
    }


    private List<Group> copyGroups(){
        // References are copied under the lock so callers can iterate without holding it or seeing
        // concurrent changes.
        List<Group> newList=new ArrayList<Group>();
        synchronized (groups) {
            newList.addAll(groups);
        }
        return newList;
    }


    private void removeGroup(long gid){
        synchronized (groups) {
            Group removeGroup = null;
            for (Group group : groups) {
                if (group.getGid() == gid) {
                    removeGroup = group;
                    break;
                }
            }

            // Only the first entry with this gid is removed; an unknown gid changes nothing.
            if (removeGroup != null) {
                groups.remove(removeGroup);
            }
        }
    }

    private void updateGroup(Group group){
        synchronized (groups) {
            // Which entry counts as the same depends on Group.equals; the entry is removed and
            // then appended, so an updated group always ends up last.
            if (groups.contains(group)) {
                groups.remove(group);
            }
            groups.add(group);
        }
    }


    private void loadGroups(){

        // The previous load is dropped before a new one starts, so only the latest load's
        // subscriber is kept in the field.
        if(subscription!=null){
            subscription.unsubscribe();
        }

        subscription=Observable.create(new Observable.OnSubscribe<List<Group>>() {
            @Override
            public void call(Subscriber<? super List<Group>> subscriber) {
                try {
                    // Runs on an io thread because of subscribeOn; a thrown exception goes to
                    // onError, which only prints it and leaves the cache unchanged.
                    subscriber.onNext(MyGroups.getInstance().getAllGroupDb());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<Group>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(List<Group> groups) {
                // There is no observeOn, so this runs on the io thread, and the lock inside
                // setGroups is what orders it against readers.
                setGroups(groups);
            }
        });
    }


    /**
     * Unlike init, this reads the database on the calling thread and does not clear first; if the
     * read throws or returns null, the previous contents stay.
     */
    public void initSync() {
        if(RxJavaUtils.isSubscribed(subscription)){
            subscription.unsubscribe();
        }

        try {
            setGroups(MyGroups.getInstance().getAllGroupDb());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
