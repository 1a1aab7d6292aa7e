package com.nd.android.weiboui.task;

/**
 * 一次补取请求的来源标记：结果回来时据此找到要填的列表。
 */
public class AsyncRequestToken {

    /** 请求方自定的来源 */
    public int requestFrom;
    /** 计数请求的对象类型，空为微博 */
    public String objectType;
}
