/*
 * Wraps the relation service's REST calls. call(method, path, body) serializes the body to JSON,
 * sends it with the chosen verb to the server URL plus path, and returns the reply text; the typed
 * call overload passes that text through parse into the requested class. observe wraps such a
 * blocking call in an Observable, so the service classes run it only on subscription. Client
 * errors and parser errors both surface as DaoException.
 */
package com.nd.sdp.relationsdk.service.impl;

import com.fasterxml.jackson.databind.JavaType;
import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 关系服务的 REST 调用：path 相对于 RelationSdkManager 的服务地址，请求与应答为 JSON。
 */
final class RelationRest {

    /**
     * Verb codes for call; any value other than POST, PUT or DELETE is sent as a GET.
     */
    static final int GET = 0;
    static final int POST = 1;
    static final int PUT = 2;
    static final int DELETE = 3;

    private RelationRest() {
    }

    /**
     * Returns null for a blank reply, otherwise the reply parsed into type; a failure in either
     * the request or the parse arrives as DaoException.
     */
    static <T> T call(int method, String path, Object body, Class<T> type) throws DaoException {
        return parse(call(method, path, body), Json2Std.getObectMapper().getTypeFactory().constructType(type));
    }

    static <T> T parse(String json, JavaType type) throws DaoException {
        // A missing or whitespace-only reply gives null rather than a parse error, so callers such
        // as VisibilityServiceImpl.valid must handle null.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return Json2Std.getObectMapper().readValue(json, type);
        } catch (IOException e) {
            // A parse failure becomes a DaoException with code 0 and the parser's message.
            throw new DaoException(0, e.getMessage());
        }
    }

    /**
     * @return 应答的 JSON 文本
     */
    static String call(int method, String path, Object body) throws DaoException {
        // The path is appended to the server URL as is; no separator is inserted between them.
        ClientResource resource = new ClientResource(RelationSdkManager.INSTANCE.getServerUrl() + path);
        try {
            // The body is serialized before the verb is chosen, so a body passed with GET or
            // DELETE is still serialized but is not sent.
            String content = body == null ? null : Json2Std.getObectMapper().writeValueAsString(body);
            switch (method) {
                case POST:
                    return resource.post(content);
                case PUT:
                    // A PUT with a null body adds no field.
                    if (content != null) {
                        resource.addField(content);
                    }
                    return resource.put();
                case DELETE:
                    return resource.delete();
                default:
                    return resource.get();
            }
        } catch (ResourceException e) {
            // The ResourceException is wrapped whole so callers can read the HTTP status from the
            // DaoException, as getDisplayByUidAndType does for 404.
            throw new DaoException(e);
        } catch (IOException e) {
            throw new DaoException(0, e.getMessage());
        }
    }

    /**
     * @return 订阅时执行 callable 的 Observable
     */
    static <T> Observable<T> observe(Callable<T> callable) {
        // Nothing runs until subscription, and an exception thrown by the callable reaches the
        // subscriber's onError.
        return Observable.fromCallable(callable);
    }
}
