/*
 * Runs the photo picker against Media, a content provider registered under the media store's
 * authority whose image queries list files the test creates at chosen sizes. The first test opens
 * the picker from the app's start activity with a limit of two, clicks grid check boxes, and
 * checks the done button text, the over-limit toast and the path handed back. The second test
 * drives PhotoGridAdapter directly. It covers single-choice replacement, the image size limit, the
 * video count limit, the overall limit, a missing file and the filtering of photos whose files
 * were deleted.
 */
package com.nd.android.sdp.common.photopicker;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;

import com.nd.android.sdp.common.PhotoPickerManger;
import com.nd.android.sdp.common.photopicker.adapter.PhotoGridAdapter;
import com.nd.android.sdp.common.photopicker.entity.Photo;
import com.nd.android.sdp.common.photopicker.event.OnItemCheckListener;
import com.nd.android.sdp.common.photopicker.utils.FileTooBigException;
import com.nd.android.sdp.common.photopicker.utils.OverRangeException;
import com.nd.android.sdp.common.photopicker.utils.VideoOverRangeException;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo picker: the grid of the media store's photos, selecting and unselecting within the
 * limit, and the selection handed back; the selection rules of the grid adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /**
     * Each test gets a fresh directory, so the files written by image() do not carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The media store: the images written by the test, newest first by date. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees what a test puts in; a test
         * using it clears it first.
         */
        public static final List<String> IMAGES = new ArrayList<String>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row supplies three values in the projection's column order, so a projection of
            // any other length makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only image URIs get rows; any other query, such as one for videos, returns the
            // columns with no rows.
            if (uri.getPath().contains("/images/")) {
                for (int i = 0; i < IMAGES.size(); i++) {
                    // Ids count from 1 and dates fall with the index (1000, 999, 998), so the
                    // first image written is the newest.
                    cursor.addRow(new Object[]{i + 1, IMAGES.get(i), 1000 - i});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * setLength gives the file the exact byte count without writing data, so size checks see e.g.
     * 10 MiB + 1; the absolute path is what Media and Photo hold.
     */
    private String image(String name, long length) throws Exception {
        File file = folder.newFile(name);
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        raf.setLength(length);
        raf.close();
        return file.getAbsolutePath();
    }

    /**
     * Position 0 is the camera cell, so the photo at IMAGES index i sits at position i + 1; the
     * holder must be laid out, or findViewHolderForAdapterPosition returns null.
     */
    private static void check(RecyclerView grid, int position) {
        ((CheckBox) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.v_selected)).performClick();
    }

    @Test
    public void pickerSelectsWithinTheLimitAndReturnsThePaths() throws Exception {
        Media.IMAGES.clear();
        Media.IMAGES.addAll(Arrays.asList(image("a.jpg", 100), image("b.jpg", 100), image("c.jpg", 100)));
        // Registering under MediaStore.AUTHORITY routes the picker's media store queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        HostDriver host = new HostDriver();
        host.startApp();
        Activity caller = host.current();
        // Request code 7 and a limit of two; the settle lets the picker start and load its grid.
        PhotoPickerManger.startPhotoPicker(caller, 7, new PickerConfig.Builder().setMaxCount(2).build());
        host.settle(3000);

        Activity picker = host.current();
        assertTrue(picker instanceof PhotoPickerActivity);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.picker_rv_photos);
        Button done = (Button) picker.findViewById(R.id.picker_btn_done);
        assertEquals(4, grid.getAdapter().getItemCount()); // the camera cell and three photos
        // Nothing is selected yet, so done is disabled.
        assertFalse(done.isEnabled());

        check(grid, 1);
        host.settle(300);
        check(grid, 2);
        host.settle(300);
        // The button reads selected count over the limit.
        assertEquals("Done(2/2)", done.getText().toString());
        // A third pick would go over the limit: it is refused with a toast and the count stays 2.
        check(grid, 3);
        host.settle(300);
        assertEquals("You can select up to 2 items", ShadowToast.getTextOfLatestToast());
        // Unchecking the first photo frees a place, leaving only the photo at IMAGES index 1.
        check(grid, 1);
        host.settle(300);
        assertEquals("Done(1/2)", done.getText().toString());

        done.performClick();
        // The caller's shadow records the start with its request code; the result code and intent
        // are read from the picker's shadow, where its setResult is kept.
        ShadowActivity.IntentForResult result = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, result.requestCode);
        ShadowActivity shadowPicker = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        Intent data = shadowPicker.getResultIntent();
        assertEquals(Arrays.asList(Media.IMAGES.get(1)), data.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS));
    }

    @Test
    public void adapterRules() throws Exception {
        // A plain activity is enough as the adapter's context; no grid is shown, so selection goes
        // through the adapter's methods.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoGridAdapter adapter = new PhotoGridAdapter(activity);
        // An array, so the anonymous listener can count its calls.
        final int[] checks = {0};
        adapter.setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public void OnItemCheck() {
                checks[0]++;
            }
        });
        Photo a = new Photo(1, image("a.jpg", 100), false);
        Photo b = new Photo(2, image("b.jpg", 100), false);
        // One byte over 10 MiB, just past the image size limit.
        Photo big = new Photo(3, image("big.jpg", 10 * 1024 * 1024 + 1), false);
        Photo bigVideo = new Photo(4, image("big.mp4", 10 * 1024 * 1024 + 1), true);
        Photo video = new Photo(5, image("v.mp4", 100), true);
        adapter.addPhotos(Arrays.asList(a, b, big, bigVideo, video));

        // single choice: a new pick replaces the old one
        adapter.setMaxCount(1);
        // With a limit of one, the second pick replaces the first; the listener fires once per
        // pick, two in all.
        adapter.selectPhoto(a);
        adapter.selectPhoto(b);
        assertEquals(Arrays.asList(b), adapter.getSelectedPhotos());
        assertEquals(2, checks[0]);

        // images over 10 MiB are refused, videos of that size are not; the video limit counts videos
        adapter.setMaxCount(3);
        try {
            // An over-size image throws FileTooBigException; fail() runs only if nothing is
            // thrown.
            adapter.selectPhoto(big);
            fail();
        } catch (FileTooBigException expected) {
        }
        adapter.setVideoMaxCount(1);
        // A video of the same size is accepted, and with a video limit of one it blocks any second
        // video.
        adapter.selectPhoto(bigVideo);
        try {
            adapter.selectPhoto(video);
            fail();
        } catch (VideoOverRangeException expected) {
        }
        // Removing the first video frees the video place, so video can now be taken.
        adapter.removePhoto(bigVideo);
        adapter.selectPhoto(video);
        adapter.selectPhoto(a);
        // b, video and a fill the limit of three.
        assertTrue(adapter.isMax());
        try {
            adapter.selectPhoto(new Photo(6, image("c.jpg", 100), false));
            fail();
        } catch (OverRangeException expected) {
        }
        try {
            // Even at the limit, a path with no file behind it is reported as
            // FileNotFoundException; refused picks leave the selection unchanged.
            adapter.selectPhoto(new Photo(7, new File(folder.getRoot(), "gone.jpg").getPath(), false));
            fail();
        } catch (FileNotFoundException expected) {
        }
        // Selection keeps pick order, b from the single-choice step first.
        assertEquals(Arrays.asList(b, video, a), adapter.getSelectedPhotos());
        // The text built from the done string shows selected/limit, here 3/3.
        assertEquals("Done(3/3)", adapter.getBtnText(activity, R.string.picker_done));

        // photos whose files are gone leave the grid and the selection
        new File(a.getPath()).delete();
        // a's file is gone, so filterInvalidPhoto drops a from both the grid list and the
        // selection and keeps the order of the rest.
        adapter.filterInvalidPhoto();
        assertEquals(Arrays.asList(b, big, bigVideo, video), adapter.getCurrentPhotos());
        assertEquals(Arrays.asList(b, video), adapter.getSelectedPhotos());
    }
}
