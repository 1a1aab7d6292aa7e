package com.nd.sdp.android.common.ui.banner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.android.common.ui.banner.GalleryViewPager;

/**
 * Banner pages. When looping, with more than one item, the pager holds LOOP_ROUNDS copies of the
 * items and is kept away from its ends, so it can go on in either direction; toRealPosition maps
 * a pager position to the item's index.
 */
public abstract class NdBannerAdapter extends PagerAdapter {

    static final int LOOP_ROUNDS = 300;

    private final GalleryViewPager mViewPager;
    private final ItemClickListener mItemClickListener;
    private boolean mLoopAble;
    private float mViewWidthRate;

    public NdBannerAdapter(GalleryViewPager viewPager, ItemClickListener itemClickListener, boolean loopAble,
                           float viewWidthRate) {
        mViewPager = viewPager;
        mItemClickListener = itemClickListener;
        mLoopAble = loopAble;
        mViewWidthRate = viewWidthRate;
    }

    public abstract int getRealCount();

    /**
     * @param position the item's index
     */
    public abstract View getView(ViewGroup parent, int position);

    private boolean isLooping() {
        return mLoopAble && getRealCount() > 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? getRealCount() * LOOP_ROUNDS : getRealCount();
    }

    public int toRealPosition(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    public void setLoopAble(boolean loopAble) {
        mLoopAble = loopAble;
        notifyDataSetChanged();
    }

    public void setBannerItemWidthRate(float viewWidthRate) {
        mViewWidthRate = viewWidthRate;
    }

    @Override
    public float getPageWidth(int position) {
        return mViewWidthRate;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = toRealPosition(position);
        View view = getView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(realPosition);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Near either end of the copies the pager moves, without animation, to the same item in the
     * middle copy.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (isLooping() && mViewPager.getAdapter() == this) {
            int count = getRealCount();
            int current = mViewPager.getCurrentItem();
            if (current < count || current >= getCount() - count) {
                mViewPager.setCurrentItem(count * (LOOP_ROUNDS / 2) + toRealPosition(current), false);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
