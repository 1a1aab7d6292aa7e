/*
 * Drives an expandable chooser for a secret type: each group row is a radio-style choice labelled
 * from a string array, and only the first group opens into two child rows, each with a count field
 * and minus/plus buttons. The selected group index, the selected child index and one
 * SecretUnlockInfo are shared state. Tapping a child clears the info, records the selection and
 * redraws. The selected child's field gets a TextWatcher that clamps typed counts, while the
 * buttons step the count by one. Callers read the result through getSecretType, getSecretTypeSub
 * and getCurrentUnlockInfo, and can seed the count with restoreChildInfo.
 */
package com.nd.android.weiboui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.SecretUnlockInfo;
import com.nd.weibo.WeiboComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecretChooseAdapter extends BaseExpandableListAdapter{

	public static final String TAG = SecretChooseAdapter.class.getName();
	/**
	 * Stored as the unlock count when the count field is emptied, so a blank entry can be told
	 * apart from a real count.
	 */
	public static final int CONTENT_BLANK = -1;

	private Context mContext;
	private List<String> mSecretTypeTextArray = new ArrayList<String>();
	private List<String> mSecretTypeRewardTextArray = new ArrayList<String>();
	/**
	 * Starts at 0, so the first group shows as chosen; the child index starts at -1, meaning no
	 * child is chosen yet.
	 */
	private int mCurrentChoosePosition;
	private int mCurrentChildChoosePosition = -1;
	/**
	 * Clicks and clearUnlockInfo replace this object rather than change it, so a reference taken
	 * earlier from getCurrentUnlockInfo may not see later counts.
	 */
	private SecretUnlockInfo mCurrentSecretUnlockInfo = new SecretUnlockInfo();
	public SecretChooseAdapter(Context context) {
		super();
		mContext = context;
		mSecretTypeTextArray.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.weibo_secret_type)));
		mSecretTypeRewardTextArray.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.weibo_secret_type_reward)));
		mCurrentSecretUnlockInfo.setUnlockNum(1);
	}

	@Override
	public int getGroupCount() {
		return mSecretTypeTextArray.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Only group 0 expands; its two children take their labels from the reward array by child
		// index.
		if (groupPosition == 0) {
			return 2;
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.weibo_view_item_secret_select, null);
		}
		TextView typeTv = (TextView) convertView.findViewById(R.id.tv_type);
		ImageView chooseIv = (ImageView) convertView.findViewById(R.id.iv_secret_choose);

		if (groupPosition == mCurrentChoosePosition) {
			chooseIv.setImageResource(R.drawable.general_radiobutton_icon_pressed);
		} else {
			chooseIv.setImageResource(R.drawable.general_radiobutton_icon_normal);
		}

		typeTv.setText(mSecretTypeTextArray.get(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (groupPosition == 0) {//悬赏id
			if (null == convertView) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.weibo_view_item_secret_reward, null);
			}
			convertView.requestFocus();
			final EditText numEt = (EditText) convertView.findViewById(R.id.et_num);
			TextView typeTv = (TextView) convertView.findViewById(R.id.tv_type);
			ImageView chooseIv = (ImageView) convertView.findViewById(R.id.iv_secret_choose);
			ImageView minusIv = (ImageView) convertView.findViewById(R.id.iv_minus);
			ImageView plusIv = (ImageView) convertView.findViewById(R.id.iv_plus);

			typeTv.setText(mSecretTypeRewardTextArray.get(childPosition));

			// A recycled row may still carry the watcher from its last binding, kept as a tag, so
			// it is removed first; otherwise several watchers would act on one field.
			Object oldWatch = numEt.getTag(R.id.et_num);
			if (oldWatch instanceof TextWatcher) {
				numEt.removeTextChangedListener((TextWatcher) oldWatch);
				numEt.setTag(R.id.et_num, null);
			}

			// Only the selected child gets a live watcher and an enabled field. The watcher is
			// added before setText, so the restored count also passes through its clamping.
			if (groupPosition == mCurrentChoosePosition && childPosition == mCurrentChildChoosePosition) {
				NumLimitWatch mNumLimitWatch = new NumLimitWatch();
				mNumLimitWatch.setData(numEt, childPosition);
				numEt.addTextChangedListener(mNumLimitWatch);
				numEt.setTag(R.id.et_num, mNumLimitWatch);
				numEt.setEnabled(true);
				chooseIv.setImageResource(R.drawable.general_radiobutton_icon_pressed);
				if (mCurrentSecretUnlockInfo != null) {
					numEt.setText(String.valueOf(mCurrentSecretUnlockInfo.getUnlockNum()));
				}
			} else {
				// No watcher is attached here, so showing "1" on an unselected child leaves the
				// shared count untouched.
				numEt.setEnabled(false);
				numEt.setText("1");
				chooseIv.setImageResource(R.drawable.general_radiobutton_icon_normal);
			}

			minusIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Taps on a child that is not selected do nothing; unparseable text leaves the
					// count at 0.
					if (childPosition == mCurrentChildChoosePosition) {
						int rewardNum = 0;
						try {
							rewardNum =  Integer.valueOf(numEt.getText().toString());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						
						// The count stops at 1: "3" becomes "2", and "1" stays. The new info is
						// made before setText so the watcher, fired by setText, writes into the
						// new object.
						if (rewardNum != 1) {
							mCurrentSecretUnlockInfo = new SecretUnlockInfo();
							rewardNum = rewardNum-1;
							numEt.setText(String.valueOf(rewardNum));
							mCurrentSecretUnlockInfo.setUnlockNum(rewardNum);
						}
					}
				}
			});
			
			plusIv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (childPosition == mCurrentChildChoosePosition) {					
						int rewardNum = 0;
						try {
							rewardNum =  Integer.valueOf(numEt.getText().toString());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}						
						// Stops at the cap for child 0 or child 1 by an equality check: with a cap
						// of 10, "9" becomes "10" and the next tap returns.
						if ((mCurrentChildChoosePosition == 0 && rewardNum == WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT) 
								|| (mCurrentChildChoosePosition == 1 && rewardNum == WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT)) {
							return;
						} else {
							mCurrentSecretUnlockInfo = new SecretUnlockInfo();
							rewardNum = rewardNum+1;
							numEt.setText(String.valueOf(rewardNum));
							mCurrentSecretUnlockInfo.setUnlockNum(rewardNum);	
						}
					}
				}
			});
			
			
		} else {//经验值
			convertView = LayoutInflater.from(mContext).inflate(R.layout.weibo_view_item_secret_select, null);
		}

		// Tapping a child that is not already selected resets the count, records group and child,
		// and redraws so that getChildView rebinds watchers and radio icons. Only the child index
		// is compared, since only group 0 has children.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (childPosition != getCurrentChildChoosePosition()) {
					clearUnlockInfo();
					setCurrentChoosePosition(groupPosition);
					setCurrentChildChoosePosttion(childPosition);
					notifyDataSetChanged();
				}
			}
		});

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {

	}

	@Override
	public void onGroupCollapsed(int groupPosition) {

	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}

	public void setCurrentChoosePosition(int position) {
		mCurrentChoosePosition = position;
	}

	public int getCurrentChoosePosition() {
		return mCurrentChoosePosition;
	}
	
	public int getCurrentChildChoosePosition() {
		return mCurrentChildChoosePosition;
	}
	
	/**
	 * Set together with setCurrentChoosePosition so that both indexes describe the same row.
	 */
	public void setCurrentChildChoosePosttion(int posttion) {
		mCurrentChildChoosePosition = posttion;
	}


	/**头标题*/
	public int getSecretType() {
		// Groups 0 and 1 map to themselves; any other group gives -1.
		switch (mCurrentChoosePosition) {
		case 0:
			return 0;
		case 1:
			return 1;
		default:
			break;
		}
		return -1;
	}
	/**子标题*/
	public int getSecretTypeSub() {
		// Gives the child index 0 or 1 only while group 0 is chosen; with no child chosen (-1) or
		// any other group, the result is -1.
		switch (mCurrentChoosePosition) {
		case 0:
			if(mCurrentChildChoosePosition == 0) {
				return 0;
			} else if(mCurrentChildChoosePosition == 1) {
				return 1;
			}
		default:
			break;
		}
		return -1;
	}
	
	public SecretUnlockInfo getCurrentUnlockInfo() {
		return mCurrentSecretUnlockInfo;
	}
	
	/**
	 * Null is ignored and the current info is kept; otherwise the caller's object is stored, so
	 * later edits write into it.
	 */
	public void restoreChildInfo(SecretUnlockInfo info) {
		if (info != null) {
			mCurrentSecretUnlockInfo = info;
		}
	}
	
	public void clearUnlockInfo() {
		mCurrentSecretUnlockInfo = new SecretUnlockInfo();
	}
	
	private class WordFilter implements InputFilter {
		private EditText editText;
		public WordFilter(EditText editText) {
			this.editText = editText;
		}
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String finalString = dest.toString();
			if (dend > dstart) {
				String front = dest.toString().substring(0, dend);
				String becond = dest.toString().substring(dend+1, dest.toString().length());
				finalString = front+becond;
			} else if (end > start){
				String font = dest.toString().substring(0, dstart);
				String becond = dest.toString().substring(dstart, dest.toString().length());
				finalString = font+source+becond;
			}
			int num = 0;
			try {
				num = Integer.valueOf(finalString);
				if (num <= 0) {
					num = 1;
				} else if (mCurrentChildChoosePosition == 0 && num > WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT) {
					num = WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT;
				} else if (mCurrentChildChoosePosition == 1 && num > WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT){
					num = WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			mCurrentSecretUnlockInfo.setUnlockNum(num);
	        return num+"";
		}
	}

	/**
	 * Keeps the field's typed count inside the range for the child it was bound to, and mirrors it
	 * into the shared unlock info.
	 */
	private class NumLimitWatch implements TextWatcher {
		private int childPosition;
		private EditText editText;

		public NumLimitWatch() {
		}

		public NumLimitWatch(EditText editText, int childPosition) {
			this.editText = editText;
			this.childPosition = childPosition;
		}

		public void setData(EditText editText, int childPosition){
			this.editText = editText;
			this.childPosition = childPosition;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {

			// Edits count only while this watcher's child is the selected one.
			if (childPosition == mCurrentChildChoosePosition) {
				int num = 0;
				try {
					// An empty field records CONTENT_BLANK and leaves the text as it is.
					if (s.toString().equals("")) {
						mCurrentSecretUnlockInfo.setUnlockNum(CONTENT_BLANK);
						return;
					} else if (s.toString().startsWith("0")) {
						editText.setText("1");
						mCurrentSecretUnlockInfo.setUnlockNum(1);
						return;
					} else {
						num = Integer.valueOf(s.toString());
						// Values over the cap are clamped, recorded, and then written back at the
						// end. With a cap of 10, typing "15" shows "10", and the re-entry for "10"
						// returns early, so the rewrite happens only once.
						if (num <= 0) {
							num = 1;
							mCurrentSecretUnlockInfo.setUnlockNum(num);
						} else if (mCurrentChildChoosePosition == 0 && num > WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT) {
							num = WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_EMONEY_MAX_COUNT;
							mCurrentSecretUnlockInfo.setUnlockNum(num);
						} else if (mCurrentChildChoosePosition == 1 && num > WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT) {
							num = WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_FLOWER_MAX_COUNT;
							mCurrentSecretUnlockInfo.setUnlockNum(num);
						} else {
							mCurrentSecretUnlockInfo.setUnlockNum(num);
							return;
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				editText.setText(""+num);
			}
		}
	}
}
