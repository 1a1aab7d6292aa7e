/*
 * Shows media-store images, and videos when the config asks for them, in a three-column grid with
 * the newest first. The user can also take a photo, and the checked file paths are returned
 * together with the state of the original checkbox. Loading runs on an IO thread through RxJava
 * and hands the list to PhotoGridAdapter on the main thread, where the paths preselected in
 * PickerConfig are matched and checked. The adapter holds the selection, and its check callback
 * refreshes the done button. Between takePhoto and onActivityResult, the camera flow keeps the new
 * media-store Uri in mCameraUri, which is saved across recreation.
 */
package com.nd.android.sdp.common.photopicker;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.nd.android.sdp.common.photopicker.adapter.PhotoGridAdapter;
import com.nd.android.sdp.common.photopicker.entity.Photo;
import com.nd.android.sdp.common.photopicker.event.OnItemCheckListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 选图界面：媒体库中的图片（及视频）按添加时间倒序排成网格，可拍照，勾选后"完成"返回所选文件路径。
 */
public class PhotoPickerActivity extends AppCompatActivity {

    public static final String KEY_CONFIG = "picker_config";
    /** 结果：选中的文件路径（ArrayList&lt;String&gt;） */
    public static final String KEY_SELECTED_PHOTOS = "selected_photos";
    /** 结果：是否发送原图 */
    public static final String KEY_ORIGINAL = "is_original";

    /**
     * Request code used only for the camera intent started here.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final String KEY_CAMERA_URI = "camera_uri";

    private PickerConfig mConfig;
    private PhotoGridAdapter mAdapter;
    private Button mBtnDone;
    private CheckBox mCbOriginal;
    /**
     * Media-store row created for the pending camera shot. It is kept in saved state because the
     * activity may be recreated while the camera is open.
     */
    private Uri mCameraUri;
    /**
     * Handle of the background load. It is unsubscribed in onDestroy so the result is not
     * delivered to a destroyed activity.
     */
    private Subscription mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_photo_picker);
        // A missing config falls back to the builder defaults: nine photos, camera cell shown, no
        // video and no original option.
        mConfig = (PickerConfig) getIntent().getSerializableExtra(KEY_CONFIG);
        if (mConfig == null) {
            mConfig = new PickerConfig.Builder().build();
        }
        // Restores the pending camera Uri so that a shot finished after recreation can still be
        // found.
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
        }
        mBtnDone = (Button) findViewById(R.id.picker_btn_done);
        mCbOriginal = (CheckBox) findViewById(R.id.picker_cb_original);
        mCbOriginal.setVisibility(mConfig.isNeedOriginal() ? View.VISIBLE : View.GONE);
        mCbOriginal.setChecked(mConfig.isSelectImagesOriginal());

        mAdapter = new PhotoGridAdapter(this);
        mAdapter.setShowCamera(mConfig.isShowCamera());
        mAdapter.setMaxCount(mConfig.getMaxCount());
        mAdapter.setIsOriginal(mConfig.isSelectImagesOriginal());
        mAdapter.setOnItemCheckListener(new OnItemCheckListener() {
            @Override
            public void OnItemCheck() {
                updateDoneButton();
            }
        });
        mAdapter.setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        RecyclerView rvPhotos = (RecyclerView) findViewById(R.id.picker_rv_photos);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(mAdapter);

        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        // Called once before loading, so the button shows its empty-selection state while photos
        // load.
        updateDoneButton();
        loadPhotos();
    }

    private void loadPhotos() {
        mLoading = Observable.create(new Observable.OnSubscribe<List<Photo>>() {
            @Override
            public void call(Subscriber<? super List<Photo>> subscriber) {
                // Each entry pairs a Photo with its DATE_ADDED value, so that images and videos
                // from two queries can be sorted together.
                List<Object[]> items = new ArrayList<Object[]>();
                queryMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, items);
                if (mConfig.isVideo()) {
                    queryMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, items);
                }
                // 新加入的在前
                Collections.sort(items, new Comparator<Object[]>() {
                    @Override
                    public int compare(Object[] a, Object[] b) {
                        // Comparing b to a gives descending order. The casts rely on queryMedia
                        // storing the date as a Long at index 1.
                        return ((Long) b[1]).compareTo((Long) a[1]);
                    }
                });
                List<Photo> photos = new ArrayList<Photo>();
                for (Object[] item : items) {
                    photos.add((Photo) item[0]);
                }
                // Emits the whole list once. An exception thrown above goes to the error action
                // instead.
                subscriber.onNext(photos);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Photo>>() {
                    @Override
                    public void call(List<Photo> photos) {
                        // The photos are added before the preselected paths are matched, because
                        // those paths are looked up in the loaded list.
                        mAdapter.addPhotos(photos);
                        List<Photo> chosen = new ArrayList<Photo>();
                        for (String path : mConfig.getChooseImages()) {
                            // Photo equality uses only the path, so a probe with id 0 finds the
                            // loaded item. Preselected paths that are not in the media store are
                            // dropped.
                            int index = photos.indexOf(new Photo(0, path, false));
                            if (index >= 0) {
                                chosen.add(photos.get(index));
                            }
                        }
                        mAdapter.setSelectedPhotos(chosen);
                        updateDoneButton();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A load failure only shows a toast: the grid stays empty and the activity
                        // stays open.
                        Toast.makeText(PhotoPickerActivity.this, R.string.picker_load_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 把媒体库中的图片或视频与其添加时间加入 items
     */
    private void queryMedia(Uri uri, boolean video, List<Object[]> items) {
        // There is no selection or sort order, so every row of the collection is read and the
        // order comes from the later sort.
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection: 0 is the id, 1 the file path and 2 the
                    // date added.
                    items.add(new Object[]{new Photo(cursor.getLong(0), cursor.getString(1), video), cursor.getLong(2)});
                }
            } finally {
                cursor.close();
            }
        }
    }

    private void updateDoneButton() {
        // The label and the enabled state both come from the adapter, which knows the current
        // selection.
        mBtnDone.setText(mAdapter.getBtnText(this, mConfig.getDoneTextRes()));
        mBtnDone.setEnabled(mAdapter.isSendEnable());
    }

    private void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<String>();
        // Paths are returned in the order in which the adapter's selected list holds them.
        for (Photo photo : mAdapter.getSelectedPhotos()) {
            paths.add(photo.getPath());
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths);
        // The checkbox state is returned even when the box is hidden; in that case it holds the
        // configured default.
        data.putExtra(KEY_ORIGINAL, mCbOriginal.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 拍照：照片由相机写入媒体库中新建的一项
     */
    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Creates an empty media-store image row first, so the camera writes straight into it and
        // the shot appears in the library.
        mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no row or no camera app, an empty row that was created is removed again, so no
        // blank entry stays in the media store.
        if (mCameraUri == null || intent.resolveActivity(getPackageManager()) == null) {
            if (mCameraUri != null) {
                getContentResolver().delete(mCameraUri, null, null);
                mCameraUri = null;
            }
            Toast.makeText(this, R.string.picker_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and the case where no camera row is pending.
        if (requestCode != REQUEST_CAMERA || mCameraUri == null) {
            return;
        }
        if (resultCode != RESULT_OK) {
            // A canceled shot leaves an empty row, which is deleted here.
            getContentResolver().delete(mCameraUri, null, null);
            return;
        }
        Cursor cursor = getContentResolver().query(mCameraUri,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Reads back the path the media store gave the new row. The video flag is
                    // false because the camera intent takes a still photo.
                    Photo photo = new Photo(cursor.getLong(0), cursor.getString(1), false);
                    // Inserting at position 0 keeps the newest-first order.
                    mAdapter.addPhoto(0, photo);
                    try {
                        // Selection can be refused by an exception; the photo then stays in the
                        // grid unselected.
                        mAdapter.selectPhoto(photo);
                    } catch (Exception e) {
                        // 已选满或文件过大：只加入列表，不选中
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null is stored when no shot is pending and restores as null.
        outState.putParcelable(KEY_CAMERA_URI, mCameraUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLoading is null only if onCreate did not reach loadPhotos.
        if (mLoading != null) {
            mLoading.unsubscribe();
        }
    }
}
