/*
 * Adapts a list of industries, styling each row as a main or minor industry by its Fid. The row
 * whose position equals a shared AtomicInteger is highlighted. That index lives outside the
 * adapter, so a row changes colour only when getView runs again after the index changes.
 */
package com.nd.cloud.org.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.cloud.org.entity.CompanyIndustry;
import com.nd.cloudoffice.cloudorg_sdk.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 行业的ListAdapter，通行列表中元素的类型自动处理主、次行业设置点样式.
 * @see #getView(int, android.view.View, android.view.ViewGroup)
 */
class IndustryAdapter extends BaseAdapter {

	private final Context mContext;
	private final LayoutInflater mLayoutInflater;
	private final List<CompanyIndustry> mIndustryList;
	private final AtomicInteger mExpandIndex;
	IndustryAdapter(Context ctx, List<CompanyIndustry> industies, AtomicInteger expandIndex){
		mContext = ctx;
		mLayoutInflater = LayoutInflater.from(ctx);
		mIndustryList = industies;
		mExpandIndex = expandIndex;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 部分行业（IndId 小于 0）不可点击，此处直接返回 false
	 * @return false
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows with a negative IndId are disabled and ignore clicks, which is why
		// areAllItemsEnabled returns false.
		return getItem(position).getIndId() >= 0;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list.
		return mIndustryList == null ? 0 : mIndustryList.size();
	}

	@Override
	public CompanyIndustry getItem(int i) {
		return mIndustryList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = mLayoutInflater.inflate(R.layout.co_org_item_industry, null);
		}

		CompanyIndustry item = getItem(i);

		// 根据行业的类来决定背景，主、次行业颜色分别不同
		view.setBackgroundColor(item.getFid() == 0 ? Color.TRANSPARENT : 0xAA999999);

		TextView tvName = (TextView) view.findViewById(R.id.tv_checked);
		tvName.setBackgroundResource(item.getFid() == 0 ? R.drawable.co_org_industry_item_bg :
				R.drawable.co_org_industry_minor_item_bg);
		tvName.setText(item.getSName());

		// The shared index is read each time a row is bound: with index 2, only position 2 gets
		// co_blue text and every other row the state-list colour.
		int expandIndex = mExpandIndex.get();
		if(expandIndex == i){
			tvName.setTextColor(mContext.getResources().getColor(R.color.co_blue));
		}else{
			tvName.setTextColor(mContext.getResources().getColorStateList(R.color.co_org_industry_text_color));
		}

		// The row's tag holds its CompanyIndustry, so click handlers can read the item from the
		// view.
		view.setTag(item);
		return view;
	}
}
