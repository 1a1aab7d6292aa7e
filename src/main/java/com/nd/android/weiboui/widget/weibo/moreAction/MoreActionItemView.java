/*
 * Base for each bottom-row button: it inflates a shared item layout, fills the icon and label from
 * the subclass, and sends taps on the item to onMoreActionItemClick. It also holds the microblog
 * and bridge that the bottom view hands out, which subclasses read when clicked.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;

/**
 * more action item View
 */
public abstract class MoreActionItemView implements IMoreActionItemProxy
{
    protected ImageView mIconIv;
    protected TextView mNameTv;

    protected Context mContext;
    protected View mContainerView;
    protected MicroblogInfoExt mMicroblogInfo;
    protected MoreActionBottomView.IMoreActionBridge mBridge;

    public MoreActionItemView(Context context)
    {
        mContext = context;

        // Inflated without a parent; the bottom view attaches it later with its own layout params.
        View containerView = View.inflate(context, R.layout.weibo_layout_item_view_more_action, null);

        // getIconResId and getHintText are called from this constructor, before the subclass
        // constructor body runs, so overrides see subclass fields at their default values.
        initViews(containerView);

        setContentView(containerView);
    }

    protected void setContentView(View view)
    {
        if (view == null)
        {
            throw new IllegalArgumentException();
        }

        mContainerView = view;
        // The listener sits on the whole item view, so a tap on the icon or on the label triggers
        // the action.
        mContainerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onMoreActionItemClick();
            }
        });
    }

    @Override
    public void setMicroblog(MicroblogInfoExt info)
    {
        mMicroblogInfo = info;
    }

    @Override
    public void setMoreActionBridge(MoreActionBottomView.IMoreActionBridge bridge)
    {
        mBridge = bridge;
    }

    @Override
    public void setActionName(String name)
    {
        if (mNameTv != null)
        {
            mNameTv.setText(name);
        }
    }

    @Override
    public void setIconSourceId(int srouceId)
    {
        // Negative ids are ignored and the current icon stays.
        if (srouceId >= 0)
        {
            mIconIv.setImageResource(srouceId);
        }
    }

    private void initViews(View containerView)
    {
        mIconIv = (ImageView) containerView.findViewById(R.id.iv_more_action_icon);
        mNameTv = (TextView) containerView.findViewById(R.id.tv_more_action_name);

        mIconIv.setImageResource(getIconResId());
        mNameTv.setText(getHintText());
    }

    abstract String getHintText();

    abstract int getIconResId();

    abstract void onMoreActionItemClick();

    @Override
    public View getMoreActionItemView()
    {
        return mContainerView;
    }
}
