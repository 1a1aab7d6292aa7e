/*
 * Opens the photo picker limited to one image, then center-crops the picked file into a square no
 * larger than MAX_SIZE on a side. It writes the square as a JPEG in the app cache directory and
 * returns its path as the result. The activity has no layout: onCreate launches the picker and
 * onActivityResult always finishes.
 */
package com.nd.android.sdp.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.sdp.common.photopicker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选一张图片并裁成正方形（取中间部分，边长至多 {@link #MAX_SIZE}），结果 Intent 中
 * "crop_image_path" 为裁好的 JPEG 文件路径。
 */
public class ChooseACropImageActivity extends Activity {

    public static final String KEY_CROP_IMAGE_PATH = "crop_image_path";
    /**
     * Upper bound in pixels for the side of the output square. It also decides how far decoding is
     * subsampled.
     */
    static final int MAX_SIZE = 480;
    private static final int REQUEST_PICK = 1;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseACropImageActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launching only on a fresh start keeps an activity recreated after a configuration change
        // from opening a second picker.
        if (savedInstanceState == null) {
            PhotoPickerManger.startPhotoPicker(this, REQUEST_PICK, new PickerConfig.Builder().setMaxCount(1).build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick may bring no Intent, so data is checked before the paths are read.
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS);
        // On cancel, an empty selection or another request code, no result is set, so the caller
        // gets RESULT_CANCELED. The activity finishes in every case.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && paths != null && !paths.isEmpty()) {
            String cropped = crop(paths.get(0));
            if (cropped != null) {
                setResult(RESULT_OK, new Intent().putExtra(KEY_CROP_IMAGE_PATH, cropped));
            } else {
                Toast.makeText(this, R.string.picker_load_failed, Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /**
     * @return 裁好的文件路径，图片不能读或不能写时为 null
     */
    private String crop(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This decode reads only the bounds: it fills outWidth and outHeight without allocating
        // pixels. For an unreadable file these values are not positive, and the method returns
        // null.
        BitmapFactory.decodeFile(path, options);
        int side = Math.min(options.outWidth, options.outHeight);
        if (side <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved result would still be at least MAX_SIZE. For a
        // 4000x3000 image, side is 3000: 3000/2=1500 and 3000/4=750 pass and 3000/8=375 fails. So
        // inSampleSize ends at 4, giving a decoded short side of about 750.
        while (side / (options.inSampleSize * 2) >= MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Takes the centered square of the decoded bitmap. For example, 1000x750 gives a 750x750
        // square starting at x=125, y=0.
        int square = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - square) / 2,
                (bitmap.getHeight() - square) / 2, square, square);
        // This step only shrinks: a square already at or below MAX_SIZE keeps its size.
        if (square > MAX_SIZE) {
            cropped = Bitmap.createScaledBitmap(cropped, MAX_SIZE, MAX_SIZE, true);
        }
        // The time-stamped name keeps the files from successive crops apart.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes JPEG at quality 90. A failed compress deletes the file and reports failure.
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                file.delete();
                return null;
            }
            // Closing here lets a close error reach the IOException handler. Clearing out stops
            // the finally block from closing the stream a second time.
            out.close();
            out = null;
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    file.delete();
                }
            }
        }
    }
}
