/*
 * Fills resource placeholders in a template, one map entry at a time.
 */
package com.nd.android.coresdk.message.multiLanguage.impl;

import com.nd.android.coresdk.message.multiLanguage.IReplace;

import java.util.Map;

/**
 * 模板中的资源占位 #{键} 换成对应的值；没有值的占位保留
 */
public class DefaultReplaceImpl implements IReplace {

    @Override
    public CharSequence replace(CharSequence source, Map<String, String> values) {
        if (source == null || values == null) {
            return source;
        }
        String result = source.toString();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getValue() != null) {
                // Replaces every literal "#{key}"; for example, "Go #{btn}" with btn "OK" gives
                // "Go OK". Entries apply in map order.
                result = result.replace("#{" + entry.getKey() + "}", entry.getValue());
            }
        }
        return result;
    }
}
