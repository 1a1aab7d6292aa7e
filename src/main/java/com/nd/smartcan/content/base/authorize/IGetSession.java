/*
 * Supplies the session UUID that upload and download requests add as a query parameter when it is
 * not null.
 */
package com.nd.smartcan.content.base.authorize;

import java.util.UUID;

/**
 * 提供内容服务的会话。
 */
public interface IGetSession {

    UUID getSession();
}
