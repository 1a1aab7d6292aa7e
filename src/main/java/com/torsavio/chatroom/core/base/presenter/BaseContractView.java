package com.torsavio.chatroom.core.base.presenter;

/**
 * 聊天室各部分 presenter 驱动的界面
 */
public interface BaseContractView {
}
