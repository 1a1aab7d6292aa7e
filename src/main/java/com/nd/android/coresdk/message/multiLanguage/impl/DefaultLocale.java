/*
 * Returns the JVM default locale's language code, read again on every call so a changed default is
 * picked up.
 */
package com.nd.android.coresdk.message.multiLanguage.impl;

import com.nd.android.coresdk.message.multiLanguage.ILocale;

import java.util.Locale;

/**
 * 系统的语言
 */
public class DefaultLocale implements ILocale {

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
