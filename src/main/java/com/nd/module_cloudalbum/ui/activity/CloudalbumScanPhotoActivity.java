/*
 * Photo viewer for one album. onCreate reads the owner, album id and start position from the
 * intent, then fetches every photo of the album on a new thread. When the result arrives on the
 * main thread, the pager is refreshed and moved to the clamped start position, and the toolbar
 * shows position/count. Paging updates the title, and the more menu acts on the photo in view. The
 * photo list is written only in the main-thread callback and read by the pager adapter and the
 * menu.
 */
package com.nd.module_cloudalbum.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Photo;
import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.sdk.model.ResultGetPhotos;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.fragments.CloudalbumScanPhotoFragment;
import com.nd.module_cloudalbum.ui.util.LocalFileUtil;
import com.nd.module_cloudalbum.ui.util.LocalPathUtil;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.module_cloudalbum.ui.util.ToastUtils;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 看图：一个相册的照片左右翻看，从给定位置起。标题为“第几张/共几张”；点照片切换全屏，
 * “更多”里可把照片保存到本机，或看赞过它的人。
 */
public class CloudalbumScanPhotoActivity extends CloudalbumAnalyzeActivity {

    /**
     * Intent extra keys; CloudalbumComponent sets extras with the same names from the page URI.
     */
    public static final String KEY_ALBUM_ID = "cloudalbum_key_album_id";
    public static final String KEY_POSITION = "cloudalbum_key_position";
    /**
     * Page size passed to getAllPhotos, which keeps requesting pages until the total is reached,
     * so this is not a cap on the number of photos.
     */
    private static final int MAX_PHOTOS = 200;

    /**
     * 为 true 时隐藏标题栏
     */
    public boolean mShouldFullScreen;

    private Toolbar mToolbar;
    private ViewPager mViewPager;
    /**
     * Filled by loadPhotos. Until then the pager has zero pages and the more menu does nothing.
     */
    private final List<Photo> mPhotos = new ArrayList<>();
    private Subscription mLoadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudalbum_activity_scan_photo);
        // mOwnerUri, mOwnerType and the owner key constants come from the base class. The owner is
        // passed on to each page fragment and to the admirers screen.
        mOwnerUri = getIntent().getStringExtra(KEY_OWNER_URI);
        mOwnerType = getIntent().getStringExtra(KEY_OWNER_TYPE);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mViewPager = (ViewPager) findViewById(R.id.vp_photos);
        // The state pager adapter builds a fresh fragment for each visited position from the photo
        // at that index, so the count must match the list whenever the pager asks.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CloudalbumScanPhotoFragment.newInstance(mOwnerUri, mOwnerType, mPhotos.get(position), position);
            }

            @Override
            public int getCount() {
                return mPhotos.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        String position = getIntent().getStringExtra(KEY_POSITION);
        // A missing position extra means start at 0. The value arrives as a string from the
        // component and is parsed here.
        loadPhotos(getIntent().getStringExtra(KEY_ALBUM_ID), position == null ? 0 : Integer.parseInt(position));
    }

    private void loadPhotos(final String albumId, final int position) {
        // The subscription is kept so onDestroy can cancel it.
        mLoadSubscription = Observable.create(new Observable.OnSubscribe<ResultGetPhotos>() {
            @Override
            public void call(Subscriber<? super ResultGetPhotos> subscriber) {
                // Service failures arrive as ResourceException and are forwarded to onError, which
                // shows the message as a toast.
                try {
                    subscriber.onNext(CloudalbumApi.getAllPhotos(albumId, MAX_PHOTOS));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<ResultGetPhotos>subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(new Subscriber<ResultGetPhotos>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.display(CloudalbumScanPhotoActivity.this, e.getMessage());
            }

            @Override
            public void onNext(ResultGetPhotos result) {
                if (result != null && result.getItems() != null) {
                    // Appends rather than replaces; loadPhotos is only started from onCreate.
                    mPhotos.addAll(result.getItems());
                }
                mViewPager.getAdapter().notifyDataSetChanged();
                // Clamps into range. A requested position of 5 with 3 photos selects index 2; an
                // empty list yields 0, and showTitle then leaves the title empty.
                int current = Math.max(0, Math.min(position, mPhotos.size() - 1));
                // false skips the scroll animation and jumps straight to the start photo.
                mViewPager.setCurrentItem(current, false);
                showTitle(current);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps onNext from touching the views of a destroyed activity if the fetch
        // finishes late.
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showTitle(int position) {
        // The title is one-based, so index 0 of 12 photos shows 1/12.
        mToolbar.setTitle(mPhotos.isEmpty() ? "" : (position + 1) + "/" + mPhotos.size());
    }

    /**
     * The caller sets mShouldFullScreen first; this method only applies it to the toolbar's
     * visibility.
     */
    public void photoFullScreen() {
        mToolbar.setVisibility(mShouldFullScreen ? View.GONE : View.VISIBLE);
    }

    /**
     * 当前照片的操作：保存到本机、赞过的人
     */
    public void showMoreMenu() {
        // There is nothing to act on before the photos load.
        if (mPhotos.isEmpty()) {
            return;
        }
        // The photo is captured when the dialog opens, so the chosen action applies to it even if
        // the pager moves.
        final Photo photo = mPhotos.get(mViewPager.getCurrentItem());
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(R.string.cloudalbum_save_photo),
                        getString(R.string.cloudalbum_portrait_all_admirers)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 saves the photo asynchronously along with the owner. Any other
                        // index opens the admirers list with the photo id and the owner.
                        if (which == 0) {
                            LocalFileUtil.saveImageToGalleryAsync(photo, true, null,
                                    LocalPathUtil.getInstance().getEnv(), getAlbumOwner());
                        } else {
                            Intent intent = new Intent(CloudalbumScanPhotoActivity.this, CloudalbumAllAdmirersListActivity.class);
                            intent.putExtra("photo_id", photo.getPhotoId());
                            intent.putExtra(KEY_OWNER_URI, mOwnerUri);
                            intent.putExtra(KEY_OWNER_TYPE, mOwnerType);
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cloudalbum_menu_photo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches still fall through to super, which receives the same item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_photo_more) {
            showMoreMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    private AlbumOwner getAlbumOwner() {
        return AlbumOwner.build(mOwnerUri, mOwnerType);
    }
}
