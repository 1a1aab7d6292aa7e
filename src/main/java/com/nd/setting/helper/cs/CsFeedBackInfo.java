/*
 * Public-field body posted to log_feedbacks and also read back as that request's reply.
 */
package com.nd.setting.helper.cs;

/**
 * 日志上传的结果：是否成功、说明、msg_id 与上传文件的 dentry_id。
 */
public class CsFeedBackInfo {
    public boolean success;
    public String msg;
    public String msg_id;
    public String dentry_id;
}
