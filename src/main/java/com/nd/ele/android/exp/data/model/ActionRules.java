/*
 * Jackson maps this JSON reply: a flag, and an Action that has a code, a message and a Params with
 * one cmp link. None of the three classes has a setter, so their fields are filled only by
 * deserialization. They are Serializable, so a reply can be passed around whole.
 */
package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Whether the user may do an action; when not, what to do instead ("redirect" to a page or
 * "prompt" a message).
 */
public class ActionRules implements Serializable {
    @JsonProperty("result")
    private boolean result;
    @JsonProperty("action")
    private Action action;

    public boolean isResult() {
        return result;
    }

    public Action getAction() {
        return action;
    }

    public static class Action implements Serializable {
        @JsonProperty("code")
        private String code;
        @JsonProperty("message")
        private String message;
        @JsonProperty("params")
        private Params params;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public Params getParams() {
            return params;
        }

        public static class Params implements Serializable {
            /**
             * Maps the JSON key cmp_link. It is the page target when the action code asks for a
             * redirect.
             */
            @JsonProperty("cmp_link")
            private String cmpLink;

            public String getCmpLink() {
                return cmpLink;
            }
        }
    }
}
