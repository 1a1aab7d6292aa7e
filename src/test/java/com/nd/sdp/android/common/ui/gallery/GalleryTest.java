/*
 * Tests the full-screen gallery and its long-press plugin. The first test opens a pager on one
 * GalleryImage with a URL on img.example and waits for the image view to get a drawable. It then
 * holds a press past the long-press timeout and checks that the MaterialDialog menu lists only the
 * browser entry, whose click starts an ACTION_VIEW intent for the URL and closes the menu. The
 * second test calls SystemShareClickItem directly with a three-byte file under the cache
 * directory. It checks that the share intent's stream is a content URI that grants read access and
 * can be read back. settle drains the main looper with short real sleeps, so background work can
 * post its results back.
 */
package com.nd.sdp.android.common.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.Gallery;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.GalleryPager;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImageViewBinder;
import com.nd.sdp.android.common.ui.gallery.page.image.R;
import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.SDPLongClickPlugin;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.QRDetectClickItem;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.SystemShareClickItem;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.ViewInBrowseClickItem;
import com.velsavan.android.monet.MonetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import standin.StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The full-screen gallery showing a web image, and its long-press menu offering what fits the image.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Each round drains the main looper and then sleeps 20 ms, giving work on other threads time
     * to post its results for the next round.
     */
    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheImageAndItsLongPressMenu() throws Exception {
        StandInServer.start(Collections.<StandIn>singletonList(new MonetTest.ImageStandIn()));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "https://img.example/photo.png";
        // The gallery is configured on the builder before start: one image, tap to exit, and a
        // loader whose long-click plugin holds a QR-detect item and a view-in-browser item.
        GalleryPager pager = Gallery.with(activity)
                .data(Collections.<GalleryData>singletonList(new GalleryImage(null, Uri.parse(url))))
                .tapExit()
                .loader(Loader.with(activity)
                        .plugin(new SDPLongClickPlugin.Builder().item(new QRDetectClickItem())
                                .item(new ViewInBrowseClickItem()).build())
                        .register(GalleryImage.class, new GalleryImageViewBinder<GalleryImage>()))
                .start();
        android.widget.ImageView image = null;
        // The image view may not exist on the first rounds, so it is looked up again each round,
        // for up to 250 rounds, until it holds a drawable.
        for (int i = 0; i < 250 && (image == null || image.getDrawable() == null); i++) {
            settle(1);
            image = (android.widget.ImageView) pager.findViewById(R.id.gesture_image_view);
        }
        assertNotNull(image.getDrawable());

        // A down event with no matching up, held for the long-press timeout plus 100 ms of looper
        // time, is what makes the view report a long click.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        MaterialDialog menu = null;
        // The menu may appear only after background work, so the latest dialog is polled for up to
        // 100 rounds.
        for (int i = 0; i < 100 && menu == null; i++) {
            settle(1);
            menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        }
        assertNotNull(menu);
        // Ten more rounds let the menu's list settle before its items are counted.
        settle(10);
        // no QR code in the picture: only the browser entry is offered
        RecyclerView list = menu.getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        // The list gets no layout pass under the test, so it is measured with 0, 0 (UNSPECIFIED
        // specs) and laid out at 500×500 by hand, which creates its child views.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        TextView entry = (TextView) list.getChildAt(0).findViewById(
                com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.R.id.title);
        assertEquals("在浏览器中打开", entry.getText().toString());
        entry.performClick();
        // The click's startActivity is recorded on the application's shadow and read back here.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
        // Choosing an entry also dismisses the menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void sharesTheCachedImageAsAContentUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file lives under monet_disk_cache in the cache directory and is passed to the item
        // together with the image URL.
        File file = new File(activity.getCacheDir(), "monet_disk_cache/photo.0");
        file.getParentFile().mkdirs();
        // Three bytes, so reading back through the resolver must return a count of 3.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        new SystemShareClickItem().onClick(activity, "https://img.example/photo.png", file, null);
        // The started intent carries the share intent inside EXTRA_INTENT, so it is unwrapped
        // before the stream is read.
        Intent send = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Android 7+ refuses a file:// URI leaving the app; the receiver reads it through the grant
        assertEquals("content", shared.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A read into an 8-byte buffer returns 3, showing that the URI resolves to the whole file.
        assertEquals(3, activity.getContentResolver().openInputStream(shared).read(new byte[8]));
    }
}
