package com.nd.smartcan.content.base.event;

/**
 * 内容服务日志的上报者，初始化内容服务时给出。
 */
public interface IUploadCsLog {
}
