/*
 * Adapts a list of GalleryData to a ViewPager. Each page gets a holder from the Loader's binder,
 * and that holder is also the key object for the page. Live holders are kept by position so
 * callers can reach them. setPrimaryItem tells the old page it scrolled away and the new page it
 * is selected, and the first page ever selected also gets onEnter.
 */
package com.nd.sdp.android.common.ui.gallery.pagerloader.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.ability.IEntranceCapability;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

import java.util.List;

/**
 * The gallery's pages: a holder from the Loader's binder for each data item, with the Loader's
 * gesture listener. The first page shown is told it was entered.
 */
public class RecyclePagerAdapter extends PagerAdapter {

    private final Loader mLoader;
    private final List<GalleryData> mDatas;
    /**
     * Holds only instantiated pages and loses them in destroyItem. getHolder therefore returns
     * null for pages outside the pager's offscreen window.
     */
    private final SparseArray<ExtendablePageHolder> mHolders = new SparseArray<>();
    /**
     * -1 means no page has been selected yet, and that drives the one-time entrance call.
     */
    private int mPrimary = -1;

    public RecyclePagerAdapter(Loader loader, List<GalleryData> datas) {
        mLoader = loader;
        mDatas = datas;
    }

    public List<GalleryData> getDatas() {
        return mDatas;
    }

    /**
     * @return the holder of the page at position, null when it is not built
     */
    public ExtendablePageHolder getHolder(int position) {
        return mHolders.get(position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GalleryData data = mDatas.get(position);
        ExtendablePageHolder holder = mLoader.getBinder(data).onCreateViewHolder(
                LayoutInflater.from(container.getContext()), container);
        // The position, gesture listener and attachment are all set before bindData, so binding
        // sees a holder that is already in the pager.
        holder.mPosition = position;
        holder.setOnGestureListener(mLoader.getGestureListener());
        container.addView(holder.itemView);
        holder.bindData(data);
        mHolders.put(position, holder);
        // Returning the holder makes it the key object, and isViewFromObject compares its itemView
        // against the view.
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ExtendablePageHolder holder = (ExtendablePageHolder) object;
        // recycle runs while the view is still attached, before the position is reset to -1.
        holder.recycle();
        holder.mPosition = -1;
        container.removeView(holder.itemView);
        mHolders.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ExtendablePageHolder) object).itemView == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly during layout and scrolling. This check makes onScroll
        // and onSelect fire only once per change of page.
        if (position == mPrimary) {
            return;
        }
        // On the first selection mPrimary is -1, which SparseArray maps to null, so no onScroll is
        // sent.
        ExtendablePageHolder previous = mHolders.get(mPrimary);
        if (previous != null) {
            previous.onScroll();
        }
        ExtendablePageHolder holder = (ExtendablePageHolder) object;
        // A null object returns before mPrimary is updated, so the next real page still counts
        // both as a change and, if none came before, as the first page.
        if (holder == null) {
            return;
        }
        holder.onSelect();
        // Fires only when nothing was selected before. Opening on page 3 calls onEnter on page 3,
        // and a later swipe to page 4 does not.
        if (mPrimary == -1 && holder instanceof IEntranceCapability) {
            ((IEntranceCapability) holder).onEnter();
        }
        mPrimary = position;
    }
}
