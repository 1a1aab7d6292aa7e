/*
 * Banner adapter whose item count and page views come from a caller's NdBannerItemCreator.
 * Looping, page width and click handling stay in NdBannerAdapter.
 */
package com.nd.sdp.android.common.ui.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.android.common.ui.banner.GalleryViewPager;

/**
 * Banner pages made by a caller's NdBannerItemCreator.
 */
public class ExtendNdBannerAdapter extends NdBannerAdapter {

    private final NdBannerItemCreator mCreator;

    public ExtendNdBannerAdapter(GalleryViewPager viewPager, ItemClickListener itemClickListener,
                                 NdBannerItemCreator creator, boolean loopAble, float viewWidthRate) {
        super(viewPager, itemClickListener, loopAble, viewWidthRate);
        mCreator = creator;
    }

    @Override
    public int getRealCount() {
        // A null creator counts as zero items. getView has no such check and needs a non-null
        // creator.
        return mCreator == null ? 0 : mCreator.getCount();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        return mCreator.getView(parent, position);
    }
}
