/*
 * Shows one organization member's profile and lets the viewer act on it. The member comes from the
 * "org_people" extra, or is fetched in the background by the "org_people_id" extra or the current
 * person's id. Once mOrgPeople is set, displayPeople fills the views and wires the action buttons.
 * Which actions appear depends on whether the viewer is the member, an admin or a principal of the
 * member's department. Edits, deletes, state changes and re-invites set mPeopleModify, and
 * finish() then returns the member with RESULT_OK. Managed departments are read from the local DAO
 * off the UI thread and shown comma-joined.
 */
package com.nd.cloud.org.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.erp.service.common.CloudPersonInfoBz;
import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.dlg.ActionSheetDialog;
import com.nd.cloud.base.dlg.ConfirmDialog;
import com.nd.cloud.base.http.HttpException;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.dao.DepartmentDao;
import com.nd.cloud.org.dlg.CoOrgPeopleActionPopupWindow;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqPeople;
import com.nd.cloud.org.runnable.ModifyMemberState;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.runnable.QueryMember;
import com.nd.cloud.org.runnable.ReInviteMember;
import com.nd.cloud.org.runnable.SyncOrg;
import com.nd.smartcan.appfactory.AppFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CoOrgPeopleInfoActivity extends AbstractAppCompatActivity implements View.OnClickListener {
	/**
	 * Request code for the CALL_PHONE request; onRequestPermissionsResult ignores it and rechecks
	 * the permission itself.
	 */
	private static final int REQ_PERMISSION_CALL = 1;
	/**
	 * A caller can set this extra to false to hide the right button even for an admin, the member
	 * or a principal; it defaults to true when absent.
	 */
	public static final String KEY_PEOPLE_EDIT_ABLE = "org_people_editAble" ;
	/**
	 * Request code for CoOrgPeopleEditActivity; onActivityResult only reacts to this code together
	 * with RESULT_OK.
	 */
	private static final int REQ_CODE_PEOPLE_EDIT = 1 ;
	private ImageView 	mBtnLeft;
	/**
	 * Shows either "edit" text or a more icon, and onClick tells the two modes apart by whether
	 * its text is empty.
	 */
	private TextView 	mBtnRight;
	private ImageView 	mIvAvatar;
	private TextView	mTvName;
	private ImageView   mIvPeopleIsAdmin ;
	private TextView	mTvDepartment;		//（部门、职位）
	private TextView	mTvState;			//员工状态
	private TextView    mTvMgrDepartments;	//管理部门

	private TextView	mTvStaffNO;			//员工编号

	private TextView	mTvTelephone;		//电话号码
	private TextView	mTvEmail;			//邮箱
	private TextView	mTvBirthday;		//出生日期
	private TextView	mTvEduBackground;	//教育背景

	/**
	 * Popup that owns the edit, delete and leave buttons; findComponent takes those buttons from
	 * it.
	 */
	private CoOrgPeopleActionPopupWindow 	mCoOrgPeopleActionPopupWindow;
	private Button mBtnEdit ;
	private Button mBtnDelete ;
	private Button mBtnLeave ;
	private Button mBtnSend ;

	/**
	 * Null until the extra or the query supplies it, and set back to null after a successful
	 * delete.
	 */
	private OrgPeople	mOrgPeople;
	/**
	 * Set after an edit, a state change or a delete; finish() reads it to decide whether to return
	 * a result.
	 */
	private boolean mPeopleModify ;
	/**
	 * Written on a background thread by showMgrDepartment and read on the UI thread; null until
	 * that query completes.
	 */
	private List<OrgDepartment> mMgrDepartments;		//管理部门

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.co_org_activity_people_infomation);
		// Must run before initComponent, which registers listeners on the views looked up here.
		findComponent();
		initComponent();
	}

	void findComponent(){
		mBtnLeft 	= (ImageView) findViewById(R.id.btn_left);
		mBtnRight 	= (TextView) findViewById(R.id.btn_right);
		mIvAvatar 	= (ImageView) findViewById(R.id.iv_avatar);
		mTvName 	= (TextView) findViewById(R.id.tv_name);
		mIvPeopleIsAdmin = (ImageView)findViewById(R.id.iv_people_admin) ;
		mTvDepartment = (TextView) findViewById(R.id.tv_job);
		mTvState 	= (TextView) findViewById(R.id.tv_state);
		mTvMgrDepartments = (TextView) findViewById(R.id.tv_mgr_departments);
		mTvStaffNO 	= (TextView) findViewById(R.id.tv_code);
		mTvTelephone 	= (TextView) findViewById(R.id.tv_phone);
		mTvEmail 		= (TextView) findViewById(R.id.tv_email);
		mTvBirthday 	= (TextView) findViewById(R.id.tv_birthday);
		mTvEduBackground = (TextView) findViewById(R.id.tv_edu_background);

		// Created here so its buttons exist before displayPeople attaches this activity as their
		// listener.
		mCoOrgPeopleActionPopupWindow = new CoOrgPeopleActionPopupWindow(this) ;
		mBtnEdit = mCoOrgPeopleActionPopupWindow.getEditButton() ;
		mBtnDelete = mCoOrgPeopleActionPopupWindow.getDeleteButton() ;
		mBtnLeave = mCoOrgPeopleActionPopupWindow.getLeaveButton() ;
		mBtnSend = (Button)findViewById(R.id.btn_send) ;
	}

	void initComponent(){
		mBtnLeft.setOnClickListener(this);
		mOrgPeople = (OrgPeople)getIntent().getSerializableExtra("org_people") ;
		// With no member passed, the id extra is tried, then the current person's id;
		// mOnGetMemberListener calls displayPeople when the data arrives.
		if(mOrgPeople == null) {
			String peopleId = getIntent().getStringExtra("org_people_id");
			if (TextUtils.isEmpty(peopleId)) {
				peopleId = CloudPersonInfoBz.getPersonId();
			}
			if (!TextUtils.isEmpty(peopleId)) {
				ThreadUtil.runBackground(new QueryMember(peopleId, mOnGetMemberListener));
			} else {
				// No id from either source, so there is nothing to load and the screen closes.
				GlobalToast.showToast(getApplication(), R.string.co_org_req_tip_fail_args, Toast.LENGTH_SHORT);
				finish();
			}
		}
		mBtnRight.setOnClickListener(this);

		mTvTelephone.setOnClickListener(this);
		((View)mTvTelephone.getParent()).setOnClickListener(this);
		mTvEmail.setOnClickListener(this);
		((View)mTvEmail.getParent()).setOnClickListener(this);

		mTvMgrDepartments.setOnClickListener(this);		//管理部门
		((View)mTvMgrDepartments.getParent()).setOnClickListener(this);	// 管理部门左侧
		// Does nothing while mOrgPeople is null; in that case the query listener fills the screen
		// later.
		displayPeople();
	}

	@Override
	public void onClick(View v) {
		// Back works before the member loads; every other click is ignored while mOrgPeople is
		// null.
		if (v == mBtnLeft) {
			finish();
		} else if (mOrgPeople != null) {
			if (v == mTvTelephone || v == mTvTelephone.getParent()) {
				telephoneClick();
			} else if (v == mTvEmail || v == mTvEmail.getParent()) {
				// An empty email field opens no mail chooser.
				if (!TextUtils.isEmpty(mTvEmail.getText())) {
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:"+mTvEmail.getText().toString()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(Intent.createChooser(intent, getString(R.string.co_org_people_mail)));
				}
			} else if (v == mBtnRight) {
				// Non-empty text means the edit-only mode from setupBtnVisibility, so the click
				// acts as the edit button; the icon mode opens the popup instead.
				if (!TextUtils.isEmpty(mBtnRight.getText())) {
					mBtnEdit.performClick();
				} else {
					// Offset is button width minus popup width, e.g. 120 - 300 = -180, moving the
					// popup left from the button's left edge so their right edges line up.
					int x = mBtnRight.getWidth() - mCoOrgPeopleActionPopupWindow.getWidth();
					mCoOrgPeopleActionPopupWindow.showAsDropDown(mBtnRight, x, 0);
				}
			} else if (v == mBtnEdit) {
				Intent intent = new Intent(getApplication(), CoOrgPeopleEditActivity.class);
				intent.putExtra("org_people", mOrgPeople);
				// The result is handled in onActivityResult, which replaces mOrgPeople and
				// redraws.
				startActivityForResult(intent, REQ_CODE_PEOPLE_EDIT);
				dismissActionPopupWindow();
			} else if (v == mBtnDelete) {

				// The delete request runs on a background thread only after the user confirms.
				ConfirmDialog dlg = new ConfirmDialog(this, getString(R.string.co_org_message_delete_member), new ConfirmDialog.OnConfirmListener() {
					@Override
					public void onConfirm() {
						ThreadUtil.runBackground(new DeleteMember());
					}
				});
				dlg.show();
				dismissActionPopupWindow();
			} else if (v == mBtnLeave) {
				// The label set in setupBtnVisibility picks the action: the return-to-work label
				// (state 2) sends state 1 at once; any other label asks for confirmation and then
				// sends state 2.
				if (mBtnLeave.getText().equals(getString(R.string.co_org_people_turn_work))) {
					ThreadUtil.runBackground(new ModifyMemberState(getApplication(), mOrgPeople, 1, mOnModifyMemberStateListener));
				} else {
					ConfirmDialog dlg = new ConfirmDialog(this, getString(R.string.co_org_people_leave), new ConfirmDialog.OnConfirmListener() {
						@Override
						public void onConfirm() {
							ThreadUtil.runBackground(new ModifyMemberState(getApplication(), mOrgPeople, 2, mOnModifyMemberStateListener));
						}
					});
					dlg.show();
				}
				dismissActionPopupWindow();
			} else if (v == mBtnSend) {

				// The re-invite label (set for state 0) sends the invite again; otherwise the chat
				// page opens for the member's LUcPeocode.
				if (mBtnSend.getText().toString().equals(getString(R.string.co_org_people_re_invite))) {
					ThreadUtil.runBackground(new ReInviteMember(getApplication(), mOrgPeople, mOnReInviteMemberListener));
				} else {
					AppFactory.instance().goPage(this, "cmp://com.nd.social.im/chat?id=" + mOrgPeople.getLUcPeocode());
				}

			} else if (v == mTvMgrDepartments || v == mTvMgrDepartments.getParent()) {
				// Nothing to list until showMgrDepartment's query has returned.
				if (mMgrDepartments == null) { return; }
				List<OrgDepartment> deps = mMgrDepartments ;
				List<String> data = new ArrayList<>();
				for (OrgDepartment dep : deps) {
					data.add(dep.getDepName());
				}

				// Opens the department names as a plain string list with just_show set to true.
				Intent intent = new Intent(getApplication(), CoOrgListChoiceActivity.class);
				intent.putExtra("title", getString(R.string.co_org_people_mgr_departments));
				intent.putExtra("data_list", (ArrayList)data);
				intent.putExtra("just_show", true);
				intent.putExtra("data_layout", R.layout.co_base_item_list_left);

				startActivity(intent);
			}
		}
	}

	/**
	 * Checks isShowing first so action handlers can call this whether or not the popup is open.
	 */
	void dismissActionPopupWindow() {
		if (mCoOrgPeopleActionPopupWindow != null && mCoOrgPeopleActionPopupWindow.isShowing()) {
			mCoOrgPeopleActionPopupWindow.dismiss();
		}
	}

	/**
	 * Queries departments run by this person, then on the UI thread hides the whole row when there
	 * are none, or shows the joined names; a SQLException is only printed and leaves the row as it
	 * was.
	 */
	private void showMgrDepartment() {
		ThreadUtil.runBackground(new Runnable() {
			@Override
			public void run() {
				try {
					long comId = mOrgPeople.getComId();
					long pid = mOrgPeople.getPersonId();

					// The field is written here off the UI thread; the runnable posted below reads
					// it afterwards.
					mMgrDepartments = DepartmentDao.queryDepartmentsWithPId(comId, pid);

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (mMgrDepartments == null || mMgrDepartments.size() == 0) {
								((View)mTvMgrDepartments.getParent()).setVisibility(View.GONE);
							} else {
								mTvMgrDepartments.setText(mergeDepartmentName());
								((View)mTvMgrDepartments.getParent()).setVisibility(View.VISIBLE);
							}
						}
					});
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		});

    }

	/**
	 * Joins the names with commas and no leading separator, e.g. [Sales, R&D] gives "Sales,R&D"; a
	 * null or empty list gives an empty builder.
	 */
	CharSequence mergeDepartmentName() {
		StringBuilder builder = new StringBuilder();
		List<OrgDepartment> departments = mMgrDepartments;
		if (departments != null) {
			for (OrgDepartment dep : departments) {
				if (builder.length() != 0) {
					builder.append(",");
				}
				builder.append(dep.getDepName());
			}
		}

		return builder;
    }

	/**
	 * 拨打电话
	 */
	void telephoneClick() {
		// The number is read from the view, so it is whatever displayPeople last set; it becomes
		// the action sheet's title.
		String mobile = mTvTelephone.getText().toString();	//拿到电话号码
		ArrayList<String> actions = new ArrayList<>();
		actions.add(getString(R.string.co_org_people_call));
		actions.add(getString(R.string.co_org_people_copy));
		actions.add(getString(R.string.co_org_people_create));

		ActionSheetDialog dlg = new ActionSheetDialog(CoOrgPeopleInfoActivity.this, mobile, actions, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the order the actions were added: 0 call, 1 copy, 2 create
				// contact.
				if (position == 0) {
				    // The call itself is placed in onRequestPermissionsResult once the permission
				    // dialog returns.
				    ActivityCompat.requestPermissions(CoOrgPeopleInfoActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQ_PERMISSION_CALL);
				} else if (position == 1) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					// Re-reads the view at click time rather than using the number captured when
					// the sheet opened.
					clipboard.setText(mTvTelephone.getText().toString());
				} else if (position == 2) {
					String mobile = mTvTelephone.getText().toString();	//拿到电话号码
					Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
					// Opens the contact insert-or-edit screen with the number prefilled as mobile;
					// a start failure is caught and only printed.
					intent.setType("vnd.android.cursor.item/person");
					intent.putExtra("phone", mobile);
					intent.putExtra("phone_type", Phone.TYPE_MOBILE);
					try {
						startActivity(intent);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

			}
		});
		dlg.show();
	}

	@Override
	public void onRequestPermissionsResult(int request, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Checks the current grant instead of grantResults, so the call is placed whenever
		// CALL_PHONE is held.
		int perm = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
		if (perm == PackageManager.PERMISSION_GRANTED) {
			String mobile = mTvTelephone.getText().toString();	//拿到电话号码
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:"+mobile));
			startActivity(intent);
		} else {
			GlobalToast.showToast(getApplication(), R.string.co_base_permission_rejected, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 显示用户数据
	 */
	void displayPeople(){
		if (mOrgPeople != null) {
			ImagesLoader.getInstance(getApplicationContext()).displayAvatar(mOrgPeople.getLUcPeocode(), mIvAvatar);
			mTvName.setText(mOrgPeople.getSPersonName());		//姓名
			// The admin badge shows when LUserRight is 1; INVISIBLE keeps its space in the layout.
			mIvPeopleIsAdmin.setVisibility(mOrgPeople.getLUserRight() == 1 ? View.VISIBLE : View.INVISIBLE) ;
			String jobAndDepartment = null;
			// Reset to visible on every call because a previously shown member may have hidden it.
			mTvDepartment.setVisibility(View.VISIBLE);
			// Both set gives "job/department", e.g. "Engineer/Sales"; only one set shows that one;
			// neither set hides the view and the text becomes null.
			if (TextUtils.isEmpty(mOrgPeople.getSZwName())==false && TextUtils.isEmpty(mOrgPeople.getSDepName())==false) {
				//职位与部门都不为空是，直接显示
				jobAndDepartment = String.format("%s/%s", mOrgPeople.getSZwName(), mOrgPeople.getSDepName());
			} else if(TextUtils.isEmpty(mOrgPeople.getSZwName())==true && TextUtils.isEmpty(mOrgPeople.getSDepName())==true){
				//当两个职位与部门都为空时，将该字段隐藏
				mTvDepartment.setVisibility(View.GONE);
			} else if(TextUtils.isEmpty(mOrgPeople.getSZwName())==true ){
				//当职位为空时，值显示部门名称
				jobAndDepartment = mOrgPeople.getSDepName();
			} else{
				//部门为空时，只显示职位
				jobAndDepartment = mOrgPeople.getSZwName() ;
			}

			mTvDepartment.setText(jobAndDepartment);
			mTvStaffNO.setText(mOrgPeople.getSPersonCode());

			mTvTelephone.setText(mOrgPeople.getSYgMobile());
			mTvEmail.setText(mOrgPeople.getSEmail());
			mTvBirthday.setText(mOrgPeople.getSYgBirthday());
			// Graduation date, then a newline only if there is a date and a school or degree, then
			// school, then a dash only when both school and degree exist; e.g. "2010", "X", "BA"
			// gives "2010\nX-BA", and degree alone gives "BA".
			StringBuilder build = new StringBuilder();
			build.append(TextUtils.isEmpty(mOrgPeople.getSByDate()) ? "" : mOrgPeople.getSByDate());
			if ((!TextUtils.isEmpty(mOrgPeople.getSSchool()) || !TextUtils.isEmpty(mOrgPeople.getSDegree()))
					&& (!TextUtils.isEmpty(mOrgPeople.getSByDate())))
				build.append("\n");
			build.append(TextUtils.isEmpty(mOrgPeople.getSSchool()) ? "" : mOrgPeople.getSSchool());
			if ((!TextUtils.isEmpty(mOrgPeople.getSSchool())) && (!TextUtils.isEmpty(mOrgPeople.getSDegree())))
				build.append("-");
			build.append(TextUtils.isEmpty(mOrgPeople.getSDegree()) ? "" : mOrgPeople.getSDegree());
			mTvEduBackground.setText(build.toString());

			//初始化部分按钮的可见性（显示/隐藏）
			setupBtnVisibility();

			// Backgrounds indexed by LState: 0 red, 1 blue, 2 and 3 grey.
			int[] bgRes = new int[]{R.drawable.co_org_state_red_bg, R.drawable.co_org_state_blue_bg,
					R.drawable.co_org_state_grey_bg, R.drawable.co_org_state_grey_bg};
			int index = mOrgPeople.getLState();
			String[] stateArr = getResources().getStringArray(R.array.co_org_member_state);
            // An out-of-range state leaves the label's previous text and background unchanged.
            if(index > -1 && stateArr.length > index) {
                mTvState.setBackgroundResource(bgRes[index]);
                mTvState.setText(stateArr[index]);
            }

			// Listeners are attached only once a member exists, so these buttons do nothing before
			// the data loads.
			mBtnEdit.setOnClickListener(this) ;
			mBtnDelete.setOnClickListener(this) ;
			mBtnLeave.setOnClickListener(this) ;
			mBtnSend.setOnClickListener(this) ;

			// Managed departments load last and asynchronously, so that row updates after the
			// rest.
			showMgrDepartment();
		}
	}

	void setupBtnVisibility() {
		OrgPeople p = mOrgPeople;

		// The viewer is the member when the member's uc code equals the logged-in uc id.
		boolean self = (p.getLUcPeocode() == CoOrgComponent.getInstance().getUcId());
		boolean admin = CoOrgComponent.getInstance().isAdmin();
		//是否是主管
		boolean principal = CurrentPeopleInfo.getInstance(getApplication()).getManageDepartmentIds().contains(p.getLDepCode());
		// Starts from the caller's extra, then also requires admin, self, or principal of the
		// member's department.
		boolean editAble = getIntent().getBooleanExtra(KEY_PEOPLE_EDIT_ABLE, true);
		editAble = editAble && (admin || self || principal);
		mBtnRight.setVisibility(editAble ? View.VISIBLE : View.GONE);

		// An admin viewing someone else gets an icon-only button that opens the popup; everyone
		// else gets "edit" text, which onClick treats as a direct edit.
		if (admin && !self) {
			mBtnRight.setText(null);
			mBtnRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.co_org_more, 0, 0, 0);
			mBtnRight.setPadding(getResources().getDimensionPixelSize(R.dimen.co_size_activity_horizontal_margin_half),
                    0, getResources().getDimensionPixelSize(R.dimen.co_size_drawablePadding), 0);
		} else {
			mBtnRight.setText(R.string.co_base_text_edit);
			mBtnRight.setCompoundDrawables(null, null, null, null);
			mBtnRight.setPadding(0, 0, 0, 0);
		}

		//快捷操作按钮初始化
		mCoOrgPeopleActionPopupWindow.showDeleteBtn(false);
		// Everything is hidden first and then re-enabled by state, so repeated calls after a state
		// change start from a clean slate.
		mCoOrgPeopleActionPopupWindow.showLeaveBtn(false);
		mBtnSend.setVisibility(View.GONE);

		// On one's own profile, delete, leave and send stay hidden; states other than 0, 1 and 2
		// also leave them hidden.
		if (!self) {
			//在职
			if(p.getLState() == 1) {
				// State 1: an admin may delete or mark the member departed; the chat button shows
				// for any viewer, since self is false here.
				mCoOrgPeopleActionPopupWindow.showDeleteBtn(admin);
				mCoOrgPeopleActionPopupWindow.showLeaveBtn(admin);
				mBtnLeave.setText(R.string.co_org_people_departure);
				mBtnSend.setVisibility(self ? View.GONE : View.VISIBLE);
			//未激活
			} else if (p.getLState() == 0) {
				// State 0: an admin may delete, change state or re-invite; the leave label keeps
				// whatever text it had before.
				mCoOrgPeopleActionPopupWindow.showDeleteBtn(admin);
				mCoOrgPeopleActionPopupWindow.showLeaveBtn(admin);
				mBtnSend.setVisibility(admin ? View.VISIBLE : View.GONE);
				mBtnSend.setText(R.string.co_org_people_re_invite);
			//离职
			} else if (p.getLState() == 2) {
				// State 2: the label becomes return-to-work, which onClick maps to sending state
				// 1.
				mCoOrgPeopleActionPopupWindow.showDeleteBtn(admin);
				mCoOrgPeopleActionPopupWindow.showLeaveBtn(admin);
				mBtnLeave.setText(R.string.co_org_people_turn_work);
				mBtnSend.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled, and only the edit request changes the screen.
		if (RESULT_OK == resultCode) {
			if (REQ_CODE_PEOPLE_EDIT == requestCode) {
				mPeopleModify = true;
				if (data != null && data.getSerializableExtra("org_people") != null) {
					// The returned member replaces the current one only when present; otherwise
					// the existing object is redrawn.
					mOrgPeople = (OrgPeople) data.getSerializableExtra("org_people");
				}
				displayPeople();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void finish() {
		// The caller gets RESULT_OK with the member under "org_people" only if something changed;
		// after a delete that member is null.
		if (mPeopleModify) {
			Intent data = getIntent();
			data.putExtra("org_people", mOrgPeople);
			setResult(RESULT_OK, data);
		}
		super.finish();
	}

	/**
	 * 删除成员请求
	 */
	class DeleteMember implements Runnable {
		@Override
		public void run() {
			try {
				// Deletes by the person id as a string; code 1 counts as success, anything else
				// shows the server's message.
				AbstractReq ret = OrgBiz.WDeleteMembers(String.valueOf(mOrgPeople.getPersonId()));
				if (ret.getCode() == 1) {
					// On success the org is synced, the member is cleared and the screen closes,
					// reporting the change.
					SyncOrg.getInstance().execute();
					mPeopleModify = true;
					mOrgPeople    = null;
					finish();
				} else GlobalToast.showToast(getApplicationContext(), ret.getErrorMessage(), Toast.LENGTH_SHORT);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
				// Any failure, including a network or parsing error, is shown as a toast with its
				// message.
				GlobalToast.showToast(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * After a state change, marks the screen modified and redraws from mOrgPeople; a failure is
	 * ignored.
	 */
	private OnRequestFinishListener<AbstractReq> mOnModifyMemberStateListener = new OnRequestFinishListener<AbstractReq>() {
		@Override
		public void onRequestFinish(AbstractReq bean) {
			mPeopleModify = true;
			displayPeople();
			setupBtnVisibility();
		}

		@Override
		public void onRequestFailure(Throwable throwable) {
		}
	};

	private OnRequestFinishListener<AbstractReq> mOnReInviteMemberListener = new OnRequestFinishListener<AbstractReq>() {
		@Override
		public void onRequestFinish(AbstractReq bean) {
			// After a successful re-invite, disables and greys the send button so it can't be
			// pressed again on this screen.
			mBtnSend.setEnabled(false);
			mBtnSend.setTextColor(0xFF666666);
			GlobalToast.showToast(getApplication(), R.string.co_org_req_tip_success, Toast.LENGTH_SHORT);
		}

		@Override
		public void onRequestFailure(Throwable throwable) {
		}
	};

	private OnRequestFinishListener<ReqPeople> mOnGetMemberListener = new OnRequestFinishListener<ReqPeople>() {
		@Override
		public void onRequestFinish(ReqPeople bean) {
			// This path fills the screen when no "org_people" extra was passed.
			mOrgPeople = bean.getData();
			displayPeople();
		}

		@Override
		public void onRequestFailure(Throwable throwable) {
			// Runtime and HTTP errors show their own message, other errors a generic load failure;
			// either way the screen closes because there is no member to show.
			if (throwable instanceof RuntimeException || throwable instanceof HttpException) {
				String errMsg = throwable.getMessage();
				GlobalToast.showToast(getApplication(), errMsg, Toast.LENGTH_SHORT);
			} else
				GlobalToast.showToast(getApplication(), R.string.co_org_req_tip_fail_get, Toast.LENGTH_SHORT);
			finish();
		}
	};
}
