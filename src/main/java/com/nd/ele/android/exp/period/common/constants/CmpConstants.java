/*
 * String constants for component page routing: page host addresses, a page name, parameter keys,
 * parameter values and event names. They are grouped in static nested classes. GoPageHelper joins
 * a PageHost address and a PageName into a navigation URL, and uses Param keys for its query
 * parameters.
 */
package com.nd.ele.android.exp.period.common.constants;

/**
 *@desc Cmp相关常量
 */
public class CmpConstants {
    public CmpConstants() {
    }

    public static class PageHost {
        /**
         * 报名
         */
        public static final String ERROLL = "cmp://com.nd.sdp.component.elearn-enroll/";

        /**
         * 考试播放器
         */
        public static final String EXAM_PLAYER = "cmp://com.nd.sdp.component.elearning-exam-player/";

        /**
         * 考试结果
         */
        public static final String EXAM_RESULT = EXAM_PLAYER + "exam_result";

        /**
         * 考试分数结果
         */
        public static final String EXAM_SCORE_RESULT = EXAM_PLAYER + "exam_score_result";

        /**
         * 在线考试结果
         */
        public static final String ONLINE_EXAM_SCORE_RESULT = EXAM_PLAYER + "online_exam_score_result";

        /**
         * 能力评测
         */
        public static final String ABILITY_RESULT = EXAM_PLAYER + "ability_result";
    }

    /**
     * GoPageHelper.goPageToEnroll appends ENROLL to PageHost.ERROLL to form the enroll page URL.
     */
    public static class PageName {
        /**
         * 报名页
         */
        public static final String ENROLL = "enroll";
    }

    /**
     * 参数
     */
    public static class Param {
        public static final String FRAME_LAYOUT_ID = "FRAME_LAYOUT_ID";
        /**
         * goPageToEnroll puts the exam id under this key.
         */
        public static final String UNIT_ID = "unit_id";
        public static final String OBJECT_ID = "object_id";
        /**
         * goPageToEnroll sends this key only when its type argument is non-empty.
         */
        public static final String TYPE = "type";

        /** 创建检测考试按钮 */
        public static final String CTF_BTN = "CTF_BTN";

        /** 创建检测考试Fragment所在的FragmentManager */
        public static final String FRAGMENT_MANAGER = "FRAGMENT_MANAGER";

        /** CTF是否存在 */
        public static final String IS_EXIST = "IS_EXIST";
    }

    /**
     * 值
     */
    public static class Value {
        /**
         * Both Value constants hold the string "1". A check on one of them will also match the
         * other.
         */
        public static final String RESULT_ORIGIN_HISTORY = "1";


        public static final String SYNC_PROGRESS = "1";
    }

    /**
     * Event
     */
    public static class Event {
        /**
         * 往Map中填充考后检测
         */
        public static final String EVENT_FILL_EXAM_WITH_CTF = "EVENT_FILL_EXAM_WITH_CTF";

        public static final String EVENT_QUERY_DOES_CTF_EXIST = "EVENT_QUERY_DOES_CTF_EXIST";
    }
}
