/*
 * Shows one company's management screen and applies changes to the company, its department
 * principal and its admin list. The launch intent must carry "org_company" and "org_department".
 * Server calls run through ThreadUtil.runBackground, and their results are posted back to the UI
 * thread to rebuild the grid adapters. Picker and edit screens are started for a result, and
 * onActivityResult sends each request code to its follow-up. Two flags are kept along the way:
 * mCompanyEdit and mNeedReload. finish reads them to decide whether to hand the company and a
 * reload hint back to the caller.
 */
package com.nd.cloud.org.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.erp.service.common.CloudPersonInfoBz;
import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.dlg.ConfirmDialog;
import com.nd.cloud.base.http.HttpException;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.CurrentPeopleInfo;
import com.nd.cloud.org.R;
import com.nd.cloud.org.adapter.AdminWithAddDeleteAdapter;
import com.nd.cloud.org.adapter.MembersWithAddOrChangeAdapter;
import com.nd.cloud.org.business.CompanyBiz;
import com.nd.cloud.org.business.OrgBiz;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.CompanyAdmin;
import com.nd.cloud.org.entity.OrgCompany;
import com.nd.cloud.org.entity.OrgDepartment;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.entity.ReqPeople;
import com.nd.cloud.org.runnable.CheckPwd;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.runnable.QueryOrg;
import com.nd.cloud.org.runnable.ReplaceAdmin;
import com.nd.cloud.org.runnable.SaveCompanyPrincipal;
import com.nd.cloud.org.runnable.SyncOrg;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CoOrgCompanyMgrActivity extends AbstractAppCompatActivity {
	private ImageView mIvLeftBtn;
	private Button mBtnRight;
	private LinearLayout mLlCompanyLayout;
	private ImageView mIvCompanyAvatar;
	private TextView mTvComponentName;
	private TextView mTvComponentTip;
	private GridView mGvPrincipal;
	private TextView mTvAdminLabel;
	private GridView mGvAdmins;
	private Button mBtnTransferAdmin;
	private Button mBtnCreateDepartment;

	/**
	 * Request codes for onActivityResult. REQ_CODE_CHECK_PWD is also given to the password page
	 * through the callback listener's getRequestCode.
	 */
	private static final int REQ_CODE_ADD_ADMIN = 0x01;
	private static final int REQ_CODE_COMPANY_EDIT = 0x02;
	private static final int REQ_CODE_CHECK_PWD = 0x03;
	private static final int REQ_CODE_CREATE_DEPARTMENT = 0x04;
	private static final int REQ_CODE_CHOICE_ADMIN = 0x05;
	private static final int REQ_CODE_CHOICE_PRINCIPAL = 0x06;
	/**
	 * Sent back to the caller under "result" when the screen finishes after an edit.
	 */
	private boolean mNeedReload;

	private OrgCompany mOrgCompany;
	/**
	 * Gates whether finish sets a result. It is set by company edits, department creation,
	 * principal changes, a completed admin transfer and removing the current user as admin. Adding
	 * or removing other admins does not set it.
	 */
	private boolean mCompanyEdit;
	/**
	 * Stays null until QueryAdmins delivers the admin list. getAdminIds, existsAdmin and
	 * displayDeleteBtn check for null for that reason.
	 */
	private AdminWithAddDeleteAdapter mAdapter;
	/**
	 * Read from the "org_department" extra. Its leader id and name are changed locally when the
	 * principal is picked or removed.
	 */
	private OrgDepartment mCurrentOrgDepartment;
	private MembersWithAddOrChangeAdapter mPrincipalAdapter;

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		// Dispatches by comparing the clicked view with the stored widgets.
		public void onClick(View view) {
			if (view == mIvLeftBtn) {
				finish();
			} else if (view == mBtnRight) {
				// Hides the delete badges before leaving, then save simply finishes the activity.
				displayDeleteBtn(false);

				save();
			} else if (view == mLlCompanyLayout) {
				Intent intent = new Intent(getApplication(),
						CoOrgCompanyEditActivity.class);
				intent.putExtra("org_company", mOrgCompany);

				startActivityForResult(intent, REQ_CODE_COMPANY_EDIT);
			} else if (view == mBtnTransferAdmin) {
				// Opens the password check page. The result comes back to onActivityResult under
				// REQ_CODE_CHECK_PWD, which then verifies it with CheckPwd.
				AppFactory.instance().goPageForResult(
						new PageUri(
								"cmp://com.nd.cloudoffice.account/checkPassword?key_tip="
										+ CoOrgCompanyMgrActivity.this
												.getString(R.string.co_org_tip_enter_pwd)),
						new ICallBackListener() {
							{
								if (Boolean.FALSE) {
									System.out.println(Hack.class);
								}
							}

							@Override
							public int getRequestCode() {
								return REQ_CODE_CHECK_PWD;
							}

							public Activity getActivityContext() {
								return CoOrgCompanyMgrActivity.this;
							}
						});
			} else if (view == mBtnCreateDepartment) {
				// Passes the department from this screen's own launch intent on to the create
				// screen.
				OrgDepartment org = (OrgDepartment) CoOrgCompanyMgrActivity.this
						.getIntent().getSerializableExtra("org_department");
				Intent intent = new Intent(CoOrgCompanyMgrActivity.this
						.getApplication(), CoOrgDepartmentCreateActivity.class);
				intent.putExtra("org_department", org);
				CoOrgCompanyMgrActivity.this.startActivityForResult(intent,
						REQ_CODE_CREATE_DEPARTMENT);
			}
		}
	};

	private View.OnClickListener mDeleteClickListener = new View.OnClickListener() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public void onClick(View view) {
			// displayAdmins shows getCount() minus 2 as the admin count, so a count of 3 means one
			// admin is left, and that last admin cannot be removed.
			if (mAdapter.getCount() == 3) {
				GlobalToast.showToast(getApplicationContext(),
						getString(R.string.co_org_company_delete_admin_all),
						Toast.LENGTH_SHORT);
				return;
			}

			// Enables the right button before the delete request runs, whether or not the delete
			// succeeds.
			mBtnRight.setEnabled(true);
			// The admin to delete is read from the clicked view's tag, not from the adapter
			// position.
			CompanyAdmin admin = (CompanyAdmin) view.getTag(R.id.data);
			ThreadUtil.runBackground(new CoOrgCompanyMgrActivity.DeleteAdmins(
					admin));
		}
	};

	private AdapterView.OnItemClickListener mPrincipalClickListener = new AdapterView.OnItemClickListener() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public void onItemClick(AdapterView<?> adapterView, View view, int i,
				long l) {
			OrgPeople people = (OrgPeople) view.getTag(R.id.data);
			// Only the placeholder item opens the picker. Tapping a real principal does nothing.
			if (mPrincipalAdapter.isVirtualItem(people)) {
				Intent intent = new Intent(getApplication(),
						CoOrgPeopleChoiceActivity.class);
				intent.putExtra("state", String.valueOf(1));
				startActivityForResult(intent, REQ_CODE_CHOICE_PRINCIPAL);
			}
		}
	};

	private View.OnClickListener mPrincipalDeleteClickListener = new View.OnClickListener() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public void onClick(View view) {

			// Clears the leader locally, shows an empty principal grid with delete still wired,
			// then saves a principal id of 0. The same 0 is written as the leader id.
			CoOrgCompanyMgrActivity.this.mBtnRight.setEnabled(true);
			CoOrgCompanyMgrActivity.this.mCurrentOrgDepartment
					.setLDepLeader(0L);
			CoOrgCompanyMgrActivity.this.mCurrentOrgDepartment
					.setLDepLeaderName(null);

			mPrincipalAdapter = new MembersWithAddOrChangeAdapter(
					CoOrgCompanyMgrActivity.this.getApplicationContext(), null);
			mPrincipalAdapter.editAble(CurrentPeopleInfo.getInstance(
					CoOrgCompanyMgrActivity.this.getApplication()).isAdmin());
			mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
			mGvPrincipal.setAdapter(mPrincipalAdapter);

			ThreadUtil.runBackground(new SaveCompanyPrincipal(
					CoOrgCompanyMgrActivity.this, 0L));

			// Both flags are set so that finish returns a result asking the caller to reload.
			mNeedReload = true;
			mCompanyEdit = true;
		}
	};

	private OnRequestFinishListener<AbstractReq> mReplaceAdminRequestFinishListener = new OnRequestFinishListener<AbstractReq>() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		// After a successful transfer, the current user is no longer marked as admin, and org data
		// is queried and synced again.
		public void onRequestFinish(AbstractReq abstractReq) {
			CloudPersonInfoBz.setIsAdmin(Boolean.valueOf(false));
			new QueryOrg(CoOrgCompanyMgrActivity.this.getApplication(), true)
					.execute(new String[0]);

			// The flags are set before finish so that finish stores the result intent.
			mCompanyEdit = true;
			mNeedReload = true;

			SyncOrg.getInstance().execute();
			GlobalToast.showToast(
					CoOrgCompanyMgrActivity.this.getApplicationContext(),
					abstractReq.getMessage(), Toast.LENGTH_SHORT);
			CoOrgCompanyMgrActivity.this.finish();
		}

		public void onRequestFailure(Throwable throwable) {
			// Runtime and HTTP errors show their own message. Any other failure shows the generic
			// failure text.
			if ((throwable instanceof RuntimeException)
					|| ((throwable instanceof HttpException))) {
				String errMsg = throwable.getMessage();
				GlobalToast.showToast(
						CoOrgCompanyMgrActivity.this.getApplication(), errMsg,
						Toast.LENGTH_SHORT);
			} else {
				GlobalToast.showToast(
						CoOrgCompanyMgrActivity.this.getApplication(),
						R.string.co_org_req_tip_fail, Toast.LENGTH_SHORT);
			}
		}
	};

	private OnRequestFinishListener<Boolean> mOnCheckPwdListener = new OnRequestFinishListener<Boolean>() {
		{
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		// A true result means the password matched. The person picker then opens, excluding
		// current admins, and its choice arrives as REQ_CODE_CHOICE_ADMIN.
		public void onRequestFinish(Boolean result) {
			if (result.booleanValue()) {
				Intent intent = new Intent(CoOrgCompanyMgrActivity.this
						.getApplication(), CoOrgPeopleChoiceActivity.class);
				intent.putExtra("exclude_org_people_id",
						CoOrgCompanyMgrActivity.this.getAdminIds());
				intent.putExtra("state", String.valueOf(1));
				CoOrgCompanyMgrActivity.this.startActivityForResult(intent,
						REQ_CODE_CHOICE_ADMIN);
			} else {
				GlobalToast.showToast(CoOrgCompanyMgrActivity.this
						.getApplication(), R.string.co_org_req_pwd_invalid,
						Toast.LENGTH_SHORT);
			}
		}

		public void onRequestFailure(Throwable throwable) {
			throwable.printStackTrace();
			GlobalToast.showToast(
					CoOrgCompanyMgrActivity.this.getApplication(),
					R.string.co_org_req_tip_fail, Toast.LENGTH_SHORT);
		}
	};

	public CoOrgCompanyMgrActivity() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * findComponent must run before initComponent, because initComponent uses the views it looks
	 * up.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.co_org_activity_company_mgr);

		findComponent();
		initComponent();
	}

	void findComponent() {
		this.mIvLeftBtn = ((ImageButton) findViewById(R.id.btn_left));
		this.mBtnRight = ((Button) findViewById(R.id.btn_right));

		this.mLlCompanyLayout = ((LinearLayout) findViewById(R.id.ll_company_layout));
		this.mIvCompanyAvatar = ((ImageView) findViewById(R.id.iv_avatar));
		this.mTvComponentName = ((TextView) findViewById(R.id.tv_company_name));
		this.mTvComponentTip = ((TextView) findViewById(R.id.tv_tips));

		this.mGvPrincipal = ((GridView) findViewById(R.id.gv_principal));
		this.mTvAdminLabel = ((TextView) findViewById(R.id.tv_admin_count));
		this.mGvAdmins = ((GridView) findViewById(R.id.gv_admins));

		this.mBtnTransferAdmin = ((Button) findViewById(R.id.btn_transferAdmin));
		this.mBtnCreateDepartment = ((Button) findViewById(R.id.btn_create_child_department));
	}

	/**
	 * Wires the listeners, keeps the right button disabled until something changes, then loads
	 * company data and starts fetching admins.
	 */
	void initComponent() {
		mCurrentOrgDepartment = (OrgDepartment) getIntent()
				.getSerializableExtra("org_department");

		// 初始化底部创建子部门和转让管理员按钮
		mBtnTransferAdmin.setOnClickListener(this.mOnClickListener);
		mBtnCreateDepartment.setOnClickListener(this.mOnClickListener);

		mIvLeftBtn.setOnClickListener(this.mOnClickListener);
		mBtnRight.setOnClickListener(this.mOnClickListener);

		mLlCompanyLayout.setOnClickListener(this.mOnClickListener);

		mGvAdmins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				CompanyAdmin peo = (CompanyAdmin) view.getTag(R.id.data);
				// The admin grid holds extra items besides admins. The add item opens a picker
				// that excludes current admins, and the delete item turns on the delete badges.
				if (mAdapter.isAddItem(peo)) {
					Intent intent = new Intent(
							CoOrgCompanyMgrActivity.this.getApplication(),
							CoOrgPeopleChoiceActivity.class);
					intent.putExtra("exclude_org_people_id", getAdminIds());
					intent.putExtra("state", String.valueOf(1));
					startActivityForResult(intent, REQ_CODE_ADD_ADMIN);
					return;
				}

				if (CoOrgCompanyMgrActivity.this.mAdapter.isDeleteItem(peo)) {
					displayDeleteBtn(true);
				} else {
					Intent intent = new Intent(CoOrgCompanyMgrActivity.this
							.getApplication(), CoOrgPeopleInfoActivity.class);
					// The person id is passed as a string extra.
					intent.putExtra("org_people_id",
							String.valueOf(peo.getPersonId()));
					CoOrgCompanyMgrActivity.this.startActivity(intent);
				}
			}
		});

		mBtnRight.setEnabled(false);

		this.mOrgCompany = ((OrgCompany) getIntent().getSerializableExtra(
				"org_company"));
		// Without a company the screen closes before loading data or admins. The listeners are
		// already attached at that point.
		if (this.mOrgCompany == null) {
			finish();
			return;
		}

		initData();

		ThreadUtil.runBackground(new QueryAdmins());
	}

	/**
	 * Joins the ids of the loaded admins with commas; for example, ids 12 and 34 give "12,34". The
	 * result is null while admins are not yet loaded and empty when the list has no items.
	 */
	private String getAdminIds() {
		String result = null;
		if (mAdapter != null) {
			List<CompanyAdmin> admins = mAdapter.getItems();

			if (admins != null) {
				StringBuilder stringBuilder = new StringBuilder();
				for (CompanyAdmin admin : admins) {
					// A separator is added before every id except the first.
					if (stringBuilder.length() > 0) {
						stringBuilder.append(",");
					}
					stringBuilder.append(admin.getPersonId());
				}
				result = stringBuilder.toString();
			}
		}
		return result;
	}

	/**
	 * Fills the header from mOrgCompany and loads the principal. It runs again after the company
	 * is edited, which rebuilds the principal grid.
	 */
	void initData() {
		ImagesLoader.getInstance(getApplicationContext()).displayImage(
				this.mOrgCompany.getSLogoImg(), this.mIvCompanyAvatar);
		this.mTvComponentName.setText(this.mOrgCompany.getSComName());

		String iName = this.mOrgCompany.getSIndName();
		String sName = this.mOrgCompany.getSComGmName();
		String tips = null;
		// With both names present, the two are formatted together. With only one, that one is
		// shown alone. With neither, the tip text is set to null.
		if ((!TextUtils.isEmpty(iName)) && (!TextUtils.isEmpty(sName))) {
			tips = String.format(
					getString(R.string.co_org_company_manage_tip_fmt),
					new Object[] { iName, sName });
		} else if (!TextUtils.isEmpty(iName)) {
			tips = iName;
		} else if (!TextUtils.isEmpty(sName)) {
			tips = sName;
		}
		mTvComponentTip.setText(tips);

		// A leader id of 0 means there is no principal, so an empty grid is shown right away
		// without a server call.
		if (0L != mCurrentOrgDepartment.getLDepLeader()) {
			ThreadUtil.runBackground(new GetDepartmentLeader(this,
					mCurrentOrgDepartment));
		} else {
			// If the background fetch fails or returns a code other than 1, this is never called,
			// and the principal grid gets no adapter or click listener.
			finishAsyncLoadLeader(null);
		}
	}

	/**
	 * Called from the SaveAdmins background thread, so the adapter is changed on the UI thread.
	 */
	void doAddAdmin(final CompanyAdmin admin) {
		runOnUiThread(new Runnable() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			public void run() {
				CoOrgCompanyMgrActivity.this.mAdapter.addItem(admin);
			}
		});
	}

	void displayDeleteBtn(boolean display) {
		if (this.mAdapter != null) {
			this.mAdapter.displayDelete(display);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. Cancelled results return here without calling super.
		if (-1 != resultCode) {
			return;
		}
		if (requestCode == REQ_CODE_ADD_ADMIN) {
			ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data
					.getSerializableExtra("result");
			// Only the first selected person is used.
			OrgPeople people = result.get(0);
			if (existsAdmin(people.getPersonId())) {
				GlobalToast.showToast(
						getApplication(),
						String.format(
								getString(R.string.co_org_company_admin_exists),
								new Object[] { people.getSPersonName() }),
						Toast.LENGTH_SHORT);
				return;
			}

			// The new admin has no admin id yet. The save request sends only the company and
			// person ids, and the admin is added to the grid only after the server returns code 1.
			CompanyAdmin admin = new CompanyAdmin();
			admin.setComId(mOrgCompany.getComId());
			admin.setAdminId(0);
			admin.setPersonId(people.getPersonId());
			admin.setPersonName(people.getSPersonName());

			ThreadUtil.runBackground(new SaveAdmins(admin));
		} else {
			if (REQ_CODE_COMPANY_EDIT == requestCode) {
				// The edit screen returns the updated company, which replaces the one shown and is
				// later returned from finish.
				mOrgCompany = ((OrgCompany) data
						.getSerializableExtra("org_company"));
				initData();

				mCompanyEdit = true;
				mBtnRight.setEnabled(true);
			} else if (REQ_CODE_CHECK_PWD == requestCode) {
				// The "result" string from the password page is checked in the background, and the
				// outcome goes to mOnCheckPwdListener.
				ThreadUtil.runBackground(new CheckPwd(data
						.getStringExtra("result"), mOnCheckPwdListener));
			} else if (REQ_CODE_CREATE_DEPARTMENT == requestCode) {
				mCompanyEdit = true;
				mNeedReload = true;
				mBtnRight.setEnabled(true);
			} else {
				if (REQ_CODE_CHOICE_ADMIN == requestCode) {
					ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data
							.getSerializableExtra("result");
					final OrgPeople people = result.get(0);
					if (existsAdmin(people.getPersonId())) {
						GlobalToast.showToast(
								getApplication(),
								String.format(
										getString(R.string.co_org_company_admin_exists),
										new Object[] { people.getSPersonName() }),
								Toast.LENGTH_SHORT);
						return;
					}

					// The transfer only starts after the user confirms. A person who is already an
					// admin is rejected before this dialog is shown.
					ConfirmDialog dlg = new ConfirmDialog(this, String.format(
							getString(R.string.co_org_company_transfer_admin_tip_fmt),
							new Object[] { people.getSPersonName() }),
							new ConfirmDialog.OnConfirmListener() {
								{
									if (Boolean.FALSE) {
										System.out.println(Hack.class);
									}
								}

								public void onConfirm() {
									ThreadUtil
											.runBackground(new ReplaceAdmin(
													mOrgCompany,
													people,
													mReplaceAdminRequestFinishListener));
									mBtnRight.setEnabled(true);
								}
							});
					dlg.show();
				} else if (REQ_CODE_CHOICE_PRINCIPAL == requestCode) {
					// If nothing was picked, personId stays 0 and the department's leader fields
					// are left unchanged, but a principal of 0 is still saved.
					long personId = 0L;
					ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data
							.getSerializableExtra("result");
					// The grid is rebuilt from the picker's list, so an empty pick shows an empty
					// principal grid.
					mPrincipalAdapter = new MembersWithAddOrChangeAdapter(
							getApplicationContext(), result);
					mPrincipalAdapter.editAble(CurrentPeopleInfo.getInstance(
							getApplication()).isAdmin());
					mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
					mGvPrincipal.setAdapter(mPrincipalAdapter);

					if (result.size() > 0) {
						personId = result.get(0).getPersonId();
						mCurrentOrgDepartment
								.setLDepLeaderName(result.get(0)
										.getSPersonName());
						mCurrentOrgDepartment.setLDepLeader(personId);
					}
					mCompanyEdit = true;
					mNeedReload = true;

					ThreadUtil.runBackground(new SaveCompanyPrincipal(this,
							personId));
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Scans the loaded admins by person id. It returns false while the list is not yet loaded.
	 */
	boolean existsAdmin(long pId) {
		boolean ret = false;
		if (mAdapter != null) {
			List<CompanyAdmin> admins = mAdapter.getItems();
			if (admins != null) {
				for (CompanyAdmin admin : admins) {
					if (admin.getPersonId() == pId) {
						ret = true;
						break;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * A result is returned only after something was changed here. The launch intent itself is
	 * reused as the result data, so its extras go back along with the company and the reload flag
	 * under "result".
	 */
	public void finish() {
		// This check comes before super.finish so that the result is in place when the activity
		// closes.
		if (this.mCompanyEdit) {
			Intent data = getIntent();
			data.putExtra("org_company", this.mOrgCompany);
			data.putExtra("result", this.mNeedReload);
			setResult(RESULT_OK, data);
		}
		super.finish();
	}

	/**
	 * May be called from a worker thread, so the grid is rebuilt on the UI thread. A null person
	 * gives an empty list.
	 */
	void finishAsyncLoadLeader(final OrgPeople p) {
		runOnUiThread(new Runnable() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			public void run() {
				// Editing is allowed only when the current user is an admin. Delete clicks and
				// placeholder clicks reuse the activity's principal listeners.
				ArrayList<OrgPeople> principal = new ArrayList();
				if (p != null) {
					principal.add(p);
				}
				mPrincipalAdapter = new MembersWithAddOrChangeAdapter(
						getApplicationContext(), principal);
				mPrincipalAdapter.editAble(CurrentPeopleInfo.getInstance(
						getApplication()).isAdmin());
				mPrincipalAdapter.setDeleteClickListener(mPrincipalDeleteClickListener);
				mGvPrincipal.setAdapter(mPrincipalAdapter);
				mGvPrincipal
						.setOnItemClickListener(mPrincipalClickListener);
			}
		});
	}

	/**
	 * Replaces the admin adapter on each load, wires the delete badge listener and updates the
	 * label.
	 */
	void displayAdmins(List<CompanyAdmin> peoples) {
		this.mAdapter = new AdminWithAddDeleteAdapter(this, peoples);
		this.mAdapter.setDeleteClickListener(this.mDeleteClickListener);
		this.mGvAdmins.setAdapter(this.mAdapter);

		// Two grid items are not admins, so a count of 5 shows 3 admins.
		this.mTvAdminLabel.setText(String.format(
				getString(R.string.co_org_company_manage_admin_count_fmt),
				new Object[] { Integer.valueOf(this.mAdapter.getCount() - 2) }));
	}

	/**
	 * Nothing is sent to the server here. Each change is saved when it is made, so saving only
	 * closes the screen.
	 */
	void save() {
		finish();
	}

	/**
	 * Fetches the department leader off the UI thread and hands the person to
	 * finishAsyncLoadLeader.
	 */
	static class GetDepartmentLeader implements Runnable {
		/**
		 * Held weakly so the running fetch does not keep the activity reachable.
		 */
		private final WeakReference<CoOrgCompanyMgrActivity> mActivity;
		private final OrgDepartment mOrgDepartment;

		GetDepartmentLeader(CoOrgCompanyMgrActivity act,
				OrgDepartment department) {
			this.mActivity = new WeakReference<CoOrgCompanyMgrActivity>(act);
			this.mOrgDepartment = department;
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public void run() {
			// Returns without a callback when there is no department or no leader.
			if ((this.mOrgDepartment == null)
					|| (0L == this.mOrgDepartment.getLDepLeader())) {
				return;
			}
			try {
				ReqPeople ret = OrgBiz.WGetMember(String
						.valueOf(this.mOrgDepartment.getLDepLeader()));
				// A code of 1 marks success. Other codes and exceptions are dropped, apart from
				// the stack trace.
				if (ret.getCode() == 1) {
					this.mActivity.get()
							.finishAsyncLoadLeader(ret.getData());
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * Removes one admin on the server, then updates the grid and synced org data.
	 */
	class DeleteAdmins implements Runnable {
		private CompanyAdmin mCompanyAdmin;

		DeleteAdmins(CompanyAdmin admin) {
			this.mCompanyAdmin = admin;
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public void run() {
			try {
				AbstractReq ret = CompanyBiz.DeleteComAdmin(
						this.mCompanyAdmin.getComId(),
						this.mCompanyAdmin.getPersonId());
				// On success the server message is shown and the item is removed from the adapter
				// on the main thread.
				if (ret.getCode() == 1) {
					GlobalToast.showToast(
							CoOrgCompanyMgrActivity.this
									.getApplicationContext(), ret.getMessage(),
							Toast.LENGTH_SHORT);
					ThreadUtil.runOnMainThread(new Runnable() {
						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						public void run() {
							CompanyAdmin localCompanyAdmin = CoOrgCompanyMgrActivity.DeleteAdmins.this.mCompanyAdmin;
							CoOrgCompanyMgrActivity.this.mAdapter
									.removeItem(localCompanyAdmin);
						}
					});
					SyncOrg.getInstance().execute();

					// Removing yourself as admin clears the admin flag, reloads user info, marks
					// the screen as edited and closes it.
					if (this.mCompanyAdmin.getPersonId() == CoOrgComponent
							.getInstance().getPersonId()) {
						CloudPersonInfoBz.setIsAdmin(Boolean.valueOf(false));

						CloudPersonInfoBz.reInitUserInfo(
								CoOrgCompanyMgrActivity.this.getApplication(),
								null, true);
						CoOrgCompanyMgrActivity.this.mCompanyEdit = true;

						CoOrgCompanyMgrActivity.this.finish();
					}
				} else {
					// Failure codes show the server's error message instead.
					GlobalToast.showToast(
							CoOrgCompanyMgrActivity.this
									.getApplicationContext(),
							ret.getErrorMessage(), Toast.LENGTH_SHORT);
				}
			} catch (Throwable t) {
				GlobalToast.showToast(CoOrgCompanyMgrActivity.this
						.getApplicationContext(), t.getMessage(),
						Toast.LENGTH_SHORT);
				t.printStackTrace();
			}
		}
	}

	/**
	 * Loads the company's admin list for mOrgCompany, which must already be set, and shows it on
	 * the main thread.
	 */
	class QueryAdmins implements Runnable {
		QueryAdmins() {
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public void run() {
			try {
				// Any failure shows the exception message, and the admin adapter stays null.
				final List<CompanyAdmin> ret = CompanyBiz
						.GetComAdminList(CoOrgCompanyMgrActivity.this.mOrgCompany
								.getComId());
				ThreadUtil.runOnMainThread(new Runnable() {
					{
						if (Boolean.FALSE) {
							System.out.println(Hack.class);
						}
					}

					public void run() {
						CoOrgCompanyMgrActivity.this.displayAdmins(ret);
					}
				});
			} catch (Throwable t) {
				GlobalToast.showToast(CoOrgCompanyMgrActivity.this
						.getApplicationContext(), t.getMessage(),
						Toast.LENGTH_SHORT);
				t.printStackTrace();
			}
		}
	}

	/**
	 * Adds one admin on the server. The grid is updated through doAddAdmin only when the code is
	 * 1.
	 */
	class SaveAdmins implements Runnable {
		private CompanyAdmin mCompanyAdmin;

		SaveAdmins(CompanyAdmin admin) {
			this.mCompanyAdmin = admin;
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		public void run() {
			try {
				AbstractReq ret = CompanyBiz.SaveComAdmin(
						this.mCompanyAdmin.getComId(),
						this.mCompanyAdmin.getPersonId());
				// A new admin is added to the grid and org data is synced only after a successful
				// save.
				if (ret.getCode() == 1) {
					CoOrgCompanyMgrActivity.this
							.doAddAdmin(this.mCompanyAdmin);
					GlobalToast.showToast(
							CoOrgCompanyMgrActivity.this
									.getApplicationContext(), ret.getMessage(),
							Toast.LENGTH_SHORT);

					SyncOrg.getInstance().execute();
				} else {
					GlobalToast.showToast(
							CoOrgCompanyMgrActivity.this
									.getApplicationContext(),
							ret.getErrorMessage(), Toast.LENGTH_SHORT);
				}
			} catch (Throwable t) {
				GlobalToast.showToast(CoOrgCompanyMgrActivity.this
						.getApplicationContext(), t.getMessage(),
						Toast.LENGTH_SHORT);
				t.printStackTrace();
			}
		}
	}
}
