package com.nd.im.contactscache;

import android.support.v4.util.Pair;

/**
 * 显示名：first 为 true 时是取得的名称，为 false 时是取得之前代替的键
 */
public class NameValue extends Pair<Boolean, CharSequence> {

    public NameValue(boolean loaded, CharSequence name) {
        super(loaded, name);
    }
}
