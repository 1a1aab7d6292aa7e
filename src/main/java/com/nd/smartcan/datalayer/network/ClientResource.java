/*
 * Gives the data layer its own name for the core REST client resource, built from a URI alone.
 */
package com.nd.smartcan.datalayer.network;

/**
 * 数据层的 REST 请求，即 com.nd.smartcan.core.restful.ClientResource。
 */
public class ClientResource extends com.nd.smartcan.core.restful.ClientResource {

    public ClientResource(String uri) {
        super(uri);
    }
}
