/*
 * Draws one dot per banner page in a horizontal row and marks the current page by toggling each
 * dot's selected state. init resolves the dot drawable, size and margin from the skin theme or the
 * app theme. initIndicator then rebuilds the dots for a page count, and onPageSelected walks those
 * same dots. The walk is bounded by mCount, which only initIndicator sets, so initIndicator must
 * be called before any page is selected.
 */
package com.nd.sdp.android.common.ui.banner.indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.android.skin.loader.PageContext;
import com.nd.android.skin.loader.SkinContext;
import com.nd.sdp.android.common.ui.banner.NdBannerLayout;
import com.nd.sdp.android.common.ui.banner.R;
import com.nd.sdp.imapp.fix.Hack;

public class PointIndicatorView extends LinearLayout implements NdBannerLayout.NdBannerIndicatorView {
    private int mCount;
    private int mIndicatorMargin;
    private int mIndicatorSize;
    /**
     * mIndicatorResId is the drawable id used for every dot. mOriginalResId records whether that
     * id came from the app theme (true) or the skin theme (false), and this decides where
     * initIndicator loads the drawable from.
     */
    private int mIndicatorResId;
    private boolean mOriginalResId;

    /**
     * Kept so that initIndicator can load skin drawables later.
     */
    private SkinContext mSkinContext;

    public PointIndicatorView(Context context) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public PointIndicatorView(Context context, SkinContext skinContext) {
        this(context, skinContext, null);
    }

    public PointIndicatorView(Context context, AttributeSet attrs) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), attrs);
    }

    public PointIndicatorView(Context context, SkinContext skinContext, AttributeSet attrs) {
        this(context, skinContext, attrs, 0);
    }

    public PointIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), attrs, defStyleAttr);
    }

    public PointIndicatorView(Context context, SkinContext skinContext, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, skinContext, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PointIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(21)
    public PointIndicatorView(Context context, SkinContext skinContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, skinContext, attrs, defStyleAttr);
    }

    /**
     * A nonzero mapped id for the drawable attribute means the skin provides it, so the drawable
     * is read from the skin theme; otherwise it is read from the app theme. Both paths default to
     * common_ui_banner_indicator_point.
     */
    void init(Context context, SkinContext skinContext, AttributeSet attrs, int defStyle) {
        mSkinContext = skinContext;
        int[] attrIds = new int[]{
                skinContext.convertResourceId(R.attr.bannerIndicatorResId),
                skinContext.convertResourceId(R.attr.bannerIndicatorSize),
                skinContext.convertResourceId(R.attr.bannerIndicatorMargin),
        };

        TypedArray originalArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.NdBannerLayout_PointIndicatorView, defStyle, 0);
        TypedArray array = skinContext.getTheme().obtainStyledAttributes(attrs, attrIds, defStyle, 0);

        if (attrIds[0] != 0) {
            mIndicatorResId = array.getResourceId(R.styleable.NdBannerLayout_PointIndicatorView_bannerIndicatorResId,
                    R.drawable.common_ui_banner_indicator_point);
            mOriginalResId = false;
        } else {
            mIndicatorResId = originalArray.getResourceId(R.styleable.NdBannerLayout_PointIndicatorView_bannerIndicatorResId,
                    R.drawable.common_ui_banner_indicator_point);
            mOriginalResId = true;
        }

        // Size and margin come only from the app theme. They default to the
        // bannerPointIndicatorSize and bannerPointIndicatorMargin dimensions.
        mIndicatorSize = originalArray.getDimensionPixelSize(R.styleable.NdBannerLayout_PointIndicatorView_bannerIndicatorSize,
                getResources().getDimensionPixelSize(R.dimen.bannerPointIndicatorSize));
        mIndicatorMargin = originalArray.getDimensionPixelSize(R.styleable.NdBannerLayout_PointIndicatorView_bannerIndicatorMargin,
                getResources().getDimensionPixelSize(R.dimen.bannerPointIndicatorMargin));

        originalArray.recycle();
        array.recycle();

        // Padding around the row always uses the default margin dimension, not the
        // bannerIndicatorMargin attribute.
        int padding = getResources().getDimensionPixelSize(R.dimen.bannerPointIndicatorMargin);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void initIndicator(int count) {
        // Old dots are removed first, so repeated calls replace the row rather than append to it.
        // A count of zero leaves the row empty.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams layoutParams = new LayoutParams(mIndicatorSize, mIndicatorSize);
            // Each dot gets the margin on both sides, so neighbouring dots sit two margins apart.
            // For example, a 4px margin gives an 8px gap.
            layoutParams.leftMargin = mIndicatorMargin;
            layoutParams.rightMargin = mIndicatorMargin;
            // The drawable is loaded from app resources or from the skin context, matching where
            // its id was resolved.
            imageView.setImageDrawable(mOriginalResId ? getResources().getDrawable(mIndicatorResId) : mSkinContext.getDrawable(mIndicatorResId));
            // The first dot starts selected, which matches page 0 before any selection event
            // arrives.
            if (i == 0) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            addView(imageView, layoutParams);
        }
        mCount = count;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selects exactly the dot whose index equals position and clears all the others. A
        // position of mCount or more leaves no dot selected.
        for (int i = 0; i < mCount; i++) {
            View imageView = getChildAt(i);
            if (i == position) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }
    }
}
