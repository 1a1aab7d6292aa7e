/*
 * Names the page to open and records the app language once, at construction time. An identifier
 * made before a language switch therefore keeps the old locale. The no-arg constructor gives the
 * root page named default. The one-argument constructor marks any name as a child page, even
 * "default".
 */
package com.nd.setting.models.bean;

import com.nd.smartcan.appfactory.AppFactory;

import java.io.Serializable;

/**
 * 要打开的设置页：根页面（default）或名为 name 的子页面，按应用语言取。
 */
public class SettingPageIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ROOT_PAGE_NAME = "default";

    private final String name;
    private final boolean rootPage;
    private final String locale;

    public SettingPageIdentifier() {
        this(ROOT_PAGE_NAME, true);
    }

    public SettingPageIdentifier(String name) {
        this(name, false);
    }

    private SettingPageIdentifier(String name, boolean rootPage) {
        this.name = name;
        this.rootPage = rootPage;
        this.locale = AppFactory.instance().getAppLanguageType();
    }

    public String getName() {
        return name;
    }

    public boolean isRootPage() {
        return rootPage;
    }

    public String getLocale() {
        return locale;
    }
}
