/*
 * Singleton holding the evaluation module's environment type. getEnvironment returns null until
 * init runs.
 */
package com.nd.hy.android.ele.evaluation.config;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * 评价模块的设置：运行环境。
 */
public final class EleEvaluationConfig {

    private static final EleEvaluationConfig INSTANCE = new EleEvaluationConfig();

    private ProtocolConstant.ENV_TYPE mEnvironment;

    private EleEvaluationConfig() {
    }

    public static EleEvaluationConfig getInstance() {
        return INSTANCE;
    }

    public void init(ProtocolConstant.ENV_TYPE environment) {
        // Each call overwrites the value, so the last init wins.
        mEnvironment = environment;
    }

    public ProtocolConstant.ENV_TYPE getEnvironment() {
        return mEnvironment;
    }
}
