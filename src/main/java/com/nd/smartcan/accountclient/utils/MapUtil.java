/*
 * Static helpers that build a new HashMap from a String-keyed map and leave the input map
 * untouched. One keeps the entries whose key passes a predicate, and one renames keys by replacing
 * the first regex match. The prefix filter works by wrapping startsWith in a predicate and
 * delegating to the key filter. A null or empty input gives an empty result map.
 */
package com.nd.smartcan.accountclient.utils;

import com.android.internal.util.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MapUtil {

	private MapUtil() {
	}

	/**
	 * 过滤Map参数，根据传入的函数过滤选定“key”值的数据
	 *
	 * @param param  需要处理的Map参数
	 * @param filter 需要Map的key进行处理的方法，key对应的值将根据这些处理的结果进行过滤
	 * @return 返回符合条件的key与对应的value值
	 */
	public static Map<String, Object> mapsFilterKeys(Map<String, Object> param, Predicate<? super String> filter) {
		Map<String, Object> results = new HashMap<String, Object>();
		if (null == param || param.isEmpty()) {
			return results;
		}

		Set<String> keys = param.keySet();
		for (String key : keys) {
			Object obj = param.get(key);
			// Null values are dropped before the predicate runs, so a key mapped to null never
			// appears in the result even when filter would accept it.
			if (null != obj && filter.apply(key)) {
				results.put(key, obj);
			}
		}
		return results;
	}

	/**
	 * 更改Map参数key值中相关的String值
	 *
	 * @param param  需要处理的Map参数
	 * @param regex  相应的正则
	 * @param prefix 更改之后的String值
	 * @return 返回更改之后的key与对应的value值
	 */
	public static Map<String, Object> mapsReplaceFirstKeys(Map<String, Object> param, String regex, String prefix) {
		Map<String, Object> results = new HashMap<String, Object>();
		if (null == param || param.isEmpty()) {
			return results;
		}

		Set<String> keys = param.keySet();
		for (String key : keys) {
			Object obj = param.get(key);
			// prefix is a replacement string, so "$1" means a regex group and a literal $ or \
			// must be escaped. Example: regex "^a_" with prefix "b_" turns "a_id" into "b_id". If
			// two keys rewrite to the same string, the one visited later overwrites the earlier.
			// Null values are kept here.
			results.put(key.replaceFirst(regex, prefix), obj);
		}
		return results;
	}

	/**
	 * 过滤以某些字符开头的key值对应的数据
	 *
	 * @param param  需要处理的Map参数
	 * @param prefix 相应的字符
	 * @return 返回过滤后的Map数据
	 */
	public static Map<String, Object> mapFilterStartWithKeys(Map<String, Object> param, final String prefix) {
		Map<String, Object> results = new HashMap<String, Object>();
		if (null == param || param.isEmpty()) {
			return results;
		}

		results.putAll(mapsFilterKeys(param, new Predicate<String>() {

			@Override
			public boolean apply(String key) {
				// prefix is captured by the anonymous predicate, and a null prefix would make
				// startsWith throw.
				return key.startsWith(prefix);
			}
		}));
		return results;
	}

}
