/*
 * Kinds of friend change carried with each FriendOpManager event.
 */
package nd.sdp.android.im.sdk.friend.enumConst;

/**
 * 好友的变化
 */
public enum FriendOp {
    ADD,
    UPDATE,
    DELETE
}
