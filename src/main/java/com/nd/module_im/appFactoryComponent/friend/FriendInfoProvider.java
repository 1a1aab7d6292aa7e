/*
 * Publishes friend data as a key-value provider named "com.nd.social.im.GetFriendInfo". getString
 * treats its key as a user id, reads that friend from the friend cache and returns JSON holding
 * "uid" and "remarkname", or null. The constructor subscribes to the friend-operation stream and
 * pushes changes keyed by user id: adds and updates send the new JSON, and deletes send null.
 */
package com.nd.module_im.appFactoryComponent.friend;

import android.support.v4.util.Pair;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk.FriendCacheManager;
import nd.sdp.android.im.sdk.friend.Friend;
import nd.sdp.android.im.sdk.friend.FriendOpManager;
import nd.sdp.android.im.sdk.friend.enumConst.FriendOp;

import org.json.JSONObject;

import rx.Subscriber;

public class FriendInfoProvider extends KvDataProviderBase {
    public FriendInfoProvider() {
        // Subscribes once per provider instance, so each friend add, update or delete emitted
        // afterwards becomes a change notification.
        FriendOpManager.getInstance().getFriendOpKeepAction()
                .subscribe(new Subscriber<Pair<FriendOp, Friend>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are only logged; no change is pushed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Pair<FriendOp, Friend> friendOpFriendPair) {
                        handleFriendOp(friendOpFriendPair);
                    }

                    private void handleFriendOp(Pair<FriendOp, Friend> friendOpFriendPair) {
                        switch (friendOpFriendPair.first) {
                            case ADD:
                            case UPDATE:
                                Friend friend = friendOpFriendPair.second;
                                // A friend with user id U and remark name R is sent as
                                // notifyChange(U, {"uid":U,"remarkname":R}).
                                notifyChange(friend.getUserId(), toJson(friend));
                                break;
                            case DELETE:
                                friend = friendOpFriendPair.second;
                                // A null value tells listeners that the entry for this user id is
                                // gone.
                                notifyChange(friend.getUserId(), null);
                            default:
                                break;
                        }
                    }
                });
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public List<String> getProviderFilter() {
        List<String> filter = new ArrayList<>();
        // The filter holds the same single name that getProviderName returns.
        filter.add("com.nd.social.im.GetFriendInfo");
        return filter;
    }

    @Override
    public String getProviderName() {
        return "com.nd.social.im.GetFriendInfo";
    }

    @Override
    public void upDate(Map<String, String> map) {

    }

    @Override
    public void upDate(String s, String s1) {

    }

    private String toJson(final Friend friend) {
        // Returns null for a null friend and also when building the JSON throws, so callers cannot
        // tell a missing friend from a failed conversion.
        String json = null;
        if (friend != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uid", friend.getUserId());
                jsonObject.put("remarkname", friend.getRemarkName());
                json = jsonObject.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public Float getFloat(String s) throws NumberFormatException {
        return null;
    }

    @Override
    public Integer getInt(String s) throws NumberFormatException {
        return null;
    }

    @Override
    public Long getLong(String s) throws NumberFormatException {
        return null;
    }

    @Override
    public String getString(String s) {
        // When the cache returns no friend for this id, toJson yields null.
        return toJson(FriendCacheManager.getInstance().getFriend(s));
    }
}
