/*
 * Contract the data layer uses to ask about the signed-in member and its identifiers.
 */
package com.nd.smartcan.datalayer.interfaces;

/**
 * 当前成员（登录用户），本地缓存按成员区分。
 */
public interface IMember {

    boolean isLogin();

    String memberSeq();

    String getId();
}
