/*
 * Holds three strings that are set once in the constructor and never changed.
 * AppSettings.getRegisteredUrl matches url as a prefix, while name is only stored and returned.
 */
package com.nd.qrcode.bean;

/**
 * 登记过的网址：以 url 开头的地址由应用 packageName 打开。
 */
public class RegisteredUrl {

    private String url;
    private String packageName;
    private String name;

    public RegisteredUrl(String url, String packageName, String name) {
        this.url = url;
        this.packageName = packageName;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
