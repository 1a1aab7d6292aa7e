package com.nd.im.contactscache;

/**
 * 联系人缓存的种类
 */
public enum ContactCacheType {
    /** UC 用户 */
    USER,
    /** 好友 */
    FRIEND,
    /** 群 */
    GROUP,
    /** 应用代理（系统帐号） */
    AGENT,
    /** 公众号 */
    PSP
}
