/*
 * Names the two directions in which a friend's intimacy level can change.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.event;

/**
 * 与某人的亲密度等级变化
 */
public enum ChatLevelEvent {
    UPGRADE,
    DEGRADE
}
