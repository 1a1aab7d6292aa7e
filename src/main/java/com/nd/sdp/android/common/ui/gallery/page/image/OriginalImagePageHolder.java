/*
 * Shows a page that first loads a preview image into a subsampling view and offers a button to
 * fetch the original full-resolution file. bindData starts the preview load through the shared
 * loader. Once the view's position animator is idle or at its target, it checks the original's
 * cache and wires the show-original button. A cached or downloaded original replaces the view's
 * image and hides the button. Double-tap zoom is recomputed after loads so the image can fill the
 * view, and gestures go to an optional listener with the bound item and adapter position.
 */
package com.nd.sdp.android.common.ui.gallery.page.image;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoader;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoaderManager;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtendablePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.OnGestureListener;
import com.nd.sdp.android.common.ui.gallery.pagerloader.utils.DecorUtils;
import com.nd.sdp.common.ui.gallery.widget.image.subscaleview.ImageSource;
import com.nd.sdp.common.ui.gallery.widget.image.subscaleview.SubsamplingScaleImageView;
import com.nd.sdp.common.ui.gallery.widget.progress.IProgressView;
import com.nd.sdp.common.ui.gallery.widget.progress.ProgressViewManager;
import com.nd.sdp.common.ui.gallery.widget.progress.ProgressViewProvider;

import java.io.File;

public class OriginalImagePageHolder<T extends OriginalImage> extends ExtendablePageHolder<T> {
    protected final IProgressView mProgressBar;

    protected final TextView mTvShowOriginal;
    protected final SubsamplingImageAdapterView mSubsamplingImageContainer;
    protected final TextView mTvError;
    protected final GalleryImageLoader mGalleryImageLoader;
    private T mGalleryImage;

    /**
     * container is cast to ViewPager without a check, so any other container type throws
     * ClassCastException here. itemView must be a FrameLayout holding tv_show_original,
     * sample_image_container and tvError.
     */
    public OriginalImagePageHolder(@NonNull final View itemView, ViewGroup container) {
        super(itemView);
        mGalleryImageLoader = GalleryImageLoaderManager.getInstance(itemView.getContext()).getGalleryImageLoader();
        mTvShowOriginal = (TextView) itemView.findViewById(R.id.tv_show_original);
        mSubsamplingImageContainer = (SubsamplingImageAdapterView) itemView.findViewById(R.id.sample_image_container);
        mSubsamplingImageContainer.getController().enableScrollInViewPager((ViewPager) container);
        mTvError = (TextView) itemView.findViewById(R.id.tvError);
        DecorUtils.marginForNavBar(mTvShowOriginal);

        mSubsamplingImageContainer.getController().getSettings()
                .setPanEnabled(true)
                .setExitEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setFillViewport(true)
                .setGravity(Gravity.CENTER);
        mSubsamplingImageContainer.getController().setLongPressEnabled(true);
        // Runs when the subsampled image finishes loading. The fill scale is the larger of the
        // height and width ratios. For example, a 1080x1920 view with a 540x1920 source gives
        // scaleH 1.0 and scaleW 2.0, so a double tap zooms 2x to fill the width.
        mSubsamplingImageContainer.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                super.onImageLoaded();
                float scaleH = (float) mSubsamplingImageContainer.getHeight() / mSubsamplingImageContainer
                        .getSHeight();
                float scaleW = (float) mSubsamplingImageContainer.getWidth() / mSubsamplingImageContainer
                        .getSWidth();
                float scale = Math.max(scaleH, scaleW);
                // When the image already covers the view on at least one axis (scale at most 1),
                // the double-tap zoom setting is left unchanged.
                if (scale > 1) {
                    mSubsamplingImageContainer.getController().getSettings().setDoubleTapZoom(scale);
                }
            }
        });

        //添加进度条
        ProgressViewProvider progressViewProvider = ProgressViewManager.getInstance(itemView.getContext())
                .getProgressViewProvider();
        // The progress view is created per holder, added on top of the page and kept hidden until
        // the loader's onStart.
        mProgressBar = progressViewProvider.get(itemView.getContext());
        ((FrameLayout) itemView).addView((View) mProgressBar, progressViewProvider.getLayoutParams());
        mProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void bindData(T galleryImage) {
        mGalleryImage = galleryImage;
        mGalleryImageLoader.loadImage(galleryImage.thumbUri, galleryImage.uri,
                mSubsamplingImageContainer, new GalleryImageLoader.Callback() {
                    @Override
                    public void onStart() {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(int progress) {
                        mProgressBar.setProgress(progress);
                    }

                    @Override
                    public void onFinish() {
                        mProgressBar.setVisibility(View.GONE);
                        mTvError.setVisibility(View.GONE);
                        // When the view holds a plain drawable rather than a subsampled image, the
                        // fill scale comes from the drawable's intrinsic size and sets both max
                        // and double-tap zoom. Unlike onImageLoaded, this also applies below 1: a
                        // 2160x3840 drawable in a 1080x1920 view sets both to 0.5.
                        if (!mSubsamplingImageContainer.isImageLoaded()) {
                            Drawable drawable = mSubsamplingImageContainer.getDrawable();
                            if (drawable == null) {
                                // This early return also skips onImageLoadFinish, so the hook is
                                // not called when no drawable is present.
                                return;
                            }
                            int height = drawable.getIntrinsicHeight();
                            int width = drawable.getIntrinsicWidth();

                            float scaleH = (float) mSubsamplingImageContainer.getHeight() / height;
                            float scaleW = (float) mSubsamplingImageContainer.getWidth() / width;
                            float scale = Math.max(scaleH, scaleW);
                            mSubsamplingImageContainer.getController().getSettings()
                                    .setMaxZoom(scale)
                                    .setDoubleTapZoom(scale);

                        }
                        OriginalImagePageHolder.this.onImageLoadFinish();
                    }

                    @Override
                    public void onFail(Exception error) {
                        // The label's text is not set here, so it shows whatever text the layout
                        // gives it.
                        mTvError.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        OriginalImagePageHolder.this.onImageLoadFailed(error);

                    }
                });
        // The cache check and button wiring wait for the view's position animator. They run at
        // once if it is at its target or not animating. Otherwise a listener runs them once the
        // position reaches the target while entering, then removes itself so they do not run
        // again.
        ViewPositionAnimator positionAnimator = mSubsamplingImageContainer.getPositionAnimator();
        if (positionAnimator.getPosition() == positionAnimator.getToPosition() ||
                !positionAnimator.isAnimating()) {
            ensureBindAfterAnimator(galleryImage);
        } else {
            positionAnimator.addPositionUpdateListener(new ViewPositionAnimator
                    .PositionUpdateListener() {
                @Override
                public void onPositionUpdate(float position, boolean isLeaving) {
                    // Exact float comparison: it fires only when the reported position equals
                    // getToPosition.
                    if (position == positionAnimator.getToPosition() && !isLeaving) {
                        ensureBindAfterAnimator(galleryImage);
                        positionAnimator.removePositionUpdateListener(this);
                    }
                }
            });
        }
    }

    protected void onImageLoadFailed(Exception error) {

    }

    protected void onImageLoadFinish() {

    }


    @Override
    public void recycle() {
        // Releases the subsampled image first, then clears the loader's request on the same view.
        mSubsamplingImageContainer.recycle();
        mGalleryImageLoader.clear(mSubsamplingImageContainer);
    }

    @Override
    public FrameLayout getContainer() {
        return (FrameLayout) itemView;
    }

    @Override
    public void setOnGestureListener(@Nullable final OnGestureListener onGestureListener) {

        // Replaces any earlier controller listener. A null argument leaves taps unhandled (false)
        // and long presses ignored.
        mSubsamplingImageContainer.getController().setOnGesturesListener(new GestureController
                .OnGestureListener() {
            @Override
            public void onDown(@NonNull MotionEvent event) {

            }

            @Override
            public void onUpOrCancel(@NonNull MotionEvent event) {

            }

            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                return onGestureListener != null && onGestureListener.onSingleTapConfirmed(
                        mSubsamplingImageContainer,
                        mGalleryImage, getAdapterPosition());
            }

            @Override
            public void onLongPress(@NonNull MotionEvent event) {
                if (onGestureListener != null) {
                    onGestureListener.onLongPress(mSubsamplingImageContainer, mGalleryImage,
                            getAdapterPosition());
                }
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                return onGestureListener != null && onGestureListener.onDoubleTap(
                        mSubsamplingImageContainer,
                        mGalleryImage, getAdapterPosition());
            }
        });
    }

    @Override
    public void onSelect() {
        super.onSelect();

    }

    /**
     * The cache check runs before the click listener is set. Both use originalUri, and a cache hit
     * may hide the button before it is ever clicked.
     */
    private void ensureBindAfterAnimator(OriginalImage galleryImage) {
        checkCache(galleryImage);
        setDownloadOriginListener(galleryImage);
    }

    /**
     * A click downloads originalUri and writes progress into the button text, so 42 shows as
     * "42%". A cache hit or a successful download shows the file through setFileToView, which
     * hides the button. The start, miss, finish and fail callbacks do nothing, so after a failure
     * the button keeps its last percentage.
     */
    protected void setDownloadOriginListener(final OriginalImage galleryImage) {
        // TODO: download state
        mTvShowOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGalleryImageLoader.downloadImage(v.getContext(), galleryImage.originalUri, new
                        GalleryImageLoader.DownloadCallback() {
                            @Override
                            public void onCacheHit(File image) {
                                setFileToView(image);
                            }

                            @Override
                            public void onCacheMiss(File image) {

                            }

                            @Override
                            public void onStart() {

                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onProgress(int progress) {
                                mTvShowOriginal.setText(progress + "%");
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onSuccess(File image) {
                                setFileToView(image);
                            }

                            @Override
                            public void onFail(Exception error) {

                            }
                        });

            }
        });
    }

    /**
     * The button is hidden when the original exists in the loader's cache and shown otherwise. A
     * cache hit also puts the cached file straight into the view.
     */
    protected void checkCache(OriginalImage galleryImage) {
        mGalleryImageLoader.checkCache(itemView.getContext(), galleryImage.originalUri, new
                GalleryImageLoader.CheckCallback() {
            @Override
            public void onChecked(boolean isExist) {
                mTvShowOriginal.setVisibility(isExist ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCacheHit(File image) {
                setFileToView(image);
            }
        });
    }

    /**
     * Replaces the view's preview with the local original through a file URI and hides the button,
     * since the original is now shown.
     */
    private void setFileToView(File image) {
        mSubsamplingImageContainer.setImage(ImageSource.uri(Uri.fromFile(image)));
        mTvShowOriginal.setVisibility(View.GONE);
    }

    @Override
    public View getTrackView() {
        return mSubsamplingImageContainer;
    }
}
