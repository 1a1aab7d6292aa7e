/*
 * Builds the train gateway and train API addresses. A non-empty host from configuration is
 * returned unchanged; otherwise the address is derived from the service name and the environment
 * type.
 */
package com.nd.hy.android.e.train.certification.library;

import android.text.TextUtils;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * 培训认证服务地址：组件配置给出的地址优先，否则按运行环境取默认地址。
 */
public final class TrainCertificationPropertyHelper {

    private TrainCertificationPropertyHelper() {
    }

    public static String getBaseUrl(ProtocolConstant.ENV_TYPE envType, String host) {
        return pick(host, "elearning-train-gateway", envType);
    }

    public static String getTrainApiUrl(ProtocolConstant.ENV_TYPE envType, String host) {
        return pick(host, "elearning-train-api", envType);
    }

    private static String pick(String host, String service, ProtocolConstant.ENV_TYPE envType) {
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        // FORMAL or a null env type adds no suffix. Otherwise the constant name is lower-cased and
        // its underscores become hyphens, so a type named AB_CD gives service
        // "elearning-train-api-ab-cd".
        String suffix = envType == null || envType == ProtocolConstant.ENV_TYPE.FORMAL ? ""
                : "-" + envType.name().toLowerCase().replace('_', '-');
        return "http://" + service + suffix + ".edu.service.example/";
    }
}
