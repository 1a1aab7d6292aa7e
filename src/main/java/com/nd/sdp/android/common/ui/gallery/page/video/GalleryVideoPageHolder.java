/*
 * Video page of a gallery pager that shows a thumbnail with a play circle, fetches the playable
 * Uri only when asked, and plays it in a video view driven by a checkbox. The main path is a
 * circle click to onClick, then startFetch, then onProgress updates, then onFinishFetch, which
 * checks the box; onCheckedChanged then calls playVideo or pauseVideo. bindData and onEnter both
 * wait for the position animator to reach its target before resetting the page or auto-starting
 * it. The fetch subscription in mSubscribe is shared with onScroll and recycle, which cancel it.
 */
package com.nd.sdp.android.common.ui.gallery.page.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoader;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoaderManager;
import com.nd.sdp.android.common.ui.gallery.page.video.loader.IGalleryVideoLoader;
import com.nd.sdp.android.common.ui.gallery.page.video.view.GalleryVideoImageView;
import com.nd.sdp.android.common.ui.gallery.page.video.view.GalleryVideoView;
import com.nd.sdp.android.common.ui.gallery.page.video.view.VideoResourceView;
import com.nd.sdp.android.common.ui.gallery.pagerloader.ability.IEntranceCapability;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtendablePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.OnGestureListener;
import com.nd.sdp.android.common.ui.gallery.pagerloader.utils.DecorUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GalleryVideoPageHolder<T extends GalleryVideo> extends ExtendablePageHolder<T>
        implements IEntranceCapability, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        MediaPlayer.OnCompletionListener, IGalleryVideoLoader.Callback {

    protected VideoResourceView mVideoView;
    protected GalleryVideoView mGalleryVideoView;
    protected ProgressBar mDownloadProgressBar;
    protected ImageView mCirclePlayImage;
    protected GalleryVideoImageView mVideoThumbImage;
    protected LinearLayout mControlPlayLayout;
    /**
     * Set only in bindData; the gesture callbacks and startFetch read it, so they assume bindData
     * has already run.
     */
    protected T mGalleryVideo;
    private CheckBox mControlPlayBtn;
    private GalleryImageLoader mGalleryImageLoader;
    /**
     * Holds the fetch started by the latest startFetch call so it can be cancelled when the page
     * scrolls away or is recycled.
     */
    private Subscription mSubscribe;
    /**
     * Kept across bindData calls so the previous exit listener can be removed from the reused
     * animator before a new one is added.
     */
    private ViewPositionAnimator.PositionUpdateListener mExitListener;

    /**
     * initViews must run before initEvents, because the listeners are attached to the views it
     * looks up.
     */
    public GalleryVideoPageHolder(@NonNull View itemView, ViewGroup container) {
        super(itemView);
        initParams();
        initViews(container);
        initEvents();
    }

    private void initParams() {
        Context context = itemView.getContext();
        mGalleryImageLoader = GalleryImageLoaderManager.getInstance(context).getGalleryImageLoader();
    }

    private void initViews(final ViewGroup container) {
        mGalleryVideoView = (GalleryVideoView) itemView.findViewById(R.id.view_gallery_video);
        mVideoView = (VideoResourceView) itemView.findViewById(R.id.view_gallery_video_res);
        mVideoThumbImage = (GalleryVideoImageView) itemView.findViewById(R.id.iv_gallery_video_thumbnail);
        mCirclePlayImage = (ImageView) itemView.findViewById(R.id.iv_gallery_video_circle);
        mDownloadProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_gallery_video_progress);
        mControlPlayLayout = (LinearLayout) itemView.findViewById(R.id.layout_media_control);
        mControlPlayBtn = (CheckBox) itemView.findViewById(R.id.cb_media_control);
        // Lets the thumbnail's gesture controller hand horizontal drags to the pager so swiping
        // between pages still works.
        if (container instanceof ViewPager) {
            mVideoThumbImage.getController().enableScrollInViewPager((ViewPager) container);
        }
        // Only the exit gesture stays enabled, so the thumbnail cannot be panned or zoomed but can
        // still be dragged to close the gallery.
        mVideoThumbImage.getController().getSettings().setPanEnabled(false)
                .setDoubleTapEnabled(false).setZoomEnabled(false).setExitEnabled(true);

        // Waits until the container has a real height. When the container is as tall as the root
        // view, the page is full screen, so the controls and progress bar get a navigation-bar
        // margin. The listener removes itself only after the height is nonzero. It returns false
        // on every call, which cancels that draw pass.
        container.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (container.getHeight() != 0) {
                            if (container.getHeight() == container.getRootView().getHeight()) {
                                DecorUtils.marginForNavBar(mControlPlayLayout);
                                DecorUtils.marginForNavBar(mDownloadProgressBar);
                            }
                            container.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        return false;
                    }
                });
    }

    private void initEvents() {
        mControlPlayBtn.setOnCheckedChangeListener(this);
        mCirclePlayImage.setOnClickListener(this);
        mVideoView.setOnCompletionListener(this);
    }

    @Override
    public View getTrackView() {
        return mVideoThumbImage;
    }

    @Override
    public void setOnGestureListener(@Nullable final OnGestureListener onGestureListener) {

        // Only single tap, long press and double tap are forwarded, each with the bound video and
        // the adapter position. With a null listener the tap callbacks return false, which reports
        // the event as not handled.
        mVideoThumbImage.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown( @NonNull MotionEvent event) {
            }

            @Override
            public void onUpOrCancel( @NonNull MotionEvent event) {
            }

            @Override
            public boolean onSingleTapUp( @NonNull MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                return onGestureListener != null && onGestureListener.onSingleTapConfirmed(mVideoThumbImage, mGalleryVideo,
                        getAdapterPosition());
            }

            @Override
            public void onLongPress( @NonNull MotionEvent event) {
                if (onGestureListener != null) {
                    onGestureListener.onLongPress(mVideoThumbImage, mGalleryVideo, getAdapterPosition());
                }
            }

            @Override
            public boolean onDoubleTap( @NonNull MotionEvent event) {
                return onGestureListener != null && onGestureListener.onDoubleTap(mVideoThumbImage,
                        mGalleryVideo, getAdapterPosition());
            }
        });
    }

    /**
     * Cancels any pending fetch and resets the download UI. Unchecking the box goes through
     * onCheckedChanged, so a playing video is paused when the page scrolls away.
     */
    @Override
    public void onScroll() {
        super.onScroll();
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        mDownloadProgressBar.setProgress(0);
        setViewVisibility(mDownloadProgressBar, View.GONE);
        mControlPlayBtn.setChecked(false);
    }

    @Override
    public void onSelect() {
        super.onSelect();
    }

    @Override
    public void bindData(T galleryVideo) {
        mGalleryVideo = galleryVideo;
        // Clearing the Uri makes the next onClick start a new fetch instead of resuming the
        // previous item's video.
        mGalleryVideoView.setVideoURI(null);
        loadVideoThumbnail(mGalleryVideo.thumbnailUri);
        final ViewPositionAnimator positionAnimator = mVideoThumbImage.getPositionAnimator();
        // Resets at once if the animator is idle or already at its target. Otherwise the reset
        // waits until an entering update reaches the target position, and that one-shot listener
        // then removes itself.
        if (positionAnimator.getPosition() == positionAnimator.getToPosition() || !positionAnimator.isAnimating()) {
            ensureBindAfterAnimator();
        } else {
            positionAnimator.addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
                @Override public void onPositionUpdate(float position, boolean isLeaving) {
                    if (position == positionAnimator.getToPosition() && !isLeaving) {
                        positionAnimator.removePositionUpdateListener(this);
                        ensureBindAfterAnimator();
                    }
                }
            });
        }
        // When the exit animation starts from the fully opened position 1, playback stops and the
        // thumbnail is restored, so the exit transition animates the image rather than a hidden
        // view. The listener from the previous bindData call is removed first.
        if (mExitListener != null) {
            positionAnimator.removePositionUpdateListener(mExitListener);
        }
        mExitListener = new ViewPositionAnimator.PositionUpdateListener() {
            @Override public void onPositionUpdate(float position, boolean isLeaving) {
                if (position == 1f && isLeaving) {
                    mGalleryVideoView.pause();
                    mGalleryVideoView.goneVideoView();
                    mVideoThumbImage.setAlpha(1);
                    setViewVisibility(mCirclePlayImage, View.GONE);
                    setViewVisibility(mDownloadProgressBar, View.GONE);
                    setViewVisibility(mControlPlayLayout, View.INVISIBLE);
                }
            }
        };
        positionAnimator.addPositionUpdateListener(mExitListener);
    }

    /**
     * The idle handler returns false, so it runs once, the next time the main queue is idle.
     * performClick goes through onClick, so auto-start takes the same fetch-or-resume path as a
     * user tap.
     */
    protected void autoStart() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                mCirclePlayImage.performClick();
                return false;
            }
        });
    }

    /**
     * Restores the initial page state: thumbnail opaque, play circle shown, progress and controls
     * hidden. Unchecking the box pauses playback only if it was checked, because the change
     * listener fires only on a real state change.
     */
    private void ensureBindAfterAnimator() {
        mDownloadProgressBar.setProgress(0);
        mVideoThumbImage.setAlpha(1f);
        setViewVisibility(mCirclePlayImage, View.VISIBLE);
        setViewVisibility(mDownloadProgressBar, View.GONE);
        setViewVisibility(mControlPlayLayout, View.INVISIBLE);
        mControlPlayBtn.setChecked(false);
    }

    /**
     * Only the pending fetch is cancelled here; the video view itself is left as it is.
     */
    @Override
    public void recycle() {
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    public FrameLayout getContainer() {
        return (FrameLayout) itemView;
    }

    /**
     * The thumbnail Uri is passed as both loader arguments. All the callbacks are empty, so load
     * progress and failures have no effect on the page.
     */
    private void loadVideoThumbnail(Uri thumbnailUri) {
        mGalleryImageLoader.loadImage(thumbnailUri,
                thumbnailUri,
                mVideoThumbImage,
                new GalleryImageLoader.Callback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFail(Exception error) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // If a Uri is already set, a playing video makes the click a no-op, and a paused one is
        // resumed by checking the box. If no Uri is set, the video must be fetched first.
        if (mGalleryVideoView.getVideoURI() != null) {
            if (mGalleryVideoView.isPlaying()) return;
            mControlPlayBtn.setChecked(true);
        } else {
            onFetchVideo(v);
        }
    }

    /**
     * The play circle is hidden while the fetch runs; the error handler in startFetch shows it
     * again.
     */
    protected void onFetchVideo(View v) {
        setViewVisibility(mCirclePlayImage, View.GONE);
        startFetch(v);
    }

    protected void startFetch(View v) {
        // This holder is passed as the callback, so download progress arrives in onProgress. The
        // fetch runs on io and delivers on the main thread. The subscription is kept so onScroll
        // and recycle can cancel it. On error the trace is printed and the play circle returns.
        mSubscribe = mGalleryVideo.getPlayUri(v.getContext(), this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Uri>() {
                    @Override
                    public void call(Uri uri) {
                        onFinishFetch(uri);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        setViewVisibility(mDownloadProgressBar, View.GONE);
                        setViewVisibility(mCirclePlayImage, View.VISIBLE);
                    }
                });
    }

    /**
     * Programmatic setChecked calls in this class land here too, whenever they change the checked
     * state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            playVideo();
        } else {
            pauseVideo();
        }
    }

    protected void pauseVideo() {
        mGalleryVideoView.pause();
    }

    /**
     * The thumbnail is made transparent rather than hidden, so it stays laid out as the track view
     * for the position animator and its gestures.
     */
    protected void playVideo() {
        setViewVisibility(mCirclePlayImage, View.GONE);
        setViewVisibility(mControlPlayLayout, View.VISIBLE);
        setViewVisibility(mDownloadProgressBar, View.GONE);
        mVideoThumbImage.setAlpha(0f);
        mGalleryVideoView.start();
    }

    /**
     * Unchecking the box routes through pauseVideo. Because the Uri stays set, the next click on
     * the reshown circle checks the box again and restarts playback without a new fetch.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mGalleryVideoView.complete();
        mVideoThumbImage.setAlpha(1f);
        mControlPlayBtn.setChecked(false);
        setViewVisibility(mCirclePlayImage, View.VISIBLE);
    }

    /**
     * Skips setVisibility when the view already has the requested state.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility)
            view.setVisibility(visibility);
    }

    /**
     * Both values are cast from long to int. For example, total 5,000,000 and progress 2,500,000
     * show a half-full bar, but sizes above Integer.MAX_VALUE wrap around when cast.
     */
    @Override
    public void onProgress(long total, long progress) {
        setViewVisibility(mDownloadProgressBar, View.VISIBLE);
        mDownloadProgressBar.setMax((int) total);
        mDownloadProgressBar.setProgress((int) progress);
    }

    /**
     * Runs on the main thread through the subscription in startFetch. Setting the Uri before
     * checking the box matters, because checking it calls playVideo, which starts the view on that
     * Uri.
     */
    public void onFinishFetch(Uri uri) {
        mGalleryVideoView.setVideoURI(uri);
        mControlPlayBtn.setChecked(true);
    }

    /**
     * Uses the same gate as bindData, but the action is auto-start. The one-shot listener removes
     * itself after the entering animation reaches its target.
     */
    @Override
    public void onEnter() {
        final ViewPositionAnimator positionAnimator = mVideoThumbImage.getPositionAnimator();
        if (positionAnimator.getPosition() == positionAnimator.getToPosition() || !positionAnimator.isAnimating()) {
            autoStart();
        } else {
            positionAnimator.addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
                @Override public void onPositionUpdate(float position, boolean isLeaving) {
                    if (position == positionAnimator.getToPosition() && !isLeaving) {
                        autoStart();
                        positionAnimator.removePositionUpdateListener(this);
                    }
                }
            });
        }
    }
}
