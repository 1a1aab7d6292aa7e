package com.nd.sdp.star.starmodule.dao;

import com.nd.smartcan.core.restful.ClientResource;

import java.util.Map;

/**
 * StarHttpDao on the smartcan REST client; the resource of each call comes from the resource
 * factory, so a request can give its own (certificate, protocol, headers).
 */
public class StarHttpDaoImpl implements StarHttpDao {

    /**
     * Makes the client resource of a call.
     */
    public interface ClientResourceFactory {
        ClientResource getClientResource(String uri);
    }

    private ClientResourceFactory mResourceFactory = new ClientResourceFactory() {
        @Override
        public ClientResource getClientResource(String uri) {
            return new ClientResource(uri);
        }
    };

    public void setResourceFactory(ClientResourceFactory resourceFactory) {
        mResourceFactory = resourceFactory;
    }

    private ClientResource resource(String url, Map<String, Object> args) {
        ClientResource resource = mResourceFactory.getClientResource(url);
        resource.bindArgument(args);
        return resource;
    }

    @Override
    public <T> T doGet(String url, Map<String, Object> args, Class<T> clazz) throws Exception {
        return resource(url, args).get(clazz);
    }

    @Override
    public <T> T doPost(String url, Object body, Map<String, Object> args, Class<T> clazz) throws Exception {
        return resource(url, args).post(body, clazz);
    }
}
