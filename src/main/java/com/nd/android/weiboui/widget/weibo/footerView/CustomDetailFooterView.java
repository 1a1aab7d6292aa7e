/*
 * Extends the shared footer so that a detail page can take over the footer's actions through one
 * listener. Setting the listener rewires the items the superclass has already built. The forward,
 * comment, favorite and share items get new click listeners that call the matching listener
 * method. The praise item gets no click listener; it gets a count-change callback that passes the
 * old count and the new number through unchanged.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class CustomDetailFooterView extends CustomFooterView {

	/**
	 * Callbacks a detail page implements to receive footer actions in place of the items' own
	 * handling.
	 */
	public interface DetailPageActionListener{
		public void handleTransmitClickEvent();
		public void handleCommentClickEvent();
		public void handlePariseCountChanged(int oldCount, int irtNum);
		public void handleCollectClickEvent();
		public void handleShareClickEvent();
		public void handleCallPraiseClickEvent();
	}
	
	protected DetailPageActionListener mDetailPageListener;
	
	public CustomDetailFooterView(Context context, LinearLayout footerContainerLl, Bridge bridge, boolean forceCloseSelectCircle) {
		super(context, footerContainerLl, bridge, forceCloseSelectCircle);
	}
	
	public void setDetailPageActionListener(DetailPageActionListener listener){
		mDetailPageListener = listener;
		// The items already exist because the superclass constructor builds them, so they can be
		// rebound right away. A null listener leaves every item's current handlers untouched.
		resetClickListener();
	}

	private void resetClickListener(){
		if(null != mDetailPageListener){
			// Items of any type not matched below keep their existing click handling.
			for(IFooterItemProxy itemProxy : mFooterItems){
				if(itemProxy instanceof FooterItemForwardView){
					itemProxy.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDetailPageListener.handleTransmitClickEvent();
						}
					});
				}else if(itemProxy instanceof FooterItemCommentView){
					itemProxy.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDetailPageListener.handleCommentClickEvent();
						}
					});					
				}else if(itemProxy instanceof FooterItemFavoriteView){
					itemProxy.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDetailPageListener.handleCollectClickEvent();
						}
					});			
				}else if(itemProxy instanceof FooterItemPraiseView){
					// Praise is observed rather than intercepted, so the praise view's own click
					// behaviour stays in place.
					FooterItemPraiseView tmpView = (FooterItemPraiseView)itemProxy;
					tmpView.setPraiseCountChangeCallback(new FooterItemPraiseView.IPraiseCountChangeCallback() {
						@Override
						public void onPraiseCountChange(int oldCount, int irtNum) {
							mDetailPageListener.handlePariseCountChanged(oldCount, irtNum);
						}
					});		
				}else if(itemProxy instanceof FooterItemShareView){
					itemProxy.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mDetailPageListener.handleShareClickEvent();
						}
					});					
				}
			}
		}
	}
}
