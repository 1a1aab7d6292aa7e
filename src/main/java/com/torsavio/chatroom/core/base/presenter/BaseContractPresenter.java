/*
 * Contract for a presenter whose one required call, destroy, releases its work.
 */
package com.torsavio.chatroom.core.base.presenter;

/**
 * 聊天室各部分的 presenter：界面销毁时释放
 */
public interface BaseContractPresenter {

    void destroy();
}
