/*
 * Plain holder for the version name, description and download address that
 * AppUpdateHandler.checkNewVersion fills in.
 */
package com.nd.smartcan.frame.update;

/**
 * 新版本信息。
 */
public class VersionInfo {

    public String version_name;
    public String version_describe;
    public String download_url;
}
