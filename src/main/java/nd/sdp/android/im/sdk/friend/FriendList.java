/*
 * One page of friends that Jackson reads from the items array, deserializing each element as a
 * Friend.
 */
package nd.sdp.android.im.sdk.friend;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页好友
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FriendList {
    @JsonProperty("items")
    @JsonDeserialize(contentAs = Friend.class)
    private List<Friend> items;

    public FriendList() {
    }

    /**
     * Package-private so that MyFriends can build an empty page from null.
     */
    FriendList(List<Friend> items) {
        this.items = items;
    }

    public List<Friend> getList() {
        // A missing items array yields a fresh empty list, so callers can iterate without a null
        // check; adding to that list does not change this page.
        return items == null ? new ArrayList<Friend>() : items;
    }
}
