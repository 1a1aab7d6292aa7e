/*
 * Holds the people picked so far and shows each as a member view with a delete button. The
 * caller's list is edited in place, and each method that changes it refreshes the views. Additions
 * skip people already present by equals. Each view and its delete view are tagged with their
 * person under R.id.data, so the shared delete listener can tell which person was clicked.
 */
package com.nd.cloud.org.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloud.org.view.OrgMemberView;
import com.nd.cloudoffice.cloudorg_sdk.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

/**
 * 部门选人标签  adapter
 *
 */
public class SelectedPeoplesAdapter extends BaseAdapter {
    
    /**
     * Caller-owned and may be null; then every edit does nothing and the count is 0.
     */
    private final List<OrgPeople> mDepartmentPeoples;
    private final Context mContext;
    private View.OnClickListener mDeleteClickListener;
    
    public SelectedPeoplesAdapter(Context ctx, List<OrgPeople> departmentPeoples) {
        mContext = ctx;
        mDepartmentPeoples = departmentPeoples;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
    
    public void removeItem(OrgPeople p) {
        // Refreshes only when something was actually removed.
        if (mDepartmentPeoples != null && mDepartmentPeoples.remove(p)) {
            notifyDataSetChanged();
        }
    }
    
    public void removeItems(List<OrgPeople> p) {
        if (mDepartmentPeoples != null && p != null) {
            // Refreshes even if none of the given people were present.
            mDepartmentPeoples.removeAll(p);
            notifyDataSetChanged();
        }
    }
    
    public void clear() {
    	if(mDepartmentPeoples != null){
    		mDepartmentPeoples.clear();
    		notifyDataSetChanged();
    	}
    }
    
    public void addItem(OrgPeople p) {
    	if (mDepartmentPeoples != null &&
    			-1 == mDepartmentPeoples.indexOf(p)) {
    		mDepartmentPeoples.add(p);
    		notifyDataSetChanged();
    	}
    }
    
    public void addItems(List<OrgPeople> p) {
    	if (mDepartmentPeoples != null && p != null) {
    		// Removing before adding moves already-present people to the end instead of
    		// duplicating them, e.g. [A,B] plus [B,C] gives [A,B,C]. Duplicates inside the
    		// argument itself are still added.
    		mDepartmentPeoples.removeAll(p);
    		mDepartmentPeoples.addAll(p);
    		notifyDataSetChanged();
    	}
    }
    
    /**
     * Returns true only when the person is now selected; a null list gives false.
     */
    public boolean toggleItem(OrgPeople p) {
    	boolean ret = false;
    	if (mDepartmentPeoples != null) {
    		if (-1 == mDepartmentPeoples.indexOf(p)) {
    			mDepartmentPeoples.add(p);
    			ret = true;
            } else {
            	mDepartmentPeoples.remove(p);
            	ret = false;
            }
    		notifyDataSetChanged();
    	}
        return ret;
    }
    
    public boolean existsItem(OrgPeople p) {
        return mDepartmentPeoples == null ? false : mDepartmentPeoples.contains(p);
    }
    
    @Override
    public int getCount() {
        return mDepartmentPeoples == null ? 0 : mDepartmentPeoples.size();
    }

    @Override
    public OrgPeople getItem(int i) {
        return mDepartmentPeoples.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids shift after removals.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrgPeople p = getItem(i);
        OrgMemberView mv = (OrgMemberView) view;
        if (mv == null) {
            mv = new OrgMemberView(mContext);
            mv.displayDelete(true);
            mv.setGravity(Gravity.CENTER);
            // The listener is set only on newly created views, so setDeleteListener must be called
            // before the first getView.
            mv.setOnDeleteListener(mDeleteClickListener);
            mv.setMinimumHeight(OrgUtil.dp2px(mContext, 60));
        }
        mv.setTag(R.id.data, p);
        mv.getDeleteView().setTag(R.id.data, p);
        mv.setName(p.getSPersonName());
        ImagesLoader.getInstance(mContext).displayAvatar(p.getLUcPeocode(), mv.getAvatarView());
        
        return mv;
    }
    
    public void setDeleteListener(View.OnClickListener l) {
    	mDeleteClickListener = l;
    }
    
}
