/*
 * Draws a row of tabs with a sliding underline that follows a ViewPager. setViewPager reads the
 * pager's FragmentPagerAdapter and builds one equal-weight tab per page from its titles. It then
 * registers itself as a page-change listener and highlights the first tab. Each page callback
 * recolors the tabs or moves the underline, then forwards the event to an optional second
 * listener. The underline is sized and added on the first draw outside edit mode, using the
 * measured width divided by the page count, so setViewPager must run before that draw.
 */
package com.nd.sdp.elearning.lecture.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.HashMap;
import java.util.Map;

public class TabWithUnderLineIndicator extends LinearLayout implements PageIndicator {

    /**
     * Maps each page index to its inflated tab view. addTab fills it, and highlighting and
     * getTabAt read from it.
     */
    private Map<Integer, View>      tabViews                    = new HashMap<>();
    /**
     * Receives every page-change event after this view has handled it; null means nothing is
     * forwarded.
     */
    private ViewPager.OnPageChangeListener    mListener;
    private ViewPager               mViewPager;

    private LinearLayout            slideContainView;
    private LinearLayout            tabContainView;
    private View                    slideView;

    FragmentPagerAdapter adapter;

    private float textSize ;
    private int tabTextNormalColor ;
    private int tabTextChooseColor ;
    private int tabUnderlineColor ;

    /**
     * Set once in onDraw, this is both the underline's width and its step per page; it stays 0
     * until the first draw.
     */
    private int tabWidth ;
    private int displayWidth;
    private float width ;


    private int count;
    /**
     * Makes the underline setup in onDraw run only once.
     */
    boolean isAdded;

    public TabWithUnderLineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initArri(attrs);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lecture_view_indicator, this);
        tabContainView = (LinearLayout) view.findViewById(R.id.tabcontainer_view);
        slideContainView = (LinearLayout) view.findViewById(R.id.slidecontainer_view);
        slideView = new View(getContext());
        // A LinearLayout does not call onDraw by default, and without this call the underline
        // would never be created.
        setWillNotDraw(false);
    }

    private void initArri(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.LectureIndicator);
        // getDimension returns pixels, and the default is 20 px when the attribute is absent. All
        // three colors default to R.color.black.
        textSize = typedArray.getDimension(R.styleable.LectureIndicator_lecture_tabTextSize, 20);
        tabTextNormalColor = typedArray.getColor(R.styleable.LectureIndicator_lecture_tabTextNormalColor,getResources().getColor(R.color.black));
        tabTextChooseColor = typedArray.getColor(R.styleable.LectureIndicator_lecture_tabTextChooseColor, getResources().getColor(R.color.black));
        tabUnderlineColor = typedArray.getColor(R.styleable.LectureIndicator_lecture_tabUnderlineColor, getResources().getColor(R.color.black));
        typedArray.recycle();
    }

    @Override
    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // The adapter must be a FragmentPagerAdapter, or the cast throws ClassCastException. A
        // null adapter passes the cast and is caught by the check below.
        adapter = (FragmentPagerAdapter) view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        view.addOnPageChangeListener(this);
        initData(adapter);
        // tabViews.get(0) must return a tab here, so the adapter must report at least one page.
        setCurrentItem(0);
    }

    private void initData(PagerAdapter adapter) {
        count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title);
        }
    }

    private void addTab(final int index, CharSequence title) {
        // The view is inflated with no parent, so its layout params come from lp below. A click
        // only moves the pager, and the highlight follows through onPageSelected.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.lecture_view_item_indicator, null);
        TextView titleTv = (TextView) tabView.findViewById(R.id.title_tv);
        tabView.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(index);
            }
        });
        // The unit is PX because textSize already holds pixels from getDimension.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleTv.setText(title);

        // Add tab views explicitly
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each tab gets weight 1, so the tabs split the container's width equally.
        lp.weight = 1;
        tabContainView.addView(tabView, lp);

        tabViews.put(index, tabView);
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        mViewPager.setCurrentItem(initialPosition);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }

        for (Map.Entry<Integer, View> entry : tabViews.entrySet()) {
            View view = entry.getValue();
            TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
            TextView countTv = (TextView) view.findViewById(R.id.count_tv);

            titleTv.setTextColor(tabTextNormalColor);
            countTv.setTextColor(tabTextNormalColor);

        }

        // Highlight the selected tab
        View tabView = tabViews.get(item);
        TextView titleTv = (TextView) tabView.findViewById(R.id.title_tv);
        TextView countTv = (TextView) tabView.findViewById(R.id.count_tv);

        titleTv.setTextColor(tabTextChooseColor);
        countTv.setTextColor(tabTextChooseColor);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces any earlier listener; only one is kept.
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void onPageScrollStateChanged(int status) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(status);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float widthPercent = width/getPhoneWidth(getContext());
        // Worked example: width 1080 and 3 tabs gives tabWidth 360. At position 1 with an offset
        // of 0.5, the translation is 0.5 × 360 + 360 = 540. Before the first draw, tabWidth is 0,
        // so the translation is 0.
        slideView.setTranslationX(positionOffset * tabWidth + tabWidth*position);
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Returns the shorter screen side in either orientation; for example, 1080×1920 and 1920×1080
     * both give 1080.
     */
    public static int getPhoneWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        int phoneWidth = dm.widthPixels >= dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        return phoneWidth;
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are recolored before the event is forwarded.
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Edit mode returns before isAdded is set, so the layout editor shows no underline.
        if(this.isInEditMode()){
            return;
        }

        if(isAdded){
            return;
        }
        isAdded = true;
        width = getMeasuredWidth();
        // A measured width of 1080 with count 3 gives tabWidth 360, and a count of 0 would divide
        // by zero. displayWidth equals tabWidth, so the left margin is (360 − 360) / 2 = 0.
        tabWidth = this.getMeasuredWidth() / count;
        displayWidth = tabWidth ;
        LayoutParams lp = new LayoutParams(displayWidth, LayoutParams.MATCH_PARENT);
        lp.setMargins((tabWidth - displayWidth) / 2, 0, 0, 0);

        slideView.setBackgroundColor(tabUnderlineColor);
        // Because isAdded blocks later draws, the underline keeps its first size even if the
        // view's width changes.
        slideContainView.addView(slideView, lp);
    }

    /**
     * Returns the tab's count_tv, not its title. A position with no tab makes view null.
     */
    public TextView getTabAt(int position) {
        View view = tabViews.get(position);
        TextView textView = (TextView) view.findViewById(R.id.count_tv);
        return textView;
    }

    public int getTabCount() {
        // Equals count once setViewPager has built the tabs.
        return tabViews.size();
    }
}
