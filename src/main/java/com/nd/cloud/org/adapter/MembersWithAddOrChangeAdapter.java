/*
 * Reuses the department grid but keeps only one trailing tile. When editable, it subtracts one
 * from the parent count, which drops the delete tile and keeps the add tile. That tile shows a
 * change icon once any person is listed and the add icon otherwise. Whenever editing is on, every
 * person tile gets the delete badge.
 */
package com.nd.cloud.org.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.org.R;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloud.org.view.OrgMemberView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

public class MembersWithAddOrChangeAdapter extends DepartmentMembersAdapter {

	private final Context mContext;

	public MembersWithAddOrChangeAdapter(Context ctx, List<OrgPeople> peoples) {
		super(ctx, peoples);
		mContext = ctx;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public int getCount() {
		// Example: three people, editable: the parent gives 5 and this gives 4, so positions 0 to
		// 2 are people and 3 is the add tile. A null list gives 1.
		return editAble() ? super.getCount() - 1 : super.getCount();
	}

	public boolean isVirtualItem(OrgPeople peo){
		return isAddItem(peo);
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		OrgPeople people = getItem(i);
		OrgMemberView mv = (OrgMemberView) view;
		boolean displayOperate = true;
		if (mv == null) {
			mv = new OrgMemberView(mContext);
			mv.setGravity(Gravity.CENTER);
			mv.setMinimumHeight(OrgUtil.dp2px(mContext, 60));
		}
		mv.setOnDeleteListener(mDeleteClick);
		mv.setTag(R.id.data, people);
		mv.getDeleteView().setTag(R.id.data, people);
		mv.setName(people.getSPersonName());
		// When editable, a count above 1 means at least one person comes before the add tile.
		if (isVirtualItem(people) && getCount() > 1) {
			mv.setAvatarRes(R.drawable.co_org_change);
		} else if (isVirtualItem(people)) {
			mv.setAvatarRes(R.drawable.co_org_people_add);
		} else {
			ImagesLoader.getInstance(mContext).displayAvatar(people.getLUcPeocode(), mv.getAvatarView());
		}
		if (editAble())
			mv.displayDelete(displayOperate = isVirtualItem(people) ? false : displayOperate);
		return mv;
	}

	/**
	 * Holds the listener set below; this class's getView reads this field, not the parent's.
	 */
	private View.OnClickListener mDeleteClick;

	@Override
	public void setDeleteClickListener(View.OnClickListener l) {
		mDeleteClick = l;
	}

}
