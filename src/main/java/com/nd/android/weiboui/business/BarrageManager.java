/*
 * Controls the barrage overlay of a weibo list: a toggle button that turns barrage display on or
 * off, and the choice of which list item plays it. The on/off state is read per user from
 * preferences, with the component setting as default, copied into the shared ViewConfig and pushed
 * to the list by notifying the adapter. Swipe direction shows or hides the button. The scroll
 * callbacks stop all visible barrages when scrolling starts; once it stops, only the item crossing
 * a line one sixth down the screen is restarted.
 */
package com.nd.android.weiboui.business;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.nd.android.weiboui.adapter.MicroblogListAdapter;
import com.nd.android.weiboui.utils.GetScreenParamUtil;
import com.nd.android.weiboui.utils.common.SharedPreferenceUtil;
import com.nd.android.weiboui.widget.weibo.MicroblogView;
import com.nd.android.weiboui.widget.weibo.ViewConfig;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import java.util.Map;

import utils.EventAspect;

public class BarrageManager {
	private View mIbBarrage;
	
	/**
	 * The click handler flips this value and initBarrageButtonStatus reloads it from storage.
	 */
	private boolean mBarrageButtonStatusOpenOrClose = true; //弹幕按钮开关状态

	private MicroblogListAdapter mAdapter;
	private MicroblogView mCurrentPlayWeiboItem = null; //当前播放的微博item
	
	private ViewConfig mViewConfig;
	float mPosY; //记录当前Y轴坐标 
	float mCurPosY;
	/**
	 * Set by stopBarragePlay so that repeated scroll callbacks stop the items only once; cleared
	 * again by getBarragePlayItem.
	 */
	private volatile boolean mIsScroll = false;//微博是否滚动
	private boolean mBarrageShowOrhide = true; //弹幕按钮显示与隐藏的标志
	private int mBarrageShowTiggerHeight = 0;//弹幕的触发线
	private Context mContext = AppFactory.instance().getApplicationContext();


	public BarrageManager(View ibBarrage, MicroblogListAdapter adapter) {
		mIbBarrage = ibBarrage;
		mAdapter = adapter;
		// For example, a 1920 px tall screen gives 320. getBarragePlayItem compares this value
		// with each item's top and bottom.
		mBarrageShowTiggerHeight = GetScreenParamUtil.getScreenHeight(mContext) / 6;
		setOnClickListener();
	}
	
	public void setOnClickListener() {
		if(mIbBarrage != null) {
			mIbBarrage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					barrageStatusSwitch();
				}
			});
		}
	}
	
	
	/**
	 * 保存弹幕按钮开关状态（用户与用户隔离，当前Key+用户uid）
	 */
	public void saveBarrageButtonStatus(){
		SharedPreferenceUtil.saveBooleanPreference(mContext, "is_show_barrage", String.valueOf(GlobalSetting.getUid()), mBarrageButtonStatusOpenOrClose);
	}
	
	/**
	 * 获取弹幕按钮开关状态(先读取缓存，无缓存时取配置)
	 */
	public boolean getBarrageButtonStatus() {
		mBarrageButtonStatusOpenOrClose = SharedPreferenceUtil.getBooleanPreference(mContext, "is_show_barrage", String.valueOf(GlobalSetting.getUid()), WeiboComponent.PROPERTY_WEIBO_BARRAGE_ENABLE);
		return mBarrageButtonStatusOpenOrClose;
	}
	
	/**
	 * 
	 *设置Barrage按钮开关状态(默认为打开状态)
	 */
	public void setBarrageButtonStatusOpenOrClose(boolean barrageButtonStatusOpenOrClose) {
		mBarrageButtonStatusOpenOrClose = barrageButtonStatusOpenOrClose;
	}
	
	
	/**
	 * 初始化Barrage开关按钮状态
	 */
	public void initBarrageButtonStatus(ViewConfig viewConfig){
		// Must run before any click, because it is what sets mViewConfig, which
		// barrageStatusSwitch writes to.
		if (mAdapter != null){
			getBarrageButtonStatus();
			barrageButtonShow();
			
			mViewConfig = viewConfig;
			
			mViewConfig.isShowBarrage = mBarrageButtonStatusOpenOrClose;
		    if (mAdapter != null) {
		    	mAdapter.notifyDataSetChanged();
			}
		}
	}
	
	
	/**单击弹幕按钮切换弹幕状态
	 * 
	 */
	protected void barrageStatusSwitch() {
		if (mAdapter != null) {
			final String TYPE = "type";
			//Eventaspect
			Map paramMap = new MapScriptable();
			// The event reports the new state: close when it was on, open when it was off.
			if (mBarrageButtonStatusOpenOrClose){
				paramMap.put(TYPE, "close");
			}
			else{
				paramMap.put(TYPE, "open");
			}
			
			//切换开关状态
			mBarrageButtonStatusOpenOrClose = !mBarrageButtonStatusOpenOrClose;
			
			
			//without saving data to sharedpreferences
			mViewConfig.isShowBarrage = mBarrageButtonStatusOpenOrClose;
			mAdapter.notifyDataSetChanged();
			
			EventAspect.statisticsEvent(AppFactory.instance().getApplicationContext(), "social_weibo_square_action_click_barrage_button", paramMap);
		}
	}
	
	
	/**
	 * ACTION_DOWN sets both positions to the same value, so a tap with no movement changes
	 * nothing. The method returns true for every action.
	 */
	public boolean touchBarrageDealWith(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				mPosY = event.getY();
				mCurPosY = mPosY;
				break;
			}
			// A swipe must travel at least 25 px: downward shows the button, upward hides it.
			// mCurPosY is the last MOVE position, or the DOWN position when there was no move.
			case MotionEvent.ACTION_UP: {
				// 通过Y轴坐标变化实现显示 隐藏弹幕开关按钮的逻辑
				if ((mCurPosY - mPosY > 0) && (Math.abs(mCurPosY - mPosY) >= 25)) {
					// 向下滑动
					mBarrageShowOrhide = true;
					barrageButtonShow();
				} 
				else if ((mCurPosY - mPosY < 0) && (Math.abs(mCurPosY - mPosY) >= 25)) {
					// 向上滑动
					mBarrageShowOrhide = false;
					barrageButtonShow();
				} 
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				mCurPosY = event.getY();
				break;
			}

		default:
			break;
		}
		
		return true;
	}
	
	/**
	 * 显示或隐藏弹幕开关按钮
	 */
	public void barrageButtonShow(){
		
		if (mIbBarrage != null) {
			if (mBarrageShowOrhide) {
				//显示弹幕开关按钮
				mIbBarrage.setVisibility(View.VISIBLE);
			}
			else {
				//隐藏弹幕开关按钮
				mIbBarrage.setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * 停止微博弹幕列表
	 * 弹幕列表开始滚动(及微博滚动)，停止弹幕
	 */
	public void stopBarragePlay(AbsListView view) {
		if (!mIsScroll) {

			int firstVisibleItem = view.getFirstVisiblePosition();
			int lastVisibleItem = view.getLastVisiblePosition();
			for (int tmp = firstVisibleItem; tmp <= lastVisibleItem; tmp++) {
				// Child indices start at the first visible position, so adapter position tmp maps
				// to child tmp - firstVisibleItem.
				View tmpView = view.getChildAt(tmp - firstVisibleItem);
				if (tmpView instanceof MicroblogView) {
					MicroblogView microblogView = (MicroblogView) tmpView;
					microblogView.stopBarrage();
				}
			}
			mIsScroll = true;
		}
	}
	
	
	/**
	 * 当微博列表停止滚动时，获取当前正在播放的微博item
	 */
	public void getBarragePlayItem(AbsListView view) {
		mIsScroll = false;
		int firstVisibleItem = view.getFirstVisiblePosition();
		int lastVisibleItem = view.getLastVisiblePosition();
		
		// Every visible item is refreshed and stopped first. Only an item whose bounds contain the
		// trigger line is then started and remembered; for example, with the line at 320, an item
		// spanning 200 to 500 plays.
		for (int tmp = firstVisibleItem; tmp <= lastVisibleItem; tmp++) {
			View tmpView = view.getChildAt(tmp - firstVisibleItem);
			if (tmpView instanceof MicroblogView) {
				MicroblogView microblogView = (MicroblogView)tmpView;
				microblogView.notifyBarrageDataChange();
				microblogView.stopBarrage();
				int top = tmpView.getTop();
				int buttom = tmpView.getBottom();
				if(mBarrageShowTiggerHeight >= top && mBarrageShowTiggerHeight <= buttom){
					
					mCurrentPlayWeiboItem = microblogView;
					mCurrentPlayWeiboItem.startBarrage();
				}
			}
		}	
	}
	
	/**
	 * 当前微博停止弹幕
	 */
	public void stopBarrage() {
		// Stops only the item last started by getBarragePlayItem, and does nothing before one has
		// been chosen.
		if (mCurrentPlayWeiboItem != null) {
			mCurrentPlayWeiboItem.stopBarrage();
		}
	}
}
