/*
 * Public-field request body that CsSessionCommand posts to log_sessions.
 */
package com.nd.setting.helper.cs;

/**
 * 申请上传日志会话时报告的设备信息；续传时带上次的 msg_id。
 */
public class CsInfo {
    public String model;
    public String imei;
    public String network_type;
    public String os_ver;
    public String platform_type;
    public String msg_id;
}
