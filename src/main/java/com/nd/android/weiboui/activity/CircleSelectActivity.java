/*
 * Lets the user pick target circles (scopes) and a visibility permission, then returns both to the
 * caller. onCreate attaches the presenter, reads intent extras, builds the two lists, restores the
 * earlier visibility choice and, when circles are needed, starts GetScopeListTask. That task
 * fetches scopes off the UI thread and hands them to onProgressUpdate, which adds the public
 * scope, marks preselected entries and fills the adapter. Choosing the last child of a visibility
 * group opens a person picker. Its ids come back in onActivityResult, go to the presenter, and
 * return through onUserInfoGeted or onError. The confirm menu item packs the permission and
 * selected scopes into the result.
 */
package com.nd.android.weiboui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weibo.bean.user.MicroblogScopeList;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.activity.presenter.CircleSelectPresenter;
import com.nd.android.weiboui.activity.viewInterface.ICircleSelect;
import com.nd.android.weiboui.adapter.CircleSelectAdapter;
import com.nd.android.weiboui.adapter.VisibilityAdapter;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.business.PrivacyManager;
import com.nd.android.weiboui.business.SquareMenuManager;
import com.nd.android.weiboui.business.dao.MicroblogScopeDao;
import com.nd.android.weiboui.fragment.microblogList.MicroblogScopeHelper;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.common.NetWorkUtils;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.widget.WrapContentExpandableListView;
import com.nd.android.weiboui.widget.WrapContentListView;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import utils.EventAspect;

/**
 * 添加范围和选择权限Activity
 *
 */
public class CircleSelectActivity extends WeiboBaseActivity implements ICircleSelect{

	public static final String TAG = CircleSelectActivity.class.getName();
	/**
	 * 选择人员返回码
	 */
	public static final int REQUEST_CODE_SELECT_PERSON = 0;

	/**
	 * 可视执行人数据
	 */
	private List<User> mPermissionData;

	/**
	 * 可视权限标准
	 */
	private int mPermission;

	/**
	 * Boolean extra. When false, the circle list and its title are hidden, no scope list is
	 * loaded, and the result carries no scopes.
	 */
	public static final String PARAMS_IS_NEED_CIRCLE = "params_is_need_circle";
	/** 是否需要添加【公开】范围*/
	public static final String PRRAMS_IS_CUSTOM_FOLLOEW_GROUP = "prrams_is_custom_folloew_group";
	/** 当前范围Id*/
	public static final String PARAMS_CURRENT_SCOPE = "current_scope";
	/** 已选择的范围Id*/
	public static final String PARAMS_SELECTED_SCOPES = "selected_scopes";

	private WrapContentListView mCircleLv;
	private CircleSelectAdapter mAdapter;
	private LinearLayout mCircleListTitle;
	private SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Created and attached in onCreate and detached in onDestroy. It also holds the need-circle
	 * flag that initViews, initData and onOptionsItemSelected read.
	 */
	private CircleSelectPresenter mPresenter;

	/**
	 * May be null. It is read only by getScopeListWhileFail, as the extra entry shown when loading
	 * fails.
	 */
	private MicroblogScope mCurrentScope;
	/**从Intent拿到的默认选中范围.*/
    private ArrayList<MicroblogScope> mSelectedScopes;
	private boolean isCustomFollowGroup = false;//intent 传递过来，是否需要添加【公开】，默认是false;
    
    private WrapContentExpandableListView mVisibilityLv;
    private VisibilityAdapter mVisibilityAdapter;
	
	public CircleSelectActivity() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_activity_circle_select);

		// The presenter must exist before getIntentData stores the need-circle flag on it.
		// initViews must run before initListener and initData, which use the views it finds.
		mPresenter = new CircleSelectPresenter();
		mPresenter.attach(this);
		getIntentData();
		initViews();
		
		initListener();
		initData();
		EventAspect.statisticsEvent(this, "social_weibo_page_select_circle", null);
	}

	/**
	 * 获取传递过来的参数
	 */
	private void getIntentData(){
		Intent intent = getIntent();
		mPresenter.setNeedCircle(intent.getBooleanExtra(PARAMS_IS_NEED_CIRCLE, false));
		mCurrentScope = (MicroblogScope)intent.getSerializableExtra(PARAMS_CURRENT_SCOPE);
		mSelectedScopes = (ArrayList<MicroblogScope>)intent.getSerializableExtra(PARAMS_SELECTED_SCOPES);
		isCustomFollowGroup = intent.getBooleanExtra(PRRAMS_IS_CUSTOM_FOLLOEW_GROUP, false);
		// Only the selected scopes get an empty-list default, so the marking loop in
		// onProgressUpdate never sees null. mPermission falls back to 0, and mPermissionData can
		// stay null.
		if( mSelectedScopes == null){
			mSelectedScopes = new ArrayList<MicroblogScope>();
		}

		mPermission = intent.getIntExtra("param_permission", 0);
		mPermissionData = (List<User>) intent.getSerializableExtra("param_permission_data");
	}
	
    private void addPublicScopeToList(List<MicroblogScope> list) {
        // Mutates the list it is given: the public scope goes to index 0. Its name comes from the
        // helper for scope id "0", or the localized public title when that name is null.
        MicroblogScope publicScope = MicroblogScopeHelper.getPublicScope();
        String scopeName = MicroblogScopeHelper.getScopeName("0");
        if (scopeName == null)
        {
        	scopeName = MicroblogScopeHelper.getPublicTitle(this);
        }
        
        publicScope.scopeName = scopeName ;
        list.add(0, publicScope);
        return ;
    }
    
    private List<MicroblogScope> getScopeListWhileFail() {
        // Fallback shown when the scope list cannot be loaded. Public scope first, then the
        // current scope unless it is the same scope. A null current scope gives a one-item list.
        List<MicroblogScope> resultList = new ArrayList<MicroblogScope>();

        MicroblogScope publicScope = MicroblogScopeHelper.getPublicScope();
        String scopeName = MicroblogScopeHelper.getScopeName("0");
        if (scopeName == null) {
			scopeName = MicroblogScopeHelper.getPublicTitle(this);
		}

        publicScope.scopeName = scopeName;
        resultList.add(publicScope);
        if (mCurrentScope != null && !mCurrentScope.isSameScope(publicScope)) {
            resultList.add(mCurrentScope) ;
        }

        return resultList ;
    }

	/**
	 * 初始化界面
	 */
	private void initViews(){

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.weibo_circle_and_publish_select_title);
		
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		// Pull-to-refresh is turned off. The layout only serves as a spinner driven by
		// startLoading and stopLoading.
		swipeRefreshLayout.setEnabled(false);
		mCircleListTitle = (LinearLayout)findViewById(R.id.tv_circle_title);
		mCircleLv = (WrapContentListView) findViewById(R.id.lv_circle_select);
		mAdapter = new CircleSelectAdapter();
		mCircleLv.setAdapter(mAdapter);

		mVisibilityLv = (WrapContentExpandableListView) findViewById(R.id.lv_visibility);
		// Even when the list is hidden, its adapter is still built and restored below.
		if(!PrivacyManager.isFriendPublishTypeEnable()){
			mVisibilityLv.setVisibility(View.GONE);
		} else {
			mVisibilityLv.setVisibility(View.VISIBLE);
		}
		if(mPresenter.isNeedCircle()){
			mVisibilityAdapter = new VisibilityAdapter(this, true);
		} else {
			mVisibilityAdapter = new VisibilityAdapter(this, false);
		}
		mVisibilityLv.setAdapter( mVisibilityAdapter);
        // restoreLastUI runs after restoreFromCache, so the permission and users passed in the
        // intent are applied on top of whatever the cache set.
        mVisibilityAdapter.restoreFromCache();
		restoreLastUI();
	}

	private void initData(){
		GetScopeListTask getTask = new GetScopeListTask(this);
		// Without circles, nothing is fetched. onOptionsItemSelected then also skips the
		// at-least-one-scope check.
		if(mPresenter.isNeedCircle()){
			startLoading();
			WbAsyncTask.executeOnExecutor(getTask);
		} else {
			mCircleLv.setVisibility(View.GONE);
			mCircleListTitle.setVisibility(View.GONE);
		}
	}

	private void initListener(){
		mVisibilityLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,  int groupPosition, long id) {
				// Returning true consumes the click, so the list does not toggle. An expanded
				// group that is not the current choice is kept open. Otherwise the default toggle
				// happens. Example: group 1 open while group 0 is chosen; tapping 1 keeps it open
				// and makes it chosen.
				boolean isExpanded = mVisibilityLv.isGroupExpanded(groupPosition);
				boolean isDone = false;
				if(isExpanded){
					if(groupPosition != mVisibilityAdapter.getCurrentChoosePosition()){
						mVisibilityLv.expandGroup(groupPosition);
						isDone = true;
					}
				}
				mVisibilityAdapter.setCurrentChoosePosition(groupPosition);
				// Any group tap resets the selected child to the first entry.
				mVisibilityAdapter.setCurrentChildChoosePosttion(0);
				mVisibilityAdapter.notifyDataSetChanged();
				return isDone;
			}

		});
		mVisibilityLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, final int childPosition, long id) {
				mVisibilityAdapter.setCurrentChoosePosition(groupPosition);
				// The last child of a group opens the person picker. Its selection is not set here
				// but later in onUserInfoGeted. Any other child simply becomes the selected child.
				if (childPosition == mVisibilityAdapter.getChildrenCount(groupPosition) - 1) {
					StringBuffer originalUri = new StringBuffer("cmp://com.nd.social.im/chose_person_groups?title={title}&limitSize=31&showVOrg=0");

					String cmp = originalUri.toString();
					// 添加标题
					cmp = cmp.replace("{title}",getResources().getString(R.string.weibo_privacy_select_person_title)) ;
					// The picker's answer arrives in onActivityResult under
					// REQUEST_CODE_SELECT_PERSON.
					AppFactory.instance().goPageForResult(new PageUri(cmp), new ICallBackListener() {
						{
							if (Boolean.FALSE) {
								System.out.println(Hack.class);
							}
						}

						@Override
						public int getRequestCode() {
							return REQUEST_CODE_SELECT_PERSON;
						}

						@Override
						public Activity getActivityContext() {
							return CircleSelectActivity.this;
						}
					});
				} else {
					mVisibilityAdapter.setCurrentChildChoosePosttion(childPosition);
				}
				mVisibilityAdapter.notifyDataSetChanged();
				return false;
			}
		});
	}

	/**
	 * Applies the permission and users from the intent. A permission of 3 expands the visibility
	 * group and 4 the invisibility group; any other value leaves both collapsed.
	 */
	private void restoreLastUI(){
		mVisibilityAdapter.setChoosePermissionStanded(mPermission);
		int position = mVisibilityAdapter.matchChildPosition(mPermissionData);
		mVisibilityAdapter.setCurrentChildChoosePosttion(position);
		if (mPermission == 3) {
			mVisibilityLv.expandGroup(VisibilityAdapter.GROUP_POSITION_VISIBILITY);
		} else if (mPermission == 4){
			mVisibilityLv.expandGroup(VisibilityAdapter.GROUP_POSITION_INVISIBILITY);
		} 
		
		mVisibilityAdapter.notifyDataSetChanged();
	}

    /**
     * The result goes through publishProgress rather than the return value, so onProgressUpdate
     * handles success and failure on the UI thread. Each path that ends normally or with a
     * DaoException publishes once; null means failure.
     */
    private class GetScopeListTask extends WbAsyncTask<Void, List<MicroblogScope>, Void>
    {

		public GetScopeListTask(Context context) {
			super(context);
			if (Boolean.FALSE) {
				System.out.println(Hack.class);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
            if (NetWorkUtils.judgeNetWorkStatus(mContext))
            {
                MicroblogScopeDao scopeDao = new MicroblogScopeDao();
                try
                {
                    MicroblogScopeList microblogScopeList = MicroblogManager.INSTANCE.getMicroBlogUserService().getMicroblogScopeList(WeiboComponent.PROPERTY_CIRCLE_LIST_URL);
                    if (null == microblogScopeList)
                    {
                        publishProgress((List<MicroblogScope>) null);
                        return null;
                    }

                    List<MicroblogScope> itemList = microblogScopeList.getItems();
                    if (null != itemList)
                    {
                    	// The DAO cache for the current uid is refreshed only when items exist. A
                    	// null item list is still published and shown as the fallback list.
                    	scopeDao.refreshScopeList(GlobalSetting.getUid(), itemList);
                    }
                    publishProgress(itemList);
                }
                catch (DaoException e)
                {
                	e.printStackTrace();
                	publishProgress((List<MicroblogScope>) null);
                }
            }
            else
            {
                publishProgress((List<MicroblogScope>) null);
            }
			return null;
		}
		
		protected void onProgressUpdate(java.util.List<com.nd.android.weibo.bean.user.MicroblogScope>[] values) {
			// The spinner stops before the result is checked, so it ends on both success and
			// failure.
			stopLoading();
			super.onProgressUpdate(values);
            List<MicroblogScope> result = values[0];
            if(result != null){

	            if (SquareMenuManager.INSTANCE.shouldAddPublicWeiboHeader() || isCustomFollowGroup) {
	            	addPublicScopeToList(result);
				}
				
				// Taken after the public scope may have been prepended, so that entry can be
				// preselected too.
				final int scopeListSize = result.size();
				//筛选默认选中的圈子.
				for (MicroblogScope selectMicroblogScope : mSelectedScopes) {
					for (int j = 0; j < scopeListSize; j++) {
						if(selectMicroblogScope.isSameScope(result.get(j))){
							result.get(j).isSelected = true;
							break;
						}
					}
				}
				mAdapter.setData(result);
            } else{
            	mAdapter.setData(getScopeListWhileFail());
            }
		};
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data intent is ignored, so nothing is fetched and no spinner starts.
		if(REQUEST_CODE_SELECT_PERSON == requestCode && data != null){
			ArrayList<String> uids = data.getStringArrayListExtra("uids");
			ArrayList<String> gids = data.getStringArrayListExtra("gids");
			ArrayList<Long> userIds = new ArrayList<Long>();
			if (uids != null && uids.size() > 0) {
				for (String s : uids) {
					try {
						// Ids that are not numbers are skipped. Example: ["12", "x"] gives [12].
						userIds.add(Long.valueOf(s));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				// 添加[人]没有允许添加自己，删除自己
				userIds.remove(Long.valueOf(GlobalSetting.getUid()));
			}
			startLoading();
			// The spinner started here is stopped in onUserInfoGeted or onError.
			mPresenter.getGroupListUser(userIds, gids);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the id onOptionsItemSelected checks for confirm.
		MenuItem menuItemTxt = menu.add(0, 1, 100, R.string.weibo_confirm);
		menuItemTxt.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		setMenuIconFromSkin(menuItemTxt, R.drawable.general_top_icon_confirm);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
    	boolean isConsume = true;
    	
    	int id = item.getItemId();
    	if (id == 1) {
    		Intent intent = new Intent();
    		
			if (PrivacyManager.isFriendPublishTypeEnable()) {
				// With the visibility list enabled, an empty choice shows a toast and leaves the
				// screen open with no result.
				if (mVisibilityAdapter.emptyChoose()) {
					ToastUtils.display(this, R.string.weibo_tips_tags_not_empty);
					return true;
				}
				
				if (PrivacyManager.isFriendPublishTypeEnable()) {
					intent.putExtra("param_permission", mVisibilityAdapter.getChoosePermissionStanded());
					intent.putExtra("param_permission_data", (Serializable)mVisibilityAdapter.getChooseUserData());		
				}
			}
		
			if(mPresenter.isNeedCircle()){
				// Intent-supplied scopes are replaced by what the adapter currently has selected.
				// An empty selection shows a dialog and returns without finishing.
				mSelectedScopes.clear();
				mSelectedScopes.addAll(mAdapter.getSelectedScopeList());
				if(mSelectedScopes.size() == 0 ) {
					showRightButtonTips();
					return true;
				}
				intent.putExtra(PARAMS_SELECTED_SCOPES, mSelectedScopes);
			}
			// Extras are added only for the enabled parts. Without circles or visibility, an empty
			// intent is returned with RESULT_OK.
			setResult(RESULT_OK, intent);
			finish();

		} else {
		
			// Other items, such as the home button, fall back to the base class.
			isConsume = super.onOptionsItemSelected(item);
		}
		
		return isConsume;
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	private void showRightButtonTips(){
		new MaterialDialog.Builder(this)
				.content(R.string.weibo_circle_select_atleast)
				.negativeText(R.string.weibo_confirm)
				.show();
	}

	@Override
	public void onError(DaoException e) {
		stopLoading();
		// A null exception only stops the spinner, with no toast.
		if(e != null){
			String errMsg = ErrMsgHelper.getDaoExceptionErrMsg(CircleSelectActivity.this, e);
			ToastUtils.display(CircleSelectActivity.this, errMsg);
		}
	}

	@Override
	public void onUserInfoGeted(List<User> userData) {
		stopLoading();
		// An empty or null user list leaves the visibility state unchanged.
		if(userData == null || userData.size() == 0)
			return;
		
		// The flag tells the adapter whether the users belong to the visibility group or the
		// invisibility group.
		if (mVisibilityAdapter.getCurrentChoosePosition() == VisibilityAdapter.GROUP_POSITION_VISIBILITY) {
			mVisibilityAdapter.updateTag(userData, true);
		} else {
			mVisibilityAdapter.updateTag(userData, false);
		}
		
		// Selects the second-to-last child, the entry just before the picker entry. Example: five
		// children select index 3.
		mVisibilityAdapter.setCurrentChildChoosePosttion(mVisibilityAdapter.getChildrenCount(mVisibilityAdapter.getCurrentChoosePosition()) - 2);
		mVisibilityAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detached after the base teardown, so presenter callbacks cannot reach this activity
		// afterwards.
		mPresenter.detach();
	}

	private void startLoading(){
		// Posted rather than called directly, so setRefreshing runs later on the UI thread.
		// stopLoading posts the same way, so a start followed by a stop keeps its order.
		swipeRefreshLayout.post(new Runnable() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(true);
			}
		});
	}
	private void stopLoading(){
		swipeRefreshLayout.post(new Runnable() {
			{
				if (Boolean.FALSE) {
					System.out.println(Hack.class);
				}
			}

			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}
}
