/*
 * Shows members without a department in a grid. When deleteAble is set, one shared sentinel tile
 * with the remove icon follows them. getItem, getView and getItemViewType recognise the sentinel
 * by reference. It never shows the delete badge, and person tiles are labelled resigned when their
 * state is 2 and undistributed otherwise.
 */
package com.nd.cloud.org.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.org.R;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloud.org.view.OrgMemberView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

public class NotDistributedMembersAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<OrgPeople> mDepartmentPeoples;
	private boolean mDisplayDelete;
	private final boolean mDeleteAble;
	/**
	 * Static, so every instance returns the same sentinel object.
	 */
	private final static OrgPeople mMockItem = new OrgPeople();
	
	public NotDistributedMembersAdapter(Context ctx, List<OrgPeople> peoples, boolean deleteAble){
		mContext = ctx;
		mDepartmentPeoples = peoples;
		mDeleteAble = deleteAble;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	public int getCount() {
		// A null list gives 0 even when deleteAble is set; otherwise the sentinel adds one.
		// Example: two people with deleteAble give a count of 3, and position 2 is the sentinel.
		return mDepartmentPeoples == null ? 0 : mDepartmentPeoples.size() + (mDeleteAble?1:0);
	}

	@Override
	public OrgPeople getItem(int i) {
		// Any position past the people returns the sentinel.
		return  mDepartmentPeoples != null && i < mDepartmentPeoples.size() ? mDepartmentPeoples.get(i) :  mMockItem;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public boolean isMockItem(OrgPeople peo) {
		return peo == mMockItem;
	}
	
	public void displayDelete(boolean display){
		mDisplayDelete = display;
		notifyDataSetChanged();
	}

	
	public void removeItem(OrgPeople peo){
		// Equals decides the match, and the redraw runs only if something was removed.
		if (mDepartmentPeoples != null && mDepartmentPeoples.remove(peo)){
			notifyDataSetChanged();
		}
	}
	
	public List<OrgPeople> getItems(){
		return mDepartmentPeoples;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		OrgPeople people = getItem(i);
		OrgMemberView mv = (OrgMemberView) view;
		if (mv == null) {
			mv = new OrgMemberView(mContext);
			mv.setGravity(Gravity.CENTER);
			mv.setMinimumHeight(OrgUtil.dp2px(mContext, 60));
		}
		mv.setOnDeleteListener(mDeleteClick);
		mv.setTag(R.id.data, people);
		mv.getDeleteView().setTag(R.id.data, people);
		mv.setName(people.getSPersonName());
		if (isMockItem(people)) {
			mv.setAvatarRes(R.drawable.co_org_people_remove);
		} else {
			ImagesLoader.getInstance(mContext).displayAvatar(people.getLUcPeocode(), mv.getAvatarView());
		}
		mv.displayDelete(mDisplayDelete && !isMockItem(people));
		// State 2 takes the resignation label before the sentinel test. Any other person gets the
		// undistributed label, and a sentinel not in state 2 passes 0.
		int resId = 0;
		if (people.getLState() == 2){ //已经离职
			resId = R.string.co_org_people_resignation;
		}else if (!isMockItem(people)){
			resId = R.string.co_org_people_undistributed;
		}
		
		mv.setStateRes(resId);
		return mv;
	}


	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		OrgPeople item = getItem(position);
		// Sentinel views get type 1 so they are recycled apart from person views.
		return isMockItem(item) ? 1 : 0;
	}
	
	private View.OnClickListener mDeleteClick;
	public void setDeleteClickListener(View.OnClickListener l){
		mDeleteClick = l;
	}
	
}
