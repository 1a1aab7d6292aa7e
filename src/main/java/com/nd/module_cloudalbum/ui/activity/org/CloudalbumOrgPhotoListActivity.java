/*
 * Shows the photos of one album in a three-column grid, each photo with its praise count. Tapping
 * a photo opens the `photo_viewer` page at that position. The album and the owner arrive as intent
 * extras. `onCreate` builds an inline adapter over `mPhotos`, shows the spinner and starts
 * `onRefresh`. That fetches up to 200 photos through `CloudalbumApi` with RxUtil's scheduling
 * transformer and refills the list in place. `openPhoto` passes the album id, position and owner
 * to the viewer as URI query parameters through `AppFactory`.
 */
package com.nd.module_cloudalbum.ui.activity.org;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.module_cloudalbum.R;
import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.sdk.bean.AlbumOwner;
import com.nd.module_cloudalbum.sdk.bean.Photo;
import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.sdk.model.ResultGetPhotos;
import com.nd.module_cloudalbum.ui.activity.abs.CloudalbumAnalyzeActivity;
import com.nd.module_cloudalbum.ui.util.CommonUtils;
import com.nd.module_cloudalbum.ui.util.ImageUtils;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.module_cloudalbum.ui.util.ToastUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 一个相册的照片（三列）：照片上为赞数，点照片在看图页从这张看起。
 */
public class CloudalbumOrgPhotoListActivity extends CloudalbumAnalyzeActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The album is carried as a Serializable extra and read back with `getSerializableExtra`.
     */
    private static final String KEY_ALBUM = "cloudalbum_key_album";
    /**
     * One request for at most 200 photos; anything beyond that is not fetched.
     */
    private static final int MAX_PHOTOS = 200;

    private Album mAlbum;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView mEmptyTips;
    /**
     * Read by the inline adapter's bind and count methods, so it is refreshed in place and never
     * reassigned.
     */
    private final List<Photo> mPhotos = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private Subscription mSubscription;

    /**
     * Only the album and the owner's uri and type are written to the intent; `catalogId`, `id` and
     * `position` are not used.
     */
    public static void launch(Context context, Album album, long catalogId, long id, int position, AlbumOwner owner) {
        Intent intent = new Intent(context, CloudalbumOrgPhotoListActivity.class);
        intent.putExtra(KEY_ALBUM, album);
        intent.putExtra(KEY_OWNER_URI, owner.getUri());
        intent.putExtra(KEY_OWNER_TYPE, owner.getType());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudalbum_activity_org);
        // The album must be present, because the toolbar title, the load and `openPhoto` all
        // dereference `mAlbum`.
        mAlbum = (Album) getIntent().getSerializableExtra(KEY_ALBUM);
        mOwnerUri = getIntent().getStringExtra(KEY_OWNER_URI);
        mOwnerType = getIntent().getStringExtra(KEY_OWNER_TYPE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(mAlbum.getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mEmptyTips = (TextView) findViewById(R.id.tv_empty_tips);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_albums);
        // Three spans, so each row holds three photos.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // An anonymous subclass is needed because `RecyclerView.ViewHolder` is abstract;
                // views are looked up by id on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cloudalbum_item_photo, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                Photo photo = mPhotos.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_praise_count)).setText(String.valueOf(photo.getPraise_count()));
                // A photo without an image clears the drawable, so a recycled cell does not keep
                // the previous photo.
                if (photo.getImage() != null) {
                    ImageUtils.display8888Image((ImageView) holder.itemView.findViewById(R.id.iv_photo),
                            CommonUtils.getImageNormalUrl(photo.getImage().getSrc(), CommonUtils.DEFAULT_THUMB_SIZE));
                } else {
                    ((ImageView) holder.itemView.findViewById(R.id.iv_photo)).setImageDrawable(null);
                }
                // The listener is set again on each bind and reads the holder's adapter position
                // at click time, not the position captured when it was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPhoto(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mPhotos.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The spinner is turned on by hand before the first load, because calling `onRefresh`
        // directly does not show it.
        mSwipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 看图页（页面 photo_viewer）
     */
    private void openPhoto(int position) {
        // Builds the viewer page URI with four query parameters, `album_id`, `position`,
        // `owner_uri` and `owner_type`. For example, album "a1" and a tap on the fifth cell give
        // `position` "4". The values are encoded by `appendQueryParameter`.
        AppFactory.instance().goPage(this, Uri.parse("cmp://com.nd.social.cloudalbum/photo_viewer").buildUpon()
                .appendQueryParameter("album_id", mAlbum.getAlbum_id())
                .appendQueryParameter("position", String.valueOf(position))
                .appendQueryParameter("owner_uri", mOwnerUri)
                .appendQueryParameter("owner_type", mOwnerType).build().toString());
    }

    @Override
    public void onRefresh() {
        mSubscription = Observable.create(new Observable.OnSubscribe<ResultGetPhotos>() {
            @Override
            public void call(Subscriber<? super ResultGetPhotos> subscriber) {
                try {
                    // One call for the whole album, limited by `MAX_PHOTOS`.
                    subscriber.onNext(CloudalbumApi.getAllPhotos(mAlbum.getAlbum_id(), MAX_PHOTOS));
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
                // On failure the grid keeps its current photos and only the message is shown.
                mSwipeLayout.setRefreshing(false);
                ToastUtils.display(CloudalbumOrgPhotoListActivity.this, e.getMessage());
            }

            @Override
            public void onNext(ResultGetPhotos result) {
                mSwipeLayout.setRefreshing(false);
                // Clearing before adding means a null result or null items empties the grid and
                // shows the empty tip.
                mPhotos.clear();
                if (result != null && result.getItems() != null) {
                    mPhotos.addAll(result.getItems());
                }
                mAdapter.notifyDataSetChanged();
                mEmptyTips.setVisibility(mPhotos.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
