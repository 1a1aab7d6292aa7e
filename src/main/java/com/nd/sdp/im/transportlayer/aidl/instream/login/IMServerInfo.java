/*
 * Immutable host and port of the IM server, passed to startIM; the port is stored without a range
 * check.
 */
package com.nd.sdp.im.transportlayer.aidl.instream.login;

/**
 * IM 服务地址
 */
public class IMServerInfo {
    private final String mHost;
    private final int mPort;

    public IMServerInfo(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public String getHost() {
        return mHost;
    }

    public int getPort() {
        return mPort;
    }
}
