/*
 * Drives a grid of company admins followed by two fixed extra cells, an "add" cell and a "delete"
 * cell. Each extra cell is backed by a static sentinel CompanyAdmin that is compared by identity.
 * getItem maps the positions past the admin list to these sentinels. getView draws the sentinels
 * with fixed icons and real admins with loaded avatars. A display-delete flag shows a delete view
 * on real admins only, and the add and remove methods change the admin list in place and then
 * refresh the grid.
 */
package com.nd.cloud.org.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.R;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.entity.CompanyAdmin;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloud.org.view.OrgMemberView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员的adapter， 通过{@link #mDisplayDelete}来控制是否显示删除图标
 */
public class AdminWithAddDeleteAdapter extends BaseAdapter {

	/**
	 * Sentinels shared by every instance; isAddItem and isDeleteItem compare references, so a real
	 * admin never counts as a sentinel even if its fields match.
	 */
	private static final CompanyAdmin mAdd = new CompanyAdmin();
	private static final CompanyAdmin mDelete = new CompanyAdmin();

	private final Context mContext;
	private List<CompanyAdmin> mAdmins;

	public AdminWithAddDeleteAdapter(Context ctx, List<CompanyAdmin> peoples){
		mContext = ctx;
		mAdmins = peoples;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public int getCount() {
		// Always two cells more than the admin count: 3 admins give 5 cells, and a null list gives
		// 2.
		return mAdmins == null ? 2 : mAdmins.size() + 2;
	}

	@Override
	public CompanyAdmin getItem(int i) {
		// Positions below the admin count return that admin, the next position returns mAdd, and
		// anything after it returns mDelete; with 3 admins, position 3 is mAdd and position 4 is
		// mDelete.
		return mAdmins != null && i < mAdmins.size() ? mAdmins.get(i) : (i - (mAdmins == null ? 0 : mAdmins.size())) == 0 ? mAdd : mDelete;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public boolean isAddItem(CompanyAdmin peo){
		return peo == mAdd;
	}

	public boolean isDeleteItem(CompanyAdmin peo){
		return peo == mDelete;
	}

	private boolean mDisplayDelete;
	public void displayDelete(boolean display){
		mDisplayDelete = display;
		notifyDataSetChanged();
	}
	public void toggleDelete() {
		mDisplayDelete = !mDisplayDelete;
		notifyDataSetChanged();
	}

	private View.OnClickListener mDeleteClick;
	public void removeItem(CompanyAdmin peo){
		// Refreshes only when an admin was actually removed.
		if(mAdmins != null && mAdmins.remove(peo)){
			notifyDataSetChanged();
		}
	}
	/**
	 * Creates the list on first use; an admin already present (by equals) is not added again.
	 */
	public void addItem(CompanyAdmin peo){
		if(mAdmins == null){
			mAdmins = new ArrayList<>();
		}
		if(!mAdmins.contains(peo)){
			mAdmins.add(peo);
			notifyDataSetChanged();
		}
	}
	/**
	 * Null or empty input returns before the list is created or the grid refreshed; otherwise only
	 * admins not yet present are appended.
	 */
	public void addItems(List<CompanyAdmin> peo){
		if(peo == null || peo.size() == 0){
			return;
		}

		if(mAdmins == null){
			mAdmins = new ArrayList<>();
		}

		for (CompanyAdmin admin : peo) {
			if(!mAdmins.contains(admin)){
				mAdmins.add(admin);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the adapter's own list, so the caller's changes alter what the grid shows once it is
	 * next redrawn.
	 */
	public List<CompanyAdmin> getItems(){
		return mAdmins;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		CompanyAdmin item = getItem(i);
		OrgMemberView v = (OrgMemberView) view;
		if(v == null){
			v = new OrgMemberView(mContext);
			v.setGravity(Gravity.CENTER);
			v.setMinimumHeight(OrgUtil.dp2px(mContext, 60));
		}

		// The cell and its delete view both carry the item under R.id.data, so the delete listener
		// can tell which admin was tapped.
		v.setOnDeleteListener(mDeleteClick);
		v.setTag(R.id.data, item);
		v.getDeleteView().setTag(R.id.data, item);
		v.setName(item.getPersonName());
		if(item == mAdd){
			v.setAvatarRes(R.drawable.co_org_people_add);
		}else if(item == mDelete){
			v.setAvatarRes(R.drawable.co_org_people_remove);
		}else{
			ImagesLoader.getInstance(mContext).displayAvatar(PeopleDao.getUcIdByPId(CoOrgComponent.getInstance().getCompanyId(), item.getPersonId()), v.getAvatarView());
		}
		// The delete badge appears only in delete mode and never on the two sentinel cells.
		v.displayDelete(mDisplayDelete && !isAddItem(item) && !isDeleteItem(item));
		return v;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		CompanyAdmin item = getItem(position);
		// Type 1 for the sentinels and 0 for admins, so recycled views are reused only for cells
		// of the same kind.
		return isAddItem(item) || isDeleteItem(item) ? 1 : 0;
	}

	/**
	 * 设置删除的监听
	 * @param l 事件监听
	 */
	public void setDeleteClickListener(View.OnClickListener l){
		mDeleteClick = l;
	}

}
