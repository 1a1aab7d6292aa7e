/*
 * Wraps at most one content child and switches the frame between three states: the content, an
 * empty-state panel and a progress panel. Each state is shown by hiding the other two. initView
 * inflates the panel layout into the frame, either at once in the code-only constructor or in
 * onFinishInflate when built from XML, and every other method relies on the views it looks up. The
 * icon id and the three texts are kept in fields. refresh maps them onto the panel's views and
 * hides each view whose value is missing.
 */
package com.nd.sdp.android.common.ui.emptyview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.skin.Skin;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.imapp.fix.Hack;

/**
 * Empty Layout
 */
public class NDEmptyView extends FrameLayout {
    private static final String MSG_ONE_CHILD = "NDEmptyView must have only one child!";
    private static final String MSG_SKIN_INIT = "NDEmptyView must init Skin before used";

    private Button mBtnEmptyAction;
    private ImageView mIvEmptyIcon;
    private LinearLayout mEmptyContainer;
    private FrameLayout mProgressContainer;
    private TextView mTvEmptyPrimary;
    private TextView mTvEmptySecondary;
    private View mContentView;
    /**
     * Drawable resource id for the empty icon; 0 means no icon.
     */
    private int mEmptyIcon;
    private String mEmptyButtonText;
    private String mEmptyPrimaryText;
    private String mEmptySecondaryText;

    /**
     * Created from code, the view has no children yet, so initView runs at once and no content
     * view is captured. refresh does not run until a setter or showEmpty calls it.
     */
    public NDEmptyView(Context context) {
        super(context);
        initView();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Built from XML: only the styled attributes are read here, because the child is not yet
     * attached. View setup waits for onFinishInflate.
     */
    public NDEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NDEmptyView);
        if (typedArray != null) {
            mEmptyIcon = typedArray.getResourceId(R.styleable.NDEmptyView_ndevIcon, 0);
            mEmptyPrimaryText = typedArray.getString(R.styleable.NDEmptyView_ndevPrimaryText);
            mEmptySecondaryText = typedArray.getString(R.styleable.NDEmptyView_ndevSecondaryText);
            mEmptyButtonText = typedArray.getString(R.styleable.NDEmptyView_ndevEmptyButtonText);
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // More than one XML child is rejected, because only child 0 is treated as the content
        // view.
        if (getChildCount() > 1) {
            throw new IllegalStateException(MSG_ONE_CHILD);
        }

        // Inflation also fails while Skin.sInitStatus equals INIT. The colors and drawables set in
        // initView are loaded through CommonSkinUtils.
        if (Skin.sInitStatus == Skin.InitStatus.INIT) {
            throw new IllegalStateException(MSG_SKIN_INIT);
        }

        initView();
        refresh();
    }

    private void initView() {
        // Child 0 is read before the panel is inflated. With no XML child, child 0 after inflation
        // would be the panel itself, and the show methods would then hide it.
        mContentView = getChildAt(0);

        // attachToRoot is true, so the returned view is this frame and the lookups below search
        // the whole frame.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nd_common_empty, this, true);
        mEmptyContainer = (LinearLayout) findViewById(R.id.empty_container);
        mProgressContainer = (FrameLayout) findViewById(R.id.ndev_progress_container);

        mIvEmptyIcon = (ImageView) view.findViewById(R.id.iv_empty_icon);
        mTvEmptyPrimary = (TextView) view.findViewById(R.id.tv_empty_primary);
        mTvEmptySecondary = (TextView) view.findViewById(R.id.tv_empty_secondary);
        mBtnEmptyAction = (Button) view.findViewById(R.id.btn_empty_action);

        // Text colors and the button background are resolved once here, through CommonSkinUtils.
        mTvEmptyPrimary.setTextColor(CommonSkinUtils.getColor(getContext(), R.color.ndev_primary_text));
        mTvEmptySecondary.setTextColor(CommonSkinUtils.getColor(getContext(), R.color.ndev_secondary_text));
        mBtnEmptyAction.setTextColor(CommonSkinUtils.getColor(getContext(), R.color.ndev_button_text));
        // setBackground exists only from API 16 (Jelly Bean); older versions use
        // setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBtnEmptyAction.setBackground(CommonSkinUtils.getDrawable(getContext(), R.drawable.ndev_button_bg));
        } else {
            mBtnEmptyAction.setBackgroundDrawable(CommonSkinUtils.getDrawable(getContext(), R.drawable.ndev_button_bg));
        }
    }

    /**
     * show content view
     *
     * @return NDEmptyView
     */
    public NDEmptyView showContent() {
        // mContentView is null when there is no content child, and then only the panels are
        // toggled.
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
        mEmptyContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
        return this;
    }

    /**
     * show empty view
     *
     * @return NDEmptyView
     */
    public NDEmptyView showEmpty() {
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
        mEmptyContainer.setVisibility(View.VISIBLE);
        mProgressContainer.setVisibility(View.GONE);
        // The empty panel is refreshed as it becomes visible, so it shows the latest icon and
        // texts.
        refresh();
        return this;
    }

    /**
     * show progress view
     *
     * @return NDEmptyView
     */
    public NDEmptyView showProgress() {
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
        mEmptyContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * set empty icon
     *
     * @param emptyIcon icon drawable id
     * @return NDEmptyView
     */
    public NDEmptyView setEmptyIcon(int emptyIcon) {
        mEmptyIcon = emptyIcon;
        refresh();
        return this;
    }

    /**
     * set empty text
     *
     * @param emptyPrimaryText string id
     * @return NDEmptyView
     */
    public NDEmptyView setEmptyPrimaryText(@StringRes int emptyPrimaryText) {
        // A resource id of 0 clears the text, which hides that view on the next refresh, instead
        // of passing 0 to getString.
        if (emptyPrimaryText == 0) {
            mEmptyPrimaryText = null;
        } else {
            mEmptyPrimaryText = getContext().getString(emptyPrimaryText);
        }
        refresh();
        return this;
    }

    /**
     * set empty secondary text
     *
     * @param secondaryText string id
     * @return NDEmptyView
     */
    public NDEmptyView setEmptySecondaryText(@StringRes int secondaryText) {
        if (secondaryText == 0) {
            mEmptySecondaryText = null;
        } else {
            mEmptySecondaryText = getContext().getString(secondaryText);
        }
        refresh();
        return this;
    }

    /**
     * set empty button text
     *
     * @param buttonText string id
     * @return NDEmptyView
     */
    public NDEmptyView setEmptyButtonText(@StringRes int buttonText) {
        if (buttonText == 0) {
            mEmptyButtonText = null;
        } else {
            mEmptyButtonText = getContext().getString(buttonText);
        }
        refresh();
        return this;
    }

    /**
     * setEmptyPrimaryText
     *
     * @param emptyPrimaryText text
     * @return NDEmptyView
     */
    public NDEmptyView setEmptyPrimaryText(String emptyPrimaryText) {
        mEmptyPrimaryText = emptyPrimaryText;
        refresh();
        return this;
    }

    /**
     * setEmptySecondaryText
     *
     * @param emptySecondaryText text
     * @return NDEmptyView
     */
    public NDEmptyView setEmptySecondaryText(String emptySecondaryText) {
        mEmptySecondaryText = emptySecondaryText;
        refresh();
        return this;
    }

    /**
     * setEmptyButtonText
     *
     * @param emptyButtonText text
     * @return NDEmptyView
     */
    public NDEmptyView setEmptyButtonText(String emptyButtonText) {
        mEmptyButtonText = emptyButtonText;
        refresh();
        return this;
    }

    /**
     * setButtonClickListener
     *
     * @param onClickListener listener
     * @return NDEmptyView
     */
    public NDEmptyView setButtonClickListener(View.OnClickListener onClickListener) {
        // The listener is attached whether or not the button is visible; the button shows only
        // when button text is set.
        mBtnEmptyAction.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Rebuilds the panel from the fields. Every setter calls it, so a change applies at once even
     * while the panel is hidden.
     */
    private void refresh() {
        Drawable drawable = CommonSkinUtils.getDrawable(getContext(), mEmptyIcon);
        // The icon shows only when its id is nonzero and resolves to a drawable; otherwise the
        // icon view is hidden.
        if (mEmptyIcon != 0 && drawable != null) {
            mIvEmptyIcon.setVisibility(VISIBLE);
            mIvEmptyIcon.setImageDrawable(drawable);
        } else {
            mIvEmptyIcon.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(mEmptyPrimaryText)) {
            mTvEmptyPrimary.setVisibility(VISIBLE);
            mTvEmptyPrimary.setText(mEmptyPrimaryText);
        } else {
            mTvEmptyPrimary.setVisibility(GONE);
        }

        // When only secondary text is set, it moves into the primary view and the secondary view
        // is hidden. For example, a null primary text and a secondary text of "No data" show "No
        // data" in the primary slot.
        if (!TextUtils.isEmpty(mEmptySecondaryText)) {
            if (TextUtils.isEmpty(mEmptyPrimaryText)) {
                mTvEmptyPrimary.setVisibility(VISIBLE);
                mTvEmptyPrimary.setText(mEmptySecondaryText);
                mTvEmptySecondary.setVisibility(GONE);
            } else {
                mTvEmptySecondary.setVisibility(VISIBLE);
                mTvEmptySecondary.setText(mEmptySecondaryText);
            }
        } else {
            mTvEmptySecondary.setVisibility(GONE);
        }

        // Empty or null button text hides the button completely.
        if (!TextUtils.isEmpty(mEmptyButtonText)) {
            mBtnEmptyAction.setVisibility(VISIBLE);
            mBtnEmptyAction.setText(mEmptyButtonText);
        } else {
            mBtnEmptyAction.setVisibility(GONE);
        }
    }
}
