/*
 * Lets callers of ClientResource supply their own body and response conversion.
 */
package com.nd.smartcan.core.restful;

/**
 * 请求体与返回内容的自定义转换。
 */
public interface IJsonConverter {

    String toJson(Object object);

    Object toObject(String data);
}
