/*
 * Answers questions about a group from the group table stored on the device, read through
 * MyGroups: the name prefix for department groups, whether the group uses the burn-after-reading
 * policy, the full list of my groups wrapped as an Observable, and whether a gid appears in a
 * given list. A group missing from the local table is treated as neither a department group nor a
 * burn group.
 */
package com.nd.module_im.group.util;

import com.nd.module_im.R;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.enumConst.GroupMsgPolicy;
import nd.sdp.android.im.sdk.group.enumConst.GroupTag;
import nd.sdp.android.im.core.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * 群的类别：部门群的名称前缀，阅后即焚群，是否在我的群中
 */
public final class GroupTypeUtils {

    private GroupTypeUtils() {
    }

    /**
     * @return 部门群为“[部门]”，其余为空（读本地群表）
     */
    public static CharSequence getNamePrefix(String gid) {
        // getNamePrefix takes the gid as a String and converts it with StringUtils.getLong, while
        // isBurnGroup takes a long directly.
        Group group = MyGroups.getInstance().getLocalGroupByGid(StringUtils.getLong(gid));
        if (group != null && group.getTag() == GroupTag.DEPARTMENT.getValue()) {
            return AppFactory.instance().getApplicationContext().getString(R.string.im_chat_department_group_prefix);
        }
        // Returns empty rather than null, so callers can put the result in front of a name without
        // a null check.
        return "";
    }

    /**
     * @return 本地群表中该群是否为阅后即焚群
     */
    public static boolean isBurnGroup(long gid) {
        Group group = MyGroups.getInstance().getLocalGroupByGid(gid);
        return group != null && group.getMsgPolicy() == GroupMsgPolicy.Burn;
    }

    /**
     * @return 我的群（本地群表）
     */
    public static Observable<List<Group>> getGroupList() {
        // The table is read only when a subscriber subscribes, on whatever thread subscribes. It
        // emits one list and then completes.
        return Observable.create(new Observable.OnSubscribe<List<Group>>() {
            @Override
            public void call(Subscriber<? super List<Group>> subscriber) {
                subscriber.onNext(MyGroups.getInstance().getAllGroupDb());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * This is a linear scan comparing gids. A null list and an empty list both give false.
     */
    public static boolean isInGroupList(long gid, List<Group> groups) {
        if (groups != null) {
            for (Group group : groups) {
                if (group.getGid() == gid) {
                    return true;
                }
            }
        }
        return false;
    }
}
