/*
 * Holds protocol constants; the only one defined is the runtime-environment enum, with seven
 * values.
 */
package com.nd.smartcan.appfactory.keying;

/**
 * 应用工厂协议常量。
 */
public final class ProtocolConstant {

    /**
     * 运行环境，由配置项 env_client 决定。
     */
    public enum ENV_TYPE {
        DEV, TEST, PRE_FORMAL, FORMAL, FORMAL_B, AWS, PARTY_HOME
    }

    private ProtocolConstant() {
    }
}
