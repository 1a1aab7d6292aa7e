/*
 * A full-screen container over the Activity: a black frame holding a ViewPager, with extra views
 * that can be layered on top. When an animator is set, the background alpha follows the animation
 * position, and the pager removes itself once a leaving animation reaches 0. Without an animator,
 * exit removes the pager at once.
 */
package com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;

/**
 * The full-screen gallery: a pager of the pages over the Activity's content, and the caller's
 * extra views over it. exit() closes it, through the transition when there is one.
 */
public class GalleryPager extends FrameLayout {

    private final ViewPager mViewPager;
    private ViewsTransitionAnimator<Integer> mAnimator;

    public GalleryPager(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void addExtView(View view, LayoutParams layoutParams) {
        addView(view, layoutParams);
    }

    void setAnimator(ViewsTransitionAnimator<Integer> animator) {
        mAnimator = animator;
        mAnimator.addPositionUpdateListener(new ViewPositionAnimator.PositionUpdateListener() {
            @Override
            public void onPositionUpdate(float position, boolean isLeaving) {
                // Position runs from 0 to 1, so at 0.5 the alpha is 127 (255 × 0.5, truncated),
                // and the black fades together with the transition.
                setBackgroundColor(Color.argb((int) (255 * position), 0, 0, 0));
                if (isLeaving && position == 0f) {
                    removeSelf();
                }
            }
        });
    }

    public void exit() {
        // A second exit while the animation is already leaving removes the view at once instead of
        // starting the exit again.
        if (mAnimator != null && !mAnimator.isLeaving()) {
            mAnimator.exit(true);
        } else {
            removeSelf();
        }
    }

    private void removeSelf() {
        // Does nothing when the view is already detached, so calling it twice does not throw.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
