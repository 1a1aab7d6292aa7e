/*
 * Builds a horizontal row of action buttons for one microblog inside a caller-supplied
 * LinearLayout. The constructor fills mMoreActionItems in a fixed order: share when enabled, then
 * the configured menu items, then delete or report. It then adds each item's view to the row at
 * equal width. Clicks go first to the shared IMoreActionBridge and fall back to each item's own
 * handling, while setMicroblogInfo pushes the current microblog to every item.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.ActionMenuManager;
import com.nd.android.weiboui.business.BottomMenuManager;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * more action bottom view
 */
public class MoreActionBottomView
{
    /**
     * Click callbacks, one per kind of item; returning true means the caller handled the click and
     * the item skips its built-in action.
     */
    public interface IMoreActionBridge
    {
        boolean onDeleteItemClicked();

        boolean onReportItemClicked();

        boolean onCallPraiseItemClicked();

        boolean onFavoriteItemClicked();

        boolean onShareItemClicked();
    }

    protected LinearLayout mContainerLl;
    protected Context mContext;

    protected IMoreActionBridge mBridge;
    protected List<IMoreActionItemProxy> mMoreActionItems = new ArrayList<IMoreActionItemProxy>();

    protected MicroblogInfoExt mMicroblogInfo;

    public MoreActionBottomView(Context context, MicroblogInfoExt info, LinearLayout containerLL, IMoreActionBridge bridge)
    {
        if (containerLL == null || info == null)
        {
            throw new IllegalArgumentException();
        }

        mContext = context;
        mContainerLl = containerLL;

        mBridge = bridge;
        mMicroblogInfo = info;

        initViews();
    }

    /**
     * Items are created without a microblog, so until this runs the shown share, praise and
     * favorite items skip their built-in click handling; it also lets the favorite item redraw its
     * label and icon.
     */
    public void setMicroblogInfo(MicroblogInfoExt info)
    {
        mMicroblogInfo = info;

        for (IMoreActionItemProxy action : mMoreActionItems)
        {
            action.setMicroblog(info);
        }
    }

    private void initViews()
    {
        mContainerLl.setOrientation(LinearLayout.HORIZONTAL);

        initMoreActionItemViews();
    }

    private void initMoreActionItemViews()
    {
        addFirstFixedActionItems();

        // Entries follow the configured order; unknown keys add nothing, and neither does
        // "favorite" when the favorite bottom menu is turned off.
        for (String actionString : ActionMenuManager.INSTANCE.getActionMenuItems())
        {
            IMoreActionItemProxy actionProxy = null;
            switch (actionString)
            {
                case "callTop":
                    actionProxy = new MoreActionItemCallPraiseView(mContext);
                    break;

                case "favorite":
                    if (ActionMenuManager.INSTANCE.isFavoriteBottomMenuConfig())
                        actionProxy = new MoreActionItemFavoriteView(mContext);
                    break;

                default:
                    break;
            }

            if (actionProxy != null)
            {
                mMoreActionItems.add(actionProxy);
            }
        }

        addLastFixedActionItems();

        attachToContainerView();
    }

    private void addFirstFixedActionItems()
    {
        if (BottomMenuManager.INSTANCE.isNeedShareFunction())
        {
            IMoreActionItemProxy shareItem = new MoreActionItemShareView(mContext);
            mMoreActionItems.add(shareItem);
        }
    }

    private void addLastFixedActionItems()
    {
        IMoreActionItemProxy deleteOrReport;

        // When the post's author id equals the logged-in user's id the row gets a delete item; for
        // anyone else it gets a report item.
        if (mMicroblogInfo.getUid() == GlobalSetting.getUid())
        {
            deleteOrReport = new MoreActionItemDeleteView(mContext);
        }
        else
        {
            deleteOrReport = new MoreActionItemReportView(mContext);
        }

        mMoreActionItems.add(deleteOrReport);
    }

    private void attachToContainerView()
    {
        for (IMoreActionItemProxy action : mMoreActionItems)
        {
            // The bridge may be null, in which case items use only their built-in handling.
            action.setMoreActionBridge(mBridge);

            // Zero width with the same weight on every item splits the row evenly: with four
            // items, each takes a quarter of the container width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 2.0f;

            mContainerLl.addView(action.getMoreActionItemView(), layoutParams);
        }
    }
}
