/*
 * Adapts a mixed list of AbstractOrg entries, where each item's getType picks its row. Type 1 is
 * drawn as a letter header from OrgLetter; any other type is drawn as an OrgPeople row with
 * avatar, name, job, role markers and an optional checkbox. An optional list of person ids marks
 * people to exclude: their rows and checkboxes are disabled. Entries that are not OrgPeople are
 * never enabled.
 */
package com.nd.cloud.org.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.org.entity.AbstractOrg;
import com.nd.cloud.org.entity.OrgLetter;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloudoffice.cloudorg_sdk.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

public class AllPeopleAdapter extends BaseAdapter {

	/**数据源*/
	private final List<? extends AbstractOrg> mDataSource;
	/**上下文*/
	private final Context mContext;
	/**忽略的人员*/
	private final List<String> mExcludePeopleIds;
	/**是否显示选中*/
	private boolean mDisplaySelect;

	/**
	 * 所有人员的适配器
	 *
	 * @param ctx               程序上下文
	 * @param data              数据源
	 */
	public AllPeopleAdapter(Context ctx, List<? extends AbstractOrg> data, boolean displaySelect) {
		// A null exclude list means no person is excluded.
		this(ctx, data, null, displaySelect);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 所有人员的适配器
	 *
	 * @param ctx               程序上下文
	 * @param data              数据源
	 * @param excludePeoples    忽略的数据源id
	 */
	public AllPeopleAdapter(Context ctx, List<? extends AbstractOrg> data, List<String> excludePeoples, boolean displaySelect) {
		mContext = ctx;
		mDataSource = data;
		mExcludePeopleIds = excludePeoples;
		mDisplaySelect = displaySelect;
	}

	@Override
	public int getCount() {
		return mDataSource == null ? 0 : mDataSource.size();
	}

	@Override
	public AbstractOrg getItem(int position) {
		return mDataSource.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// getType values must stay within 0 and 1, because getViewTypeCount reports two types and
		// ListView expects every type below that count.
		return getItemViewType(i) == 1 ? getLetterView(i, view, viewGroup) : getPeopleView(i, view, viewGroup);
	}

	/**
	 * 返回字母节点
	 * @param position 当前的位置
	 * @see #getPeopleView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getLetterView(int position, View convertView, ViewGroup parent){
		OrgLetter item = (OrgLetter) getItem(position);
		if(convertView == null){
			// The letter layout's root view is cast directly to TextView.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.co_org_item_letter, null);
		}
		((TextView)convertView).setText(item.getLetter());
		return convertView;
	}

	/***
	 * 返回人员节点
	 * @param position 当前的位置
	 * @see #getLetterView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getPeopleView(int position, View convertView, ViewGroup parent) {
		OrgPeople item = (OrgPeople) getItem(position);

		PeopleViewHolder viewHolder;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.co_org_item_people, null);

			viewHolder = new PeopleViewHolder();
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.job = (TextView) convertView.findViewById(R.id.tv_job);
			viewHolder.admin = (ImageView) convertView.findViewById(R.id.iv_admin);
			viewHolder.principal = (TextView) convertView.findViewById(R.id.tv_principal);
			viewHolder.state = (TextView) convertView.findViewById(R.id.tv_state);
			viewHolder.checked = (CheckedTextView) convertView.findViewById(R.id.cb_checked);
			// The indicator drawable is set once, when the row is inflated, and recycled rows keep
			// it.
			viewHolder.checked.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.co_org_department_choice_indicator, 0);

			// The holder is stored under R.id.holder, apart from the R.id.data tag, which
			// remembers the person the row last showed.
			convertView.setTag(R.id.holder, viewHolder);
		}else {
			viewHolder = (PeopleViewHolder) convertView.getTag(R.id.holder);
		}

		// If the recycled row already shows this same person object, only the checked state is
		// refreshed, which avoids reloading the avatar on each notifyDataSetChanged; for a
		// different person every field is bound again.
		if(item == convertView.getTag(R.id.data)){
			viewHolder.checked.setChecked(item.isSelect());
		}else{
			convertView.setTag(R.id.data, item);
			viewHolder.checked.setEnabled(!existsInExclude(item));
			viewHolder.checked.setVisibility(mDisplaySelect ? View.VISIBLE : View.GONE);
			viewHolder.checked.setChecked(item.isSelect());
			viewHolder.name.setText(item.getSPersonName());
			viewHolder.job.setText(item.getSZwName());
			ImagesLoader.getInstance(mContext).displayAvatar(item.getLUcPeocode(), viewHolder.avatar);

			// The admin marker shows when LUserRight is 1, the principal marker when LCharge is
			// the string "1", and the state label when LState is 0.
			viewHolder.admin.setVisibility(item.getLUserRight() == 1 ? View.VISIBLE : View.GONE);
			viewHolder.principal.setVisibility(TextUtils.equals(item.getLCharge(), "1") ? View.VISIBLE : View.GONE);
			viewHolder.state.setVisibility(item.getLState()==0 ? View.VISIBLE : View.GONE);
		}
		return convertView;
	}

	/**
	 * 是否存在于忽略中
	 * @param peo 人员
	 * @return true，忽略，false，不忽略
	 */
	boolean existsInExclude(OrgPeople peo){
		// Ids are compared as strings: a personId of 42 matches an exclude entry "42".
		return mExcludePeopleIds != null && mExcludePeopleIds.contains(String.valueOf(peo.getPersonId()));
	}

	@Override
	public boolean isEnabled(int position) {
		AbstractOrg organization = getItem(position);
		return organization instanceof OrgPeople && !existsInExclude((OrgPeople) organization);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return mExcludePeopleIds == null || mExcludePeopleIds.size() == 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getType();
	}
}
