/*
 * Fronts the content-service layer: fills in default upload and download base addresses, switches
 * both between environments, and builds download addresses by dentry id or by path. Base addresses
 * pass through host, which drops a trailing slash, before they are handed to CsBaseManager.
 */
package com.nd.smartcan.content;

import android.net.Uri;

import com.nd.smartcan.accountclient.core.MAFUri;
import com.nd.smartcan.content.base.CsBaseManager;
import com.nd.smartcan.content.obj.CSClient;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;

/**
 * 内容服务的入口：初始化服务地址，给出文件的下载地址。
 */
public final class CsManager {

    /**
     * 缩略图尺寸
     */
    public enum CS_FILE_SIZE {
        /**
         * Each constant carries the number that getDownCsUrlByRangeDen sends as the size value.
         */
        SIZE_80(80), SIZE_120(120), SIZE_160(160), SIZE_240(240), SIZE_320(320), SIZE_480(480), SIZE_640(640),
        SIZE_960(960);

        private final int mSize;

        CS_FILE_SIZE(int size) {
            mSize = size;
        }

        public int getSize() {
            return mSize;
        }
    }

    private CsManager() {
    }

    /**
     * 初始化：没有设置过的上传、下载地址取默认的内容服务地址，然后取内容服务的域名列表。
     */
    public static void initialize() {
        // Only addresses not yet present in GlobalHttpConfig get the default, so values bound
        // there before this call are kept.
        if (GlobalHttpConfig.getArgument(CsBaseManager.CONTENT_BASEURL_KEY) == null) {
            CsBaseManager.setContentBaseUrl(host(MAFUri.getCsBaseUrl()));
        }
        if (GlobalHttpConfig.getArgument(CsBaseManager.DOWNLOAD_BASEURL_KEY) == null) {
            CsBaseManager.setDownloadBaseUrl(host(MAFUri.getCsBaseUrl()));
        }
        CsBaseManager.initialize(null);
    }

    public static void onDestroy() {
        CsBaseManager.onDestroy();
    }

    public static boolean setContentBaseUrl(String url) {
        return CsBaseManager.setContentBaseUrl(url);
    }

    public static boolean setContentDownBaseUrl(String url) {
        return CsBaseManager.setDownloadBaseUrl(url);
    }

    public static void setAllCsSDKForFORMAL() {
        setAll(MAFUri.getCsBaseUrl());
    }

    public static void setAllCsSDKForAWS() {
        setAll(MAFUri.getCsBaseUrl(com.nd.smartcan.accountclient.UCEnv.AWS));
    }

    public static void setAllCsSDKForPreFORMAL() {
        setAll(MAFUri.getCsBaseUrl(com.nd.smartcan.accountclient.UCEnv.PreProduct));
    }

    /**
     * The upload and download addresses both get the same environment address.
     */
    private static void setAll(String url) {
        setContentBaseUrl(host(url));
        setContentDownBaseUrl(host(url));
    }

    /**
     * @return 去掉末尾 / 的地址
     */
    private static String host(String url) {
        // Only one trailing slash is cut, so a value ending in two slashes keeps one.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static String getDownCsUrlByRangeDen(String dentryId) {
        return getDownCsUrlByRangeDen(dentryId, null, null);
    }

    public static String getDownCsUrlByRangeDen(String dentryId, CS_FILE_SIZE size) {
        return getDownCsUrlByRangeDen(dentryId, size, null);
    }

    /**
     * @return 目录项的下载地址（size 为 null 时为原图）
     */
    public static String getDownCsUrlByRangeDen(String dentryId, CS_FILE_SIZE size, String ext) {
        // A null size becomes 0, and the download address builder adds no size parameter for 0.
        return CSClient.getDownloadUrlByDentryId(null, dentryId, size == null ? 0 : size.getSize(), ext, null);
    }

    /**
     * @return 按路径的下载地址
     */
    public static String getDownCsUrlByRangePath(String path) {
        Object base = GlobalHttpConfig.getArgument(CsBaseManager.DOWNLOAD_BASEURL_KEY);
        // The path goes in as a query parameter, which Uri.Builder percent-encodes.
        return Uri.parse(String.valueOf(base) + "download").buildUpon().appendQueryParameter("path", path).build().toString();
    }
}
