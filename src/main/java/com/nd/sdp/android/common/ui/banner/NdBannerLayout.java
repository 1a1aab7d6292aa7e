/*
 * Shows a banner carousel made of a paging view and a close button inflated from a layout, plus an
 * optional indicator child. Styled attributes set the initial close-button visibility, aspect
 * ratio, auto-play, interval, looping, measure mode, indicator gravity, item width rate and item
 * margin, and the setters change them later. An adapter created by either setBannerItems overload
 * turns pager positions into real item indices through toRealPosition. Those real indices are what
 * the indicator and the change listeners receive. While the view is attached to a window with
 * auto-play on, a Handler runnable advances the pager one page per interval.
 */
package com.nd.sdp.android.common.ui.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nd.sdp.android.common.ui.banner.adapter.ExtendNdBannerAdapter;
import com.nd.sdp.android.common.ui.banner.adapter.NdBannerAdapter;
import com.nd.sdp.android.common.ui.banner.adapter.NdBannerItemCreator;
import com.nd.sdp.android.common.ui.banner.adapter.SimpleNdBannerAdapter;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

public class NdBannerLayout extends FrameLayout implements GalleryViewPager.OnPageChangeListener,
        NdBannerAdapter.ItemClickListener {

    private GalleryViewPager mVpBanner;
    private NdBannerIndicatorView mIndicatorView;
    private ImageView mIvClose;
    private NdBannerAdapter mAdapter;

    private boolean mAutoPlay;
    private boolean mLoopAble;
    /**
     * Height divided by width, used by onMeasure; the 0.666667 default turns a width of 900 into a
     * height of 600.
     */
    private float mAspectRatio;
    private boolean mShowClose;
    private long mDuration;

    private int mIndicatorViewGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    /**
     * Share of the page width an item takes, handed to the adapter; the XML value is clamped to
     * between 0.5 and 1.0, while the setter stores it as given.
     */
    private float mBannerItemWidthRate = 1.0f;
    /**
     * Gap in pixels between pages, applied through setPageMargin.
     */
    private int mBannerItemItemMargin = 0;

    /**
     * When true, onMeasure keeps the parent's measurement and ignores the aspect ratio.
     */
    private boolean mOriginalMeasureMode;

    /**
     * Kept free of duplicates by addOnBannerItemChangeListener.
     */
    private List<OnBannerItemChangeListener> mOnBannerItemChangeListeners = new ArrayList<>();
    private OnBannerItemClickListener mOnBannerItemClickListener;

    public NdBannerLayout(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public NdBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here and the four-argument one calls init directly, so init
     * runs once for each construction.
     */
    public NdBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);

    }

    @TargetApi(21)
    public NdBannerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    /**
     * Reads every styled attribute before initView, which needs the close flag and the margin
     * already set.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.NdBannerLayout, defStyle, 0);

        /**
         * 是否显示关闭按钮
         */
        mShowClose = a.getBoolean(R.styleable.NdBannerLayout_bannerShowClose, true);

        /**
         * 图片高宽比
         */
        mAspectRatio = a.getFloat(R.styleable.NdBannerLayout_bannerAspectRatio, 0.666667f);

        /**
         * 是否自动播放
         */
        mAutoPlay = a.getBoolean(R.styleable.NdBannerLayout_bannerAutoPlay, true);

        /**
         * 自动播放间隔
         */
        mDuration = a.getInt(R.styleable.NdBannerLayout_bannerDuration, 3000);


        /**
         * 是否循环轮播
         */
        mLoopAble = a.getBoolean(R.styleable.NdBannerLayout_bannerLoopAble, true);

        /**
         * 是否保留原始测量模式
         */
        mOriginalMeasureMode = a.getBoolean(R.styleable.NdBannerLayout_bannerOriginalMeasureMode, false);

        /**
         * indicator 位置
         */
        mIndicatorViewGravity = a.getInt(R.styleable.NdBannerLayout_bannerIndicatorPosition, mIndicatorViewGravity);

        /**
         * 轮播条目宽度的倍率
         */
        mBannerItemWidthRate = a.getFloat(R.styleable.NdBannerLayout_bannerItemWidthRate, mBannerItemWidthRate);
        // Example: 0.3 becomes 0.5, 1.4 becomes 1.0, and 0.8 stays as it is.
        mBannerItemWidthRate = (float) Math.min(Math.max(0.5, mBannerItemWidthRate), 1.0);

        /**
         * item 之间的margin
         */
        mBannerItemItemMargin = a.getDimensionPixelSize(R.styleable.NdBannerLayout_bannerItemMargin, mBannerItemItemMargin);

        // Recycled only after the last read, since the array may not be used afterwards.
        a.recycle();

        initView();
    }


    private void initView() {
        // Attaching to this layout makes the pager and the close button direct children, which are
        // then found by id.
        LayoutInflater.from(getContext()).inflate(R.layout.common_ui_banner_banner, this, true);
        mVpBanner = (GalleryViewPager) findViewById(R.id.vp_banner);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mVpBanner.setPageMargin(mBannerItemItemMargin);
        mVpBanner.setOffscreenPageLimit(2);
        mVpBanner.addOnPageChangeListener(this);
        mIvClose.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                ViewParent viewParent = NdBannerLayout.this.getParent();
                if (viewParent != null) {
                    ViewGroup vg = (ViewGroup) viewParent;
                    // Removing the layout from its parent detaches it, and onDetachedFromWindow
                    // then stops auto-play.
                    vg.removeView(NdBannerLayout.this);
                }
            }
        });
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mIvClose.setVisibility(mShowClose ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared inside this layout in XML exist only once inflation finishes, so the
        // indicator is looked up here.
        lookupIndicatorView();
    }

    /**
     * Scans direct children; when there are several indicator children, each one is positioned and
     * the last one found is kept.
     */
    private void lookupIndicatorView() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child instanceof NdBannerIndicatorView) {
                mIndicatorView = (NdBannerIndicatorView) child;
                positionIndicatorView();
            }
        }
    }

    /**
     * Applies the stored gravity to the indicator and resyncs its count and selected page; without
     * an adapter it gets zero items and index 0. The cast requires the indicator's layout params
     * to be FrameLayout params.
     */
    private void positionIndicatorView() {
        if (mIndicatorView != null) {
            View indicator = (View) mIndicatorView;
            FrameLayout.LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
            lp.gravity = mIndicatorViewGravity;
            indicator.setLayoutParams(lp);
            mIndicatorView.initIndicator(mAdapter == null ? 0 : mAdapter.getRealCount());
            mIndicatorView.onPageSelected(mAdapter == null ? 0 : mAdapter.toRealPosition(mVpBanner.getCurrentItem()));
            requestLayout();
        }
    }

    /**
     * Reinstalls the current adapter after pushing the width rate into it, so the pager rebuilds
     * its pages; does nothing before setBannerItems.
     */
    private void resetAdapter() {
        if (mAdapter != null) {
            mAdapter.setBannerItemWidthRate(mBannerItemWidthRate);
            mVpBanner.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mOriginalMeasureMode) {
            int w = getMeasuredWidth();
            // Example: width 900 and ratio 0.666667 give height 600, because the int cast drops
            // the fraction.
            int h = (int) (w * mAspectRatio);
            // Measuring again with both sizes EXACTLY makes the children measure against the
            // derived height.
            super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 设置是否显示关闭按钮
     *
     * @param show 显示
     */
    public void setShowClose(boolean show) {
        if (show != mShowClose) {
            mShowClose = show;
            mIvClose.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 设置轮播的长宽比
     *
     * @param aspectRatio 高的长度：宽的长度的比值
     */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio != mAspectRatio) {
            mAspectRatio = aspectRatio;
            // Besides the new measure pass below, reinstalls the adapter so its pages are rebuilt.
            resetAdapter();
            requestLayout();
        }
    }

    /**
     * 设置是否自动轮播
     *
     * @param autoPlay 自动轮播
     */
    public void setAutoPlay(boolean autoPlay) {
        if (autoPlay != mAutoPlay) {
            mAutoPlay = autoPlay;
            // autoPlay cancels any pending step and restarts only when auto-play is enabled and
            // the view is attached, so turning auto-play off stops it at once.
            autoPlay();
        }
    }

    /**
     * 设置轮播间隔
     *
     * @param duration 时间（毫秒）
     */
    public void setDuration(long duration) {
        mDuration = duration;
        // Restarts the timer even for an unchanged value, so the next step is a full new interval
        // away.
        autoPlay();
    }

    /**
     * 设置是否循环轮播
     *
     * @param loopAble 是否循环轮播
     */
    public void setLoopAble(boolean loopAble) {
        if (loopAble != mLoopAble) {
            mLoopAble = loopAble;
            // Only an existing adapter is updated; later adapters take mLoopAble when they are
            // created.
            if (mAdapter != null) {
                mAdapter.setLoopAble(loopAble);
            }
        }
    }

    /**
     * 设置Indicator View控件
     *
     * @param indicatorView indicatorView控件
     */
    public void setBannerIndicatorView(NdBannerIndicatorView indicatorView) {
        // Objects that are not Views are ignored; a replacement removes the previous indicator and
        // is added as wrap-content with the current gravity.
        if (indicatorView instanceof View) {
            if (mIndicatorView != null) {
                removeView((View) mIndicatorView);
            }

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mIndicatorViewGravity);
            addView((View) indicatorView, lp);
            mIndicatorView = indicatorView;
            positionIndicatorView();
        }
    }

    /**
     * 设置Indicator View位置
     *
     * @param gravity 位置，具体参加{@link FrameLayout.LayoutParams#gravity}
     */
    public void setBannerIndicatorPosition(int gravity) {
        mIndicatorViewGravity = gravity;
        positionIndicatorView();
    }

    /**
     * 设置banner item 宽度占比
     *
     * @param rate 占比
     */
    public void setBannerItemWidthRate(float rate) {
        mBannerItemWidthRate = rate;
        // Applied by rebuilding the adapter, without the clamping that init applies.
        resetAdapter();
    }

    /**
     * 设置banner item之间的距离
     *
     * @param margin 距离，单位 pix
     */
    public void setBannerItemMargin(int margin) {
        mBannerItemItemMargin = margin;
        mVpBanner.setPageMargin(mBannerItemItemMargin);
        // The pager margin changes at once, and the adapter is reinstalled to rebuild its pages.
        resetAdapter();
    }

    /**
     * 添加一个轮播条目变化的监听器，当条目发生变化时会通知已经添加的Listener
     *
     * @param l 监听器
     */
    public void addOnBannerItemChangeListener(OnBannerItemChangeListener l) {
        if (!mOnBannerItemChangeListeners.contains(l)) {
            mOnBannerItemChangeListeners.add(l);
        }
    }


    /**
     * 移除一个轮播条目变化的监听器
     *
     * @param l 监听器
     */
    public void removeOnBannerItemChangeListener(OnBannerItemChangeListener l) {
        if (mOnBannerItemChangeListeners.contains(l)) {
            mOnBannerItemChangeListeners.remove(l);
        }
    }

    /**
     * 添加一个Item被点击回调的监听器
     *
     * @param l 监听器
     */
    public void setOnBannerItemClickListener(OnBannerItemClickListener l) {
        mOnBannerItemClickListener = l;
    }


    /**
     * 设置banner item之间滑动动画
     *
     * @param transformer page转换器
     */
    public void setBannerTransformer(GalleryViewPager.PageTransformer transformer) {
        mVpBanner.setPageTransformer(true, transformer);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs this view, and the step
     * runnable runs there.
     */
    private Handler mHandler = new Handler();
    private final Runnable mPlay = new Runnable() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void run() {
            mVpBanner.setCurrentItem(mVpBanner.getCurrentItem() + 1);
            // Reposts itself, so stepping continues until autoPlay or onDetachedFromWindow removes
            // the callback.
            mHandler.postDelayed(this, mDuration);
        }
    };

    private void autoPlay() {
        // Removing first keeps at most one step pending, however often this method runs.
        mHandler.removeCallbacks(mPlay);
        // There is no window token before attachment, so onAttachedToWindow makes the deferred
        // start.
        if (mAutoPlay && getWindowToken() != null) {
            mHandler.postDelayed(mPlay, mDuration);
        }
    }

    /**
     * 设置轮播内容
     *
     * @param items imgs
     */
    public void setBannerItems(List<Uri> items) {
        // Each call builds a fresh adapter from the current loop flag and width rate; the
        // indicator is then sized to the raw item count and synced to the pager's current real
        // index.
        mAdapter = new SimpleNdBannerAdapter(mVpBanner, this, items, mLoopAble, mBannerItemWidthRate);
        mVpBanner.setAdapter(mAdapter);
        if (mIndicatorView != null) {
            mIndicatorView.initIndicator(items.size());
            mIndicatorView.onPageSelected(mAdapter.toRealPosition(mVpBanner.getCurrentItem()));
        }
        autoPlay();
    }

    public void setBannerItems(NdBannerItemCreator creator) {
        // Same as the Uri overload, with pages supplied by the creator and counted by
        // creator.getCount.
        mAdapter = new ExtendNdBannerAdapter(mVpBanner, this, creator, mLoopAble, mBannerItemWidthRate);
        mVpBanner.setAdapter(mAdapter);
        if (mIndicatorView != null) {
            mIndicatorView.initIndicator(creator.getCount());
            mIndicatorView.onPageSelected(mAdapter.toRealPosition(mVpBanner.getCurrentItem()));
        }
        autoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        autoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops stepping while detached; reattaching resumes it through autoPlay.
        mHandler.removeCallbacks(mPlay);
    }


    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicatorView != null) {
            // Scroll positions are mapped to real indices the same way as selections are.
            mIndicatorView.onPageScrolled(mAdapter.toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int internalPosition) {
        int position = mAdapter.toRealPosition(internalPosition);
        // Iterates over a copy so a listener may add or remove listeners during its callback
        // without a ConcurrentModificationException.
        List<OnBannerItemChangeListener> listeners = new ArrayList<>(mOnBannerItemChangeListeners);
        for (OnBannerItemChangeListener l : listeners) {
            l.onBannerItemChange(position);
        }
        if (mIndicatorView != null) {
            mIndicatorView.onPageSelected(position);
        }

        // Requests a redraw of this layout after each selection only when items are narrower than
        // the page.
        if (mBannerItemWidthRate < 1.0f) {
            invalidate();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (mOnBannerItemClickListener != null) {
            mOnBannerItemClickListener.onBannerItemClick(position);
        }
    }

    /**
     * 轮播条目变化的监听器
     */
    public interface OnBannerItemChangeListener {
        /**
         * 条目变化回调方法
         *
         * @param position banner item 的下标
         */
        void onBannerItemChange(int position);
    }

    /**
     * 轮播条目点击的监听器
     */
    public interface OnBannerItemClickListener {
        /**
         * 条目被点击的回调方法
         *
         * @param position banner item 的下标
         */
        void onBannerItemClick(int position);
    }

    /**
     * 自定义Indicator View一个接口
     */
    public interface NdBannerIndicatorView {

        /**
         * 初始化
         *
         * @param count item的数量
         */
        void initIndicator(int count);

        /**
         * 页面滚动时回调
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /**
         * 页面选中时回调
         */
        void onPageSelected(int position);
    }
}
