/*
 * Process-wide holder for the current member implementation, which other code installs through
 * setImplement and reads back as an id.
 */
package com.nd.smartcan.datalayer.tools;

import com.nd.smartcan.datalayer.interfaces.IMember;

/**
 * 当前成员的提供者，由账号模块设置。
 */
public final class MemberWrapper {

    private static final MemberWrapper INSTANCE = new MemberWrapper();
    /**
     * Stays null until setImplement runs, which is why getId needs its fallback.
     */
    private IMember mMember;

    private MemberWrapper() {
    }

    public static MemberWrapper instance() {
        return INSTANCE;
    }

    public void setImplement(IMember member) {
        mMember = member;
    }

    /**
     * @return 当前成员id，没有设置时为 "0"
     */
    public String getId() {
        return mMember == null ? "0" : mMember.getId();
    }
}
