/*
 * Builds a row of equal-width footer buttons for one microblog inside a horizontal LinearLayout.
 * Which buttons appear, and in what order, follows BottomMenuManager's menu list and feature
 * switches. The constructor copies the switches into static fields and then calls initViews, which
 * sizes the container and creates each item with dividers between them. setMicroblog later pushes
 * a microblog to every item. The Bridge is handed to the forward, praise and up-step items as
 * their callback.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.BottomMenuManager;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomFooterView{
	
	/**
	 * Host hooks; when onFooterViewClick returns true, a click on the container clears the items'
	 * click listeners.
	 */
	public static interface Bridge{
		public boolean onFooterViewClick();
		public void notifyChangePraiseCount(int oldCount, int irtNum);
		public boolean isNeedLocalForwardBroadcast();//用以告知转发微博是否需要发送本地转发广播
	}

	/**
	 * These are static, so each construction overwrites them for all instances; forward and share
	 * are read from here when items are built.
	 */
	private static boolean isNeedShareFunction = false;// 共享功能是否控制
	private static boolean isNeedForwardFunction = false;// 转发功能是否控制
	private static boolean isNeedFavoriteFunction = false;// 收藏功能是否控制
	
    protected Context mContext;
    protected LinearLayout mFooterContainerLl;
    protected Bridge mBridge;
    protected MicroblogInfoExt mMicroblogInfo;
    /**
     * Counts only items actually added, so menu entries that are skipped or unknown are not
     * counted.
     */
    public int itemCount = 0;
    /**
     * This is a 1-based index among added items, and stays 0 when there is no praise entry; for
     * the menu list forward, praise with forward enabled, it becomes 2.
     */
    private int praiseViewPosition = 0;
    private int mUpStepViewPosition = 0;
    private FooterItemPraiseView praiseView = null;
    private FooterItemUpStepView mUpStepView = null;
    
    public int getPraiseViewPosition() {
    	return praiseViewPosition;
    }
    
    protected boolean mForceCloseSelectCircle = false; 
    
    protected List<IFooterItemProxy> mFooterItems = new ArrayList<IFooterItemProxy>();
    
    public CustomFooterView(Context context, LinearLayout footerContainerLl, Bridge bridge, boolean forceCloseSelectCircle) {
    	mContext = context;
    	mFooterContainerLl = footerContainerLl;
    	mBridge = bridge;
    	mForceCloseSelectCircle = forceCloseSelectCircle;
    	// The switches must be read before initViews, because initFooterItemViews checks the
    	// forward and share values.
    	isNeedShareFunction = BottomMenuManager.INSTANCE.isNeedShareFunction();
    	isNeedForwardFunction = BottomMenuManager.INSTANCE.isNeedForwardFunction();
    	isNeedFavoriteFunction = BottomMenuManager.INSTANCE.isNeedFavoriteFunction();
    	initViews();
    }
    
    public final void setMicroblog(MicroblogInfoExt microblog){
    	mMicroblogInfo = microblog;
    	for(IFooterItemProxy itemProxy : mFooterItems){
    		itemProxy.setMicroblog(microblog);
    	}
    }
    
    /**
     * Skips the praise item so it keeps its shown state; mMicroblogInfo is not updated either, so
     * container clicks still test the earlier microblog.
     */
    public final void setMicroblogWithoutPraise(MicroblogInfoExt microblog){
    	for(IFooterItemProxy itemProxy : mFooterItems){
    		if(!(itemProxy instanceof FooterItemPraiseView)){
        		itemProxy.setMicroblog(microblog);
    		}
    	}
    }
    
    private void initViews(){
        mFooterContainerLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Short-circuiting means onFooterViewClick is asked only when a microblog is set
				// and is not local; a null bridge never blocks.
				if(null == mMicroblogInfo || WeiboUtil.isLocalMicroblog(mMicroblogInfo)
						|| (null != mBridge && mBridge.onFooterViewClick())){
					for(IFooterItemProxy itemProxy : mFooterItems){
						itemProxy.setOnClickListener(null);
					}
				}
			}
		});
        
        ViewGroup.LayoutParams lp = mFooterContainerLl.getLayoutParams();
        // The container must already carry layout params here, otherwise this dereference throws a
        // NullPointerException.
        lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.weibo_view_microblog_footer_height);
        
        mFooterContainerLl.setOrientation(LinearLayout.HORIZONTAL);
        mFooterContainerLl.setGravity(Gravity.CENTER_VERTICAL);
        
        initFooterItemViews();
    }
    
    private void initFooterItemViews() {
        IFooterItemProxy footerItemProxy = null;
    	List<String> bottomItems = BottomMenuManager.INSTANCE.getWeiboBottomMenuItems();
		// Reset so that the positions recorded below start from the first added item.
		itemCount = 0;
		int size = bottomItems.size();
		for(int index = 0; index < size; ++ index){
			String footerItem = bottomItems.get(index);
			// An unknown name or a disabled feature leaves footerItemProxy null, so nothing is
			// added for that entry; only "top_tread" is matched ignoring case.
			if("forward".equals(footerItem) && isNeedForwardFunction) {
				footerItemProxy = new FooterItemForwardView(mContext);
				footerItemProxy.setCallback(mBridge);
			} else if("favorite".equals(footerItem) && BottomMenuManager.INSTANCE.isNeedFavoriteFunction()) {
				footerItemProxy = new FooterItemFavoriteView(mContext);
			} else if("comment".equals(footerItem)) {
				footerItemProxy = new FooterItemCommentView(mContext);
			} else if("praise".equals(footerItem)) {
				footerItemProxy = new FooterItemPraiseView(mContext);
				footerItemProxy.setCallback(mBridge);
				praiseView = (FooterItemPraiseView)footerItemProxy;
				// Read before itemCount is incremented below, hence the +1 to make it 1-based.
				praiseViewPosition = itemCount + 1;
			} else if("reward".equals(footerItem)) {
				footerItemProxy = new FooterItemRewardView(mContext);
			} else if("share".equals(footerItem) && isNeedShareFunction) {
				footerItemProxy = new FooterItemShareView(mContext);
			} else if("top_tread".equalsIgnoreCase(footerItem)) { 
				footerItemProxy = new FooterItemUpStepView(mContext); 
				footerItemProxy.setCallback(mBridge);
				mUpStepView = (FooterItemUpStepView)footerItemProxy;
				mUpStepViewPosition = itemCount+1;
			}
			
			if (footerItemProxy !=null ) {
			    footerItemProxy.setForceCloseSelectCircle(mForceCloseSelectCircle);
                mFooterItems.add(footerItemProxy);
                // A zero width with weight 1 splits the row's width equally among the items.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                mFooterContainerLl.addView(footerItemProxy.getFooterItemView(), lp);
                if(index < size - 1){
                    addBreakLine(mFooterContainerLl);
                }
                ++ itemCount;		
			}
			
			// Cleared so an unmatched next entry does not add this same proxy a second time.
			footerItemProxy = null;
		}	
	}
    
    private void addBreakLine(LinearLayout containerLl) {
    	View breakLine = new View(mContext);
    	breakLine.setBackgroundResource(R.drawable.weibo_item_bottom_seperator);
    	// The divider is 1 pixel wide and takes its height from a dimension resource.
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, mContext.getResources().getDimensionPixelSize(R.dimen.weibo_footer_break_line_height));
    	containerLl.addView(breakLine, lp);
	}
    
	public int getItemCount() {
		return itemCount;
	}
	
	/**
	 * This is null when the menu list has no praise entry.
	 */
	public FooterItemPraiseView getPraiseView(){
		return praiseView;
	}
	
	public FooterItemUpStepView getUpStepView(){
		return mUpStepView;
	}
	public int getUpStepViewPosition() {
		return mUpStepViewPosition;
	}
}
