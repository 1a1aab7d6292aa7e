/*
 * Converts between objects and JSON text with Jackson, and wraps every failure, including null or
 * blank input, in a ResourceException from createJsonConvertException. Strings pass through
 * toString unchanged. toObject special-cases IDataItem by wrapping an org.json JSONObject instead
 * of binding with Jackson.
 */
package com.nd.smartcan.core.restful;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.TimeZone;

import org.json.JSONObject;

/**
 * JsonConverter
 */
class JsonConverter {
	private final static String TAG = "JsonConverter";

	/**
	 * 构造函数
	 */
	JsonConverter() {

	}

	/**
	 * 将对象转化为JSON字符串格式
	 * @param object 需要转化的对象
	 * @return 转化后的JSON字符串
	 * @throws ResourceException 对象为空或转换失败时抛出
	 */
	public <T> String toString(T object) throws ResourceException {
		String s;

		if (object == null) {
			IllegalArgumentException e = new IllegalArgumentException(
					"object is null");
			throw ResourceException.createJsonConvertException(null, e);
		}

		// A String is returned as is rather than serialised into a quoted JSON literal, so abc
		// stays abc, not "abc".
		if (object instanceof String) {
			s = (String) object;
		} else {
			ObjectMapper mapper = new ObjectMapper();
			// Dates are written in the device's default time zone instead of Jackson's UTC
			// default.
			mapper.setTimeZone(TimeZone.getDefault());
			try {
				s = mapper.writeValueAsString(object);
			} catch (JsonProcessingException e) {
				LogHandler.w(TAG,
						"<T> String toString(T object) JsonProcessingException "
								+ e.getMessage());
				throw ResourceException.createJsonConvertException(null, e);
			}
		}

		return s;
	}

	/**
	 * 将JSON字符串转化为对象
	 * @param jsonStr JSON字符串
	 * @param clazz 类名
	 * @return 转化后的对象
	 * @see {@link JsonConverter#toString(Object)}
	 */
	public <T> T toObject(String jsonStr, Class<T> clazz) throws ResourceException {
		Logger.d(getClass(), "toObject start");
		if (jsonStr == null || jsonStr.trim().length() == 0) {
			IllegalArgumentException e = new IllegalArgumentException(
					"json string is empty");
			throw ResourceException.createJsonConvertException(null, e);
		}

		ObjectMapper mapper = new ObjectMapper();
		mapper.setTimeZone(TimeZone.getDefault());
		// With this disabled, JSON containing fields the target class lacks still binds, and those
		// fields are dropped.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
				false);
		Logger.d(getClass(), "ObjectMapper created");

		T o;

		try {
			// Only the exact IDataItem interface takes this path; the text must then parse as a
			// JSON object, which DataItemImp wraps.
			if (clazz.equals(IDataItem.class)) {
				o = (T) new DataItemImp(new JSONObject(jsonStr));
			} else {
				o = mapper.readValue(jsonStr, clazz);
			}
		} catch (Exception e) {
			LogHandler.w(TAG,
					"<T> T toObject(String jsonStr, Class<T> clazz) Exception "
							+ e.getMessage());
			throw ResourceException.createJsonConvertException(jsonStr, e);
		}
		Logger.d(getClass(), "toObject end");
		return o;
	}
}
