/*
 * Runs the organization component inside the app framework: it opens the module's pages, answers
 * events fired by other components and keeps the signed-in person's ids. Startup picks the server
 * host from the environment, adds HTTP cache rules and asks for the user's external info with this
 * object as callback. When that info arrives, onUidAndOidGetted stores the ids in
 * CurrentPeopleInfo and GlobalVariables, adds them as default request headers and then loads
 * public data in the background. Login resumes organization sync and fetches the user info again;
 * logout clears the default headers and cancels the next sync. The last instance built is kept in
 * a static field for getInstance.
 */
package com.nd.cloud.org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.erp.service.common.CloudPersonInfoBz;
import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.activity.CoChoiceDateActivity;
import com.nd.cloud.base.activity.CoChoiceDateTimeActivity;
import com.nd.cloud.base.activity.CoChoiceTimeActivity;
import com.nd.cloud.base.http.JsonHttpClient;
import com.nd.cloud.base.util.ThreadUtil;
import com.nd.cloud.org.activity.CoOrgCompanyInfoActivity;
import com.nd.cloud.org.activity.CoOrgDepartmentChoiceActivity;
import com.nd.cloud.org.activity.CoOrgHomeActivity;
import com.nd.cloud.org.activity.CoOrgPeopleChoiceActivity;
import com.nd.cloud.org.activity.CoOrgPeopleInfoActivity;
import com.nd.cloud.org.dao.PeopleDao;
import com.nd.cloud.org.runnable.QueryPublicData;
import com.nd.cloud.org.runnable.SyncOrg;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.Map;

public class CoOrgComponent extends ComponentBase implements CloudPersonInfoBz.OnUserExternalInfoGetListener {

	/**
	 * Names of the events this component registers in afterInit and handles in receiveEvent.
	 */
	private static final String EVENT_UPDATE_ORGANIZATION = "updateOrganization";
	private static final String EVENT_RESOLVE_INDUSTRY_SCALE = "resolveIndustryAndScale";
	private static final String KEY_INDUSTRY_ID = "IndustryId";
	private static final String KEY_SCALE_ID = "ScaleId";
	private static final String KEY_INDUSTRY_NAME = "IndustryName";
	private static final String KEY_SCALE_NAME = "ScaleName";
    /**
     * 组织机构查看个人信息
     */
    private static final String EVENT_IM_CLICK_PORTRAIT = "go_org_personal_info";

	/**
	 * Set by the constructor, so getInstance returns the most recently built instance, or null
	 * before any is built.
	 */
	private static CoOrgComponent sInstance;

	public CoOrgComponent(){
		sInstance = this;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * This and the getters below read the current person's data held by CurrentPeopleInfo, which
	 * onUidAndOidGetted fills.
	 */
	public long getCompanyId(){
		return CurrentPeopleInfo.getInstance(getContext()).getCompanyId();
	}

	public long getOrganizationId(){
		return CurrentPeopleInfo.getInstance(getContext()).getOrganizationId();
	}

	public long getUcId(){
		return CurrentPeopleInfo.getInstance(getContext()).getUcId();
	}

	public long getPersonId(){
		return CurrentPeopleInfo.getInstance(getContext()).getPersonId();
	}

	public boolean isAdmin(){
		return CurrentPeopleInfo.getInstance(getContext()).isAdmin();
	}

	public static final CoOrgComponent getInstance(){
		return sInstance;
	}

	@Override
	public void onInit() {
        // The formal environment gets the production host; any other environment gets the test
        // host.
        if (getEnvironment() == ProtocolConstant.ENV_TYPE.FORMAL)
        {
            GlobalVariables.setDomainHost("https://work.example");
        }
        else
        {
            GlobalVariables.setDomainHost("http://test.work.example");
        }

		JsonHttpClient.getInstance().addCacheRule(new OrgCacheRule());
		JsonHttpClient.getInstance().addCacheRule(new CompanyCacheRule());
		// Passes this object as the listener, so the ids come back through onUidAndOidGetted.
		CloudPersonInfoBz.reInitUserInfo(getContext(), this, true);
	}

	@Override
	public void afterInit() {
		super.afterInit();
		// Registers this component to receive both events through receiveEvent.
		AppFactory.instance().registerEvent(getContext(),
                EVENT_RESOLVE_INDUSTRY_SCALE, getId(), "resolveIndustryAndScale", true);
		AppFactory.instance().registerEvent(getContext(),
                EVENT_UPDATE_ORGANIZATION, getId(), "updateOrganization", true);
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void goPage(Context context, PageUri pageUri) {
		// Pages known to getPage are opened by class name first; the named cases below are only
		// reached when getPage returns null.
		PageWrapper page = getPage(context, pageUri);
		if (page != null) {
			try {
				Class<?> targetActivity = Class.forName(page.getClassName());
				Intent intent = new Intent(context, targetActivity);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Becomes true only when the parameter is present with a non-null value, since
				// getParam returns null both for a missing key and for a null value.
				intent.putExtra("multiple_choice", getParam(pageUri.getParam(), "multiple_choice")!= null);
				context.startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return;
		}

		if ("displayPeopleById".equals(pageUri.getPageName())) {
			Intent intent = new Intent(getContext(), CoOrgPeopleInfoActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			String personId = getParam(pageUri.getParam(), "org_people_id");
			String edit = getParam(pageUri.getParam(), "org_people_editAble");
			// The editable flag is added only when given, and any text other than "true" (in any
			// case) counts as false.
			if (!TextUtils.isEmpty(edit)) {
				boolean editAble = "true".equalsIgnoreCase(edit);
				intent.putExtra("org_people_editAble", editAble);
			}
			intent.putExtra("org_people_id", personId);
			context.startActivity(intent);
			return;
		}

		if ("choicePeople".equals(pageUri.getPageName())) {
			Intent intent = new Intent(getContext(), CoOrgPeopleChoiceActivity.class);
			// A new task is needed only when the caller is not an Activity, such as an application
			// context.
			if (!(context instanceof Activity)){
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			String state = getParam(pageUri.getParam(), "state");
			intent.putExtra("state", state);
			// Tells the choice screen which person columns to load.
			intent.putExtra("org_people_columns",
					new String[]{"SPersonName", "LUcPeocode", "PersonId", "SFirstSpell", "LState"});
			context.startActivity(intent);
			return;
		}

		if ("displayCompanyById".equals(pageUri.getPageName())
				|| "enterprisePage".equals(pageUri.getPageName())) {
			Intent intent = new Intent(getContext(), CoOrgCompanyInfoActivity.class);
			if (!(context instanceof Activity)){
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			String id = getParam(pageUri.getParam(), "org_company_id");
			intent.putExtra("org_company_id", id);
			context.startActivity(intent);
			return;
		}

	}

	@Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if ("entrance".equals(pageUri.getPageName())) {
            return new PageWrapper(CoOrgHomeActivity.class.getName());
        } else if ("choiceDepartment".equals(pageUri.getPageName())) {
            return new PageWrapper(CoOrgDepartmentChoiceActivity.class.getName());
        } else if ("choiceTime".equals(pageUri.getPageName())) {
            return new PageWrapper(CoChoiceTimeActivity.class.getName());
        } else if ("choiceDate".equals(pageUri.getPageName())) {
            return new PageWrapper(CoChoiceDateActivity.class.getName());
        } else if ("choiceDateTime".equals(pageUri.getPageName())) {
            return new PageWrapper(CoChoiceDateTimeActivity.class.getName());
        }
        return null;
    }

	@Override
	public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {
		// The activity context from the callback is used so the result comes back to that activity
		// with its request code.
		PageWrapper page = getPage(iCallBackListener.getActivityContext(), pageUri);
		if (page != null) {
			try {
				Class<?> targetActivity = Class.forName(page.getClassName());
				Intent intent = new Intent(iCallBackListener.getActivityContext(), targetActivity);
				// Here the mere presence of the key enables multiple choice, even if its value is
				// null.
				if (pageUri.getParam() != null && pageUri.getParam().containsKey("multiple_choice")) {
					intent.putExtra("multiple_choice", true);
				}
				iCallBackListener.getActivityContext().startActivityForResult(intent, iCallBackListener.getRequestCode());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			return;
		}

		// The result-returning people chooser asks for two more columns than the one opened by
		// goPage and passes optional include and exclude person-id lists.
		if ("choicePeople".equals(pageUri.getPageName())) {
			Intent intent = new Intent(getContext(), CoOrgPeopleChoiceActivity.class);
			if (pageUri.getParam() != null && pageUri.getParam().containsKey("multiple_choice")) {
				intent.putExtra("multiple_choice", true);
			}
			String state = getParam(pageUri.getParam(), "state");
			intent.putExtra("state", state);
			intent.putExtra("org_people_columns",
					new String[]{"SPersonName", "LUcPeocode", "PersonId", "SFirstSpell", "LState", "LUserRight",
					"LDepCode"});
			String include = getParam(pageUri.getParam(), "include_org_people_id");
			intent.putExtra("include_org_people_id", include);
			String exclude = getParam(pageUri.getParam(), "exclude_org_people_id");
			intent.putExtra("exclude_org_people_id", exclude);
			iCallBackListener.getActivityContext().startActivityForResult(intent, iCallBackListener.getRequestCode());
		}
	}

	private String[] getArgsArray(String str){
		if (str == null){
			return null;
		}
		if (str.contains(",")){
			return str.split(",");
		} else {
			return new String[]{str};
		}
	}

	/**
	 * Returns null for a null map, a missing key or a null value.
	 */
	private String getParam(Map<String, String> params, String key){
		if (params != null && params.containsKey(key)){
			return params.get(key);
		}else{
			return null;
		}
	}

    /**
     * 登录后取当前用户在企业中的信息（组件在登录前已初始化）
     */
    @Override
    public void loginEvent(MapScriptable param) {
        super.loginEvent(param);
        // The component is built before login, so sync restarts and the user info is fetched again
        // once a user has logged in.
        SyncOrg.getInstance().resumeSync();
        CloudPersonInfoBz.reInitUserInfo(getContext(), this, true);
    }

    @Override
    public void logOutEvent(MapScriptable param) {
        super.logOutEvent(param);
        // Removes the default headers set for the previous user.
        JsonHttpClient.getInstance().setDefaultHeader(null);
        SyncOrg.getInstance().cancelNextSync();
    }

    @Override
	protected MapScriptable receiveEvent(Context from, String fireEvent, MapScriptable param) {
		// Each known event name goes to its handler; any other event falls back to the base class.
		if (EVENT_RESOLVE_INDUSTRY_SCALE.equals(fireEvent)) {
			return resolveIndustryAndScale(param);
		}
		if (EVENT_UPDATE_ORGANIZATION.equals(fireEvent)) {
			return updateOrganization(param);
		}
        if (EVENT_IM_CLICK_PORTRAIT.equals(fireEvent)) {
            return showPeopleInfo(from, param);
        }
		return super.receiveEvent(from, fireEvent, param);
	}

	/**
	 * 将行业和规模ID匹配成名称
     * @param param { IndustryId:int, ScaleId:int}
     * @return { IndustryId:Object, ScaleId:Object, IndustryName:String, ScaleName:String }
     */
    public MapScriptable resolveIndustryAndScale(MapScriptable param){
    	// String.valueOf is used because the values may be of any type; they must print as plain
    	// integers, since a missing key gives "null" and parseInt then throws
    	// NumberFormatException.
    	String industryId = String.valueOf(param.get(KEY_INDUSTRY_ID));
    	String scaleId = String.valueOf(param.get(KEY_SCALE_ID));
		String industry = PublicDataStore.getInstance().getIndustryName(Integer.parseInt(industryId));
		String scale = PublicDataStore.getInstance().getScaleName(Integer.parseInt(scaleId));
    	// The names are added to the same map that came in and that map is returned, so callers
    	// get back both ids and names.
    	param.put(KEY_INDUSTRY_NAME, industry);
    	param.put(KEY_SCALE_NAME, scale);
        return param;
    }


	/**
	 * 触发更新组织机构
	 */
	private MapScriptable updateOrganization(MapScriptable param){
		// Runs the organization sync on a background thread and returns the input unchanged at
		// once, without waiting for it.
		ThreadUtil.runBackground(SyncOrg.getInstance());
		return param;
	}

    private MapScriptable showPeopleInfo(Context from, MapScriptable param) {
        // The incoming uid must be a Long, and a person id is looked up from it within the current
        // company.
        long pId = PeopleDao.getPIdByUcId(CurrentPeopleInfo.getInstance(getContext()).getCompanyId(),
                (Long) param.get("uid"));

        Intent intent = new Intent(getContext(), CoOrgPeopleInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("org_people_id", String.valueOf(pId));
        // The activity is started from the caller's context with a new-task flag, so it also works
        // when that context is not an Activity.
        from.startActivity(intent);
        return param;
    }

	@Override
	public void onUserExternalInfoGetted(boolean isSuccess) {

	}

	@Override
	public void onUidAndOidGetted(boolean isSuccess) {
		// Nothing is stored on failure, and the public data query is skipped.
		if (isSuccess){
			if (!TextUtils.isEmpty(CloudPersonInfoBz.getUcUid())){
				// The user id is sent as a default header on every later JSON request.
				JsonHttpClient.getInstance().addDefaultHeader("Nd-UcUid", CloudPersonInfoBz.getUcUid());
				long ucId = Long.parseLong(CloudPersonInfoBz.getUcUid());
				CurrentPeopleInfo.getInstance(getContext()).setUcId(ucId);
				GlobalVariables.setOrgId(ucId);
			}

			// The organization id can also arrive as the text "null", which is treated like an
			// empty value.
			if (!TextUtils.isEmpty(CloudPersonInfoBz.getUcOid()) && !"null".equalsIgnoreCase(CloudPersonInfoBz.getUcOid())){
				JsonHttpClient.getInstance().addDefaultHeader("Nd-CompanyOrgId", CloudPersonInfoBz.getUcOid());
				long orgId = Long.parseLong(CloudPersonInfoBz.getUcOid());
				CurrentPeopleInfo.getInstance(getContext()).setOrganizationId(orgId);
				// This runs after the user id branch, so when both ids exist the global org id
				// ends up as the organization id.
				GlobalVariables.setOrgId(orgId);
			}

			// Public data is loaded in the background after any success, even if neither id was
			// present.
			ThreadUtil.runBackground(new QueryPublicData(getContext()));
		}
	}
}
