/*
 * Base of server replies holding Code and the two message strings. getErrorMessage falls back to
 * Message when the server sent no ErrorMessage.
 */
package com.nd.cloud.org.entity;

/**
 * 服务端的应答：Code 为 1 表示成功，Message 为成功的提示，ErrorMessage 为失败的原因。
 */
public class AbstractReq {

    private int Code;
    private String Message;
    private String ErrorMessage;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * @return 失败的原因，服务端没有单独给出时为 Message
     */
    public String getErrorMessage() {
        return ErrorMessage != null ? ErrorMessage : Message;
    }
}
