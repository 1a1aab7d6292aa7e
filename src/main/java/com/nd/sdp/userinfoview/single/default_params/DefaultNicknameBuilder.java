/*
 * Mutable holder for one nickname; setNickname returns this so calls can chain, and getNickname
 * returns null until set.
 */
package com.nd.sdp.userinfoview.single.default_params;

/**
 * 用户信息视图在取到用户信息前显示的名称。
 */
public class DefaultNicknameBuilder {

    private String mNickname;

    public DefaultNicknameBuilder setNickname(String nickname) {
        mNickname = nickname;
        return this;
    }

    public String getNickname() {
        return mNickname;
    }
}
