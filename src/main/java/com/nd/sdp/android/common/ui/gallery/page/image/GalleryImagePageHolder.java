/*
 * Shows one gallery image as a zoomable, pannable page. The constructor wires a gesture image
 * view, an error label and a progress view taken from shared managers. bindData hands the item's
 * thumbnail and full URIs to the shared image loader, whose callback switches the progress and
 * error views on and off. Gestures go to an optional external listener together with the bound
 * item and adapter position. recycle clears the loader's work on the view, and subclasses react to
 * load results through two empty hooks.
 */
package com.nd.sdp.android.common.ui.gallery.page.image;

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
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoader;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoaderManager;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtendablePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.OnGestureListener;
import com.nd.sdp.common.ui.gallery.widget.progress.IProgressView;
import com.nd.sdp.common.ui.gallery.widget.progress.ProgressViewManager;
import com.nd.sdp.common.ui.gallery.widget.progress.ProgressViewProvider;

public class GalleryImagePageHolder<T extends GalleryImage> extends ExtendablePageHolder<T> {
    protected final IProgressView mProgressBar;

    protected final GestureImageAdapterView mGestureImageView;
    protected final TextView mTvError;

    protected T mGalleryImage;
    protected final ViewGroup mContainer;
    protected final GalleryImageLoader mGalleryImageLoader;


    /**
     * itemView must be a FrameLayout holding gesture_image_view and tvError, since the casts here
     * and in getContainer depend on it. Scroll handoff to the pager is enabled only when container
     * is a ViewPager; any other container gets none. The progress view is appended last, so it
     * sits above the image and stays hidden until a load starts.
     */
    public GalleryImagePageHolder(@NonNull final View itemView, ViewGroup container) {
        super(itemView);
        mGalleryImageLoader = GalleryImageLoaderManager
                .getInstance(itemView.getContext())
                .getGalleryImageLoader();
        mGestureImageView = (GestureImageAdapterView) itemView.findViewById(R.id.gesture_image_view);
        mTvError = (TextView) itemView.findViewById(R.id.tvError);
        mContainer = container;
        if (mContainer instanceof ViewPager) {
            mGestureImageView.getController().enableScrollInViewPager((ViewPager) mContainer);
        }
        mGestureImageView.getController().setLongPressEnabled(true);
        mGestureImageView.getController().getSettings()
                .setPanEnabled(true)
                .setExitEnabled(true)
                .setZoomEnabled(true)
                .setDoubleTapEnabled(true)
                .setFillViewport(true)
                .setGravity(Gravity.CENTER);
        //添加进度条
        ProgressViewProvider progressViewProvider = ProgressViewManager.getInstance(itemView.getContext())
                .getProgressViewProvider();
        // Each holder gets its own progress view from the shared provider. It is cast to View to
        // be added, so the provider must return a View subclass.
        mProgressBar = progressViewProvider.get(itemView.getContext());
        ((FrameLayout) itemView).addView((View) mProgressBar, progressViewProvider.getLayoutParams());
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void bindData(T galleryImage) {
        // Stored before loading so that gesture callbacks report whichever item is currently bound
        // to this reused holder.
        mGalleryImage = galleryImage;
        final GestureImageAdapterView imageView = mGestureImageView;
        mGalleryImageLoader.loadImage(galleryImage.thumbUri, galleryImage.uri,
                imageView, new GalleryImageLoader.Callback() {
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
                        // Clearing the error here matters because holders are reused, and an error
                        // label left visible from an earlier failed bind would otherwise stay on
                        // screen.
                        mTvError.setVisibility(View.GONE);
                        GalleryImagePageHolder.this.onImageLoadFinish();
                    }

                    @Override
                    public void onFail(Exception error) {
                        mTvError.setText(R.string.common_ui_gallery_load_error);
                        mTvError.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        // The subclass hook runs only after the error and progress views are
                        // updated, so overrides see the final UI state.
                        GalleryImagePageHolder.this.onImageLoadFailed(error);
                    }
                });
    }

    /**
     * Empty by default; called from the loader's onFinish callback.
     */
    protected void onImageLoadFinish() {

    }

    protected void onImageLoadFailed(Exception error) {

    }

    @Override
    public View getTrackView() {
        return mGestureImageView;
    }

    @Override
    public void setOnGestureListener(@Nullable final OnGestureListener onGestureListener) {
        // Installs a new controller listener each call, replacing the previous one. With a null
        // argument the adapter still installs: taps and double taps report false (not handled) and
        // long presses are ignored.
        mGestureImageView.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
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
                // getAdapterPosition is read at gesture time, so the reported position follows
                // later adapter changes rather than the position at bind time.
                return onGestureListener != null && onGestureListener.onSingleTapConfirmed(mGestureImageView,
                        mGalleryImage, getAdapterPosition());
            }

            @Override
            public void onLongPress(@NonNull MotionEvent event) {
                if (onGestureListener != null) {
                    onGestureListener.onLongPress(mGestureImageView, mGalleryImage, getAdapterPosition());
                }
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent event) {
                return onGestureListener != null && onGestureListener.onDoubleTap(mGestureImageView,
                        mGalleryImage, getAdapterPosition());
            }
        });
    }

    @Override
    public void onSelect() {
        super.onSelect();
    }

    @Override
    public void recycle() {
        // Cancels or clears the loader's request for this view so a late result cannot land on a
        // holder that was rebound.
        mGalleryImageLoader.clear(mGestureImageView);
    }

    @Override
    public FrameLayout getContainer() {
        return (FrameLayout) itemView;
    }
}
