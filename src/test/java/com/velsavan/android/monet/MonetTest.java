/*
 * Loads one image URL into an ImageView through Monet's Glide-based loader while a local server
 * for img.example answers with fixed PNG bytes and counts its requests. That count shows whether a
 * load reached the network or was served from a cache. load() pumps the main looper until the
 * listener reports the end, then clears the view. Calls on the disk cache run on a separate thread
 * through offMain(). The test goes in order: a first fetch, a memory hit, disk lookups, removal
 * from both caches that forces a second fetch, and a direct put and get on the memory cache.
 */
package com.velsavan.android.monet;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velsavan.android.monet.core.LoadException;
import com.velsavan.android.monet.core.LoadListener;
import com.velsavan.android.monet.wrapper.Monet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Reply;
import standin.StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An image loaded into a view through Monet's Glide worker, then found in its memory and disk caches
 * by url, and gone from both after removal.
 */
@RunWith(RobolectricTestRunner.class)
public class MonetTest {

    /**
     * Body of every reply; its length is what the progress total and the cached source file are
     * compared with.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final String URL = "https://img.example/a.png";

    /** Test helper: an image host that counts its calls. */
    public static class ImageStandIn extends StandIn {
        /**
         * Increased once for each request answered and read from the test thread; an AtomicInteger
         * keeps these reads and writes consistent across threads.
         */
        public final AtomicInteger calls = new AtomicInteger();

        @Override
        public String[] hosts() {
            return new String[]{"img.example"};
        }

        @Override
        public Reply answer(String method, String host, String path, Map<String, String> query,
                            Map<String, String> headers, byte[] body) {
            calls.incrementAndGet();
            // Every path and method gets the same 200 reply, so the count rather than the content
            // tells fetches apart.
            return new Reply(200, "image/png", PNG);
        }
    }

    /** Test helper: records a load's end and its last progress. */
    static class Recorder implements LoadListener {
        /**
         * Set by the listener callbacks and read by the polling loop in load().
         */
        boolean finished;
        LoadException error;
        long total;

        public void onFinish() {
            finished = true;
        }

        public void onException(LoadException e) {
            error = e;
        }

        public void onProgress(long current, long total) {
            // Keeps only the last total reported, which the first test expects to equal
            // PNG.length.
            this.total = total;
        }
    }

    private final Application mApp = RuntimeEnvironment.getApplication();

    private Recorder load() {
        ImageView view = new ImageView(mApp);
        // Gives the view a 40 by 40 size so the request has target dimensions to load for.
        view.layout(0, 0, 40, 40);
        Recorder recorder = new Recorder();
        Monet.with(mApp).load(URL).cacheSource().listener(recorder).into(view);
        // Allows at most 250 rounds of about 20 ms each, roughly 5 seconds, and stops early on
        // finish or error.
        for (int i = 0; i < 250 && !recorder.finished && recorder.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // On failure, the message carries the cause of the load error if one arrived, or null if
        // the loop simply ran out.
        assertTrue("load failed: " + (recorder.error == null ? null : recorder.error.getCause()), recorder.finished);
        // Releases the view's request; the idle afterwards runs whatever the clear posted, so the
        // next load() starts from a quiet looper.
        Glide.clear(view);
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        // get() blocks the caller until the task ends and rethrows any failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void loadsIntoAViewThenAnswersFromItsCaches() throws Exception {
        ImageStandIn images = new ImageStandIn();
        StandInServer.start(Collections.<StandIn>singletonList(images));

        Recorder first = load();
        // The progress total reported for the first load is the full body length.
        assertEquals(PNG.length, first.total);
        // The first load is the only request so far.
        assertEquals(1, images.calls.get());
        // the second load is a memory cache hit
        load();
        assertEquals(1, images.calls.get());

        File source = offMain(new Callable<File>() {
            public File call() {
                return Monet.get(mApp).disk().findSource(URL);
            }
        });
        assertNotNull(source);
        // The cached source holds exactly the bytes served.
        assertEquals(PNG.length, source.length());
        // the source and the result of the url, found by their common key prefix
        List<File> files = offMain(new Callable<List<File>>() {
            public List<File> call() {
                return Monet.get(mApp).disk().findFiles(URL);
            }
        });
        // Two files are expected under the URL, the source and the decoded result.
        assertEquals(2, files.size());

        // This returns true because the previous loads left the image in memory.
        assertTrue(Monet.get(mApp).memory().remove(URL));
        assertTrue(offMain(new Callable<Boolean>() {
            public Boolean call() {
                // Both parts must hold: the disk removal reports success and no file is left under
                // the URL.
                return Monet.get(mApp).disk().remove(URL) && Monet.get(mApp).disk().findFiles(URL).isEmpty();
            }
        }));
        load();
        // With both caches emptied, this load had to go back to the server, which raises the count
        // from 1 to 2.
        assertEquals(2, images.calls.get());

        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        Monet.get(mApp).memory().put(URL, bitmap);
        // The memory cache hands back the same Bitmap instance that was put in, not a copy.
        assertSame(bitmap, Monet.get(mApp).memory().get(URL));
    }
}
