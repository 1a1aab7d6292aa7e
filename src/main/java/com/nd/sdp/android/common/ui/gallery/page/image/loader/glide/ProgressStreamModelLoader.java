/*
 * Glide stream loader that downloads URLs with one shared OkHttp client and reports progress. Each
 * fetch takes a new numeric key, registers its listener under that key in the static scheduler,
 * and tags its OkHttp request with the key. The interceptor wraps every response body so each read
 * reports cumulative bytes under the request tag; the scheduler finds the listener by key and
 * posts the update to the main thread. A key is dropped once end of stream is reported or when
 * Glide calls cleanup.
 */
package com.nd.sdp.android.common.ui.gallery.page.image.loader.glide;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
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

/**
 * URL加载器.
 */
class ProgressStreamModelLoader implements StreamModelLoader<String> {
    /**
     * One listener is shared by every fetcher this loader creates.
     */
    private ProgressStreamModelLoader.ProgressListener listener;

    ProgressStreamModelLoader(ProgressStreamModelLoader.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
        // A new fetcher per request, so each request keeps its own call, stream and key.
        return new ProgressStreamModelLoader.ProgressDataFetcher(model, listener);
    }

    /**
     * OKHttp 实现的加载器.
     */
    private static class ProgressDataFetcher implements DataFetcher<InputStream> {

        /**
         * Shared by all fetchers; addAndGet is atomic, so concurrent loads on Glide's threads get
         * distinct keys "1", "2" and so on.
         */
        static AtomicLong sAtomicLong = new AtomicLong();
        /**
         * The map is synchronized because put and remove run on Glide's fetch threads while
         * progress runs on whichever thread reads the response body.
         */
        static ProgressStreamModelLoader.ProgressScheduler sScheduler = new ProgressStreamModelLoader.ProgressScheduler() {
            Handler mHandler = new Handler(Looper.getMainLooper());
            Map<String, ProgressStreamModelLoader.ProgressListener> mListenerMap = Collections.synchronizedMap(new HashMap<String, ProgressStreamModelLoader.ProgressListener>());

            @Override
            public void put(String key, ProgressStreamModelLoader.ProgressListener listener) {
                mListenerMap.put(key, listener);
            }

            @Override
            public void remove(String key) {
                if (mListenerMap.containsKey(key)) {
                    mListenerMap.remove(key);
                }
            }

            // Never called by ProgressResponseBody, which always uses the keyed overload below.
            @Override
            public void progress(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void progress(Object key, final long bytesRead, final long contentLength, final boolean done) {
                // Only String tags, as set by loadData, can match a registered key; any other tag
                // is ignored.
                if (null == key || !(key instanceof String)) {
                    return;
                }
                final ProgressStreamModelLoader.ProgressListener listener = mListenerMap.get(key);
                if (null != listener) {
                    // The values are captured as finals, so each posted update carries the counts
                    // of this read, and the listener runs on the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.progress(bytesRead, contentLength, done);
                        }
                    });
                }

                // Removal happens after posting; the posted Runnable already holds the listener,
                // so the final update is still delivered.
                if (done) {
                    remove((String) key);
                }
            }
        };

        /**
         * A single client and interceptor serve every fetcher; the interceptor wraps each response
         * this client returns.
         */
        static OkHttpClient sClient = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor(sScheduler)).build();

        private static OkHttpClient getClient() {
            return sClient;
        }

        private static String genKey() {
            return String.valueOf(sAtomicLong.addAndGet(1));
        }

        private boolean isCancelled;
        private String model;
        private Call progressCall;
        private ProgressStreamModelLoader.ProgressListener listener;
        private InputStream stream;
        private String progressKey;

        ProgressDataFetcher(String model, ProgressStreamModelLoader.ProgressListener listener) {
            this.model = model;
            this.listener = listener;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            InputStream inputStream = null;

            // The key is stored before the call, so cleanup can remove the registration even if
            // execute throws.
            String key = genKey();
            progressKey = key;
            Request request = new Request.Builder().url(ServerHostUtils.toServerUrl(model)).tag(key).build();
            // 添加监听器占位
            sScheduler.put(key, listener);
            try {
                // The Call is kept so cleanup can cancel it.
                progressCall = getClient().newCall(request);
                Response response = progressCall.execute();
                // cancel() only sets a flag and does not interrupt execute, so the flag is checked
                // once the response arrives; when cancelled the body is closed and null is
                // returned.
                if (!isCancelled) {
                    // A non-2xx response closes its body to free the connection, then throws so
                    // Glide reports a failure.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("Unexpected code " + response);
                    }
                    // Glide reads this stream, and each read goes through ProgressResponseBody and
                    // emits a progress update; the field lets cleanup close it.
                    stream = response.body().byteStream();
                    inputStream = stream;
                } else {
                    response.body().close();
                }
            } catch (IOException e) {
                throw e;
            }
            return inputStream;
        }

        @Override
        public void cleanup() {
            // Closing the stream, cancelling the call and dropping the key are independent steps,
            // so the last two still run when the stream is null. stream is set to null even when
            // close throws, so a second cleanup does not close it again.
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
            if (progressKey != null) {
                sScheduler.remove(progressKey);
            }
        }

        @Override
        public String getId() {
            return model;
        }

        @Override
        public void cancel() {
            isCancelled = true;
        }
    }

    /**
     * 下载进度监听器.
     */
    interface ProgressListener {
        /**
         * contentLength is -1 when the server sends no length; done is true only on the read that
         * hits end of stream.
         */
        void progress(long bytesRead, long contentLength, boolean done);
    }

    /**
     * 拦截器，用于统计bytesRead.
     */
    private static class ProgressInterceptor implements Interceptor {
        private ProgressStreamModelLoader.ProgressScheduler progressListener;

        ProgressInterceptor(ProgressStreamModelLoader.ProgressScheduler progressListener) {
            this.progressListener = progressListener;
        }

        /**
         * The tag is read from the request before proceeding; the response keeps its status and
         * headers, and only the body is replaced with a counting wrapper.
         */
        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Object tag = request.tag();
            Response originalResponse = chain.proceed(request);
            return originalResponse.newBuilder().body(new ProgressStreamModelLoader.ProgressResponseBody(tag, originalResponse.body(), progressListener)).build();
        }

    }

    /**
     * 带进度监听的自定义ResponseBody.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private Object mTag;
        private ResponseBody mSource;
        private ProgressStreamModelLoader.ProgressScheduler mListener;
        private BufferedSource mBufferedSource;

        ProgressResponseBody(Object tag, ResponseBody source, ProgressStreamModelLoader.ProgressScheduler listener) {
            mListener = listener;
            mSource = source;
            mTag = tag;
        }

        @Override public MediaType contentType() {
            return mSource.contentType();
        }

        @Override public long contentLength() {
            return mSource.contentLength();
        }

        @Override public BufferedSource source() {
            // Wrapped once and reused, so every read goes through the same counting source and its
            // running total is never reset.
            if (mBufferedSource == null) {
                mBufferedSource = Okio.buffer(convert(mSource.source()));
            }
            return mBufferedSource;
        }

        private Source convert(Source body) {
            return new ForwardingSource(body) {
                long totalBytesRead = 0L;
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // A -1 result adds nothing to the total; reads of 8192, 8192 and then -1 on a
                    // 16384 byte body report totals of 8192, 16384 and 16384, with done true only
                    // on the last.
                    long bytesRead = super.read(sink, byteCount);

                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (mListener != null) {
                        mListener.progress(mTag, totalBytesRead, mSource.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }

    /**
     * 针对key的监听器，用于配合Okhttp拦截器的进度监听.
     */
    interface ProgressScheduler extends ProgressStreamModelLoader.ProgressListener {

        /**
         * Registers the listener under key, replacing any listener already there.
         */
        void put(String key, ProgressStreamModelLoader.ProgressListener listener);

        void remove(String key);

        /**
         * Keyed update sent by ProgressResponseBody; key is the request tag.
         */
        void progress(Object key, long bytesRead, long contentLength, boolean done);
    }
}
