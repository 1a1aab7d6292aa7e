package com.nd.sdp.star.starmodule.dao;

import java.util.Map;

/**
 * REST calls of the star module. ${name} in a url takes the value of args, else the global one
 * (GlobalHttpConfig).
 */
public interface StarHttpDao {

    <T> T doGet(String url, Map<String, Object> args, Class<T> clazz) throws Exception;

    /**
     * @param body the request body, sent as JSON
     */
    <T> T doPost(String url, Object body, Map<String, Object> args, Class<T> clazz) throws Exception;
}
