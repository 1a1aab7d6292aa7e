/*
 * Base for the lecture REST DAOs. Both get overloads open a ClientResource with the CA string,
 * protocol and trace info inherited from RestDao. They add an X-Gaea-Authorization header built
 * from the sync app key, bind the caller's parameter map and issue a blocking GET. A
 * ResourceException is wrapped in DaoException, so subclasses handle one checked exception type.
 */
package com.nd.sdp.elearning.lecturesdk.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.hy.android.frame.ElearningConfigs;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;
import java.util.Map;

public abstract class LectureBaseDao<T> extends RestDao<T> {
    public LectureBaseDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected <R> R get(String uri, Map<String, Object> param, TypeReference<R> typeReference) throws DaoException {
        ClientResource cr = new ClientResource(uri, getCAString(), getProtocol(), getTraceInfo());
        cr.bindArgument(param);
        // For a sync app key k the value is GAEA id="k", with the key wrapped in literal double
        // quotes.
        String gaeaAuthorization = "GAEA id=\"" + ElearningConfigs.getSyncAppKey() + "\"";
        if (gaeaAuthorization == null) {
            gaeaAuthorization = "";
        }
        cr.addHeader("X-Gaea-Authorization", gaeaAuthorization);
        try {
            String json = cr.get();
            // The body is parsed here rather than by ClientResource, so generic result types
            // described by the TypeReference survive.
            R r = jsonToObject(typeReference, json);
            return r;
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }

    /**
     * Parses with the shared mapper from Json2Std. An IOException from Jackson, such as malformed
     * JSON or a type mismatch, is logged and rethrown as DaoException with code 0 and the parser's
     * message.
     */
    private <R> R jsonToObject(TypeReference<R> tr, String json) throws DaoException {
        R r;
        Logger.d(getClass(), "toObject start");
        try {
            r = Json2Std.getObectMapper().readValue(json, tr);
        } catch (IOException e) {
            Logger.w("RestDao", e.getMessage());
            throw new DaoException(0, e.getMessage());
        }
        Logger.d(getClass(), "toObject end");
        return r;
    }

    @Override
    protected <R> R get(String uri, Map<String, Object> param, Class<R> returnClass) throws DaoException {
        ClientResource cr = new ClientResource(uri, getCAString(), getProtocol(), getTraceInfo());
        String gaeaAuthorization = "GAEA id=\"" + ElearningConfigs.getSyncAppKey() + "\"";
        if (gaeaAuthorization == null) {
            gaeaAuthorization = "";
        }
        cr.addHeader("X-Gaea-Authorization", gaeaAuthorization);
        cr.bindArgument(param);
        try {
            // Conversion of the body to returnClass is left to ClientResource, unlike the
            // TypeReference overload.
            return cr.get(returnClass);
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }


}
