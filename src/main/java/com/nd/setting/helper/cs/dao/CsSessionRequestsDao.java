/*
 * REST DAO whose resource URI is BASE_URL plus a resource name fixed at construction, defaulting
 * to log_sessions. post sends a body to that URI and parses the reply into the requested class.
 */
package com.nd.setting.helper.cs.dao;

import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.Map;

/**
 * 日志反馈服务：log_sessions 申请上传日志的会话，log_feedbacks 报告上传的结果。
 */
public class CsSessionRequestsDao extends RestDao<Object> {

    public static final String BASE_URL = "https://log.feedback.example/v0.1/";

    private final String mResource;

    /**
     * 申请会话（POST log_sessions）
     */
    public CsSessionRequestsDao() {
        this("log_sessions");
    }

    /**
     * @param resource BASE_URL 下的资源，如 log_feedbacks
     */
    public CsSessionRequestsDao(String resource) {
        mResource = resource;
    }

    @Override
    protected String getResourceUri() {
        // BASE_URL already ends in a slash, so the resource name is appended directly, e.g.
        // BASE_URL followed by log_feedbacks.
        return BASE_URL + mResource;
    }

    public <R> R post(Object body, Map<String, Object> param, Class<R> returnClass) throws DaoException {
        return post(getResourceUri(), body, param, returnClass);
    }
}
