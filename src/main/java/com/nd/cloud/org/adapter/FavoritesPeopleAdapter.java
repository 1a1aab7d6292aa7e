/*
 * Lists people as rows showing an avatar, name, job, admin and principal markers, a state label
 * and a check mark. A row is disabled, both for clicks and in its check mark, when the person's id
 * as a string appears in the exclude list. Each row view stores its holder and its bound person as
 * tags. This lets getView skip rebinding when a recycled row already shows the same person.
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
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloudoffice.cloudorg_sdk.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.List;

public class FavoritesPeopleAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<OrgPeople> mDataSource;
	private final List<String> mExcludePeopleIds;
	/**
	 * Passes a null exclude list, so every row stays enabled.
	 */
	public FavoritesPeopleAdapter(Context ctx, List<OrgPeople> data, boolean displaySelected ) {
		this(ctx, data, null, displaySelected);
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	
	public FavoritesPeopleAdapter(Context ctx, List<OrgPeople> data, List<String> excludePeople, boolean displaySelected ) {
		mContext = ctx;
		mDataSource = data;
		mExcludePeopleIds = excludePeople;
		mDisplaySelect = displaySelected;
	}
	@Override
	public int getCount() {
		return mDataSource == null ? 0 : mDataSource.size();
	}

	/**
	 * Callers must stay within getCount; a null list has a count of 0.
	 */
	@Override
	public OrgPeople getItem(int i) {
		return mDataSource.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	private boolean mDisplaySelect = false;
	
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		OrgPeople people = getItem(i);
		PeopleViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.co_org_item_people, null);
			holder = new PeopleViewHolder();
			holder.avatar = (ImageView) view.findViewById(R.id.iv_avatar);
			holder.name = (TextView) view.findViewById(R.id.tv_name);
			holder.job = (TextView) view.findViewById(R.id.tv_job);
			holder.admin = (ImageView) view.findViewById(R.id.iv_admin);
			holder.principal = (TextView) view.findViewById(R.id.tv_principal);
			holder.state = (TextView) view.findViewById(R.id.tv_state);
			holder.checked = (CheckedTextView) view.findViewById(R.id.cb_checked);
			// Puts the check indicator on the right side, once per inflated row.
			holder.checked.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.co_org_department_choice_indicator,0);
			view.setTag(R.id.holder, holder);
		} else {
			holder = (PeopleViewHolder) view.getTag(R.id.holder);
		}
		// When the tag holds the same person object, only the check state is refreshed and the
		// rest of the row keeps its earlier binding.
		if (people == view.getTag(R.id.data)){
			holder.checked.setChecked(people.isSelect());
			return view;
		}
		view.setTag(R.id.data, people);
		holder.name.setText(people.getSPersonName());
		holder.job.setText(people.getSZwName());
		holder.checked.setEnabled(!existsInExclude(people));
		holder.checked.setChecked(people.isSelect());
		ImagesLoader.getInstance(mContext).displayAvatar( people.getLUcPeocode(), holder.avatar);
		// The admin marker shows only when the user right equals 1. The principal marker shows
		// only when charge is the string "1", and TextUtils.equals tolerates null. The state label
		// shows only when state is 0.
		holder.admin.setVisibility(people.getLUserRight() == 1 ? View.VISIBLE : View.GONE);
		holder.principal.setVisibility(TextUtils.equals(people.getLCharge(), "1") ? View.VISIBLE : View.GONE);
		holder.state.setVisibility( people.getLState() != 0 ? View.GONE : View.VISIBLE);
		return view;
	}

	boolean existsInExclude(OrgPeople p){
		// Compares against ids as strings, so the exclude list must hold String.valueOf of each
		// person id.
		return mExcludePeopleIds != null && mExcludePeopleIds.contains(String.valueOf(p.getPersonId()));
	}

	@Override
	public boolean isEnabled(int position) {
		OrgPeople item = getItem(position);
		return !existsInExclude(item);
	}

	@Override
	public boolean areAllItemsEnabled() {
		// True only when nothing is excluded.
		return mExcludePeopleIds == null || mExcludePeopleIds.size() ==0;
	}
}
