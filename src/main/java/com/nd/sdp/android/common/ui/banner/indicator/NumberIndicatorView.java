/*
 * Shows the current banner page as a centered "current/total" label in a square text view. init
 * reads the text color and size from either a skin theme or the app theme, then sets a minimum
 * size, center gravity and a default background. initIndicator stores the page count, and each
 * onPageSelected rebuilds the label from that count. initIndicator therefore has to run first, or
 * the total shows as 0.
 */
package com.nd.sdp.android.common.ui.banner.indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.nd.android.skin.loader.PageContext;
import com.nd.android.skin.loader.SkinContext;
import com.nd.sdp.android.common.ui.banner.NdBannerLayout;
import com.nd.sdp.android.common.ui.banner.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Locale;

public class NumberIndicatorView extends TextView implements NdBannerLayout.NdBannerIndicatorView {

    /**
     * Total page count shown after the slash; it stays 0 until initIndicator runs.
     */
    private int mCount;

    /**
     * Constructors without a SkinContext wrap the system skin context in a PageContext and
     * delegate to the matching skin-aware constructor.
     */
    public NumberIndicatorView(Context context) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public NumberIndicatorView(Context context, SkinContext skinContext) {
        this(context, skinContext, null);
    }

    public NumberIndicatorView(Context context, AttributeSet attrs) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), attrs);
    }

    public NumberIndicatorView(Context context, SkinContext skinContext, AttributeSet attrs) {
        this(context, skinContext, attrs, 0);
    }

    public NumberIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), attrs, defStyleAttr);
    }

    public NumberIndicatorView(Context context, SkinContext skinContext, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(skinContext, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public NumberIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, new PageContext(context, PageContext.getSystemSkinContext()), attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(21)
    public NumberIndicatorView(Context context, SkinContext skinContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(skinContext, attrs, defStyleAttr);
    }

    /**
     * Resolves styling once, at construction. Both attribute ids are mapped through the skin
     * context. A nonzero mapped color id means the skin supplies the color, so it is read from the
     * skin theme; otherwise it is read from the app theme. On either path a missing color falls
     * back to the bannerNumberIndicatorTextColor resource.
     */
    void init(SkinContext skinContext, AttributeSet attrs, int defStyle) {
        int[] attrIds = new int[]{
                skinContext.convertResourceId(R.attr.bannerTextSize),
                skinContext.convertResourceId(R.attr.bannerTextColor),
        };

        TypedArray originalArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.NdBannerLayout_NumberIndicatorView, defStyle, 0);
        TypedArray array = skinContext.getTheme().obtainStyledAttributes(attrs, attrIds, defStyle, 0);
        if (attrIds[1] != 0) {
            ColorStateList colorStateList = array.getColorStateList(R.styleable.NdBannerLayout_NumberIndicatorView_bannerTextColor);
            if (colorStateList != null) {
                setTextColor(colorStateList);
            } else {
                setTextColor(ResourcesCompat.getColor(getResources(), R.color.bannerNumberIndicatorTextColor, null));
            }
        } else {
            ColorStateList colorStateList = originalArray.getColorStateList(R.styleable.NdBannerLayout_NumberIndicatorView_bannerTextColor);
            if (colorStateList != null) {
                setTextColor(colorStateList);
            } else {
                setTextColor(ResourcesCompat.getColor(getResources(), R.color.bannerNumberIndicatorTextColor, null));
            }
        }
        // Text size is read only from the app theme and defaults to the
        // bannerNumberIndicatorTextSize dimension. It is applied in pixels because getDimension
        // already returns pixels.
        float textSize = originalArray.getDimension(R.styleable.NdBannerLayout_NumberIndicatorView_bannerTextSize,
                getContext().getResources().getDimensionPixelSize(R.dimen.bannerNumberIndicatorTextSize));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Both arrays are recycled once their values are read and must not be used after this.
        originalArray.recycle();
        array.recycle();

        // One dimension serves as both minimum width and minimum height, so even a short label
        // gets a box at least that large.
        int minSize = getContext().getResources().getDimensionPixelSize(R.dimen.bannerNumberIndicatorSize);
        setMinimumWidth(minSize);
        setMinimumHeight(minSize);

        setGravity(Gravity.CENTER);
        // The default background is applied only when XML or a style has not already set one.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.common_ui_banner_indicator_number_background);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square by keeping the larger measured side for both. For example, a 60x40
        // measurement becomes 60x60.
        int measureSize = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(measureSize, measureSize);
    }

    @Override
    public void initIndicator(int count) {
        mCount = count;
    }

    /**
     * Scroll progress is ignored; the label changes only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based, so position 0 of 5 pages shows as "1/5". The default locale
        // formats the digits.
        setText(String.format(Locale.getDefault(), "%d/%d", position + 1, mCount));
    }
}
