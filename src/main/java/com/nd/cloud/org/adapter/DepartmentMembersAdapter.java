/*
 * Feeds a grid of department members that can be edited and reordered by dragging. In editable
 * mode, two shared sentinel tiles follow the people: an add tile, then a delete tile. getItem,
 * getView and the view types tell these sentinels apart by reference. A drag runs beginDrag, then
 * any number of exchange calls, then finishDrag. While it runs, inDrag drops the sentinels from
 * the count, stops view reuse and blanks the tile at mHidePosition, and finishDrag calls the drop
 * listener only if an exchange happened.
 */
package com.nd.cloud.org.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.org.R;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloud.org.view.DragGridView;
import com.nd.cloud.org.view.OrgMemberView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.List;

public class DepartmentMembersAdapter extends BaseAdapter implements DragGridView.OnDragListener{

	/**
	 * Notified after a drag in which at least one exchange moved a person.
	 */
	public interface OnDropListener{
		void onDrop();
	}
	private final Context mContext;
	private List<OrgPeople> mDepartmentPeoples;
	private boolean mDisplayDelete;
	
	/**
	 * Static sentinel shared by every instance; it is matched by reference, not by equals.
	 */
	private final static OrgPeople mAddPeople = new OrgPeople();
	
	/**
	 * Defaults to true, so the add and delete tiles are counted unless editAble(false) is called.
	 */
	private boolean mEditAble = true;
	
	public void editAble(boolean able){
		mEditAble = able;
	}
	
	public boolean editAble(){
		return mEditAble;
	}
	
	public DepartmentMembersAdapter(Context ctx, List<OrgPeople> peoples){
		mContext = ctx;
		mDepartmentPeoples = peoples;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	@Override
	public int getCount() {
		// Editable mode adds two sentinel tiles, even for a null list, while a drag counts only
		// the people. Example: three people, editable and not dragging, gives 5; the same list
		// while dragging gives 3.
		return mDepartmentPeoples == null && editAble() ? 2 
				: mDepartmentPeoples == null && !editAble() ? 0 
				: inDrag ? mDepartmentPeoples.size() : editAble() ? (mDepartmentPeoples.size() + 2) : mDepartmentPeoples.size();
	}

	@Override
	public OrgPeople getItem(int i) {
		// Positions past the people map to sentinels. With three people, position 3 is the add
		// tile and 4 or higher is the delete tile; with a null list, position 0 is the add tile.
		return  mDepartmentPeoples != null && i < mDepartmentPeoples.size() ? mDepartmentPeoples.get(i) 
				: ( i - (mDepartmentPeoples == null ? 0 : mDepartmentPeoples.size())) == 0 ? mAddPeople : mDeletePeople;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public boolean isAddItem(OrgPeople peo){
		return peo == mAddPeople;
	}

	public boolean isDeleteItem(OrgPeople peo) {
		return peo == mDeletePeople;
	}
	
	public void displayDelete(boolean display){
		mDisplayDelete = display;
		notifyDataSetChanged();
	}

	public void toggleDelete(){
		mDisplayDelete = !mDisplayDelete;
		notifyDataSetChanged();
	}
	public void removeItem(OrgPeople peo){
		// The list's remove uses equals to find the match, and the redraw runs only when something
		// was removed.
		if (mDepartmentPeoples != null && mDepartmentPeoples.remove(peo)){
			notifyDataSetChanged();
		}
	}
	
	public void addItems(List<OrgPeople> peoples){
		// A null or empty argument changes nothing and skips the redraw. Otherwise the list is
		// created on first use, and entries already present by equals are skipped.
		if (peoples != null && peoples.size() != 0){
			if (mDepartmentPeoples == null){
				mDepartmentPeoples = new ArrayList<OrgPeople>();
			}
			for (OrgPeople o: peoples){
				if (!mDepartmentPeoples.contains(o)){
					mDepartmentPeoples.add(o);
				}
			}
			notifyDataSetChanged();
		}
	}

	
	/**
	 * Returns the live list, including any order changes made by exchange.
	 */
	public List<OrgPeople> getItems(){
		return mDepartmentPeoples;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		OrgPeople people = getItem(i);
		OrgMemberView mv = null;
		// While dragging, the recycled view is ignored and a new one is built; otherwise any
		// running animation on the recycled view is cleared before reuse.
		if (!inDrag) {
            mv = (OrgMemberView) view;
			if(mv != null){
				mv.clearAnimation();
			}
		}
		if (mv == null) {
			mv = new OrgMemberView(mContext);
			mv.setGravity(Gravity.CENTER);
			mv.setMinimumHeight(OrgUtil.dp2px(mContext, 60));
		}

		mv.setOnDeleteListener(mDeleteClick);
		mv.setTag(R.id.data, people);
		mv.getDeleteView().setTag(R.id.data, people);
		mv.setName(people.getSPersonName());
		if (people == mAddPeople) {
			mv.setAvatarRes(R.drawable.co_org_people_add);
		} else if (people == mDeletePeople) {
			mv.setAvatarRes(R.drawable.co_org_people_remove);
		} else {
			ImagesLoader.getInstance(mContext).displayAvatar(people.getLUcPeocode(), mv.getAvatarView());
		}
		// Sentinel tiles never show the delete badge.
		mv.displayDelete(mDisplayDelete && !isAddItem(people) && !isDeleteItem(people));
		mv.setVisibility(View.VISIBLE);
		// 隐藏当前Item
        if ( inDrag & isChanged) {
			if (i == mHidePosition ) {
				if(!ShowItem) {
					mv.setVisibility(View.INVISIBLE);
				}
			}
        }
		return mv;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		OrgPeople item = getItem(position);
		// Sentinels get their own view type so recycled person views and sentinel views are kept
		// apart.
		return isAddItem(item) || isDeleteItem(item) ? 1 : 0;
	}

	/**
	 * Second sentinel; like mAddPeople, it is static and compared by reference.
	 */
	private static final OrgPeople mDeletePeople = new OrgPeople();
	private View.OnClickListener mDeleteClick;
	public void setDeleteClickListener(View.OnClickListener l){
		mDeleteClick = l;
	}

	// 设置是否隐藏
	private boolean ShowItem;

	@Override
	public void showDropItem(boolean showItem) {
		ShowItem = showItem; 
	}

	// 标记 拖动项目的位置
	private int mHidePosition;
	private OrgPeople mDragItem, mTargetItem;
	private OnDropListener mOnDropListener;
	private boolean inDrag;
	private boolean isChanged;
	@Override
	public void setHidePosition(int hidePosition) {
		mHidePosition = hidePosition;
	}

	@Override
	public void exchange(int startPosition, int endPosition) {
		// Requires a non-null list, and both positions must index people rather than sentinels.
		List<OrgPeople> list = mDepartmentPeoples;
		// The moved person ends up at endPosition, so that is the slot getView hides.
		mHidePosition = endPosition;
		OrgPeople startObject = getItem(startPosition);
		OrgPeople endObject = getItem(endPosition);
		// Keeps the first picked-up person for the whole drag; beginDrag resets it.
		if (mDragItem == null)
			mDragItem = startObject;
		mTargetItem = endObject;
		// Inserting before removing shifts indexes. For [A,B,C,D] moving 0 to 2, add at 3 gives
		// [A,B,C,A,D] and remove(0) gives [B,C,A,D]. Moving 3 to 1, add at 1 gives [A,D,B,C,D],
		// which puts the old D at 4, so remove(4) gives [A,D,B,C].
		if (startPosition < endPosition) {
			list.add(endPosition + 1, startObject);
			list.remove(startPosition);
		} else {
			list.add(endPosition, startObject);
			list.remove(startPosition + 1);
		}
		Log.e("debug", String.format("start:%d,name:%s   endL%d,name:%s",startPosition, startObject.getSPersonName(), endPosition, endObject.getSPersonName()));
		isChanged = true;
		notifyDataSetChanged();
	}

	@Override
	public void finishDrag() {
		Log.e("debug", "finishDrag");
		inDrag = false;
		isChanged = false;
		mHidePosition = -1;
		notifyDataSetChanged();
		// A null target means no exchange happened since beginDrag, so a drag that moved nothing
		// reports no drop.
		if (mDragItem != null && mTargetItem != null && mOnDropListener != null) {
			mOnDropListener.onDrop();
		}
	}

	@Override
	public void beginDrag() {
		Log.e("debug", "beginDrag");
		mTargetItem = null;
		mDragItem = null;
		// Setting inDrag before the redraw removes both sentinel tiles from the count for the
		// length of the drag.
		inDrag = true;
		isChanged = true;
		mHidePosition = -1;
		notifyDataSetChanged();
	}

	@Override
	public boolean dragAble(int pos) {
		OrgPeople p = getItem(pos);
		return !isAddItem(p) && !isDeleteItem(p);
	}

	public void setOnDropListener(OnDropListener onDropListener) {
		mOnDropListener = onDropListener;
	}
	
}
