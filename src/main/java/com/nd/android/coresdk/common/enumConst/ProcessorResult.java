package com.nd.android.coresdk.common.enumConst;

/**
 * 消息处理环节的结果：FINISH 为已处理完，后续环节不再处理
 */
public enum ProcessorResult {
    CONTINUE,
    FINISH
}
