/*
 * Groups global event bus names under Name and payload keys under Key as public string constants.
 * Unlike ExpHermesEvents, three of the four names are bare upper-case words, and SUBMIT_SUCCESS
 * uses an underscored prefix.
 */
package com.nd.ele.android.exp.core.common.event;

/**
 * Global Event Bus Host Enumeration
 * SDP
 */

public class ExpSdpEvents {

    public static class Name {

        public static final String ELENROLL_STATE_CHANGE = "ELENROLL_STATE_CHANGE";

        public static final String EVENT_EXAM_CTF_APPLICABLE  = "EVENT_EXAM_CTF_APPLICABLE";

        public static final String EVENT_EXAM_SCROLL_TO_TOP = "EVENT_EXAM_SCROLL_TO_TOP";

        public static final String SUBMIT_SUCCESS = "ele_exp_core_submit_success";

        public Name() {
        }
    }

    public static class Key {

        /**
         * A payload key, not an event name.
         */
        public static final String LATEST_ANSWER_TIME = "latest_answer_time";

        public Key() {
        }
    }

    public ExpSdpEvents() {
    }
}
