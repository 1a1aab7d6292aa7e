/*
 * Builds one footer button, a centred horizontal row of icon and count, and routes taps to the
 * subclass's onFooterItemClick. Taps count only after a microblog is set and only when it is not a
 * local one. The constructor calls initViews, so subclass code reached from there runs before the
 * subclass's own field initializers. setMicroblog stores the post and shows getNum through
 * updateNum, and updateStatus marks the item selected.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;

/**
 * 底部栏的一项：图标与数目（为 0 时显示名称），点击由子类处理；本地微博不响应点击。
 */
public abstract class FooterItemView implements IFooterItemProxy {

    protected Context mContext;
    protected View mContainerView;
    protected ImageView mIconIv;
    protected TextView mNumTv;
    protected MicroblogInfoExt mMicroblogInfo;
    protected CustomFooterView.Bridge mCallback;
    protected boolean mForceCloseSelectCircle;

    public FooterItemView(Context context) {
        mContext = context;
        // initViews runs here, before any subclass field initializer. A subclass field declared
        // with an initializer would overwrite what its initViews stored, and getIconResId must not
        // depend on subclass state.
        initViews();
    }

    /**
     * 建出本项的视图（构造时调用）。
     */
    protected void initViews() {
        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        ll.setBackgroundResource(R.drawable.weibo_bottom_btn_pressed_bg);
        ImageView icon = new ImageView(mContext);
        icon.setImageResource(getIconResId());
        setIconTv(icon);
        ll.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView num = new TextView(mContext);
        setNumTv(num);
        setStyle(num);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.weibo_footer_praise_item_count_margin);
        ll.addView(num, lp);
        setContentView(ll);
    }

    protected void setContentView(View contentView) {
        mContainerView = contentView;
        // Installs the default click route; a later setOnClickListener replaces it entirely,
        // including the local-post check.
        mContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setMicroblog, or on a local microblog, are ignored.
                if (mMicroblogInfo != null && !WeiboUtil.isLocalMicroblog(mMicroblogInfo)) {
                    onFooterItemClick();
                }
            }
        });
    }

    protected void setIconTv(ImageView iconIv) {
        mIconIv = iconIv;
    }

    protected void setNumTv(TextView numTv) {
        mNumTv = numTv;
    }

    /**
     * 数目的文字样式。
     */
    protected void setStyle(TextView textView) {
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.fontsize5));
        textView.setTextColor(mContext.getResources().getColor(R.color.weibo_text_secondary));
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public View getFooterItemView() {
        return mContainerView;
    }

    @Override
    public void setMicroblog(MicroblogInfoExt microblog) {
        // Stored before getNum is called, so the count is read from this microblog.
        mMicroblogInfo = microblog;
        updateNum(getNum());
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Replaces the listener installed by setContentView, so onFooterItemClick no longer runs
        // for this item; null leaves it with no click handling.
        mContainerView.setOnClickListener(listener);
    }

    @Override
    public void setCallback(CustomFooterView.Bridge callback) {
        mCallback = callback;
    }

    @Override
    public void setForceCloseSelectCircle(boolean forceCloseSelectCircle) {
        mForceCloseSelectCircle = forceCloseSelectCircle;
    }

    public void updateNum(long num) {
        // Zero or negative shows the item name from getHintText, e.g. 0 → name, 7 → "7".
        mNumTv.setText(num > 0 ? String.valueOf(num) : getHintText());
    }

    /**
     * @param positive 已做过（已赞、已收藏……）
     */
    public void updateStatus(boolean positive) {
        mContainerView.setSelected(positive);
    }

    abstract String getHintText();

    abstract int getIconResId();

    abstract long getNum();

    abstract void onFooterItemClick();
}
