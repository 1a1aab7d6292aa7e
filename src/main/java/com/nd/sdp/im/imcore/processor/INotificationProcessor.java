package com.nd.sdp.im.imcore.processor;

import android.os.Bundle;

/**
 * 按类型码处理传输层的一类通知（如 20001 送达、20002 回执统计）
 */
public interface INotificationProcessor {
    /**
     * @return 处理的通知类型码
     */
    int getType();

    void process(Bundle args);
}
