/*
 * Uploads one local file to the content service in a single blocking HTTP POST. It first gets an
 * upload token for the remote directory. It then names the remote file with a random UUID that
 * keeps the original extension. Next it builds the upload URL from the content base URL plus the
 * token query parameters, and posts the raw bytes through a shared OkHttp client. The JSON reply
 * is parsed into a Dentry, and the listener hears only begin, fail and done, never byte progress.
 */
package com.nd.sdp.livepush.core.cs;

import android.net.Uri;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.content.base.CsBaseManager;
import com.nd.smartcan.content.base.authorize.IGetToken;
import com.nd.smartcan.content.base.authorize.TokenInfo;
import com.nd.smartcan.content.base.bean.Dentry;
import com.nd.smartcan.datatransfer.listener.IDataProcessListener;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 内容服务上传：用业务服务器给的上传令牌（token、policy、date）把本地文件传到内容服务
 */
public final class CSHelper {

    /**
     * One shared client lets uploads reuse OkHttp's connection pool and threads.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private CSHelper() {
    }

    /**
     * 同步上传，需在非UI线程中调用。文件以新的随机名称放在 remoteDir 下
     *
     * @param serviceName 内容服务的服务名
     * @param localPath   本地文件
     * @param remoteDir   远程目录，令牌按此目录申请
     * @param tokenParams 申请令牌时的参数
     * @param scope       1 为公开
     * @param getToken    令牌的提供者
     * @param listener    进度监听，可为 null
     * @return 上传后的目录项
     */
    public static Dentry uploadBySync(String serviceName, String localPath, String remoteDir, String tokenParams,
                                      int scope, IGetToken getToken, IDataProcessListener listener) throws Exception {
        TokenInfo token = getToken.getToken(IGetToken.TokenType.UPLOAD_NORMAL, remoteDir, null, tokenParams);
        // A missing token stops the upload before the file or the network is touched.
        if (token == null || token.token == null) {
            throw new IOException("no upload token for " + remoteDir);
        }
        File file = new File(localPath);
        // lastIndexOf takes the last dot: "a.b.mp4" gives ".mp4", "video" gives no extension, and
        // ".nomedia" has its dot at 0 and keeps the whole name as the extension.
        int dot = file.getName().lastIndexOf('.');
        // For example, remoteDir "/live" and "clip.mp4" give "/live/<uuid>.mp4".
        String remotePath = remoteDir + "/" + UUID.randomUUID() + (dot < 0 ? "" : file.getName().substring(dot));
        // "upload" is appended to the base URL directly, so the base URL must end with a
        // separator. appendQueryParameter encodes each value.
        String url = Uri.parse(GlobalHttpConfig.getArgument(CsBaseManager.CONTENT_BASEURL_KEY) + "upload").buildUpon()
                .appendQueryParameter("serviceName", serviceName)
                .appendQueryParameter("path", remotePath)
                .appendQueryParameter("scope", String.valueOf(scope))
                .appendQueryParameter("token", token.token)
                .appendQueryParameter("policy", token.policy)
                .appendQueryParameter("date", token.dateTime)
                .build().toString();
        if (listener != null) {
            listener.onNotifyBeginExecute(url, localPath, false);
        }
        Request request = new Request.Builder().url(ServerHostUtils.toServerUrl(url))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        // Blocks until the server replies. A network failure throws from here, and in that case
        // onNotifyPostFail is not called.
        Response response = sClient.newCall(request).execute();
        try {
            // The body is read before the status check, so a failure message can include the
            // server's text. A missing body counts as empty.
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                IOException e = new IOException("upload " + remotePath + ": " + response.code() + " " + body);
                if (listener != null) {
                    listener.onNotifyPostFail(url, localPath, false, e);
                }
                // Any non-2xx status throws after notifying the listener.
                throw e;
            }
            if (listener != null) {
                listener.onNotifyPostExecute(url, localPath, false, body);
            }
            // Invalid JSON throws from the mapper after the listener has already been told the
            // upload succeeded.
            return Json2Std.getObectMapper().readValue(body, Dentry.class);
        } finally {
            // Runs on every path, including both throws, so the response and its connection are
            // always released.
            response.close();
        }
    }
}
