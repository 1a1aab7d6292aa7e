/*
 * Exposes a SubsamplingScaleImageView, wrapped in a gesture frame, as a ViewAdapter.
 * setImageDrawable, getDrawable and getCurrentDrawable all go to the inner image view rather than
 * to the frame. Every other method also forwards straight to the inner view, so callers never
 * reach it directly.
 */
package com.nd.sdp.android.common.ui.gallery.page.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.ViewAdapter;
import com.nd.sdp.common.ui.gallery.widget.image.subscaleview.ImageSource;
import com.nd.sdp.common.ui.gallery.widget.image.subscaleview.SubsamplingScaleImageView;

/**
 * Zoomable page of an original image: a SubsamplingScaleImageView in a gesture frame. The preview
 * is shown as a drawable; setImage shows a (large) file subsampled to the screen.
 */
public class SubsamplingImageAdapterView extends GestureFrameLayout implements ViewAdapter {

    private final SubsamplingScaleImageView mImageView;

    public SubsamplingImageAdapterView(Context context) {
        this(context, null);
    }

    public SubsamplingImageAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new SubsamplingScaleImageView(context);
        // The inner view fills the frame, so it covers the whole page that the gesture frame
        // zooms.
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Drawable getCurrentDrawable() {
        return mImageView.getDrawable();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
    }

    public Drawable getDrawable() {
        return mImageView.getDrawable();
    }

    public void setImage(ImageSource imageSource) {
        mImageView.setImage(imageSource);
    }

    public void setOnImageEventListener(SubsamplingScaleImageView.OnImageEventListener listener) {
        mImageView.setOnImageEventListener(listener);
    }

    public boolean isImageLoaded() {
        return mImageView.isImageLoaded();
    }

    /**
     * These are the loaded image's source dimensions as the inner view reports them, not this
     * view's own width and height.
     */
    public int getSWidth() {
        return mImageView.getSWidth();
    }

    public int getSHeight() {
        return mImageView.getSHeight();
    }

    public void recycle() {
        mImageView.recycle();
    }
}
