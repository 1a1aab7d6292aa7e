/*
 * Shows one company's details and lets the user leave that company, handing the admin role to
 * someone else when the server requires it. On creation, QueryCompanyTask takes the company from
 * the intent or loads it, then starts QueryAdmins in the background and UpdateCompanyUI on the
 * main thread. The leave button inside the action popup asks for confirmation and runs
 * QuitCompany. A reply of -800 leads to a password check, then a people picker, then a second
 * QuitCompany call carrying the chosen person's id. The shared listener fields and mAdminList tie
 * these asynchronous steps together.
 */
package com.nd.cloud.org.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.dlg.ConfirmDialog;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.base.util.ImagesLoader;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.CoOrgComponent;
import com.nd.cloud.org.PublicDataStore;
import com.nd.cloud.org.R;
import com.nd.cloud.org.business.CompanyBiz;
import com.nd.cloud.org.dlg.CoOrgCompanyActionPopupWindow;
import com.nd.cloud.org.entity.AbstractReq;
import com.nd.cloud.org.entity.CompanyAdmin;
import com.nd.cloud.org.entity.OrgCompany;
import com.nd.cloud.org.entity.OrgPeople;
import com.nd.cloud.org.runnable.CheckPwd;
import com.nd.cloud.org.runnable.OnRequestFinishListener;
import com.nd.cloud.org.runnable.QuitCompany;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;

import java.util.ArrayList;
import java.util.List;

public class CoOrgCompanyInfoActivity extends AbstractAppCompatActivity {

	/**
	 * Request codes tell the results apart in onActivityResult; the password page is opened
	 * through goPageForResult, whose callback returns REQ_CODE_CHECK_PWD.
	 */
	private static final int REQ_CODE_CHECK_PWD = 3;
	private static final int REQ_CODE_CHOICE_ADMIN = 5;
	
	private ImageView mIvLeftBtn;
	private ImageView mIvRightBtn;
	private ImageView mIvCompanyAvatar;
	private TextView mTvCompanyName;
	private TextView mTvIndustry;
	private TextView mTvAbbreviation;
	private TextView mTvScale;
	private TextView mTvAddress;
	private TextView mTvEmail;
	private TextView mTvWeb;
	private TextView mTvAbout;
	private TextView mTvSummary;
	
	private CoOrgCompanyActionPopupWindow mCoOrgCompanyActionPopupWindow;
	private Button mBtnLeave;
	private OrgCompany mOrgCompany;
	/**
	 * Set by QueryAdmins on a background thread; it stays null until that query finishes, and also
	 * when it fails.
	 */
	private List<CompanyAdmin> mAdminList;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.co_org_activity_company_infomation);
		findComponent();
		initComponent();
	}
	
	void findComponent(){
		mIvLeftBtn = (ImageButton) findViewById(R.id.btn_left);
		mIvRightBtn = (ImageView) findViewById(R.id.btn_right);
		mIvCompanyAvatar = (ImageView) findViewById(R.id.iv_avatar);
		
		mTvCompanyName = (TextView) findViewById(R.id.tv_mame);
		mTvIndustry = (TextView) findViewById(R.id.tv_industry);
		mTvAbbreviation = (TextView) findViewById(R.id.tv_abbreviation);
		mTvScale = (TextView) findViewById(R.id.tv_scale);
		mTvAddress = (TextView) findViewById(R.id.tv_address);
		mTvEmail = (TextView) findViewById(R.id.tv_email);
		mTvWeb = (TextView) findViewById(R.id.tv_www);
		mTvAbout = (TextView) findViewById(R.id.tv_about);
		mTvSummary = (TextView) findViewById(R.id.tv_summary);
	}
	
	void initComponent(){
		mIvLeftBtn.setOnClickListener(mOnClickListener);
		mIvRightBtn.setOnClickListener(mOnClickListener);
		mCoOrgCompanyActionPopupWindow = new CoOrgCompanyActionPopupWindow(this);
		// The leave button belongs to the popup, not the layout, so the shared click listener
		// compares against this reference.
		mBtnLeave = mCoOrgCompanyActionPopupWindow.getLeaveButton();
		mBtnLeave.setOnClickListener(mOnClickListener);
		// Loading runs off the main thread; views are filled later by UpdateCompanyUI.
		ThreadUtil.runBackground(new QueryCompanyTask());
	}
	
	void dismissActionPopupWindow(){
		if(mCoOrgCompanyActionPopupWindow != null && mCoOrgCompanyActionPopupWindow.isShowing()){
			mCoOrgCompanyActionPopupWindow.dismiss();
		}
	}
	
	void leaveConfirm(){
		String tip = getString(R.string.co_org_company_departure_confirm);
		new ConfirmDialog(this, tip, new ConfirmDialog.OnConfirmListener() {
			@Override
			public void onConfirm() {
				// A null transfer id is the first attempt, with no admin hand-over; a -800 reply
				// starts the transfer flow.
				doLeave(null);
			}
		}).show();
	}
	
	void doLeave(String transferAdminId){
		ThreadUtil.runBackground(new QuitCompany(getApplication(), transferAdminId, mOnQuitCompanyListener));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored, so backing out of the password or picker page ends the
		// leave flow silently.
		if(Activity.RESULT_OK == resultCode){
			if(requestCode == REQ_CODE_CHOICE_ADMIN){
				@SuppressWarnings("unchecked")
				ArrayList<OrgPeople> result = (ArrayList<OrgPeople>) data.getSerializableExtra("result");
				// Only the first chosen person is used.
				final OrgPeople people = result.get(0);
				// Transferring to someone who is already an admin is refused with a toast naming
				// them.
				if(existsAdmin(people.getPersonId())){
					GlobalToast.showToast(getApplication(), String.format(getString(R.string.co_org_company_admin_exists), people.getSPersonName()), Toast.LENGTH_SHORT);
				}else{
					ConfirmDialog dlg = new ConfirmDialog(this, String.format(getString(R.string.co_org_company_transfer_admin_tip_fmt), people.getSPersonName()), new ConfirmDialog.OnConfirmListener() {
						@Override
						public void onConfirm() {
							// The same quit request is retried, this time carrying the chosen
							// person's id as the new admin.
							doLeave(String.valueOf(people.getPersonId()));
						}
					});
					dlg.show();
				}
			} else if(requestCode == REQ_CODE_CHECK_PWD){
				// The typed password is verified in the background; mOnCheckPwdListener receives
				// the verdict.
				ThreadUtil.runBackground(new CheckPwd(data.getStringExtra("result"), mOnCheckPwdListener));
			}
		}
	}
	
	private OnRequestFinishListener<Boolean> mOnCheckPwdListener = new OnRequestFinishListener<Boolean>(){
		@Override
		public void onRequestFinish(Boolean aBoolean) {
			if(aBoolean){
				Intent intent = new Intent(getApplication(), CoOrgPeopleChoiceActivity.class);
				// The picker gets the current admins as a comma-separated id list, e.g. admins 12
				// and 34 give "12,34"; it is null if the admin list never loaded.
				intent.putExtra("exclude_org_people_id", getAdminIds());
				// The picker is passed a state of "1" as a string.
				intent.putExtra("state", String.valueOf(1));
				startActivityForResult(intent, REQ_CODE_CHOICE_ADMIN);
			}else{
				GlobalToast.showToast(getApplication(), R.string.co_org_req_pwd_invalid, Toast.LENGTH_SHORT);
			}
		}
		@Override
		public void onRequestFailure(Throwable apiException) {
			apiException.printStackTrace();
			GlobalToast.showToast(getApplication(), R.string.co_org_req_tip_fail, Toast.LENGTH_SHORT);
		}
	};
	
	private OnRequestFinishListener<AbstractReq> mOnQuitCompanyListener = new OnRequestFinishListener<AbstractReq>(){
		@Override
		public void onRequestFinish(AbstractReq abstractReq) {
			// Code 1 means the quit succeeded, so the user is sent to the logout page.
			if(abstractReq.getCode() == 1){
				AppFactory.instance().goPage(CoOrgCompanyInfoActivity.this, "cmp://com.nd.sdp.uc_component/logout");
			} else if(abstractReq.getCode() == -800){
				String tip = abstractReq.getErrorMessage();
				if(TextUtils.isEmpty(tip)){
					tip = getString(R.string.co_org_company_departure_transfer_admin);
				}
				new ConfirmDialog(CoOrgCompanyInfoActivity.this, tip, new ConfirmDialog.OnConfirmListener() {
					@Override
					public void onConfirm() {
						// The password page's result comes back through onActivityResult under
						// REQ_CODE_CHECK_PWD.
						AppFactory.instance().goPageForResult(new PageUri("cmp://com.nd.cloudoffice.account/checkPassword?key_tip=" + getString(R.string.co_org_tip_enter_pwd)), new ICallBackListener() {
							@Override
							public int getRequestCode() {
								return REQ_CODE_CHECK_PWD;
							}
							@Override
							public Activity getActivityContext() {
								return CoOrgCompanyInfoActivity.this;
							}
						});
					}
				}).show();
			} else {
				// Any other code shows the server's error message as a toast.
				GlobalToast.showToast(getApplication(), abstractReq.getErrorMessage(), Toast.LENGTH_SHORT);
			}
		}
		@Override
		public void onRequestFailure(Throwable apiException) {
			apiException.printStackTrace();
			GlobalToast.showToast(getApplication(), R.string.co_org_req_tip_fail, Toast.LENGTH_SHORT);
			
		}
	};
	
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v == mIvLeftBtn){
				finish();
			}else if(v == mIvRightBtn){
				// x = w - tw right-aligns the popup with the button, e.g. a button 48 wide and a
				// popup 200 wide give x = -152.
				final int w = mIvRightBtn.getWidth();
				int tw = mCoOrgCompanyActionPopupWindow.getWidth();
				int x = w-tw;
				mCoOrgCompanyActionPopupWindow.showAsDropDown(mIvRightBtn, x, 0);
			}else if(v == mBtnLeave){
				// The popup is closed before the confirmation dialog opens so the two do not
				// overlap.
				dismissActionPopupWindow();
				leaveConfirm();
			}
		}
	};
	
	@Override
	public void finish() {
		super.finish();
	}
	
	/**
	 * 获取公司详情task
	 */
	class QueryCompanyTask implements Runnable{
		@Override
		public void run() {
			OrgCompany m = null;
			try{
				// A company passed in the intent is used as is; the network is queried only when
				// it is absent.
				m = (OrgCompany) getIntent().getSerializableExtra("org_company");
				
				if(m == null){
					long cid = 0;
					if(getIntent().hasExtra("org_company_id")){
						cid = parseLong(getIntent().getStringExtra("org_company_id"));
					}
					// Any id below 1 (no extra, an unparseable string, or zero) falls back to the
					// component's current company id.
					if(cid<1){
						cid = CoOrgComponent.getInstance().getCompanyId();
					}
					
					m = CompanyBiz.GetCompanyInfo(cid);
				}
				
				if(m != null){
					// The admin query and the UI update are independent; the screen does not wait
					// for the admin list.
					ThreadUtil.runBackground(new QueryAdmins(m));
					ThreadUtil.runOnMainThread(new UpdateCompanyUI(m));
				}
			} catch (Throwable throwable) {
				// A failure is printed and shown as a toast with the exception message; the views
				// stay empty.
				throwable.printStackTrace();
				GlobalToast.showToast(
						getApplicationContext()
						, throwable.getMessage()
						, Toast.LENGTH_SHORT);
			}
		}
	}
	
	/**
	 * Returns 0 when the string cannot be parsed, e.g. "abc" gives 0, which QueryCompanyTask then
	 * treats as a missing id.
	 */
	long parseLong(String s){
		long v = 0;
		try{
			v = Long.valueOf(s);
		}catch(Exception e){
			e.printStackTrace();
		}
		return v;
	}
	
	class QueryAdmins implements Runnable{

		private OrgCompany mCompany;
		
		QueryAdmins(OrgCompany m){
			mCompany = m;
		}
		
		@Override
		public void run() {
			try {
				// On failure mAdminList keeps its old value, null on first load, so existsAdmin
				// returns false and getAdminIds returns null.
				mAdminList = CompanyBiz.GetComAdminList(mCompany.getComId());
			} catch (Throwable throwable) {
				GlobalToast.showToast(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT);
				throwable.printStackTrace();
			}
		}
	}
	
	/**
	 * Linear scan by person id; returns false when the admin list has not loaded.
	 */
	boolean existsAdmin(long personId){
		boolean ret = false;
		if(mAdminList != null){
			for(CompanyAdmin admin : mAdminList){
				if(admin.getPersonId() == personId){
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Ids are joined in list order, with a comma only between entries; an empty list gives an
	 * empty string rather than null.
	 */
	private String getAdminIds() {
		String ret = null;
		if(mAdminList!=null){
			StringBuilder sb = new StringBuilder();
			for(CompanyAdmin admin : mAdminList){
				if(sb.length()>0) sb.append(",");
				sb.append(admin.getPersonId());
			}
			ret = sb.toString();
		}
		return ret;
	}
	
	/**
	 * 更新公司详情UI
	 */
	class UpdateCompanyUI implements Runnable{
		
		/**
		 * The constructor stores the company in the activity's field, so mOrgCompany holds the
		 * last company loaded.
		 */
		UpdateCompanyUI(OrgCompany m){
			mOrgCompany = m;
		}
		
		@Override
		public void run() {
			final OrgCompany m = mOrgCompany;
			// The logo is loaded asynchronously into the avatar view by ImagesLoader.
			ImagesLoader.getInstance(getApplicationContext()).displayImage(m.getSLogoImg(), mIvCompanyAvatar);
			mTvCompanyName.setText(m.getSComName());
			mTvIndustry.setText(m.getSIndName());
			//所属行业
			mTvAbbreviation.setText(m.getSComAbbName());
			// The numeric scale value is turned into a display name through PublicDataStore.
			mTvScale.setText(PublicDataStore.getInstance().getScaleName(m.getLComGm()));
			//规模
			
			mTvEmail.setText(m.getSEmail());
			mTvWeb.setText(m.getSWebUrl());
			mTvAddress.setText(m.getSAddress());
			
			// The "about" heading is a format string filled with the company name.
			mTvAbout.setText(String.format(getString(R.string.co_org_company_about_fmt), m.getSComName()));
			//公司简介 标题
			mTvSummary.setText(m.getSComInfo());
		}
	}
	
	
}
