/*
 * Fills named placeholders in a template from a key-to-value map.
 */
package com.nd.android.coresdk.message.multiLanguage;

import java.util.Map;

/**
 * 模板中占位的替换
 */
public interface IReplace {
    CharSequence replace(CharSequence source, Map<String, String> values);
}
