/*
 * Retrofit converter that does all JSON reading and writing through the ObjectMapper passed in.
 */
package nd.sdp.elearning.studytasks.request.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit.converter.JacksonConverter;

/**
 * 请求与响应的 JSON 转换，使用给定的 ObjectMapper。
 */
public class JsonConverter extends JacksonConverter {

    public JsonConverter(ObjectMapper objectMapper) {
        super(objectMapper);
    }
}
