/*
 * Draws a circular ring progress indicator behind a centered column that holds a percentage text
 * and an explanation label. The constructor reads the styled attributes into fields first and then
 * builds the child views from those fields. setPerCent stores the value, updates the text and
 * requests a redraw. onDraw then paints a full background ring and a foreground arc whose sweep
 * comes from mDrawPerCent. Color setters later redraw only the ring.
 */
package nd.sdp.elearning.studytasks.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nd.sdp.elearning.studytasks.R;

public class NewRingProgressBar extends RelativeLayout {
    private static final int DEFAULT_FG_COLOR = R.color.color14;
    private static final int DEFAULT_BG_COLOR = R.color.color8;

    //当前进度百分比
    private int mPerCent = 50;

    //进度条宽度 mRpbstrokeWidth
    private float strokeWidth;
    //进度条颜色 mRpbFgColor
    private int mFgColor;
    //进度条背景色 mRpbBgColor
    private int mBgColor;
    //百分比文字大小 mRpbPerTextSize
    private float mPerCentTextSize;
    //百分比文字颜色 mRpbPerTextColor
    private int mPerCentTextColor;

    //百分比文字描述大小 mRpbPercentExplainLabelSize
    private float mPercentExplainLabelSize;
    //百分比文字描述颜色 mRpbPercentExplainLabelColor
    private int mPercentExplainLabelColor;
    //百分比文字描述
    private String mPercentExplainLabel;

    //是否展示百分比 showPercent
    private boolean showPercent = true;
    //是否展示百分比下方文字说明 showExplain
    private boolean showExplain = true;

    private LinearLayout percentLayoutView;//容纳百分比和说明的布局容器
    private TextView mTvPerCent;//百分比数值
    private TextView txtProgressExplainLabel;//进度条下方的文字说明

    /**
     * Value the arc is drawn from, starting at 0. initView passes mRpbPer to setPerCent. A
     * negative attribute value is ignored there, which leaves mPerCent at its default of 50 and
     * this field at 0.
     */
    private int mDrawPerCent;

    private Paint mPaint;

    private boolean isPlaying;

    public NewRingProgressBar(Context context) {
        this(context, null);
    }

    public NewRingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewRingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default, and clearing this flag lets the ring be painted.
        setWillNotDraw(false);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.EleTaskRingProgressBar);
        // Attributes must be read before initView, which sizes and colors the child texts from
        // these fields and applies mRpbPer.
        setTypedArray(types);
        initView(context);
    }

    protected void initView(Context context) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);//居中展示

        // The percent text and the explanation label are stacked vertically in one container
        // centered in this layout, so they sit in the middle of the ring.
        percentLayoutView = new LinearLayout(context);
        percentLayoutView.setLayoutParams(lp);
        percentLayoutView.setOrientation(LinearLayout.VERTICAL);

        mTvPerCent = new TextView(context);
        //设置组件居中
        mTvPerCent.setLayoutParams(getDefaultLayoutParams());
        // getDimension already returns pixels, so COMPLEX_UNIT_PX avoids scaling the size a second
        // time; the default is 10sp converted to pixels.
        mTvPerCent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mPerCentTextSize);
        mTvPerCent.setTextColor(mPerCentTextColor);

        percentLayoutView.addView(mTvPerCent);

        txtProgressExplainLabel = new TextView(context);
        txtProgressExplainLabel.setText(mPercentExplainLabel);
        txtProgressExplainLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mPercentExplainLabelSize);
        txtProgressExplainLabel.setTextColor(mPercentExplainLabelColor);
        txtProgressExplainLabel.setLayoutParams(getDefaultLayoutParams());
        percentLayoutView.addView(txtProgressExplainLabel);
        addView(percentLayoutView);
        // Only showPercent is applied here, and it toggles the whole container. showExplain is not
        // read at construction, so the label starts visible until setShowExplain is called.
        percentLayoutView.setVisibility(showPercent ? VISIBLE : GONE);

        //设置进度
        setPerCent(mRpbPer);
    }

    /**
     * 设置类型样式
     *
     * @param types 样式数据data
     */
    private void setTypedArray(TypedArray types) {
        //进度色
        mFgColor = types.getColor(R.styleable.EleTaskRingProgressBar_eletask_rpb_fgColor, getResources().getColor(DEFAULT_FG_COLOR));
        //背景色
        mBgColor = types.getColor(R.styleable.EleTaskRingProgressBar_eletask_rpb_bgColor, getResources().getColor(DEFAULT_BG_COLOR));
        //进度条宽度
        strokeWidth = types.getDimension(R.styleable.EleTaskRingProgressBar_eletask_rpb_strokeWidth, dp2px(getContext(), 4));
        //是否展示百分比
        showPercent = types.getBoolean(R.styleable.EleTaskRingProgressBar_eletask_rpb_showPercent, true);

        //百分比数值的文本大小
        mPerCentTextSize = types.getDimension(R.styleable.EleTaskRingProgressBar_eletask_rpb_perTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        //百分比数值的文本颜色（默认和进度条颜色一样）
        mPerCentTextColor = types.getColor(R.styleable.EleTaskRingProgressBar_eletask_rpb_perTextColor, mFgColor);

        //百分比下方文字说明
        mPercentExplainLabel = types.getString(R.styleable.EleTaskRingProgressBar_eletask_rpb_percent_explain_label);

        //百分比下方文字说明文本大小
        mPercentExplainLabelSize = types.getDimension(R.styleable.EleTaskRingProgressBar_eletask_rpb_percent_explain_labelSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));

        //百分比下方文字说明文本颜色（默认和进度条颜色一样）
        mPercentExplainLabelColor = types.getColor(R.styleable.EleTaskRingProgressBar_eletask_rpb_percent_explain_labelColor, mFgColor);
        // Initial percent. The field initializer of mRpbPer (0) has already run, because instance
        // initializers execute before the constructor body.
        mRpbPer = types.getInteger(R.styleable.EleTaskRingProgressBar_eletask_rpb_per, 0);
        //释放资源
        types.recycle();
    }

    private LinearLayout.LayoutParams getDefaultLayoutParams() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    public int getFgColor() {
        return mFgColor;
    }

    /**
     * Only the ring uses this color. The percent and label text colors were copied from the
     * foreground color at construction and keep that value.
     */
    public void setFgColor(int mFgColor) {
        this.mFgColor = mFgColor;
        postInvalidate();
    }

    public int getBgColor() {
        return mBgColor;
    }

    public void setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
        postInvalidate();
    }

    public void setShowPercent(final boolean showPercent) {
        this.showPercent = showPercent;
        // Unlike initView, which toggles the whole container, this hides only the percent text, so
        // the explanation label stays shown.
        mTvPerCent.setVisibility(showPercent ? VISIBLE : GONE);
    }

    public void setShowExplain(final boolean showExplain) {
        this.showExplain = showExplain;
        txtProgressExplainLabel.setVisibility(showExplain ? VISIBLE : GONE);
    }

    public void setExplainLable(String lable) {
        txtProgressExplainLabel.setText(lable);
    }

    public void setExplainLableColor(int color) {
        txtProgressExplainLabel.setTextColor(color);
    }

    public boolean isShowPercent() {
        return showPercent;
    }

    private void setPerText(int per) {
        if (mTvPerCent != null) {
            // For example, 42 becomes "42%".
            String perStr = per + "%";
            mTvPerCent.setText(perStr);
        }
    }

    int mRpbPer = 0;

    /**
     * Copies mPerCent into mDrawPerCent, refreshes the text and clears isPlaying. It calls
     * invalidate(), so it has to run on the UI thread.
     */
    private final Runnable mDrawRunnable = new Runnable() {
        @Override
        public void run() {
            mDrawPerCent = mPerCent;
            setPerText(mPerCent);
            invalidate();
            isPlaying = false;
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is built once on the first draw and then reused. Stroke style makes drawArc
        // paint only a ring outline rather than a filled wedge.
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);

            mPaint.setFilterBitmap(true);
        }
        //画扇形
        drawSectorProgressBar(canvas, mPaint);
        super.onDraw(canvas);
    }


    /**
     * 画扇形
     *
     * @param canvas
     */
    private void drawSectorProgressBar(Canvas canvas, Paint paint) {
        RectF rectF;
        //扇形角度
        int startAngle = -90;
        // Integer math, measured clockwise from 12 o'clock (-90 degrees). A value of 25 gives
        // 25*360/100 = 90, ending at 3 o'clock, and 100 gives a full circle. setPerCent does not
        // clamp values above 100.
        int sweepAngle = mDrawPerCent * 360 / 100;
        int correct;
        //为了确保进度条完整显示，需要进度条画笔宽度的一半进行纠正
        correct = (int) (strokeWidth + 0.5f);
        rectF = new RectF(correct, correct, getWidth() - correct, getHeight() - correct);
        //设置画笔
        paint.setStrokeWidth(correct);
        paint.setColor(mBgColor);
        //画进度条
        drawCornerArc(rectF, -90, 360, correct >> 1, canvas, paint);

        paint.setColor(mFgColor);
        // Because the paint is reused, this shadow is still set when the background ring is drawn
        // on later passes.
        paint.setShadowLayer(8, 0, 6, 0x0f000000);
        drawCornerArc(rectF, startAngle, sweepAngle, correct >> 1, canvas, paint);
    }


    /**
     * 画圆弧
     *
     * @param rectF      外层矩形框
     * @param startAngle 起始角度
     * @param sweepAngle 扫过的角度
     * @param radius     区域半径
     * @param canvas     画布
     * @param paint      画笔
     */
    private void drawCornerArc(RectF rectF, float startAngle, float sweepAngle, int radius, Canvas canvas, Paint paint) {
        // With useCenter false only the curved stroke is drawn, without lines to the center.
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }


    public synchronized void setPerCent(int per) {
        // Negative values are ignored and keep the previous percent; zero and above are stored as
        // given. postInvalidate schedules the redraw instead of drawing immediately.
        if (per >= 0) {
            mPerCent = per;
            mDrawPerCent = mPerCent;
            setPerText(mDrawPerCent);
            postInvalidate();
        }
    }

    public void setProgress(float progress, float totalProgress) {
        // Float math, then truncation: 30 of 120 gives 3000/120 = 25.0, so 25, and 1 of 3 gives
        // 33.33, so 33. A total of 0 yields Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        setPerCent((int) ((100 * progress) / totalProgress));
    }

    public void setProgress(float progress, float totalProgress, String valueProgress) {
        // Only the displayed text is replaced. The progress arguments are not read, and the ring
        // keeps its current percent.
        mTvPerCent.setText(valueProgress);
    }

    public void setProgress(float progress, float totalProgress, Spanned valueProgress) {
        // Same as the String overload, but for styled text, so spans show in the percent label.
        mTvPerCent.setText(valueProgress);
    }

    public int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 4dp at density 1.5 gives 6.0 + 0.5, which truncates to 6.
        return (int) (dipValue * scale + 0.5f);
    }

}
