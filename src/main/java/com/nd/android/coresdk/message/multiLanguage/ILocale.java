/*
 * Supplies the current display language as a string.
 */
package com.nd.android.coresdk.message.multiLanguage;

/**
 * 当前显示的语言
 */
public interface ILocale {
    String getLanguage();
}
