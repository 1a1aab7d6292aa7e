/*
 * A lazily built singleton. On the first getInstance call it reads each service host from the
 * configuration properties for this component and channel, and uses a built-in default URL when a
 * value is null or empty. The getters then return these cached strings. Nothing reloads them, so
 * later property changes are not seen by an instance that already exists.
 */
package com.nd.ele.android.exp.data.config;

import android.text.TextUtils;

import com.nd.ele.android.exp.data.common.ServiceKeys;
import com.nd.hy.android.frame.utils.EleConfigPropertyUtils;

/**
 * 从EleConfigProperties动态获得
 */

public class ExpDataConfig {

    /**
     * Volatile is needed for the double-checked locking below, so that other threads see a fully
     * constructed instance and not a partly built one.
     */
    private static volatile ExpDataConfig sInstance;

    private String mPkUrl;
    private String mPkGatewayUrl;

    private String mPeriodUrl;
    private String mPeriodGatewayUrl;

    private String mOnlineExamGatewayUrl;


    private String mExamUrl;
    private String mResourceUrl;

    private String mAnswerUrl;
    private String mMarkUrl;

    private String mWqApiUrl;
    private String mWqGatewayUrl;

    private String mExerciseCourseApiUrl;

    private String mAbilityGatewayApiUrl;

    private String mAbilityApiUrl;

    /**
     * 私有的构造函数
     */
    private ExpDataConfig() {
        // The constructor does all lookups once, so each host is fixed for the life of the
        // singleton.
        init(ServiceKeys.COMPONENT_ID, ServiceKeys.CHANNEL_NAME);
    }

    /**
     * Get instance of ExpDataConfig.
     *
     * @return ExpDataConfig instance.
     */
    public static ExpDataConfig getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two racing threads from both constructing it.
        if (sInstance == null) {
            synchronized (ExpDataConfig.class) {
                if (sInstance == null) {
                    sInstance = new ExpDataConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取pkHost
     *
     * @return pkHost
     */
    public String getPkUrl() {
        // Like every getter here, it returns the value set during construction. Because of the
        // fallbacks in init, that value is never null or empty.
        return mPkUrl;
    }

    /**
     * 获取PKGatewayUrl
     *
     * @return pkGateway
     */
    public String getPkGatewayUrl() {
        return mPkGatewayUrl;
    }

    public String getPeriodUrl() {
        return mPeriodUrl;
    }

    public String getPeriodGatewayUrl() {
        return mPeriodGatewayUrl;
    }

    public String getOnlineExamGatewayUrl() {
        return mOnlineExamGatewayUrl;
    }

    public String getExamUrl() {
        return mExamUrl;
    }

    public String getResourceUrl() {
        return mResourceUrl;
    }

    public String getAnswerUrl() {
        return mAnswerUrl;
    }

    public String getMarkUrl() {
        return mMarkUrl;
    }

    public String getWqApiUrl() {
        return mWqApiUrl;
    }

    public String getWqGatewayUrl() {
        return mWqGatewayUrl;
    }


    public String getExerciseCourseApiUrl() {
        return mExerciseCourseApiUrl;
    }

    public String getAbilityGatewayApiUrl() {
        return mAbilityGatewayApiUrl;
    }

    public String getAbilityApiUrl() {
        return mAbilityApiUrl;
    }

    /**
     * Each field follows the same pattern: look up the value by its key, then fall back to a
     * default when TextUtils.isEmpty is true, which covers both null and "". For example, if the
     * PK_HOST lookup returns "", mPkUrl becomes the default PK API address.
     */
    private void init(String componentId, String channelName) {
        mPkUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.PK_HOST);
        if (TextUtils.isEmpty(mPkUrl)) {
            mPkUrl = "http://elearning-pk-api.edu.service.example";
        }
        mPkGatewayUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.PK_GATEWAY_HOST);
        if (TextUtils.isEmpty(mPkGatewayUrl)) {
            mPkGatewayUrl = "http://elearning-pk-gateway.edu.service.example";
        }

        mPeriodUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.PERIOD_HOST);
        if (TextUtils.isEmpty(mPeriodUrl)) {
            // This default ends with a slash, while the gateway default below does not. Callers
            // that join paths must allow for both forms.
            mPeriodUrl = "http://elearning-periodicexam-api.service.example/";
        }
        mPeriodGatewayUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.PERIOD_Gateway_HOST);
        if (TextUtils.isEmpty(mPeriodGatewayUrl)) {
            mPeriodGatewayUrl = "http://elearning-periodicexam-gateway.service.example";
        }
        mOnlineExamGatewayUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.ONLINE_EXAM_Gateway_HOST);
        if (TextUtils.isEmpty(mOnlineExamGatewayUrl)) {
            mOnlineExamGatewayUrl = "http://elearning-onlineexam-gateway.service.example";
        }

        mExamUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.EXAM_HOST);
        if (TextUtils.isEmpty(mExamUrl)) {
            mExamUrl = "http://elearning-exam-api.edu.service.example/";
        }

        // This field is filled from the resource gateway key, not from a separate API key.
        mResourceUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.RESOURCE_GATEWAY_HOST);
        if (TextUtils.isEmpty(mResourceUrl)) {
            mResourceUrl = "http://resource-gateway.edu.service.example";
        }
        mAnswerUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.ANSWER_HOST);
        if (TextUtils.isEmpty(mAnswerUrl)) {
            mAnswerUrl = "http://elearning-answer-api.edu.service.example";
        }
        mMarkUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.MARK_HOST);
        if (TextUtils.isEmpty(mMarkUrl)) {
            mMarkUrl = "http://elearning-mark-api.edu.service.example";
        }
        mWqApiUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.WQ_API_HOST);
        if (TextUtils.isEmpty(mWqApiUrl)) {
            mWqApiUrl = "https://wrong-question-api.service.example";
        }
        mWqGatewayUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.WQ_GATEWAY_HOST);
        if (TextUtils.isEmpty(mWqGatewayUrl)) {
            mWqGatewayUrl = "https://wrong-question-gateway.service.example";
        }

        mExerciseCourseApiUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.EXERCISE_COURSE_HOST);
        if (TextUtils.isEmpty(mExerciseCourseApiUrl)) {
            mExerciseCourseApiUrl = "https://elearning-course-exercise-api.service.example/";
        }

        // Read from ABILITY_GATEWAY_HOST, while mAbilityApiUrl below is read from
        // ABILITY_API_HOST.
        mAbilityGatewayApiUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.ABILITY_GATEWAY_HOST);
        if (TextUtils.isEmpty(mAbilityGatewayApiUrl)) {
            mAbilityGatewayApiUrl = "https://ability-exam-gateway.service.example/";
        }

        mAbilityApiUrl = EleConfigPropertyUtils.getServerHost(componentId, channelName, ServiceKeys.ABILITY_API_HOST);
        if (TextUtils.isEmpty(mAbilityApiUrl)) {
            mAbilityApiUrl = "http://ability-exam-api.edu.service.example/";
        }
    }
}
