/*
 * A vertical LinearLayout that inflates a member item (avatar, name, delete icon, state text) into
 * itself. It applies the org_avatar, org_text and org_displayDelete attributes through the same
 * public setters that callers use. Getters expose the child views for direct binding. When its
 * gravity includes CENTER_VERTICAL, onMeasure adds equal top and bottom padding so the content
 * sits in the middle of a taller measured height.
 */
package com.nd.cloud.org.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.cloudoffice.cloudorg_sdk.R;

public class OrgMemberView extends LinearLayout {

    private ImageView mIvAvatar;
    private TextView mTvName;
    private ImageView mIvDelete;
    private TextView mTvState;


    public OrgMemberView(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public OrgMemberView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public OrgMemberView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    void init(final Context ctx, final AttributeSet attrs, final int defStyle) {
        // Inflated with this view as root, so the children found by id below are its own
        // descendants.
        LayoutInflater.from(ctx).inflate(R.layout.co_org_item_member2, this, true);
        super.setOrientation(VERTICAL);
        mIvAvatar = (ImageView) super.findViewById(R.id.iv_avatar);
        mTvName = (TextView) super.findViewById(R.id.tv_name);
        mIvDelete = (ImageView) super.findViewById(R.id.iv_delete);
        mTvState = (TextView) super.findViewById(R.id.tv_state);

        // From the one-argument constructor attrs is null, so the defaults below apply: resource
        // 0, no name and a hidden delete icon.
        TypedArray attrArray = getContext().obtainStyledAttributes(attrs, R.styleable.OrgMemberView, defStyle, 0);

        int avatarId = attrArray.getResourceId(R.styleable.OrgMemberView_org_avatar, 0);
        setAvatarRes(avatarId);

        String name = attrArray.getString(R.styleable.OrgMemberView_org_text);
        setName(name);

        boolean displayDelete = attrArray.getBoolean(
            R.styleable.OrgMemberView_org_displayDelete, false);
        displayDelete(displayDelete);

        attrArray.recycle();
    }

    public ImageView getAvatarView() {
        return mIvAvatar;
    }

    public ImageView getDeleteView() {
        return mIvDelete;
    }

    public TextView getNameView() {
        return mTvName;
    }

    public void displayDelete(final boolean show) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when it
        // is toggled.
        mIvDelete.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setName(final String name) {
        mTvName.setText(name);
    }

    public void setAvatarRes(final int resId) {
        mIvAvatar.setImageResource(resId);
    }

    public void setStateRes(final int resId) {
        // A resource id of 0 means no state: the text is cleared and hidden while its space is
        // kept.
        if (resId == 0) {
            mTvState.setText(null);
            mTvState.setVisibility(View.INVISIBLE);
        } else {
            mTvState.setText(resId);
            mTvState.setVisibility(View.VISIBLE);
        }
    }

    public void setOnDeleteListener(final View.OnClickListener ocl) {
        mIvDelete.setOnClickListener(ocl);
    }

    private boolean mCenterInVertical;

    @Override
    public void setGravity(final int gravity) {
        // Only the vertical bits are compared, so CENTER, which includes CENTER_VERTICAL, also
        // turns the padding on.
        mCenterInVertical = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
        super.setGravity(gravity);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measure unconstrained first to get the content height, then pad to center it vertically
        super.onMeasure(0, 0);
        int measureHeight = super.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The padding is added only when the parent gives more height than the content needs. For
        // example, content of 80 px measured at 120 px gives 40, which becomes 20 on top and 20 on
        // the bottom; an odd difference loses one pixel to integer division.
        if (mCenterInVertical && getMeasuredHeight() > measureHeight) {
            int paddingVertical = getMeasuredHeight() - measureHeight;
            setPadding(getPaddingLeft(), paddingVertical / 2, getPaddingRight(), paddingVertical / 2);
        }
    }

}
