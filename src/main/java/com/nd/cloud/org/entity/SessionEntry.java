/*
 * Pair of upload directory path and session id string, exposed through getters only.
 */
package com.nd.cloud.org.entity;

/**
 * 内容服务的上传会话：上传的目录与会话id（UUID 形式）。
 */
public class SessionEntry {

    private String path;
    private String session;

    public String getPath() {
        return path;
    }

    public String getSession() {
        return session;
    }
}
