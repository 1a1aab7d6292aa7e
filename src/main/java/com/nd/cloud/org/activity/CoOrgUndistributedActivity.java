/*
 * Shows the members of a department, passed in through the launching Intent, in a grid, and lets
 * the user mark members for deletion when the Intent allows it. Each tap on a member's delete view
 * queues that member and removes it from the grid. The confirm button sends the whole queue in one
 * background request. When the request succeeds, the queued members are stripped from the
 * department's lists and the department is handed back to the caller.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.R;
import com.nd.cloud.org.adapter.NotDistributedMembersAdapter;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.runnable.DeleteMember;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;

public class CoOrgUndistributedActivity extends AbstractAppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	/**
	 * Intent extra keys read in initComponent: KEY_TITLE gives the title text, KEY_DATA a
	 * serialized OrgDepartment, and KEY_DELETE_ABLE whether deletion is offered (false when
	 * absent).
	 */
	public static final String KEY_TITLE = "title";
	/**数据*/
	public static final String KEY_DATA = "data";
	/**是否可以删除标记*/
	public static final String KEY_DELETE_ABLE = "delete_able";

	/**标题*/
	private TextView mTvTitle;
	/**是否可以删除*/
	private Button mBtnRight;
	/**返回*/
	private ImageButton mIbBack;
	/**成员列表*/
	private GridView mGvMembers;

	/**成员数据*/
	private OrgDepartment mOrgDepartment;
	/**标记是否已经编辑*/
	private boolean mEdited;

	/**适配器*/
	private NotDistributedMembersAdapter mMemberAdapter;
	/**待删除的人员*/
	private ArrayList<OrgPeople> mDeletePeoples = new ArrayList<>();

	public CoOrgUndistributedActivity() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.co_org_activity_not_distributed);
		// findComponent must run first, because initComponent sets listeners on the views it looks
		// up.
		findComponent();
		initComponent();
	}

	void findComponent() {
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mIbBack = (ImageButton) findViewById(R.id.btn_left);
		mBtnRight = (Button) findViewById(R.id.btn_right);
		mGvMembers = (GridView) findViewById(R.id.gv_members);
	}

	void initComponent() {
		mIbBack.setOnClickListener(this);
		mBtnRight.setOnClickListener(this);
		mGvMembers.setOnItemClickListener(this);

		Intent intent = getIntent();
		boolean deleteAble = intent.getBooleanExtra(KEY_DELETE_ABLE, false);
		mTvTitle.setText(intent.getStringExtra(KEY_TITLE));
		// When KEY_DATA is missing this is null and no adapter is attached to the grid.
		mOrgDepartment = (OrgDepartment) intent.getSerializableExtra(KEY_DATA);

		// 设置人员
		if(mOrgDepartment != null){
			// The adapter gets its own copy of the member list, so removals in the grid leave
			// mOrgDepartment unchanged until the delete request finishes; a null member list is
			// passed on as null.
			ArrayList<OrgPeople> peoples = mOrgDepartment.getDepartmentMembers() == null ? null : new ArrayList<>(mOrgDepartment.getDepartmentMembers());
			mMemberAdapter = new NotDistributedMembersAdapter(this, peoples, deleteAble);
			mMemberAdapter.setDeleteClickListener(mDeleteClickListener);
			mGvMembers.setAdapter(mMemberAdapter);
		}

		// INVISIBLE rather than GONE keeps the button's space in the title bar when deletion is
		// not allowed.
		if(!deleteAble){
			mBtnRight.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Each cell carries its OrgPeople under the R.id.data tag; only a tap on the adapter's
		// mock item switches the grid into delete mode.
		OrgPeople people = (OrgPeople) view.getTag(R.id.data);
		if(mMemberAdapter.isMockItem(people)){
			mMemberAdapter.displayDelete(true);
		}
	}

	@Override
	public void onClick(View view) {
		if(view == mIbBack){
			// 返回
			finish();
		}else if(view == mBtnRight){
			// mEdited turns true only after at least one delete tap, so confirming with nothing
			// removed shows a "not modified" toast instead of sending a request.
			if(!mEdited){
				GlobalToast.showToast(getApplicationContext(), R.string.co_org_department_not_modify, Toast.LENGTH_SHORT);
			}else {
				// Leaves delete mode first, then runs DeleteMember off the main thread with every
				// queued member, reporting to mDeleteRequestFinishListener.
				mMemberAdapter.displayDelete(false);
				// 确定
				ThreadUtil.runBackground(new DeleteMember(getApplication(), mDeletePeoples, mDeleteRequestFinishListener));
			}
		}
	}

	/**删除成员点击事件*/
	private View.OnClickListener mDeleteClickListener = new View.OnClickListener() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public void onClick(View view) {
			// Marks the screen as edited, queues the tapped member and drops it from the grid;
			// nothing reaches the server until confirm is pressed.
			mEdited = true;
			OrgPeople orgPeople = (OrgPeople) view.getTag(R.id.data);
			mDeletePeoples.add(orgPeople);
			mMemberAdapter.removeItem(orgPeople);
		}
	};

	/** 删除成员完成监听*/
	private OnRequestFinishListener<AbstractReq> mDeleteRequestFinishListener = new OnRequestFinishListener<AbstractReq>() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		public void onRequestFinish(AbstractReq abstractReq) {
			// 删除并通知更新
			if(mOrgDepartment.getDepartmentMembers() != null){
				// removeAll matches by equals; the deleted members are stripped from each of the
				// three department lists that may hold them, skipping any list that is null.
				mOrgDepartment.getDepartmentMembers().removeAll(mDeletePeoples);
			}
			if(mOrgDepartment.getChildren() != null){
				mOrgDepartment.getChildren().removeAll(mDeletePeoples);
			}

			if(mOrgDepartment.getChildItems() != null){
				mOrgDepartment.getChildItems().removeAll(mDeletePeoples);
			}
			deliverResult(mOrgDepartment);
		}

		@Override
		public void onRequestFailure(Throwable throwable) {

		}
	};

	/**
	 * Puts the updated department on the launching Intent under "org_department" and returns it
	 * with RESULT_OK before closing.
	 */
	void deliverResult(OrgDepartment vo) {
		Intent intent = getIntent();
		intent.putExtra("org_department", vo);
		setResult(RESULT_OK, intent);
		finish();
	}

}
