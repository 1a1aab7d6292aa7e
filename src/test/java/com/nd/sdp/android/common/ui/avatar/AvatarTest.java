/*
 * Checks avatar loading against an image server started through StandInServer. A blocking get of
 * uid 7 at size 80 must reach the server once across two calls, and again only after
 * invalidateCache. A display into a 48×48 ImageView must end with a bitmap drawable and the
 * factory id in the view's tag. The get helper runs the blocking load on a worker thread while the
 * test thread keeps draining the main looper, because the load needs main-thread work before it
 * can finish.
 */
package com.nd.sdp.android.common.ui.avatar;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarDisplay;
import com.nd.sdp.android.common.ui.avatar.loader.impl.NDAvatarGet;
import com.nd.sdp.android.common.ui.avatar.urlfactory.UrlFactory;
import com.velsavan.android.monet.MonetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import standin.StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's avatar shown in a view once it is laid out; got as a bitmap, from the cache the second
 * time, and fetched again once the user's avatar cache is invalidated.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    private static final UrlFactory URLS = new UrlFactory() {
        @Override
        public String getUrl(String uid, int size) {
            return "https://img.example/avatar/" + uid + "?size=" + size;
        }

        @Override
        public String getId() {
            // This id is what the display test later finds stored in the ImageView's tag.
            return "test";
        }
    };

    /**
     * Blocks until the load finishes and returns its bitmap. When invalidate is true,
     * invalidateCache is applied to the builder first, and the test expects that get to reach the
     * server again.
     */
    private Bitmap get(final boolean invalidate) throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // get() blocks, so it runs off the test thread, which leaves the test thread free to run
        // main-looper tasks while it waits.
        Future<Bitmap> bitmap = Executors.newSingleThreadExecutor().submit(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                NDAvatarGet avatar = new NDAvatarGet(app).uid("7").urlFactory(URLS).forceSize(80);
                return (invalidate ? avatar.invalidateCache() : avatar).get();
            }
        });
        // Glide starts the load on the main thread
        while (!bitmap.isDone()) {
            // Runs the main-looper tasks queued so far; without this the load would sit waiting on
            // the main looper and isDone would stay false.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Returns the worker's bitmap, or rethrows its failure wrapped in an ExecutionException.
        return bitmap.get();
    }

    @Test
    public void getsTheAvatarAgainOnlyWhenInvalidated() throws Exception {
        MonetTest.ImageStandIn images = new MonetTest.ImageStandIn();
        StandInServer.start(Collections.<StandIn>singletonList(images));

        // The first get fetches the image and the second is expected to come from the cache, which
        // is why the server's calls counter reads 1 after both.
        assertNotNull(get(false));
        assertNotNull(get(false));
        assertEquals(1, images.calls.get());
        // The same uid, but with the cache invalidated, so the counter moves to 2.
        assertNotNull(get(true));
        assertEquals(2, images.calls.get());
    }

    @Test
    public void displaysTheAvatarOnceTheViewIsLaidOut() throws Exception {
        MonetTest.ImageStandIn images = new MonetTest.ImageStandIn();
        StandInServer.start(Collections.<StandIn>singletonList(images));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // The 48×48 layout params give the view a real size, which the display is expected to wait
        // for before loading.
        activity.setContentView(view, new ViewGroup.LayoutParams(48, 48));
        Drawable placeHolder = new ColorDrawable(0xFFBDBDBD);

        new NDAvatarDisplay(activity).uid("7").urlFactory(URLS).placeHolder(placeHolder).into(view);
        // Polls up to 250 times, 20 ms apart (about 5 s of sleeping), until the ColorDrawable
        // placeholder has been replaced by a BitmapDrawable.
        for (int i = 0; i < 250 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(1, images.calls.get());
        assertEquals("test", view.getTag(R.id.sdp_common_avatar_imageview_tag));
    }
}
