package com.nd.ele.exercise.config;

import android.text.TextUtils;

/**
 * Hosts of the exercise services, set once the component is ready (EleExerciseComponent.init);
 * an empty host keeps the default.
 */
public class EleExerciseConfig {

    private static String sGatewayHost = "https://elearning-course-exercise-gateway.service.example/";
    private static String sApiHost = "https://elearning-course-exercise-api.service.example/";

    public static void init(String gatewayHost, String apiHost) {
        if (!TextUtils.isEmpty(gatewayHost)) {
            sGatewayHost = gatewayHost;
        }
        if (!TextUtils.isEmpty(apiHost)) {
            sApiHost = apiHost;
        }
    }

    public static String getGatewayHost() {
        return sGatewayHost;
    }

    public static String getApiHost() {
        return sApiHost;
    }
}
