/*
 * Builds and shows a full-screen image pager over an Activity through a fluent builder. Settings
 * stay in fields until start runs. start falls back to a default Loader and adds a tap-to-exit
 * gesture when asked. It then creates a GalleryPager whose ViewPager uses the loader's adapter at
 * the chosen position, and adds that pager over android.R.id.content so it fills the content area.
 * With a TransitionCreator, it also wires an enter animation from the caller's view to the page,
 * tracked by adapter position.
 */
package com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtendablePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.RecyclePagerAdapter;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.GestureListenerOptions;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen gallery over an Activity:
 * {@code Gallery.with(activity).data(list).position(i).loader(loader).start()}.
 */
public class Gallery {

    private final Activity mActivity;
    /**
     * The list starts empty, so calling start without data shows an empty pager.
     */
    private List<GalleryData> mDatas = new ArrayList<>();
    private int mPosition;
    private Loader mLoader;
    private boolean mTapExit;
    private TransitionCreator mTransitionCreator;

    private Gallery(Activity activity) {
        mActivity = activity;
    }

    public static Gallery with(Activity activity) {
        return new Gallery(activity);
    }

    public Gallery data(List<GalleryData> datas) {
        mDatas = datas;
        return this;
    }

    public Gallery position(int position) {
        mPosition = position;
        return this;
    }

    public Gallery loader(Loader loader) {
        mLoader = loader;
        return this;
    }

    /**
     * A single tap on any page closes the gallery.
     */
    public Gallery tapExit() {
        mTapExit = true;
        return this;
    }

    public Gallery tracker(TransitionCreator creator) {
        mTransitionCreator = creator;
        return this;
    }

    public GalleryPager start() {
        if (mLoader == null) {
            mLoader = Loader.with(mActivity);
        }
        if (mTapExit) {
            // The gesture is set on the loader before createAdapter builds the pages from that
            // loader.
            mLoader.gesture(GestureListenerOptions.singleTap(GalleryData.class, new OnTapExitListener()));
        }
        final GalleryPager pager = new GalleryPager(mActivity);
        final RecyclePagerAdapter adapter = mLoader.createAdapter(mDatas);
        pager.getViewPager().setAdapter(adapter);
        // Smooth scrolling is off, so the pager opens directly on the chosen page instead of
        // scrolling there from the first page.
        pager.getViewPager().setCurrentItem(mPosition, false);
        ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(pager,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mTransitionCreator != null) {
            // The tracker maps a pager position to the view on that page that the transition
            // animates. A position whose holder does not exist yet gives null.
            ViewsTransitionAnimator<Integer> animator = mTransitionCreator.getTransitions(pager)
                    .into(pager.getViewPager(), new SimpleTracker() {
                        @Override
                        protected View getViewAt(int position) {
                            ExtendablePageHolder holder = adapter.getHolder(position);
                            return holder == null ? null : holder.getTrackView();
                        }
                    });
            pager.setAnimator(animator);
            // Animates from the caller's view at mPosition into the page just opened. The animator
            // is given to the pager first, so the pager's background fade and self-removal follow
            // this animation.
            animator.enter(mPosition, true);
        }
        return pager;
    }
}
