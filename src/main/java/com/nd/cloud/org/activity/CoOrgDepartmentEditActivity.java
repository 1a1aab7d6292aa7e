/*
 * Screen for viewing and editing one department passed in the "org_department" extra. Admins can
 * rename it, pick its parent, set or clear its leader, add, remove or drag-reorder members, create
 * a child department, or delete it. Each change is written into mCurrentOrgDepartment and sets
 * mEdited; a drag-drop sets mReorder; either one enables the save button. Sub-screens started for
 * result report back through onActivityResult, keyed by request code. Network work runs on
 * ThreadUtil background runnables that hold the activity weakly; on success they run SyncOrg and
 * call deliverResult, which returns the department to the caller and finishes.
 */
package com.nd.cloud.org.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.dlg.ConfirmDialog;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.R;
import com.nd.cloud.org.adapter.DepartmentMembersAdapter;
import com.nd.cloud.org.adapter.MembersWithAddOrChangeAdapter;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqPeople;
import com.nd.cloud.org.entity.ReqPeopleList;
import com.nd.cloud.org.runnable.QueryDepartmentMembers;
import com.nd.cloud.org.runnable.SaveDepartment;
import com.nd.cloud.org.runnable.SyncOrg;
import com.nd.cloud.org.util.OrgUtil;
import com.nd.cloud.org.view.DragGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 部门编辑Activity
 * 
 */
public class CoOrgDepartmentEditActivity extends AbstractAppCompatActivity {
	/**
	 * Request codes tell onActivityResult which sub-screen answered, so each value must be
	 * distinct.
	 */
	private static final int REQ_CODE_ADD_PRINCIPAL = 1;
	private static final int REQ_CODE_EDIT_PARENT_DEPARTMENT = 2;
	private static final int REQ_CODE_EDIT_DEPARTMENT_NAME = 3;
	private static final int REQ_CODE_EDIT_MEMBERS = 4;
	private static final int REQ_CODE_CREATE_CHILD_DEPARTMENT = 5;

	private ImageView mIbLeftBtn; //导航栏左边按钮
	private Button mBtnRight; //导航栏右边按钮，保存修改

	private TextView mTvDepartmentName;
	private TextView mTvParentDepartment;
	private GridView mGvPrincipal;
	private DragGridView mGvMembers;

	private Button mBtnDeleteDepartment;
	private Button mBtnCreateChildDepartment;

	private MembersWithAddOrChangeAdapter mPrincipalAdapter;
	private DepartmentMembersAdapter mMemberAdapter;

	/**
	 * The one object that edits change; it is what SaveDepartment sends and what deliverResult
	 * hands back.
	 */
	private OrgDepartment mCurrentOrgDepartment;//当前部门
	/**
	 * Set by any RESULT_OK sub-screen result and by deleting the leader or a member. It decides
	 * whether save sends the whole department and whether back returns a result.
	 */
	private boolean mEdited;//是否进行了编辑
	/**
	 * Set only by a drag-drop in the member grid. A reorder alone saves only the member order.
	 */
	private boolean mReorder;//是否重排
	/**
	 * Collects the people whose order changed, across saves. Each save moves their entries to the
	 * end without duplicating them.
	 */
	private List<OrgPeople> mReorderPeoples = new ArrayList<OrgPeople>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run before initComponent, which reads mCurrentOrgDepartment, and
		// findComponent must run before it too, since it uses the views.
		super.onCreate(savedInstanceState);

		//初始化界面
		setContentView(R.layout.co_org_activity_department_edit);

		//初始化数据
		this.initData();

		//查找界面组件
		this.findComponent();

		//初始化界面组件
		this.initComponent();
	}

	void initData() {
		// Null if the extra is missing; initComponent then skips all department-specific setup.
		mCurrentOrgDepartment = (OrgDepartment) this.getIntent().getSerializableExtra("org_department");
	}

	void findComponent() {
		mIbLeftBtn = (ImageButton) this.findViewById(R.id.btn_left);
		mBtnRight = (Button) this.findViewById(R.id.btn_right);
		mTvDepartmentName = (TextView) this.findViewById(R.id.tv_department_name);
		mTvParentDepartment = (TextView) this.findViewById(R.id.tv_parent_department);
		mGvPrincipal = (GridView) this.findViewById(R.id.gv_principal);
		mGvMembers = (DragGridView) this.findViewById(R.id.gv_members);
		mBtnDeleteDepartment = (Button) this.findViewById(R.id.btn_delete);
		mBtnCreateChildDepartment = (Button) findViewById(R.id.btn_create_child_department);
	}

	void initComponent() {
		mIbLeftBtn.setOnClickListener(mOnClickListener);
		mBtnRight.setOnClickListener(mOnClickListener);

		// Non-admins get the delete and create-child buttons hidden rather than disabled.
		if (CurrentPeopleInfo.getInstance(getApplication()).isAdmin()) {
			mBtnDeleteDepartment.setOnClickListener(mOnClickListener);
			mBtnCreateChildDepartment.setOnClickListener(mOnClickListener);
		} else {
			mBtnDeleteDepartment.setVisibility(View.GONE);
			mBtnCreateChildDepartment.setVisibility(View.GONE);
		}

		// The listener goes on both the text view and its parent row, so a tap anywhere on the row
		// works; onClick checks both views.
		if (CurrentPeopleInfo.getInstance(getApplication()).isAdmin()) {
			mTvDepartmentName.setOnClickListener(mOnClickListener);
			((View) mTvDepartmentName.getParent()).setOnClickListener(mOnClickListener);
			mTvParentDepartment.setOnClickListener(mOnClickListener);
			((View) mTvParentDepartment.getParent()).setOnClickListener(mOnClickListener);
		}

		if (mCurrentOrgDepartment != null) {
			//负责人
			if (0L != mCurrentOrgDepartment.getLDepLeader()) {
				ThreadUtil.runBackground(new GetDepartmentLeader(this, mCurrentOrgDepartment));
			} else {
				this.finishAsyncLoadLeader(null);
			}

			//当前部门名称和上级部门
			mTvDepartmentName.setText(mCurrentOrgDepartment.getDepName());
			mTvParentDepartment.setText(mCurrentOrgDepartment.getFDepName());

			//部门成员
			if (mCurrentOrgDepartment.getDepartmentMembers() == null) {
				ThreadUtil.runBackground(
						new QueryDepartmentMembers(getApplicationContext(), mCurrentOrgDepartment, mOnLoadFinishListener));
			}
			mMemberAdapter = new DepartmentMembersAdapter(this, mCurrentOrgDepartment.getDepartmentMembers());
			mMemberAdapter.editAble(CurrentPeopleInfo.getInstance(getApplication()).isAdmin());
			mMemberAdapter.setDeleteClickListener(mMembersDeleteClickListener);
			mGvMembers.setAdapter(mMemberAdapter);
			mMemberAdapter.setOnDropListener(mOnDropListener);

		}

		mGvMembers.setOnItemClickListener(mDepartmentMemberClickListener);

		// The member adapter also handles drag events for the grid and reports finished drops
		// through mOnDropListener.
		mGvMembers.setOnDragListener(mMemberAdapter);

		// Save starts disabled; edits, deletions and drops enable it.
		mBtnRight.setEnabled(false); //编辑区域暂时没有修改
	}

	//异步加载负责人
	void finishAsyncLoadLeader(final OrgPeople leader) {
		// Called from GetDepartmentLeader on a background thread and also directly from
		// initComponent, so the UI work is posted to the main thread. A new adapter replaces the
		// old one each time.
		this.runOnUiThread(new Runnable() {
			public void run() {
				ArrayList<OrgPeople> principal = new ArrayList<OrgPeople>();
				if (leader != null) {
					principal.add(leader);
				}
				//部门负责人
				mPrincipalAdapter = new MembersWithAddOrChangeAdapter(getApplicationContext(), principal);
				mPrincipalAdapter.editAble(CurrentPeopleInfo.getInstance(getApplication()).isAdmin());
				mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
				mGvPrincipal.setAdapter(mPrincipalAdapter);
				mGvPrincipal.setOnItemClickListener(mPrincipalClickListener);
			}
		});
	}

	/**
	 * One listener serves every button and row and dispatches by comparing view identity.
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v == mBtnDeleteDepartment) {
				// Deletion starts only after the user confirms in the dialog.
				ConfirmDialog dlg = new ConfirmDialog(CoOrgDepartmentEditActivity.this,
						getString(R.string.co_org_department_delete_tip), new ConfirmDialog.OnConfirmListener() {
							@Override
							public void onConfirm() {
								ThreadUtil.runBackground(new DeleteDepartment(CoOrgDepartmentEditActivity.this,
										mCurrentOrgDepartment));
							}
						});
				dlg.show();
			} else if (v == mBtnCreateChildDepartment) {
				Intent intent = new Intent(getApplication(), CoOrgDepartmentCreateActivity.class);
				intent.putExtra("org_department", mCurrentOrgDepartment);
				startActivityForResult(intent, REQ_CODE_CREATE_CHILD_DEPARTMENT);
			} else if (v == mTvDepartmentName || v == mTvDepartmentName.getParent()) {
				Intent intent = new Intent(getApplication(), CoOrgEditTextActivity.class);
				intent.putExtra("title", getString(R.string.co_org_title_department));
				intent.putExtra("inputHint", getString(R.string.co_org_hint_department));
				// The edit screen opens prefilled with the current name.
				intent.putExtra("inputValue", mTvDepartmentName.getText().toString());
				startActivityForResult(intent, REQ_CODE_EDIT_DEPARTMENT_NAME);
			} else if (v == mTvParentDepartment || v == mTvParentDepartment.getParent()) {
				Intent intent = new Intent(getApplication(), CoOrgDepartmentChoiceActivity.class);
				if (mCurrentOrgDepartment != null) {
					intent.putExtra("org_department", mCurrentOrgDepartment);
					// The current parent's code is passed as the checked entry.
					// display_top_department is always set, even without a department.
					intent.putExtra("checkDepartmentId", mCurrentOrgDepartment.getFDepCode());
				}
				intent.putExtra("display_top_department", true);
				startActivityForResult(intent, REQ_CODE_EDIT_PARENT_DEPARTMENT);
			} else if (v == mIbLeftBtn) {
				onBackPressed();
			} else if (v == mBtnRight) {
				// Leaves member delete mode before saving.
				if (mMemberAdapter != null) {
					mMemberAdapter.displayDelete(false);
				}
				save();
			}
		}
	};

	private AdapterView.OnItemClickListener mPrincipalClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			OrgPeople people = (OrgPeople) view.getTag(R.id.data);
			// Only the adapter's placeholder item opens the people chooser; tapping the existing
			// leader does nothing.
			if (mPrincipalAdapter.isVirtualItem(people)) {
				//添加部门负责人
				Intent i = new Intent(CoOrgDepartmentEditActivity.this.getApplication(), CoOrgPeopleChoiceActivity.class);
				i.putExtra("state", String.valueOf(1));
				startActivityForResult(i, REQ_CODE_ADD_PRINCIPAL);
			}
		}
	};

	private AdapterView.OnItemClickListener mDepartmentMemberClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			OrgPeople people = (OrgPeople) view.getTag(R.id.data);
			// Three cases: the add item opens a multi-select chooser, the delete item turns on
			// delete marks, and any other person opens their detail screen.
			if (mMemberAdapter.isAddItem(people)) {
				//添加部门成员
				Intent i = new Intent(CoOrgDepartmentEditActivity.this.getApplication(), CoOrgPeopleChoiceActivity.class);
				i.putExtra("multiple_choice", true);
				startActivityForResult(i, REQ_CODE_EDIT_MEMBERS);
			} else if (mMemberAdapter.isDeleteItem(people)) {
				mMemberAdapter.displayDelete(true);
			} else {
				//人员详情
				Intent i = new Intent(CoOrgDepartmentEditActivity.this.getApplication(), CoOrgPeopleInfoActivity.class);
				i.putExtra("org_people", people);
				startActivity(i);
			}
		}
	};

	private View.OnClickListener mPrincipalDeleteClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			mEdited = true;
			mBtnRight.setEnabled(true);

			// Clearing uses 0 for the leader id, the same value initComponent treats as no leader.
			mCurrentOrgDepartment.setLDepLeader(0L);
			mCurrentOrgDepartment.setLDepLeaderName(null);
			//部门负责人
			mPrincipalAdapter = new MembersWithAddOrChangeAdapter(getApplicationContext(), null);
			mPrincipalAdapter.editAble(CurrentPeopleInfo.getInstance(getApplication()).isAdmin());
			mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
			mGvPrincipal.setAdapter(mPrincipalAdapter);
		}

	};

	private View.OnClickListener mMembersDeleteClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			mEdited = true;
			mBtnRight.setEnabled(true);

			// The person to remove is read from the tapped view's tag.
			OrgPeople people = (OrgPeople) v.getTag(R.id.data);
			mMemberAdapter.removeItem(people);
		}
	};

	private QueryDepartmentMembers.OnLoadFinishListener mOnLoadFinishListener = new QueryDepartmentMembers.OnLoadFinishListener() {
		@Override public void onRequestFinish(OrgDepartment department, ReqPeopleList data) {
			// Loaded members are appended to the adapter, which is then redrawn.
			mMemberAdapter.addItems(data.getData());
			mMemberAdapter.notifyDataSetChanged();
		}
	};

	private DepartmentMembersAdapter.OnDropListener mOnDropListener = new DepartmentMembersAdapter.OnDropListener() {
		@Override public void onDrop() {
			//拖放后的排序有修改
			mReorder = true;
			mBtnRight.setEnabled(true);
		}
	};

	@Override
	public void onBackPressed() {
		// With edits, the changed department goes back with RESULT_OK. Otherwise the screen just
		// finishes; a reorder alone counts as no edit here.
		if (mEdited) {
			deliverResult(mCurrentOrgDepartment);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results change nothing and do not reach super.onActivityResult.
		if (RESULT_OK == resultCode) {
			mEdited = true;
			if (requestCode == REQ_CODE_ADD_PRINCIPAL) {
				// Every chosen person is shown, but only the first becomes leader. For example,
				// choosing [A, B] sets A's id and name; an empty list leaves the stored leader
				// unchanged.
				ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data.getSerializableExtra("result");
				mPrincipalAdapter = new MembersWithAddOrChangeAdapter(getApplicationContext(), result);
				mPrincipalAdapter.editAble(CurrentPeopleInfo.getInstance(getApplication()).isAdmin());
				mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
				mGvPrincipal.setAdapter(mPrincipalAdapter);
				if (result.size() > 0) {
					//取第一个为负责人
					mCurrentOrgDepartment.setLDepLeaderName(result.get(0).getSPersonName());
					mCurrentOrgDepartment.setLDepLeader(result.get(0).getPersonId());
				}
			} else if (requestCode == REQ_CODE_EDIT_PARENT_DEPARTMENT) {
				OrgDepartment parentDepartment = (OrgDepartment) data.getSerializableExtra("result");
				mTvParentDepartment.setText(parentDepartment.getDepName());
				mTvParentDepartment.setTag(parentDepartment);
				mCurrentOrgDepartment.setParent(parentDepartment);
				// The new parent is linked by the chosen department's id.
				mCurrentOrgDepartment.setFDepCode(parentDepartment.getDepId());
			} else if (requestCode == REQ_CODE_EDIT_DEPARTMENT_NAME) {
				String name = data.getStringExtra("result");
				mTvDepartmentName.setText(name);
				mTvDepartmentName.setTag(name);
				mCurrentOrgDepartment.setDepName(name);
			} else if (requestCode == REQ_CODE_EDIT_MEMBERS) {
				ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data.getSerializableExtra("result");
				mMemberAdapter.addItems(result);
			}
			// mEdited is always true at this point, so the save button is enabled.
			mBtnRight.setEnabled(mEdited);
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 确定
	 * 1、保存来自部门输入框和上级部门的当前部门的相关信息；
	 * 2、保存来自部门成员编辑的当前部门的相关信息；
	 * 3、保存编辑后的部门成员的排序序号；
	 */
	void save() {
		if (mEdited || mReorder) {
			// If the department never got its own member list, it takes the adapter's list, so the
			// reorder and save below work on what the grid shows.
			if (mCurrentOrgDepartment.getDepartmentMembers() == null && mMemberAdapter.getItems() != null) {
				mCurrentOrgDepartment.setDepartmentMembers(mMemberAdapter.getItems());
			}
			if (mReorder) {
				//重排
				List<OrgPeople> result = OrgUtil.reorderIfNeed(
						mCurrentOrgDepartment.getDepartmentMembers()
				);
				// removeAll followed by addAll replaces earlier entries for the same people. For
				// example, [A, B] with a result of [B, C] becomes [A, B, C].
				mReorderPeoples.removeAll(result);
				mReorderPeoples.addAll(result);
			}
			// When both flags are set, only SaveDepartment is started; the reordered people stay
			// collected in mReorderPeoples.
			if (mEdited) {
				//保存部门
				ThreadUtil.runBackground(new SaveDepartment(CoOrgDepartmentEditActivity.this, mCurrentOrgDepartment));
			} else {
				//保存人员序号
				ThreadUtil.runBackground(
						new ReorderMember(CoOrgDepartmentEditActivity.this,
								mCurrentOrgDepartment, mReorderPeoples)
				);
			}
		} else {
			// Nothing changed, so only a toast is shown.
			GlobalToast.showToast(getApplicationContext(), R.string.co_org_department_not_modify, Toast.LENGTH_SHORT);
		}
	}

	//向前一个页面回传结果
	void deliverResult(OrgDepartment department) {
		// Reuses the launching intent, so its other extras go back too; the department extra is
		// replaced and is null after a delete.
		Intent data = this.getIntent();
		data.putExtra("org_department", department);
		this.setResult(RESULT_OK, data);
		this.finish();
	}

	//保存人员排序
	static class ReorderMember extends MyRunnable {
		/**
		 * Weak references let the activity be collected while the request runs. If it is gone, the
		 * result is dropped and no toast is shown.
		 */
		private final WeakReference<CoOrgDepartmentEditActivity> mActivity;
		private final OrgDepartment mOrgDepartment;
		private final List<OrgPeople> mOReorderPeoples;

		ReorderMember(CoOrgDepartmentEditActivity act, OrgDepartment dep, List<OrgPeople> peoples) {
			mActivity = new WeakReference<CoOrgDepartmentEditActivity>(act);
			mOrgDepartment = dep;
			mOReorderPeoples = peoples;
		}

		@Override
		public void run() {
			try {
				// Sends simplified order items for the collected people. Success means exactly
				// code 1; it then runs SyncOrg and returns the department.
				AbstractReq ret = OrgBiz.MReorderPeos(OrgUtil.getSimpleReorderItems(this.mOReorderPeoples));
				CoOrgDepartmentEditActivity act = this.mActivity.get();
				if (act != null) {
					if (ret.getCode() == 1) {
						SyncOrg.getInstance().execute();
						act.deliverResult(mOrgDepartment);
					} else {
						GlobalToast.showToast(this.getApplicationContext(), ret.getErrorMessage(), Toast.LENGTH_SHORT);
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
				// Errors show as a toast through the component context, which does not depend on
				// the activity being alive.
				GlobalToast.showToast(this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
			}
		}
	}

	//删除部门
	static class DeleteDepartment extends MyRunnable {
		private final WeakReference<CoOrgDepartmentEditActivity> mActivity;
		private final OrgDepartment mOrgDepartment;

		DeleteDepartment(CoOrgDepartmentEditActivity act, OrgDepartment department) {
			mActivity = new WeakReference<CoOrgDepartmentEditActivity>(act);
			mOrgDepartment = department;
		}

		@Override
		public void run() {
			try {
				AbstractReq ret = OrgBiz.WDeleteOrgDepartment(mOrgDepartment.getDepId());
				CoOrgDepartmentEditActivity act = mActivity.get();
				if (null != act) {
					// Here any code of 1 or more counts as success, unlike the reorder, which
					// needs exactly 1. The caller then gets a null department.
					if (ret.getCode() >= 1) {
						SyncOrg.getInstance().execute();
						act.deliverResult(null);
					} else {
						GlobalToast.showToast(act.getApplicationContext(), ret.getErrorMessage(), Toast.LENGTH_SHORT);
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
				CoOrgDepartmentEditActivity act = mActivity.get();
				if (null != act) {
					GlobalToast.showToast(this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT);
				}
			}
		}
	}

	//获取部门负责人
	static class GetDepartmentLeader implements Runnable {
		private final WeakReference<CoOrgDepartmentEditActivity> mActivity;
		private final OrgDepartment mOrgDepartment;

		GetDepartmentLeader(CoOrgDepartmentEditActivity act, OrgDepartment department) {
			mActivity = new WeakReference<CoOrgDepartmentEditActivity>(act);
			mOrgDepartment = department;
		}

		@Override
		public void run() {
			// Repeats the caller's check so the runnable makes no request without a real leader
			// id.
			if (null == mOrgDepartment || 0L == mOrgDepartment.getLDepLeader()) {
				return;
			}
			try {
				// The leader id is sent as a decimal string.
				ReqPeople ret = OrgBiz.WGetMember(String.valueOf(mOrgDepartment.getLDepLeader()));
				// On any other code, or on an exception, the principal grid is set up without a
				// leader so that one can still be added.
				if (ret.getCode() == 1) {
					mActivity.get().finishAsyncLoadLeader(ret.getData());
				} else {
					mActivity.get().finishAsyncLoadLeader(null);
				}
			} catch (Throwable t) {
				t.printStackTrace();
				CoOrgDepartmentEditActivity act = mActivity.get();
				if (null != act) {
					act.finishAsyncLoadLeader(null);
				}
			}
		}
	}

	/**
	 * Gives background runnables an application context from CoOrgComponent, so they hold no
	 * reference to the activity.
	 */
	static abstract class MyRunnable implements Runnable {
		public Context getApplicationContext() {
			return CoOrgComponent.getInstance().getContext();
		}
	}
}
