package com.nd.sdp.android.common.ui.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the banner's pages.
 */
public interface NdBannerItemCreator {

    int getCount();

    /**
     * @param position the item's index, from 0 to getCount() - 1
     */
    View getView(ViewGroup parent, int position);
}
