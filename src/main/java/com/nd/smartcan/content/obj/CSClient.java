/*
 * Sends content-service uploads and downloads over one shared OkHttpClient, building each address
 * from a base address held in GlobalHttpConfig plus query parameters. Both transfers run
 * synchronously on the calling thread and notify the optional listener at the start and on
 * success. Both throw IOException on a non-success status. The listener receives the address
 * before ServerHostUtils rewrites it.
 */
package com.nd.smartcan.content.obj;

import android.net.Uri;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.content.base.CsBaseManager;
import com.nd.smartcan.content.base.authorize.IGetSession;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.core.restful.LogHandler;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 内容服务客户端：文件上传到 ${ContentBaseUrl}upload，按目录项 id 从
 * ${ContentDownBaseUrl}download 下载。地址在发送时经 ServerHostUtils 改指设置的服务。
 */
public final class CSClient {

    private static final String TAG = "CSClient";
    /**
     * One client serves all calls, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private CSClient() {
    }

    /**
     * 上传本地文件到服务 serviceName 的 remotePath（同路径的文件被替换）。
     *
     * @param fileName 文件名，为空时取 remotePath 的最后一段
     * @param scope    1 为公开
     * @return 上传后的目录项
     */
    public static Dentry uploadCoverByPathSync(String serviceName, String localPath, String remotePath, String fileName,
                                               int scope, IDataProcessListener listener, IGetSession getSession) throws Exception {
        // Passes no dentry id and zero expiry, so neither is sent, then reads the JSON reply into
        // the base-bean Dentry.
        String json = upload(serviceName, localPath, remotePath, fileName, scope, null, 0, listener, getSession);
        return Json2Std.getObectMapper().readValue(json, Dentry.class);
    }

    /**
     * @return 服务端返回的目录项 JSON
     */
    public static String upload(String serviceName, String localPath, String remotePath, String fileName, int scope,
                                UUID dentryId, int expireDays, IDataProcessListener listener, IGetSession getSession) throws IOException {
        Uri.Builder uri = Uri.parse(baseUrl(CsBaseManager.CONTENT_BASEURL_KEY) + "upload").buildUpon()
                .appendQueryParameter("path", remotePath)
                .appendQueryParameter("scope", String.valueOf(scope));
        // path and scope are always sent. serviceName and name are sent only when non-empty,
        // dentryId only when set, and expireDays only when positive. Example: scope 1, no name and
        // expireDays 0 send only path and scope.
        if (serviceName != null && serviceName.length() > 0) {
            uri.appendQueryParameter("serviceName", serviceName);
        }
        if (fileName != null && fileName.length() > 0) {
            uri.appendQueryParameter("name", fileName);
        }
        if (dentryId != null) {
            uri.appendQueryParameter("dentryId", dentryId.toString());
        }
        if (expireDays > 0) {
            uri.appendQueryParameter("expireDays", String.valueOf(expireDays));
        }
        // The test and the value come from two separate getSession calls.
        if (getSession != null && getSession.getSession() != null) {
            uri.appendQueryParameter("session", getSession.getSession().toString());
        }
        String url = uri.build().toString();
        if (listener != null) {
            // Begin is reported before any network work, so it fires even when the request then
            // fails.
            listener.onNotifyBeginExecute(url, localPath, false);
        }
        File file = new File(localPath);
        Request request = new Request.Builder().url(ServerHostUtils.toServerUrl(url))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        Response response = sClient.newCall(request).execute();
        try {
            // The body is read before the status check so that the error message can include the
            // server's reply.
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("upload " + remotePath + ": " + response.code() + " " + body);
            }
            if (listener != null) {
                // Progress is reported once, as complete, after the server replies; no
                // intermediate progress is sent.
                listener.onNotifyProgress(url, localPath, false, file.length(), file.length());
                listener.onNotifyPostExecute(url, localPath, false, body);
            }
            return body;
        } finally {
            // Closing in finally releases the connection whether the body was read or an exception
            // was thrown.
            response.close();
        }
    }

    /**
     * 按目录项 id 下载文件到 localPath。
     *
     * @param size 缩略图尺寸，0 为原图
     */
    public static void downloadByIdSync(String serviceName, UUID dentryId, String localPath, String ext, int size,
                                        IDataProcessListener listener, IGetSession getSession) throws Exception {
        String url = downloadUrl(serviceName, dentryId.toString(), size, getSession);
        if (listener != null) {
            listener.onNotifyBeginExecute(url, localPath, true);
        }
        Response response = sClient.newCall(new Request.Builder().url(ServerHostUtils.toServerUrl(url)).build()).execute();
        try {
            // A missing body also counts as failure, so the stream read below never sees null.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download " + dentryId + ": " + response.code());
            }
            InputStream in = response.body().byteStream();
            // Opening the stream creates the file at localPath or truncates an existing one before
            // copying.
            OutputStream out = new FileOutputStream(localPath);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies 8192 bytes at a time until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The file is closed before the success notice, so the listener sees a finished
                // file.
                out.close();
            }
            if (listener != null) {
                // The local path is passed as the result value.
                listener.onNotifyPostExecute(url, localPath, true, localPath);
            }
        } finally {
            response.close();
        }
    }

    /**
     * @return 目录项的下载地址
     */
    public static String getDownloadUrlByDentryId(String serviceName, String dentryId, int size, String ext,
                                                  IGetSession getSession) {
        return downloadUrl(serviceName, dentryId, size, getSession);
    }

    private static String downloadUrl(String serviceName, String dentryId, int size, IGetSession getSession) {
        // The download address always carries dentryId. serviceName, size and session are added
        // only when non-empty, positive or non-null, so size 0 adds no size parameter.
        Uri.Builder uri = Uri.parse(baseUrl(CsBaseManager.DOWNLOAD_BASEURL_KEY) + "download").buildUpon()
                .appendQueryParameter("dentryId", dentryId);
        if (serviceName != null && serviceName.length() > 0) {
            uri.appendQueryParameter("serviceName", serviceName);
        }
        if (size > 0) {
            uri.appendQueryParameter("size", String.valueOf(size));
        }
        if (getSession != null && getSession.getSession() != null) {
            uri.appendQueryParameter("session", getSession.getSession().toString());
        }
        return uri.build().toString();
    }

    /**
     * @return 绑定的服务地址，下载地址没有绑定时用上传地址
     */
    static String baseUrl(String key) {
        Object url = GlobalHttpConfig.getArgument(key);
        // An unset or empty download address falls back to the upload address. Example: with only
        // the upload key bound, downloads also use the upload base.
        if ((url == null || String.valueOf(url).length() == 0) && CsBaseManager.DOWNLOAD_BASEURL_KEY.equals(key)) {
            url = GlobalHttpConfig.getArgument(CsBaseManager.CONTENT_BASEURL_KEY);
        }
        if (url == null) {
            LogHandler.w(TAG, key + " is not bound");
            // With no address bound, a warning is logged and the empty result makes callers build
            // a bare relative address such as "upload".
            return "";
        }
        return String.valueOf(url);
    }
}
