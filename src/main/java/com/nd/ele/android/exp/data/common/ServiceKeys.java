/*
 * Constants for the component ID, the channel name and the property keys that ExpDataConfig uses
 * to look up each service host.
 */
package com.nd.ele.android.exp.data.common;

public class ServiceKeys {
    public static final String COMPONENT_ID = "com.nd.sdp.component.elearning-exam-player";
    public static final String CHANNEL_NAME = "examplayer";

    /**
     * These strings are used as lookup names exactly as written. Changing one means its configured
     * host is no longer found, and the built-in default is used instead.
     */
    public static final String PERIOD_Gateway_HOST = "perodicExamGateawayHost";
    public static final String PERIOD_HOST = "perodicExamApiHost";
    public static final String RESOURCE_GATEWAY_HOST = "resourceGatewayHost";
    public static final String EXAM_HOST = "examHost";

    public static final String MARK_HOST = "markApiHost";
    public static final String ANSWER_HOST = "answerApiHost";


    public static final String PK_HOST = "pkApiHost";
    public static final String PK_GATEWAY_HOST = "pkHost";

    public static final String ONLINE_EXAM_Gateway_HOST = "onlineExamGatewayHost";

    public static final String WQ_GATEWAY_HOST = "wqGatewayHost";
    public static final String WQ_API_HOST = "wqApiHost";

    public static final String EXERCISE_COURSE_HOST = "exerciseCourseApiHost";

    public static final String ABILITY_GATEWAY_HOST = "abilityGatewayHost";

    public static final String ABILITY_API_HOST = "abilityApiHost";

}
