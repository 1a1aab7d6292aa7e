/*
 * A checked exception that is built from a message alone, with no cause.
 */
package com.nd.contentService;

/**
 * 内容服务的传输不能开始（如参数不全、文件不存在）。
 */
public class ContentServiceException extends Exception {

    public ContentServiceException(String message) {
        super(message);
    }
}
