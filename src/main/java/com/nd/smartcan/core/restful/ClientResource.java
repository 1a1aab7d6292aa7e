/*
 * Builds and sends one REST call with OkHttp. getURI fills ${name} slots in the template from
 * bound arguments, then from GlobalHttpConfig. The public get/post/put/patch/delete methods pick a
 * method code and a body, and all go through execute, which loops over send. Each round copies the
 * instance headers, lets the global before-send handler edit that copy through a
 * RequestDelegateImpl, and sends. Failures without server error info count against the retry
 * attempts, and those with it go to the registered error handlers.
 */
package com.nd.smartcan.core.restful;

import android.util.Base64;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.core.security.ErrorHandler;
import com.nd.smartcan.core.security.IFinalBeforeSendHandler;
import com.nd.smartcan.core.security.SecurityDelegate;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * REST 请求。地址中的 ${name} 取 bindArgument 绑定的值，没有时取 GlobalHttpConfig 的值；
 * 发送时地址经 ServerHostUtils.toServerUrl 改指设置的服务。发送前调用 SecurityDelegate 的
 * 发送前处理器（如加 MAC 认证头），失败时依次交给其错误处理器，处理器要求时重发。
 */
public class ClientResource {

    private static final String TAG = "ClientResource";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Matches ${name} where name is one or more characters other than '}', and group 1 is the
     * name. An unclosed ${ is not matched and stays in the URL as written.
     */
    private static final Pattern ARGUMENT = Pattern.compile("\\$\\{([^}]+)\\}");
    /** 错误处理器要求重发的最多次数 */
    private static final int MAX_HANDLER_RETRIES = 60;
    /**
     * Shared base client. client() derives a per-request client from it with newBuilder, so all
     * instances share its connection pool and dispatcher.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    private final String mUriTemplate;
    private final String mCaString;
    private final String mProtocol;
    private final String mTraceId;
    private final Map<String, Object> mArguments = new HashMap<String, Object>();
    /**
     * Insertion order is kept, so headers are added to the request in the order they were set.
     * Putting the same name again replaces its value in place.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<String, String>();
    private JSONObject mFields;
    private String mBody;
    private boolean mUseBeforeSend = true;
    private int mConnectionTimeout = 30000;
    private int mReadTimeout = 30000;
    /**
     * Counts the first try, so the default 1 means a connection failure is thrown at once. A value
     * of 3 allows two resends, each after mRetryDelay milliseconds.
     */
    private int mRetryAttempts = 1;
    private int mRetryDelay = 0;

    public ClientResource(String uri) {
        this(uri, null, null, null);
    }

    /**
     * @param caString 服务端证书（Base64 的 X.509 内容），为 null 时使用系统信任
     * @param protocol SSL 协议，如 TLSv1.2，为 null 时为 TLS
     */
    public ClientResource(String uri, String caString, String protocol) {
        this(uri, caString, protocol, null);
    }

    public ClientResource(String uri, String caString, String protocol, String traceInfo) {
        mUriTemplate = uri == null ? "" : uri;
        mCaString = caString;
        mProtocol = protocol;
        // An absent or empty trace value gets a fresh random UUID, so getTraceId never returns
        // null or empty.
        mTraceId = traceInfo == null || traceInfo.length() == 0 ? UUID.randomUUID().toString() : traceInfo;
    }

    public void bindArgument(String name, Object value) {
        mArguments.put(name, value);
    }

    public void bindArgument(Map<String, Object> arguments) {
        if (arguments != null) {
            mArguments.putAll(arguments);
        }
    }

    /**
     * @param body 请求体（JSON 文本）
     */
    public void addField(String body) {
        // A raw body set here takes precedence over fields from addField(name, value). body() only
        // uses the fields while this is null.
        mBody = body;
    }

    /**
     * 请求体 JSON 对象的一个字段。
     */
    public void addField(String name, String value) {
        try {
            if (mFields == null) {
                mFields = new JSONObject();
            }
            // The object is created on the first field. A JSONException is logged and that field
            // is left out rather than thrown.
            mFields.put(name, value);
        } catch (JSONException e) {
            LogHandler.w(TAG, "addField " + name + ": " + e.getMessage());
        }
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public void setCustomRequestHead(String name, String value) {
        addHeader(name, value);
    }

    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy. Changes made through it, or through the public
        // RequestDelegateImpl constructor that uses it, affect every later send.
        return mHeaders;
    }

    /**
     * @param useBeforeSend 是否经 SecurityDelegate 的发送前处理器（如 MAC 认证头）
     */
    public void setUseBeforeSend(boolean useBeforeSend) {
        mUseBeforeSend = useBeforeSend;
    }

    public void setConnectionTimeout(int millis) {
        mConnectionTimeout = millis;
    }

    public void setReadTimeout(int millis) {
        mReadTimeout = millis;
    }

    /**
     * @param attempts 连接失败时的最多尝试次数（含第一次）
     */
    public void setRetryAttempts(int attempts) {
        mRetryAttempts = attempts;
    }

    public void setRetryDelay(int millis) {
        mRetryDelay = millis;
    }

    public String getTraceId() {
        return mTraceId;
    }

    /**
     * @return 参数代入后的地址（配置中的原地址，未改指本机）
     */
    public String getURI() {
        Matcher matcher = ARGUMENT.matcher(mUriTemplate);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            // containsKey is used rather than a null check, so an argument bound to null still
            // wins over the global one and yields an empty segment.
            Object value = mArguments.containsKey(name) ? mArguments.get(name) : GlobalHttpConfig.getArgument(name);
            // quoteReplacement keeps $ and \ in values literal. Without it, appendReplacement
            // would read them as group references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : String.valueOf(value)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public String get() throws ResourceException {
        return execute(0, null);
    }

    public <T> T get(Class<T> clazz) throws ResourceException {
        return toObject(execute(0, null), clazz);
    }

    public <T> T get(IJsonConverter converter) throws ResourceException {
        return (T) converter.toObject(execute(0, null));
    }

    public String post() throws ResourceException {
        return execute(1, body());
    }

    public String post(String content) throws ResourceException {
        return execute(1, content);
    }

    public <T> T post(Class<T> clazz) throws ResourceException {
        return toObject(execute(1, body()), clazz);
    }

    public <T> T post(IJsonConverter converter) throws ResourceException {
        return (T) converter.toObject(execute(1, body()));
    }

    public <T> T post(Object object, Class<T> clazz) throws ResourceException {
        return toObject(execute(1, object == null ? body() : new JsonConverter().toString(object)), clazz);
    }

    public <T> T post(Object object, IJsonConverter converter) throws ResourceException {
        return (T) converter.toObject(execute(1, object == null ? body() : converter.toJson(object)));
    }

    public String put() throws ResourceException {
        return execute(2, body());
    }

    public <T> T put(Object object, Class<T> clazz) throws ResourceException {
        return toObject(execute(2, object == null ? body() : new JsonConverter().toString(object)), clazz);
    }

    public <T> T patch(Class<T> clazz) throws ResourceException {
        return toObject(execute(7, body()), clazz);
    }

    public <T> T patch(Object object, Class<T> clazz) throws ResourceException {
        return toObject(execute(7, object == null ? body() : new JsonConverter().toString(object)), clazz);
    }

    public String delete() throws ResourceException {
        return execute(3, null);
    }

    public <T> T delete(Class<T> clazz) throws ResourceException {
        return toObject(execute(3, null), clazz);
    }

    /**
     * Uses the raw body first, then the fields as JSON text, else null. A null body becomes an
     * empty body in send, or no body for DELETE.
     */
    private String body() {
        if (mBody != null) {
            return mBody;
        }
        return mFields == null ? null : mFields.toString();
    }

    private <T> T toObject(String text, Class<T> clazz) throws ResourceException {
        // A null or Void class, or null or blank text, yields null without parsing. String returns
        // the text unchanged, and other classes go through JsonConverter.
        if (clazz == null || clazz == Void.class || text == null || text.trim().length() == 0) {
            return null;
        }
        if (clazz == String.class) {
            return (T) text;
        }
        return new JsonConverter().toObject(text, clazz);
    }

    /**
     * 发送请求：连接失败时按尝试次数重发；服务端返回错误时交给错误处理器，有处理器要求时重发。
     *
     * @return 返回内容
     */
    private String execute(int method, String body) throws ResourceException {
        int attempt = 0;
        int handlerRetries = 0;
        while (true) {
            // A fresh copy each round keeps headers added by the before-send handler out of
            // mHeaders, so a resend recomputes them instead of carrying the previous round's
            // values.
            Map<String, String> headers = new LinkedHashMap<String, String>(mHeaders);
            RequestDelegateImpl delegate = new RequestDelegateImpl(this, method, headers);
            IFinalBeforeSendHandler beforeSend = SecurityDelegate.getInstance().getFinalBeforeSendHandler();
            if (mUseBeforeSend && beforeSend != null) {
                // This call sits outside the try, so a ResourceException it throws reaches the
                // caller directly, with no retry and no error handler.
                beforeSend.handle(delegate);
            }
            try {
                return send(method, body, headers);
            } catch (ResourceException e) {
                // Connection, timeout, URL and certificate failures are built without extra info
                // and land here. So does a server error when ExtraErrorInfo.toObject returned
                // null.
                if (e.getExtraErrorInfo() == null) {
                    attempt++;
                    if (attempt >= mRetryAttempts) {
                        throw e;
                    }
                    sleep(mRetryDelay);
                    continue;
                }
                boolean retry = false;
                // Every handler is called even after one asks for a resend, so each sees the
                // error. The delegate describes this round's request.
                for (ErrorHandler handler : SecurityDelegate.getInstance().getErrorHandlers()) {
                    if (handler.handle(delegate, e) == 1) {
                        retry = true;
                    }
                }
                // The ++ before the compare allows 60 handler-driven resends. The 61st request for
                // one makes the count 61, which is above the limit, so the error is thrown.
                if (!retry || ++handlerRetries > MAX_HANDLER_RETRIES) {
                    throw e;
                }
            }
        }
    }

    private String send(int method, String body, Map<String, String> headers) throws ResourceException {
        // The URL is rebuilt from the template on each send and passed through
        // ServerHostUtils.toServerUrl. The delegate and getURI see the address before that
        // mapping.
        String url = ServerHostUtils.toServerUrl(getURI());
        Request.Builder builder = new Request.Builder();
        try {
            // OkHttp rejects a malformed or non-http(s) URL with IllegalArgumentException. It
            // becomes code 1000 without extra info, so execute treats it like a connection
            // failure.
            builder.url(url);
        } catch (IllegalArgumentException e) {
            throw new ResourceException(new Status(Status.CONNECTOR_ERROR_UNKNOWN.getCode(), "bad url " + url), e);
        }
        // Accept-Language from the app language is added only when no header with exactly that key
        // was set. The map check is case-sensitive.
        if (!headers.containsKey("Accept-Language")) {
            builder.header("Accept-Language", ClientResourceUtils.getAppMafAcceptLanguage());
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Headers whose value is null are skipped. Names and values are trimmed before being
            // set, and header() replaces any earlier value for the same name.
            if (header.getValue() != null) {
                builder.header(header.getKey().trim(), header.getValue().trim());
            }
        }
        RequestBody requestBody = RequestBody.create(JSON_TYPE, body == null ? "" : body);
        switch (method) {
            case 1:
                builder.post(requestBody);
                break;
            case 2:
                builder.put(requestBody);
                break;
            case 3:
                // DELETE carries a body only when one was given. POST, PUT and PATCH always send
                // one, empty when body is null, because OkHttp requires a body for them.
                builder.delete(body == null ? null : requestBody);
                break;
            case 7:
                builder.patch(requestBody);
                break;
            default:
                builder.get();
                break;
        }
        LogHandler.d(TAG, methodName(method) + " " + url);
        Response response = null;
        try {
            response = client().newCall(builder.build()).execute();
            // The body is read whole before the status check so error text can be logged and
            // parsed. A null body reads as empty.
            String text = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                return text;
            }
            LogHandler.w(TAG, methodName(method) + " " + url + " -> " + response.code() + " " + text);
            // A non-2xx reply becomes an exception with the HTTP code and message, plus error info
            // parsed from the body. When that info is present, execute routes the error to the
            // error handlers.
            ResourceException exception = new ResourceException(new Status(response.code(), response.message()));
            exception.setExtraErrorInfo(ExtraErrorInfo.toObject(text));
            throw exception;
        } catch (SocketTimeoutException e) {
            throw new ResourceException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT, e);
        } catch (IOException e) {
            LogHandler.w(TAG, methodName(method) + " " + url + " failed: " + e);
            throw new ResourceException(Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED, e);
        } finally {
            // The ResourceException built above is not an IOException, so it passes both catches.
            // The response is closed on every path.
            if (response != null) {
                response.close();
            }
        }
    }

    private OkHttpClient client() throws ResourceException {
        OkHttpClient.Builder builder = sClient.newBuilder()
                .connectTimeout(mConnectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mReadTimeout, TimeUnit.MILLISECONDS);
        // With a CA given, the key store holds only that decoded certificate, so TLS trusts server
        // chains rooted in it instead of the system store.
        if (mCaString != null) {
            try {
                Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(
                        new ByteArrayInputStream(Base64.decode(mCaString, Base64.DEFAULT)));
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", certificate);
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init(keyStore);
                TrustManager[] trustManagers = factory.getTrustManagers();
                // The protocol is only used here, so it has no effect unless a CA string is set.
                SSLContext context = SSLContext.getInstance(mProtocol == null ? "TLS" : mProtocol);
                context.init(null, trustManagers, null);
                builder.sslSocketFactory(context.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            } catch (Exception e) {
                // Any decode, key store or TLS setup failure becomes code 1000 without extra info,
                // so execute counts it as a failed attempt.
                throw new ResourceException(new Status(Status.CONNECTOR_ERROR_UNKNOWN.getCode(), "certificate: " + e.getMessage()), e);
            }
        }
        return builder.build();
    }

    private static String methodName(int method) {
        switch (method) {
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
            case 7:
                return "PATCH";
            default:
                return "GET";
        }
    }

    private static void sleep(int millis) {
        if (millis > 0) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns early. execute then resends without the
                // rest of the delay.
                Thread.currentThread().interrupt();
            }
        }
    }
}
