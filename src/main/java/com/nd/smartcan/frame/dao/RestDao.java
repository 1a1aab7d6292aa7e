/*
 * Base for REST-backed data access. Each request builds a fresh ClientResource with the subclass's
 * certificate, protocol and trace info, binds the parameters into it, and turns a
 * ResourceException into a DaoException. Reads can map the JSON to a class or to a TypeReference;
 * post sends a body and maps the reply.
 */
package com.nd.smartcan.frame.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * REST 数据访问基类：T 为数据类型，getResourceUri 为资源地址。
 */
public abstract class RestDao<T> {

    private final String mTraceId;

    public RestDao() {
        this(null);
    }

    public RestDao(String traceId) {
        // A null or empty traceId is replaced by a random UUID, so every instance has a non-empty
        // id.
        mTraceId = traceId == null || traceId.length() == 0 ? UUID.randomUUID().toString() : traceId;
    }

    protected abstract String getResourceUri();

    public String getTraceId() {
        return mTraceId;
    }

    /**
     * @return 请求的跟踪信息
     */
    protected String getTraceInfo() {
        // Returns the trace id by default; subclasses may override it to send other trace info.
        return mTraceId;
    }

    /**
     * @return 服务端证书（Base64），null 为系统信任
     */
    protected String getCAString() {
        return null;
    }

    /**
     * @return SSL 协议，null 为默认
     */
    protected String getProtocol() {
        return null;
    }

    protected ClientResource newResource(String uri, Map<String, Object> param) {
        // A new resource is made for each call, so arguments bound for one request are not carried
        // into the next.
        ClientResource resource = new ClientResource(uri, getCAString(), getProtocol(), getTraceInfo());
        resource.bindArgument(param);
        return resource;
    }

    protected <R> R get(String uri, Map<String, Object> param, Class<R> returnClass) throws DaoException {
        try {
            return newResource(uri, param).get(returnClass);
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }

    protected <R> R get(String uri, Map<String, Object> param, TypeReference<R> typeReference) throws DaoException {
        try {
            String json = newResource(uri, param).get();
            // A null or empty body gives null instead of a parse error; a parse failure becomes a
            // DaoException with code 0.
            return json == null || json.length() == 0 ? null : Json2Std.getObectMapper().<R>readValue(json, typeReference);
        } catch (ResourceException e) {
            throw new DaoException(e);
        } catch (IOException e) {
            throw new DaoException(0, e.getMessage());
        }
    }

    /**
     * POST body（转为 JSON）到 uri。
     */
    protected <R> R post(String uri, Object body, Map<String, Object> param, Class<R> returnClass) throws DaoException {
        try {
            return newResource(uri, param).post(body, returnClass);
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }
}
