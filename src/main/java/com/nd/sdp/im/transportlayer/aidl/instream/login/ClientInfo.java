/*
 * Immutable client description made of version, model and network strings, passed to startIM with
 * the server and auth data; values are stored as given, nulls included.
 */
package com.nd.sdp.im.transportlayer.aidl.instream.login;

/**
 * 登录时上报的客户端信息
 */
public class ClientInfo {
    private final String mVersion;
    private final String mModel;
    private final String mNetwork;

    public ClientInfo(String version, String model, String network) {
        mVersion = version;
        mModel = model;
        mNetwork = network;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getModel() {
        return mModel;
    }

    public String getNetwork() {
        return mNetwork;
    }
}
