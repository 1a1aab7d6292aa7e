/*
 * Settings row that lets the user add members to the current group. A click records an analytics
 * event, then reads the group and all of its members from the local database on an I/O thread.
 * Back on the main thread, it opens SelectMemberActivity with the current member URIs and a cap on
 * how many more may be picked. That cap depends on whether the group is a department group and on
 * its current size. Pending loads are held in a CompositeSubscription that release clears.
 */
package com.nd.module_im.group.setting.item;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.view.View;

import com.nd.module_im.R;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.group.activity.SelectMemberActivity;
import com.nd.module_im.group.setting.item2.SimpleItem;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.enumConst.GroupTag;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 添加成员
 */
public class AddMemberItem extends SimpleItem {

    /**
     * Holds each in-flight member load so that release can unsubscribe them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public AddMemberItem(Activity activity) {
        super(activity);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void setupContent() {
        label.setText(R.string.im_chat_add_group_member);
    }

    @Override
    public void onClick(View v) {
        EventAspect.triggerEvent("IM_group_set_1", "添加群成员");
        // The lookup runs on Schedulers.io() and its result is delivered on the main thread,
        // because openMemberSelector starts an activity and the error path shows a toast.
        subscriptions.add(
                loadGroupMembers()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<Pair<Group, List<GroupMember>>>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void call(Pair<Group, List<GroupMember>> stringListPair) {
                                onMembersLoaded(stringListPair);
                            }

                            public void onMembersLoaded(Pair<Group, List<GroupMember>> stringListPair) {
                                // Pair.first is the group and Pair.second is its member list, as
                                // built in loadGroupMembers.
                                openMemberSelector(stringListPair.first, stringListPair.second);
                            }
                        }, new Action1<Throwable>() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(Hack.class);
                                }
                            }

                            @Override
                            public void call(Throwable throwable) {
                                onLoadError(throwable);
                            }

                            public void onLoadError(Throwable throwable) {
                                // On a failed lookup no selector is opened; the user only sees the
                                // failure toast.
                                throwable.printStackTrace();
                                showToast(R.string.im_chat_get_members_in_the_group_failed);
                            }
                        })
        );
    }

    /**
     * Nothing is read until onClick subscribes, and every subscription repeats the lookup.
     */
    private Observable<Pair<Group, List<GroupMember>>> loadGroupMembers() {
        return Observable.create(new Observable.OnSubscribe<Pair<Group, List<GroupMember>>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(Subscriber<? super Pair<Group, List<GroupMember>>> subscriber) {
                subscribeMembers(subscriber);
            }

            public void subscribeMembers(Subscriber<? super Pair<Group, List<GroupMember>>> subscriber) {
                try {
                    // The group is found by the groupId bound from the extras, and its members are
                    // read from the database rather than the network.
                    Group group = _IMManager.instance.getMyGroups().getLocalGroupByGid(groupId);
                    subscriber.onNext(Pair.create(group, group.getMembersAllFromDb()));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Worked example for a non-department group. With 480 members the limit is 500 - 480 = 20;
     * that is not above 50, so 20 is kept with the group-full message naming 500. With 100
     * members, 400 exceeds 50, so the limit becomes 50 with the per-selection message.
     */
    private void openMemberSelector(Group group, List<GroupMember> members) {
        int limit;
        String overLimitString;
        if (group.getTag() != GroupTag.DEPARTMENT.getValue()) {
            limit = MAX_GROUP_MEMBER_SIZE - members.size();
            overLimitString = context.getString(R.string.im_chat_group_member_over_limit, String.valueOf(MAX_GROUP_MEMBER_SIZE));
            if (limit > MAX_ADD_GROUP_MEMBER_ONCE) {
                limit = MAX_ADD_GROUP_MEMBER_ONCE;
                overLimitString = context.getString(R.string.im_chat_select_user_reach_limit, String.valueOf(MAX_ADD_GROUP_MEMBER_ONCE));
            }
        } else {
            // Department groups ignore the current size and allow up to 50 per selection.
            limit = MAX_ADD_GROUP_MEMBER_ONCE;
            overLimitString = context.getString(R.string.im_chat_select_user_reach_limit, MAX_ADD_GROUP_MEMBER_ONCE);
        }

        ArrayList<String> memberUris = new ArrayList<>();
        for (GroupMember groupMember : members) {
            memberUris.add(groupMember.getUri());
        }

        // The existing URIs, an AddMemberAction bound to this group, the limit and the over-limit
        // text all go to the selector.
        SelectMemberActivity.start(context,
                memberUris,
                new SelectMemberActivity.AddMemberAction(groupId),
                limit,
                overLimitString
        );
    }

    /**
     * Total member cap for non-department groups, and the most members that can be chosen in one
     * selection.
     */
    private final static int MAX_GROUP_MEMBER_SIZE = 500;
    private final static int MAX_ADD_GROUP_MEMBER_ONCE = 50;

    @Override
    public void release() {
        super.release();
        // The base release dismisses the progress dialog first. clear unsubscribes pending loads
        // but leaves the container usable for later clicks.
        subscriptions.clear();
    }
}
