/*
 * Fetches image URLs for Glide over OkHttp and reports download progress per request. Each
 * ProgressDataFetcher tags its request with a fresh counter value and registers its listener in
 * the shared sScheduler under that tag. ProgressInterceptor, added to both shared clients, wraps
 * each response body so reads report cumulative bytes by tag, and a 304 is reported at once as
 * done and not modified. The scheduler drops a tag when done is reported, and the fetcher's
 * cleanup drops it as well. Two clients are built lazily and shared process-wide, one with an HTTP
 * disk cache and one without.
 */
package com.velsavan.android.monet.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.velsavan.android.monet.core.MonetLogger;
import com.velsavan.android.monet.core.key.IKeyGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

class ProgressStreamModelLoader implements StreamModelLoader<String> {
    /**
     * Marked volatile so the double-checked creation in the getters publishes fully built clients
     * to other threads.
     */
    static volatile OkHttpClient sClient;
    static volatile OkHttpClient sCacheClient;
    private ProgressListener listener;

    static OkHttpClient getCacheOkClient(Context ctx) {
        if (sCacheClient == null) {
            // Both getters lock the same class object, so at most one client is being built at any
            // moment.
            synchronized (ProgressDataFetcher.class) {
                if (sCacheClient == null) {
                    // The cache directory comes from EngineCompat for the first caller's context
                    // and then stays fixed for the process; 200 * 1024 * 1024 caps it at
                    // 209,715,200 bytes.
                    sCacheClient = new OkHttpClient.Builder()
                            .addInterceptor(new ProgressInterceptor(sScheduler))
                            .cache(
                                    new Cache(
                                            EngineCompat.getDiskSourceCacheFile(ctx),
                                            200 * 1024 * 1024
                                    )
                            )
                            .build();
                }
            }
        }
        return sCacheClient;
    }

    static OkHttpClient getOkClient() {
        if (sClient == null) {
            synchronized (ProgressDataFetcher.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .addInterceptor(new ProgressInterceptor(sScheduler))
                            .build();
                }
            }
        }
        return sClient;
    }

    private IKeyGenerator keyGenerator;

    private OkHttpClient client;

    public ProgressStreamModelLoader(
            @NonNull Context ctx, @NonNull ProgressListener listener,
            @NonNull IKeyGenerator generator, boolean httpCache
    ) {

        this.listener = listener;
        // The loader keeps one of the two shared clients, so every fetcher it creates uses the
        // same connection and cache settings.
        this.client = httpCache ? getCacheOkClient(ctx) : getOkClient();
        keyGenerator = generator;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Width and height are ignored; every call returns a new fetcher sharing this loader's client,
     * listener and key generator, so all its fetches report to the same listener.
     */
    @Override public DataFetcher<InputStream> getResourceFetcher(String model, int width,
            int height
    ) {
        return new ProgressDataFetcher(client, model, listener, keyGenerator);
    }

    /**
     * Maps each request's tag to its listener. An entry lives from loadData until progress reports
     * done or the fetcher is cleaned up.
     */
    static ProgressScheduler sScheduler = new ProgressScheduler() {
        // Synchronized because fetchers put and remove tags while other loads report progress,
        // possibly on several threads at once.
        Map<String, ProgressListener> mListenerMap = Collections.synchronizedMap(new HashMap<String, ProgressListener>());

        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override public void put(String key, ProgressListener listener) {
            mListenerMap.put(key, listener);
        }

        @Override public void remove(String key) {
            if (mListenerMap.containsKey(key)) {
                mListenerMap.remove(key);
            }
        }

        @Override
        public void progress(Object key, long bytesRead, long contentLength, boolean done,
                boolean isNotModify
        ) {
            // Only String tags, as set by ProgressDataFetcher, are handled; a null or non-String
            // tag is ignored.
            if (key == null || !(key instanceof String)) {
                return;
            }
            ProgressListener listener = mListenerMap.get(key);
            if (listener != null) {
                listener.progress(bytesRead, contentLength, done, isNotModify);
            }
            // The tag is removed on done even when no listener was found, so any later report
            // under that tag finds nothing to call.
            if (done) {
                remove((String) key);
            }
        }

        // Reports without a tag cannot be routed to a listener and are dropped.
        @Override
        public void progress(long bytesRead, long contentLength, boolean done, boolean isNotModify) {

        }
    };

    /**
     * contentLength comes from the response body and can be -1 when the length is unknown; a 304
     * is reported as 0 of 0 with done and isNotModify both true.
     */
    public interface ProgressListener {
        void progress(long bytesRead, long contentLength, boolean done, boolean isNotModify);
    }

    public interface ProgressScheduler extends ProgressListener {
        void put(String key, ProgressListener listener);

        void remove(String key);

        void progress(Object key, long bytesRead, long contentLength, boolean done,
                boolean isNotModify);
    }

    /**
     * Passes the original body's type and length through and counts bytes as the caller reads from
     * its source.
     */
    public static class ProgressResponseBody extends ResponseBody {

        private ResponseBody mSource;
        private BufferedSource mBufferedSource;
        private ProgressScheduler mListener;
        private Object mTag;
        private boolean mIsNotModify;

        public ProgressResponseBody(
                Object tag, ResponseBody source, boolean isNotModify, ProgressScheduler listener
        ) {
            mListener = listener;
            mSource = source;
            mTag = tag;
            mIsNotModify = isNotModify;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override public MediaType contentType() {
            return mSource.contentType();
        }

        @Override public long contentLength() {
            return mSource.contentLength();
        }

        @Override public BufferedSource source() {
            // Wrapped once and reused, so repeated source() calls share one buffer and one running
            // byte count.
            if (mBufferedSource == null) {
                mBufferedSource = Okio.buffer(convert(mSource.source()));
            }
            return mBufferedSource;
        }

        private Source convert(Source source) {

            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A return of -1 marks the end and adds nothing; reads of 8192, 4000 and then
                    // -1 report totals 8192, 12192 and 12192, and only the last has done true.
                    totalBytesRead += (bytesRead != -1 ? bytesRead : 0);
                    // A 304 body sends no reports, because the interceptor has already sent its
                    // done report.
                    if (!mIsNotModify && mListener != null) {
                        mListener.progress(mTag, totalBytesRead, mSource.contentLength(),
                                bytesRead == -1, mIsNotModify
                        );
                    }
                    return bytesRead;
                }
            };

        }
    }

    public static class ProgressInterceptor implements Interceptor {

        private ProgressScheduler progressListener;

        public ProgressInterceptor(ProgressScheduler progressListener) {
            this.progressListener = progressListener;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (MonetLogger.debug()) {
                StringBuilder builder = new StringBuilder();
                builder.append("URL:").append(request.url());
                printHeaders(builder, request.headers());
                MonetLogger.dd(builder.toString());
            }
            // The tag is read before proceeding, and it is the key the scheduler routes reports
            // by.
            Object tag = request.tag();
            Response originalResponse = chain.proceed(request);
            if (MonetLogger.debug()) {
                StringBuilder builder = new StringBuilder();
                builder.append("\nRESPONSE:(").append(originalResponse.code()).append(")\n");
                printHeaders(builder, originalResponse.headers());
                MonetLogger.dd(builder.toString());
            }

            MonetLogger.d("Response:[" + originalResponse.code() + "]");
            // The 304 report reaches the fetcher's listener as done and not modified, and the
            // scheduler then forgets the tag.
            if (originalResponse.code() == 304) {
                progressListener.progress(tag, 0, 0, true, true);
            }
            // Every response body is wrapped, whatever its code, and the 304 flag stops a 304 body
            // from reporting again.
            ResponseBody newBody = new ProgressResponseBody(tag, originalResponse.body(),
                    originalResponse.code() == 304, progressListener);

            return originalResponse.newBuilder()
                    .body(newBody)
                    .build();
        }
    }

    private static void printHeaders(StringBuilder builder, Headers headers) {
        for (String name : headers.names()) {
            builder.append("\nHEADER:");
            List<String> values = headers.values(name);
            builder.append(name).append("=").append(values.toString());
        }
    }

    static class ProgressDataFetcher implements DataFetcher<InputStream> {

        private String model;
        private InputStream stream;
        private ProgressListener listener;
        private boolean isCancelled;
        private Call progressCall;
        private IKeyGenerator keyGenerator;
        private OkHttpClient mClient;
        private String mTag;

        /**
         * A single counter for the whole process gives each fetch a unique tag, starting at "1"
         * and then "2".
         */
        static final AtomicLong sAtomicLong = new AtomicLong();

        private static String genKey() {
            return String.valueOf(sAtomicLong.addAndGet(1));
        }

        public ProgressDataFetcher(@NonNull OkHttpClient client, String model,
                @NonNull ProgressListener listener, IKeyGenerator generator
        ) {
            this.model = model;
            this.listener = listener;
            keyGenerator = generator;
            mClient = client;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Runs the HTTP call synchronously on the loading thread and returns the body stream; it
         * returns null if cancelled during the call and throws on a non-2xx response or a network
         * error.
         */
        @Override public InputStream loadData(Priority priority) throws Exception {
            String tag = genKey();
            mTag = tag;
            // The model passes through ServerHostUtils.toServerUrl before the request is made, and
            // the tag travels with the request to the interceptor.
            Request request = new Request.Builder().url(ServerHostUtils.toServerUrl(model)).tag(tag).build();

            // The listener is registered before the call so the 304 report and the body-read
            // reports can find it.
            sScheduler.put(tag, listener);
            try {
                progressCall = mClient.newCall(request);
                Response response = progressCall.execute();
                // A cancel is seen only after execute returns; the body is then closed and no
                // stream is handed to Glide.
                if (isCancelled) {
                    response.body().close();
                    return null;
                }
                // Non-2xx responses and network failures both end in the catch below and are
                // passed on.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException("Unexpected code " + response);
                }
                stream = response.body().byteStream();
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown so Glide treats the load as failed, which reaches onException in the
                // worker's listener.
                throw e;
            }
            return stream;
        }

        /**
         * Closes the body stream and cancels the call, then removes the tag, which covers loads
         * that failed or were cancelled before reporting done.
         */
        @Override public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                    stream = null;
                } catch (IOException e) {
                    stream = null;
                }
            }
            if (progressCall != null) {
                progressCall.cancel();
            }
            if (mTag != null) {
                sScheduler.remove(mTag);
            }
        }

        /**
         * The cache id is built from the original model by the key generator, not from the
         * rewritten server URL.
         */
        @Override public String getId() {
            return keyGenerator.gen(model);
        }

        /**
         * Only sets the flag that loadData checks after the call returns; the running call is
         * cancelled in cleanup.
         */
        @Override public void cancel() {
            isCancelled = true;
        }
    }

}
