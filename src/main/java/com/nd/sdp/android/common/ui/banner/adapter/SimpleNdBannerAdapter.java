/*
 * Supplies a banner pager with image pages taken from a list of Uris. getRealCount reports how
 * many entries the list holds, and getView builds one ImageView for a requested position and
 * passes that entry's Uri string to Monet to load into it.
 */
package com.nd.sdp.android.common.ui.banner.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.sdp.android.common.ui.banner.GalleryViewPager;
import com.nd.sdp.imapp.fix.Hack;
import com.velsavan.android.monet.wrapper.Monet;

import java.util.List;

public class SimpleNdBannerAdapter extends NdBannerAdapter {
    private List<Uri> mDataSource;

    public SimpleNdBannerAdapter(GalleryViewPager viewPager,
                                 ItemClickListener itemClickListener,
                                 List<Uri> dataSource,
                                 boolean isAutoPlay,
                                 float viewWidthRate) {
        super(viewPager, itemClickListener, isAutoPlay, viewWidthRate);
        mDataSource = dataSource;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero entries instead of failing.
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        // A new ImageView is made on every call. position indexes the list directly, so it must
        // lie between 0 and the list size minus one.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Monet.with(parent.getContext().getApplicationContext())
                .load(mDataSource.get(position).toString())
                .into(imageView);
        return imageView;
    }
}
