package com.nd.android.sdp.im_plugin_sdk.chatIntimacy;

import android.support.v4.util.Pair;

import rx.Observable;

/**
 * IM 插件：聊天养成（与好友的亲密度等级）
 */
public interface IChatIntimacyFunction {

    /**
     * @return 与该好友的等级图标（功能关闭或还没有等级时为 null），及是否要播放升级奖励动画；
     * 等级或开关变化时再发出
     */
    Observable<Pair<String, Boolean>> getChatLevelIcon(String chatId);

    /**
     * 升级奖励动画已播放
     */
    void setBonusPlayed(String chatId);

    /**
     * @return 设置页的地址
     */
    String getChatIntimacySetting();
}
