/*
 * Builds a multi-select filter from activity types and turns the checked items into a
 * comma-separated string of type ids. The constructor fills two lists in the same order: the kept
 * types and their display items. This lets getFilter map each checked item's position back to its
 * type, while reset unchecks every item.
 */
package com.nd.sdf.activityui.filter;

import com.nd.ent.filter.IFilterItem;
import com.nd.ent.filter.SimpleFilterItem;
import com.nd.ent.filter.SimpleFilterModuleMulti;
import com.nd.sdf.activityui.R;
import com.nd.sdf.activityui.utils.UiUtil;
import com.nd.sdp.entiprise.activity.sdk.type.model.ActivityType;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActTypeFilter extends SimpleFilterModuleMulti {
	public static final String SP = ",";

	private final List<IFilterItem> mFilterItemList = new ArrayList<>();
	/**
	 * Stays index-aligned with mFilterItemList; both are filled only in the constructor.
	 */
	private List<ActivityType> mActivityTypeList;

	public ActTypeFilter(List<ActivityType> actTypes) {
		mActivityTypeList = new ArrayList<>(actTypes);

		// types with id -2 are not offered as filter items
		Iterator<ActivityType> iterator = mActivityTypeList.iterator();
		while (iterator.hasNext()) {
			ActivityType type = iterator.next();
			if (type.getTypeId() == -2L) {
				iterator.remove();
			} else {
				mFilterItemList.add(new SimpleFilterItem(type.getTypeName()));
			}
		}
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public void reset() {
		for (IFilterItem ite : mFilterItemList) {
			if (ite.isChecked()) {
				ite.setChecked(false);
			}
		}
	}

	@Override public List<? extends IFilterItem> getFilterItem() {
		return mFilterItemList;
	}

	@Override public String getTitle() {
		return UiUtil.getStringRes(R.string.act_filter_act_type);
	}

	public String getFilter() {
		StringBuilder sub = new StringBuilder();
		for (int i = 0; i < mFilterItemList.size(); i++) {
			IFilterItem item = mFilterItemList.get(i);
			if (item.isChecked()) {
				ActivityType type = mActivityTypeList.get(i);
				sub.append(type.getTypeId()).append(SP);
			}
		}
		String sub2 = sub.toString();
		// Drops the trailing separator, so checked ids 3 and 7 turn "3,7," into "3,7"; with
		// nothing checked the builder is empty and "" is returned.
		return sub2.endsWith(SP) ? sub2.substring(0, sub2.toString().length() - SP.length()) : "";
	}
}
