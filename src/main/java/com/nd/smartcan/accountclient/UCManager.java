/*
 * Acts as a process-wide singleton that runs account login, token upkeep and registration against
 * a REST user-center service, and signs each framework HTTP request with a MAC. Login entry points
 * encrypt the password through the proxy and hand a JSON payload to a background task or to
 * doLogin; handleLoginResult then builds a MacToken on currentUser and persists it through
 * currentUserDao. The constructor binds default base URLs, loads the stored user in the main
 * process or binds a service in other processes, and installs itself as the MAC calculator,
 * before-send handler and error handler of SecurityDelegate. getMACContent reads currentUser on
 * every signed request, so refreshToken and updateServerTime, which rewrite its token under
 * tokenLock, directly change later signatures. In non-main processes currentUser is pulled from
 * the service client instead of the database.
 */
package com.nd.smartcan.accountclient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.GetServerTimeResult;
import com.nd.smartcan.accountclient.core.ILoginCallback;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.accountclient.core.MAFUri;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.dao.CurrentUserDao;
import com.nd.smartcan.accountclient.dao.CurrentUserDaoContentProviderImpl;
import com.nd.smartcan.accountclient.dao.CurrentUserDaoLocalImpl;
import com.nd.smartcan.accountclient.dao.OrgNodeCacheDao;
import com.nd.smartcan.accountclient.dao.OrganizationCacheDao;
import com.nd.smartcan.accountclient.dao.UCDaoFactory;
import com.nd.smartcan.accountclient.dao.UcShareTokenDao;
import com.nd.smartcan.accountclient.dao.UserAvatarDao;
import com.nd.smartcan.accountclient.dao.UserCacheDao;
import com.nd.smartcan.accountclient.model.Captcha;
import com.nd.smartcan.accountclient.model.LoginOptions;
import com.nd.smartcan.accountclient.model.SessionResult;
import com.nd.smartcan.accountclient.proxy.UCManagerProxy;
import com.nd.smartcan.accountclient.proxy.UCSessionType;
import com.nd.smartcan.accountclient.proxy.impl.UCManagerProxyImpl;
import com.nd.smartcan.accountclient.receiver.LoginCancelReceiver;
import com.nd.smartcan.accountclient.receiver.LoginFailReceiver;
import com.nd.smartcan.accountclient.receiver.LoginSuccessReceiver;
import com.nd.smartcan.accountclient.service.UcServiceClient;
import com.nd.smartcan.accountclient.thirdLogin.IThirdPlatformAuthFactory;
import com.nd.smartcan.accountclient.thirdLogin.ThirdPlatformAuthFactoryManager;
import com.nd.smartcan.accountclient.thirdLogin.common.ErrorParamException;
import com.nd.smartcan.accountclient.thirdLogin.common.ThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.common.ThirdPlatformLoginInfo;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformAuthBase;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.accountclient.utils.DesUtil;
import com.nd.smartcan.accountclient.utils.DeviceInfoUtil;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.helper.Tools;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.LogHandler;
import com.nd.smartcan.core.restful.RequestDelegateImpl;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.core.security.ErrorHandler;
import com.nd.smartcan.core.security.ICalculateMACContent;
import com.nd.smartcan.core.security.IFinalBeforeSendHandler;
import com.nd.smartcan.core.security.IRequestDelegate;
import com.nd.smartcan.core.security.SecurityDelegate;
import com.nd.smartcan.datalayer.tools.MemberWrapper;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UCManager主要用于处理应用登录流协议
 * 
 */
public final class UCManager implements ICalculateMACContent {

    /**
     * 注册Session，用于注册请求获取图形验证码
     */
    public static final int SESSIONTYPE_REGISTER = 0;

    /**
     * 登录Session，用于登录请求获取图形验证码
     */
    public static final int SESSIONTYPE_LOGIN = 1;

    /**
     * 重置密码Session，用于重置密码请求获取图形验证码
     */
    public static final int SESSIONTYPE_RESET_PASSWORD = 2;
    
    /**
     * 登录Session，用于登录请求获取图形验证码
     */
    public static final int SESSIONTYPE_LOGIN_SMS= 11;
    
    /**
     * 重置密码Session，用于重置密码请求获取图形验证码
     */
    public static final int SESSIONTYPE_RESET_PASSWORD_MOBILE = 12;

    /**
     * 更新手机号Session，用于更新手机号获取图形验证码
     */
    public static final int SESSIONTYPE_UPDATE_MOBILE = 13;
    
    /**
     * 自定义的登录实现
     */
    private Login login;
    
	/**
     * 持有UC客户端对象的静态实例
     */
    private static volatile UCManager instance ;
    
    /**
     * 登录成功广播接收器
     */
    private LoginSuccessReceiver loginSuccessReceiver ;
    /**
     * 登录失败广播接收器
     */
    private LoginFailReceiver loginFailReceiver ;
    /**
     * 登录取消广播接收器
     */
    private LoginCancelReceiver loginCancelReceiver ;
    /*
     * 当前登录用户
     */
	CurrentUser currentUser;
	
	/**
	 * Plain holder for an organization name; only getOrgName and setOrgName read or write it in
	 * this class.
	 */
	String orgName;
	
	/**
	 * Counts as guest mode only while no user is logged in; see isGuest, which checks both this
	 * flag and getCurrentUser.
	 */
	boolean guestMode;
	
    /**
     * Holds at most one listener; registering another replaces it, and an empty registerName or
     * null listener is rejected by registerGuestListener.
     */
    OnGuestListener guestListener;

    /**
     * 连续收到 AUTH_UNAVAILABLE_TOKEN 的次数
     */
    int unavailableTokenCount;
    
    /**
	 * 处理请求错误的回调接口
	 */
    private ErrorHandler errorHandler ; 
    /**
     * 处理UC的中mac认证的前置处理器
     */
    private IFinalBeforeSendHandler beforeSendHandler ;
	
	  /**
	   * cs网关域名预解析的hostAgent参数的预存值
	   */
    private String csDownPreHostAgent = null;

    /**
     * Starts as the local store; setSso swaps in the content-provider store when SSO ends up on.
     * Reads and writes through it happen only in the main process, because saveUserToDB,
     * deleteUserFromDB and initCurrentUserFromDBIfExisted all check mainProcess.
     */
    private CurrentUserDao currentUserDao = new CurrentUserDaoLocalImpl(); 
    
    /**
     * May stay null; it is only set and read through setSearchUserSortWeight and
     * getSearchUserSortWeight.
     */
    private UserSortWeight searchUserSortWeight = null;
    
    /**
     * UCManager的sso开关，是否使用UC客户端APP实现登录功能
     */ 
    private boolean sso = false;
    /**
     * 判断当前进程是主进程还是服务进程
     */
    private boolean mainProcess = true;
    /**
     * token锁
     */
    private final ReentrantLock tokenLock = new ReentrantLock();
    
    int counter=0;

    /**
     * Handler from the last activity-based loginThirdPlatform call; doActivityResult,
     * handleThirdPlatformIntent and logoutThirdPlatform forward to it and do nothing while it is
     * null.
     */
    private IThirdPlatformAuthBase thirdPlatformAuth;
    
    /**
     * UCManager的sso开关，是否使用UC客户端APP实现登录功能
     */ 
    public boolean isSso() {
    	return sso;
    }
    
   /**
    * 设置UCManager的sso开关，SSO登录应用已安装时才能sso
    * 
    * @param useSSO UCManager是否使用sso功能
    */
    public boolean setSso(boolean useSSO) {
    	// The SSO app counts as installed when at least one activity answers its login action; see
    	// isAppInstalled.
    	boolean isSSOInstall = isAppInstalled(AppContextUtils.getContext(), "com.nd.maf.login");
    	Logger.i("UCManager","isSSOAppInstalled:"+isSSOInstall);
    	// SSO is on only when it is both requested and installed, so setSso(true) returns false
    	// when the app is missing and the local store stays in use.
    	this.sso = useSSO && isSSOInstall;
    	
    	// Switching the store changes where the current user is read from and saved to from now
    	// on, for every later login and refresh.
    	if (sso) {
    		currentUserDao = new CurrentUserDaoContentProviderImpl();
    	} else {
    		currentUserDao = new CurrentUserDaoLocalImpl();
    	}
    	
    	// Reloads currentUser from the newly chosen store so memory matches it; in a non-main
    	// process this call does nothing.
    	initCurrentUserFromDBIfExisted();
    	return sso;
    }

    /**
     * 获取UCClient实例引用
     *
     * @return UCClient实例
     */
    public static UCManager getInstance(){
        // Double-checked locking: the fast path skips the monitor once built, and the volatile
        // field makes the fully constructed instance visible to other threads after the second
        // null check.
        if(instance == null){
        	synchronized (UCManager.class) {
				if(null == instance){
					instance = new UCManager();
				}
			}
        }
        return instance;
    }
    
    @Deprecated
    public void login(String loginName, String password, LoginCallback loginCallback){
    	// Passes null for the organization; the call chain ends in the nine-argument login, which
    	// does the null checks.
    	login(loginName,password,null,loginCallback);
    }
    
    @Deprecated
    public void login(String loginName, String password,String orgName, LoginCallback loginCallback) throws IllegalArgumentException {
    	login(loginName,password,null,orgName,loginCallback);
    }
    
    /**
     * 异步登录请求，用户名、密码不可为null。
     *
     * @param loginName 登录名
     * @param password  密码
     * @param loginOptions 登录请求设置值
     * @param orgName   单位名称
     * @param loginCallback 异步登录回调
     * @throws IllegalArgumentException 输入参数异常
     */
    @Deprecated
    public void login(String loginName, String password,LoginOptions loginOptions,String orgName,LoginCallback loginCallback) throws IllegalArgumentException {
    	// clientSecret, scope and grantType are forwarded as null to the eight-argument overload.
    	login(loginName,password,loginOptions,orgName,null,null,null,loginCallback);
    }
    
    /**
     * 异步登录请求，用户名、密码不可为null。
     *
     * @param loginName 登录名
     * @param password  密码
     * @param loginOptions 登录请求设置值
     * @param loginCallback  异步登录回调
     *
     * @throws IllegalArgumentException 输入参数异常(loginName,password为null)
     */
    public void login(String loginName, String password,LoginOptions loginOptions,String clientId,
    		String clientSecret,String scope,String grantType, LoginCallback loginCallback) throws IllegalArgumentException {
    	
    	// extraParamJson defaults to null, so no extra fields are added to the login request.
    	login(loginName,password,loginOptions,clientId,clientSecret,scope,grantType,null, loginCallback);
    }

	/**
	 * 异步登录请求，用户名、密码不可为null。
	 *
	 * @param loginName 登录名
	 * @param password  密码
	 * @param loginOptions 登录请求设置值
	 * @param loginCallback  异步登录回调
	 *
	 * @throws IllegalArgumentException 输入参数异常(loginName,password为null)
	 */
    public void login(String loginName, String password,LoginOptions loginOptions,String clientId,
    		String clientSecret,String scope,String grantType,String extraParamJson,  LoginCallback loginCallback) throws IllegalArgumentException   {
    	
    	// Null checks run before encryption so the proxy never receives a null password; an empty
    	// string still passes and is sent.
    	if (loginName == null || password == null) {
            throw new IllegalArgumentException("input argument is wrong");
        }  
        
    	// The proxy's encrypt result is handed on as the already-encrypted password, so
    	// loginWithEncrypt applies no further password processing of its own.
    	loginWithEncrypt(loginName, getUCManagerProxy().encrypt(password), loginOptions, clientId, clientSecret, scope,grantType, extraParamJson, loginCallback);
    }
    
    
    public void loginWithEncrypt(String loginName, String encyptpwd,LoginOptions loginOptions,String clientId,
    		String clientSecret,String scope,String grantType, LoginCallback loginCallback) throws IllegalArgumentException {

    	loginWithEncrypt(loginName,encyptpwd,loginOptions,clientId,clientSecret,scope,grantType,null,loginCallback);
	}
    
    public void loginWithEncrypt(String loginName, String encyptpwd,LoginOptions loginOptions,String clientId,
    		String clientSecret,String scope,String grantType,String extraParamJson, LoginCallback loginCallback) throws IllegalArgumentException   {
    	
    	// Checked again because this overload is public and can be called directly with a
    	// pre-encrypted password.
    	if (loginName == null || encyptpwd == null) {
            throw new IllegalArgumentException("input argument is wrong");
        }  
    	
    	// Returns at once; the outcome reaches loginCallback from the background task, not from
    	// this method.
    	startLoginTask(loginOptions, loginName, encyptpwd, clientId, clientSecret, scope,grantType,extraParamJson, loginCallback);
    }
    
    @Deprecated
    public void loginWithEncrypt(String loginName, String encyptpwd,LoginOptions loginOptions,String orgName, LoginCallback loginCallback) throws IllegalArgumentException {
    	
    	loginWithEncrypt(loginName,encyptpwd,loginOptions,orgName,null,null,null, loginCallback);
    }
    
    @Deprecated
    public IThirdPlatformAuthBase loginThirdPlatform(Activity activity, IThirdLoginParam thirdLoginParam, LoginCallback loginCallback) throws ErrorParamException {
    	return loginThirdPlatform(activity,thirdLoginParam,null,loginCallback);
    }
    
    @Deprecated
    public void doActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are ignored unless a third-party handler was created by
        // loginThirdPlatform earlier in this instance.
        if(thirdPlatformAuth != null) {
            thirdPlatformAuth.authorizeCallBack(requestCode, resultCode, data);
        }
    }
    
    private void startThirdLoginTask(LoginOptions opt, String jsonString, LoginCallback loginCallback,
			IThirdPlatformLoginInfo thirdPlatformLoginInfo, IThirdLoginParam thirdLoginParam) {
		// Runs on the shared network executor, so the callback is not invoked on the calling
		// thread; info and param ride along so the saved user can carry third-party data.
		new ThirdLoginTask(this, jsonString, opt, loginCallback,
				thirdPlatformLoginInfo, thirdLoginParam).executeOnExecutor(
				ExecutorsHelper.instance().getNetworkExecutor());
	}
	
	private void startLoginTask(LoginOptions options, String name, String pwd,
			String clientId, String clientSecret, String scope, String grantType,String extraParamJson, LoginCallback loginCallback) {
		// The task carries every argument; the method returns before the network request starts,
		// and results come back only through loginCallback.
		new LoginAsyncTask(this, name, pwd, clientId, clientSecret, scope,
				grantType, extraParamJson, options, 
				loginCallback).executeOnExecutor(ExecutorsHelper.instance()
				.getNetworkExecutor());
	}
	
	private UCManager() {
		super();
		// Each base URL is bound only when absent, so values set before the singleton was first
		// built are kept rather than overwritten.
		if (GlobalHttpConfig.getArgument("UCBaseUrl") == null)
			GlobalHttpConfig
					.bindArgument("UCBaseUrl", MAFUri.getUcServerUrl() + "v0.93/");
		if (GlobalHttpConfig.getArgument("CSSessionUrl") == null)
			GlobalHttpConfig.bindArgument("CSSessionUrl", MAFUri.getCsSessionUrl()
					+ "v0.1/");
		if (GlobalHttpConfig.getArgument("ContentBaseUrl") == null)
			GlobalHttpConfig.bindArgument("ContentBaseUrl", MAFUri.getCsBaseUrl()
					+ "v0.1/");
		
		// Uses the built-in captcha server only when no CaptchaBaseUrl has been bound yet.
		if (GlobalHttpConfig.getArgument("CaptchaBaseUrl") == null)
			setCaptchaBaseUrl("https://captcha.example/v0.1/");
		
		// The process role is fixed at construction; for the lifetime of this instance it decides
		// whether the database or the service client is the source of the current user.
		mainProcess = UCUtil.isMainProcess();
		Logger.w("UCManager","进程名：" + UCUtil.getProcessName() + ",主进程：" + mainProcess);
		if (mainProcess) {
			// currentUser stays null here when nothing is stored, which means no user is logged
			// in.
			initCurrentUserFromDBIfExisted(); // 主进程时，直接从数据库加载
		} else {
			// 非主进程绑定服务，同步当前用户Token信息
			serviceToken = UcServiceClient.bindToService(AppContextUtils.getContext());
		}
    	// Registers a member implementation wrapping this manager; it is set again on every
    	// construction, including after releaseInstance.
    	MemberWrapper.instance().setImplement(new UcMemberImpl(this));

    	// 初始化贯穿框架的http头
    	initSecurityDelegate();

    	// 仅引用Hack类，不会执行
    	if (Boolean.FALSE) {
    		System.out.println(Hack.class);
    	}
	}
	
	/**
	 * Decrypts in place the MAC key and uid, plus the passport id and user items when present,
	 * using the DES key. A null result or an empty key leaves the result untouched, which is how
	 * logins without a key pass through. A decryption failure throws before the caller reaches
	 * handleLoginResult in doLogin and registerUserByEmail.
	 */
	private void decryptLoginResult(LoginResult loginResult,String encryptKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
		
		if (loginResult != null && !TextUtils.isEmpty(encryptKey)) {
			loginResult.setMacKey(DesUtil.decrypt(encryptKey, loginResult.getMacKey()));
			loginResult.setUid(DesUtil.decrypt(encryptKey, loginResult.getUid()));
			if (!TextUtils.isEmpty(loginResult.getPassportId())) {
				loginResult.setPassportId(DesUtil.decrypt(encryptKey, loginResult.getPassportId()));
			}
			if (!TextUtils.isEmpty(loginResult.getUserItems())) {
				loginResult.setUserItems(DesUtil.decrypt(encryptKey, loginResult.getUserItems()));
			}
		}
	}
	
    /**
     * Null results and results carrying an exception change nothing. The existing currentUser
     * object is reused and overwritten, so a login as another uid replaces the previous user's
     * data in place; a fresh CurrentUser is built only when none exists. Third-party info is
     * attached only when both parts are given, and the user is then persisted.
     */
    protected void handleLoginResult(LoginResult loginResult, IThirdPlatformLoginInfo thirdPlatformLoginInfo, IThirdLoginParam thirdLoginParam) {
		
    	if (loginResult != null && loginResult.getException() == null) {
    		if (currentUser == null) {
				// StringUtils.toLong parses the uid for the constructor; fillUserFromResult sets
				// userId again when the uid is non-empty.
				currentUser = new CurrentUser(StringUtils.toLong(loginResult.getUid()));
			}
    		fillUserFromResult(loginResult, currentUser);
    		if (thirdPlatformLoginInfo != null && thirdLoginParam != null) {
    			currentUser.setTPLoginInfo(thirdPlatformLoginInfo);
    			currentUser.setTPLoginParam(thirdLoginParam);
    		}
    		saveUserToDB(currentUser, true);
    	}
	}
    
    /**
     * Builds a new MacToken from the result and records elapsedRealtime as the login time, so
     * getMACContent can add the time passed since login to the server time when it builds nonces.
     */
    private void fillUserFromResult(LoginResult loginResult, CurrentUser user) {
    	if (loginResult != null && loginResult.getException() == null && user != null) {
    		if (!TextUtils.isEmpty(loginResult.getUid())) {
				user.userId = StringUtils.toLong(loginResult.getUid());
			}
    		MacToken macToken = new MacToken();
    		macToken.setAccessToken(loginResult.getAccessToken());
    		macToken.setRefreshToken(loginResult.getRefreshToken());
    		macToken.setExpireAt(loginResult.getExpireAt());
    		macToken.setMacKey(loginResult.getMacKey());
    		macToken.setMacAlgorithm(loginResult.getMacAlgorithm());
    		macToken.setCurrentTime(loginResult.getServerTime());
			user.setMacToken(macToken);
			// elapsedRealtime is monotonic and counts deep sleep, so the later offset is not
			// affected by the user changing the wall clock.
			user.setLoginTime(SystemClock.elapsedRealtime());
			if (!TextUtils.isEmpty(loginResult.getPassportId())) {
				user.setPassportId(StringUtils.toLong(loginResult.getPassportId()));
			}
			if (!TextUtils.isEmpty(loginResult.getUserItems())) {
				// Associated users are replaced rather than merged: for example "12,abc,34" leaves
				// the list [12, 34], and the bad entry is only logged.
				String[] userItems = TextUtils.split(loginResult.getUserItems(), ",");
				user.getAssociateUsers().clear();
				for (String userId : userItems) {
					try {
						long id = Long.parseLong(userId);
						user.getAssociateUsers().add(id);
					} catch (NumberFormatException e) {
						Logger.w("UCManager", e.getMessage());
					}
				}
			}
    	}
	}
    
    @Deprecated
    public IThirdPlatformAuthBase loginThirdPlatform(Activity activity,IThirdLoginParam thirdLoginParam,String orgName, LoginCallback loginCallback) throws ErrorParamException {
    	return loginThirdPlatform(activity, thirdLoginParam, orgName, -1L, loginCallback);
    }
    
    @Deprecated
    public IThirdPlatformAuthBase loginThirdPlatform(Activity activity,IThirdLoginParam thirdLoginParam,String orgName,long orgNodeId, LoginCallback loginCallback) throws ErrorParamException {
    	IThirdPlatformAuthFactory factory = ThirdPlatformAuthFactoryManager.getInstance().getFactory(thirdLoginParam.getPlatformType());
    	// Without a registered factory nothing starts, null is returned and loginCallback is never
    	// called, so callers must check the return value.
    	if(factory == null){
    		LogHandler.e("UCManager","无法获取第三方登录工厂类，请检查是否加载第三方登录组件！");
    		return null;
    	}
    	
    	// The handler is kept in a field so later activity results, intents and logout can reach
    	// it.
    	thirdPlatformAuth = factory.getThirdLoginHandler(thirdLoginParam);
    	return doThirdPlatformAuth(activity, orgName, orgNodeId, loginCallback, thirdPlatformAuth);
    }
    
    @Deprecated
    public LoginResult login(String loginName, String password, String orgName) throws IllegalArgumentException {
    	return login(loginName,password,null,orgName);
    }
    
    @Deprecated
    public LoginResult login(String loginName, String password,LoginOptions loginOptions,String orgName) throws IllegalArgumentException {
    	
    	if (loginName == null || password == null) {
            throw new IllegalArgumentException("input argument is wrong");
        }
    	
        // Blocking login on the calling thread; server failures are returned inside the result
        // rather than thrown.
        String payload;
        LoginResult loginResult = null;
        
        ClientResource resource = new ClientResource("${UCBaseUrl}tokens");
        // The organization name is added to the body only when non-empty.
        if (TextUtils.isEmpty(orgName)) {
        	payload = String
                    .format("{\"login_name\":\"%s\",\"password\":\"%s\"}",
                            loginName, getUCManagerProxy().encrypt(password));
        } else {
        	payload = String
                    .format("{\"login_name\":\"%s\",\"password\":\"%s\",\"org_name\":\"%s\"}",
                            loginName, getUCManagerProxy().encrypt(password), orgName);
        }
        resource.addField(payload);
        
        // A zero in any option means the ClientResource default for that setting is kept.
        if (loginOptions != null) {
			int connectionTimeout = loginOptions.getConnectionTimeout();
			int readTimeout = loginOptions.getReadTimeout();
			int retryAttempts = loginOptions.getRetryAttempts();
			int retryDelay = loginOptions.getRetryDelays();
			
			if (connectionTimeout != 0) {
				resource.setConnectionTimeout(connectionTimeout);
			}
			if (readTimeout != 0) {
				resource.setReadTimeout(readTimeout);
			}
			if (retryAttempts != 0) {
				resource.setRetryAttempts(retryAttempts);
			}
			if (retryDelay != 0) {
				resource.setRetryDelay(retryDelay);
			}
		}
        
        try {
            // 请求服务器获取token
			loginResult = resource.post(new LoginResult.LoginResultConverter());
        } catch (ResourceException e) {
        	// Errors are reported with the trace id and converted, so callers get a LoginResult
        	// carrying the AccountException; handleLoginResult then ignores it.
        	UcExceptionReporterHelper.reportException(resource.getTraceId(),e);
        	Logger.w("UCManager","login:"  + e.getMessage());
        	loginResult = new LoginResult();
        	loginResult.setException(toAccountException(e));
        }
        
        // Saves the user only when the post succeeded and no exception was recorded.
        handleLoginResult(loginResult, null, null);
        
        return loginResult;
    }
    
	/**
	 * 
	 * 重置密码接口
	 * 
	 * @param mobile 以传输机密模式加密后的手机
	 * @param encryptedPassword 以传输机密模式加密后的密码
	 * @param verifyCode 短信验证码
	 * @return 重置密码是否成功
	 * @throws AccountException
	 */
	public boolean resetPassword(String mobile, String encryptedPassword, String verifyCode) throws IllegalArgumentException, AccountException {
		// Passes a null session id to the four-argument overload.
		return resetPassword( mobile, encryptedPassword,  verifyCode,null);
	}
	
	/**
     * 
     * 重置密码接口
     * 
     * @param mobile 以传输机密模式加密后的手机
     * @param encryptedPassword 以传输机密模式加密后的密码
     * @param verifyCode 短信验证码
     * @param sessionId 会话Id
     * @return 重置密码是否成功
     * @throws AccountException
     */
    public boolean resetPassword(String mobile, String encryptedPassword, String verifyCode, String sessionId) throws IllegalArgumentException, AccountException {
		// Delegates to the proxy, which setUCManagerProxy can replace.
		return getUCManagerProxy().resetPassword(mobile, encryptedPassword, verifyCode, sessionId);
	}
    
    /**
	 * 初始化贯穿框架的HTTP请求控制，比如Security请求准备处理器\安全错误处理器\mac值计算设置等
	 */
	@Deprecated
	public void initSecurityDelegate() {
		
		// Both handlers are created lazily, so repeated calls reuse the same instances;
		// addErrorHandler is still called on every invocation.
		initBeforeSendHandler();
		initErrorHandler();
		
		//设置uc的mac验证
		SecurityDelegate.getInstance().setCalculateMACContent(this);
		//设置请求发送前处理器
		SecurityDelegate.getInstance().setFinalBeforeSendHandler(beforeSendHandler);
		//设置错误处理器
		SecurityDelegate.getInstance().addErrorHandler(errorHandler);
		
		LogHandler.i("UCManager", "initSecurityDelegate success === ");
	}
	
	 
    /**
     * Carries over the HTTP status and the server's extra error information so callers can read
     * the server's error codes.
     */
    static AccountException toAccountException(ResourceException e) {
        return new AccountException(e.getStatus(),e.getExtraErrorInfo());
    }
	
	/**
	 * 启动单点登录操作 
	 * 
	 * <br>详见{@link UCManager#setSso(boolean)}
	 * 
	 * @param context 上下文引用
	 * @param ssoLoginCallback 单点登录回调接口
	 * @return 是否成功调用登录页面
	 */
	@Deprecated
	public boolean startSSOLogin(Context context,ILoginCallback ssoLoginCallback) {
		// Passes a null organization, so no org_name extra is put on the login intent.
		return startSSOLogin(context, null, ssoLoginCallback);
	}
	/**
	 * 启动单点登录操作 
	 * <br>详见{@link UCManager#setSso(boolean)}
	 * @param context 上下文引用
	 * @param orgName 组织的名称
	 * @param ssoLoginCallback 单点登录回调接口
	 * @return 是否成功调用登录页面
	 */
	@Deprecated
	public boolean startSSOLogin(Context context,String orgName,ILoginCallback ssoLoginCallback) {
		// setSso(true) also swaps the user store to the content provider and reloads currentUser
		// before anything else here runs.
		boolean isSSOInstall = setSso(true);
        
		if (isSSOInstall) {
			// A null callback unregisters the previous receivers instead of registering new ones.
			if (ssoLoginCallback == null) {
				if (loginSuccessReceiver != null) {
					context.unregisterReceiver(loginSuccessReceiver);
				}
				if (loginFailReceiver != null) {
					context.unregisterReceiver(loginFailReceiver);
				}
				if (loginCancelReceiver != null) {
					context.unregisterReceiver(loginCancelReceiver);
				}
			} else {
				// Receivers are reused across calls; each gets the new callback before being
				// registered for its broadcast action.
				if (loginSuccessReceiver == null) {
					loginSuccessReceiver = new LoginSuccessReceiver();
				}
				loginSuccessReceiver.setCallback(ssoLoginCallback);
		        context.registerReceiver(loginSuccessReceiver, new IntentFilter("com.nd.smartcan.account.login.success"));
		        if (loginFailReceiver == null) {
		        	loginFailReceiver = new LoginFailReceiver();
				}
		        loginFailReceiver.setCallback(ssoLoginCallback);
		        context.registerReceiver(loginFailReceiver, new IntentFilter("com.nd.smartcan.account.login.failed"));
		        if (loginCancelReceiver == null) {
		        	loginCancelReceiver = new LoginCancelReceiver();
				}
		        loginCancelReceiver.setCallback(ssoLoginCallback);
		        context.registerReceiver(loginCancelReceiver, new IntentFilter("com.nd.smartcan.account.login.cancel"));
			}
			
			// Reloads from the SSO store; if a user is already there, success is reported at once
			// without opening the login screen.
			initCurrentUserFromDBIfExisted();
			CurrentUser currentUser = getCurrentUser();
			
			if(currentUser != null){
				if (ssoLoginCallback != null) {
					ssoLoginCallback.onLoginSuccess(currentUser);
				}
			} else {
				// Otherwise the login screen is opened by intent, passing org_name only when
				// given; the outcome arrives through the registered receivers.
				Intent intent = new Intent("com.nd.maf.login");
				if (!TextUtils.isEmpty(orgName)) {
					intent.putExtra("org_name", orgName);
				}
				context.startActivity(intent);
			}
		} else {
			// False means the SSO app is not installed and nothing was registered or started.
			return false;
		}
		return true;
	}
	
	/**
     * 注销登录广播接收器
     *
     * @param context 上下文
     */
	@Deprecated
	public void onDestory(Context context){
		// Only receivers created by startSSOLogin are unregistered; null ones are skipped.
		if (loginSuccessReceiver != null)
			context.unregisterReceiver(loginSuccessReceiver);
		if (loginFailReceiver != null)
			context.unregisterReceiver(loginFailReceiver);
		if (loginCancelReceiver != null)
			context.unregisterReceiver(loginCancelReceiver);
	}
	
	/**
	 * 用户退出此方法
	 * 
	 * @param context 上下文引用
	 */
	@Deprecated
	public void logout(Context context) throws AccountException {
		logout(context, true);
	}
	
	/**
	 * 用户注销，如果注销失败，会抛{@link AccountException}异常
	 * 
	 * @param context
	 */
	@Deprecated
	public void logout(Context context, boolean isSendBroadcast) throws AccountException{
		// Does nothing when no user is logged in.
		if(currentUser != null){
			// The token is revoked by a DELETE on its access-token path.
			String uri = "${UCBaseUrl}tokens/"
					+ currentUser.getMacToken().getAccessToken();
			ClientResource resource = new ClientResource(uri);
			try {
				// Local state is cleared only after the server accepts the delete; on failure the
				// user stays logged in and the error is thrown as AccountException.
				resource.delete();
				//退出第三方平台
	    		logoutThirdPlatform(currentUser.getTPLoginInfo());
				clearLogin( isSendBroadcast);
				UCDaoFactory.getInstance().withSynchronized(false);
			} catch (ResourceException e) {
				UcExceptionReporterHelper.reportException(resource.getTraceId(),e);
				Logger.w("UCManager", e.getMessage());
				throw toAccountException(e);
			}
		}
	}

    /**
     * Clears local state first and revokes the token in the background, so the user is logged out
     * locally whatever the server answers. No logout broadcast is sent.
     */
    public void logoutForce() {
        if(currentUser != null){
            // Captured now because clearLogin sets currentUser to null on the next steps.
            String apiUri = "${UCBaseUrl}tokens/" + currentUser.getMacToken().getAccessToken();
            IThirdPlatformLoginInfo loginInfo = currentUser.getTPLoginInfo();
            clearLogin(false);
            UCDaoFactory.getInstance().withSynchronized(false);
            new DeleteThirdLoginTask(this,loginInfo).executeOnExecutor(ExecutorsHelper.instance().getNetworkExecutor(), apiUri);
        }
    }

    @Deprecated
    public void clearLogin() {
		clearLogin(true);
	}
	/**
	 * 清除登录用户信息 清除用户相关信息，需要时发送退出广播
	 * 
	 */
	@Deprecated
	public void clearLogin(boolean isSendBroadcast){
		// The stored record is deleted by id before the in-memory user is dropped, because
		// getCurrentUserId reads currentUser.
		if(currentUser != null){
		    deleteUserFromDB(getCurrentUserId());
		    if(isSendBroadcast){
		    	// Sent while currentUser is still set, so the broadcast carries the user being
		    	// logged out.
		    	sendLogoutBroadcast(AppContextUtils.getContext());
		    }
		}
		// Memory is cleared even when no user was set.
		clearLoginState();
	}
	
	void logoutThirdPlatform(IThirdPlatformLoginInfo loginInfo) {
		// Needs both the stored third-party info and a live handler; when the handler field is
		// null the platform logout is skipped.
		if(loginInfo != null && thirdPlatformAuth != null) {
			thirdPlatformAuth.doLogoutSync(AppContextUtils.getContext(), loginInfo);
		}
	}
	
	/**
	 * 清除登录内存状态
	 * 
	 */
	@Deprecated
	public void clearLoginState(){
		currentUser = null;
	}
	
	private void sendLogoutBroadcast(Context context) {
	       Intent intent = new Intent();
	        intent.setAction("com.nd.smartcan.account.logout.success");
	        intent.putExtra("current_user",UCManager.getInstance().getCurrentUser()); 
	        Logger.d("UCManager"," send broadcast login success ");
	        context.sendBroadcast(intent);
	}
	
	/**
	 * 
	 * 验证token是否有效 
	 * 
	 */
	@Deprecated
	public boolean validateToken(String refreshToken) throws AccountException {
		
		boolean valid = false;
		
		// Returns false instead of throwing when there is nothing to validate.
		if(refreshToken == null || currentUser == null || currentUser.getMacToken() == null){
			return valid;
		}
		
		String uri = "${UCBaseUrl}tokens/"
				+ refreshToken
				+ "/actions/valid";
		ClientResource resource = new ClientResource(uri);
		
		// The automatic before-send header is turned off; the MAC travels in the request body
		// instead.
		resource.setUseBeforeSend(false);
		
		String baseUrl = (String) GlobalHttpConfig
				.getArgument("UCBaseUrl");
		// This nonce uses the stored server time directly, without adding the time since login
		// that getMACContent adds; eight random characters follow the colon.
		String nonce = currentUser.getMacToken().getCurrentTime().getTime() + ":"
				+ UCUtil.generateMixRandomCode(8);
		String authority = Uri.parse(baseUrl).getAuthority();
		// The plaintext uses the MAC layout nonce, method, URI, host, each ending in a newline;
		// here the URI is the base URL and the host is its authority.
		String plainText = nonce + "\n" + "POST" + "\n" + baseUrl + "\n"
				+ authority + "\n";
		String mac = hmacSha256(plainText, getCurrentUser().getMacToken()
				.getMacKey());
		String postJsonData = String
				.format("{\"mac\":\"%s\",\"nonce\":\"%s\",\"http_method\":\"%s\",\"request_uri\":\"%s\",\"host\":\"%s\"}",
						mac, nonce, "POST", baseUrl, authority);
		// Any non-error response means valid; server errors are thrown as AccountException rather
		// than returned as false.
		try {
			resource.post(postJsonData);
			valid = true;
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(),e);
			Logger.w("UCManager", e.getMessage());
			throw toAccountException(e);
		}
		
		return valid;
	}
	/**
	 * 
	 * 刷新 token，目前AccessToken
	 * 
	 */
	@Deprecated
	public boolean refreshToken(String refreshToken) throws AccountException {
		// The argument is ignored; the refresh token stored on the current user is used.
		return refreshToken();
	}
	
	/**
	 * 
	 * 刷新 token，目前AccessToken
	 * 
	 */
	public boolean refreshToken() throws AccountException {
		// In the main process, exchanges the stored refresh token for a new MacToken under
		// tokenLock and persists it. A caller that finds the lock held waits until the holder
		// finishes and then returns false without refreshing again. Other processes ask the
		// service to refresh and wait up to ten seconds.
		boolean updateResult = false;
		Logger.w("UCManager", "刷新accessToken start");
		if(mainProcess){
			// Returns false when there is no user, no token or no refresh token.
			if (getCurrentUser() == null || getCurrentUser().getMacToken() == null 
					|| TextUtils.isEmpty(getCurrentUser().getMacToken().getRefreshToken())) {
				
				Logger.w("UCManager", "刷新accessToken end");
				return updateResult;
			}
			
			// tryLock lets one thread do the network refresh at a time; the lock is reentrant, so
			// a thread already holding it would also get in.
			if (tokenLock.tryLock()) {
				Logger.w("UCManager", "Token写锁定");
				try {
					String refreshToken = getCurrentUser().getMacToken()
							.getRefreshToken();
					String uri = "${UCBaseUrl}tokens/"
							+ refreshToken
							+ "/actions/refresh?persist=1";
					ClientResource resource = new ClientResource(uri);
					
					// Sent without the before-send auth header; the refresh token in the path
					// identifies the session.
					resource.setUseBeforeSend(false);
					
					UCUtil.addUcColl(resource);
					try {
						// 用refreshToken换取新的token
						LoginResult loginResult = resource.post(null,
								new LoginResult.LoginResultConverter());
						// A new MacToken replaces the old one; userId, login time and the other
						// fields of currentUser are left as they were.
						MacToken macToken = new MacToken();
						macToken.setAccessToken(loginResult.getAccessToken());
						macToken.setRefreshToken(loginResult.getRefreshToken());
						macToken.setExpireAt(loginResult.getExpireAt());
						macToken.setMacKey(loginResult.getMacKey());
						macToken.setMacAlgorithm(loginResult.getMacAlgorithm());
						macToken.setCurrentTime(loginResult.getServerTime());
						currentUser.setMacToken(macToken);
						// Persisted before the old refresh token is deleted, so the new token is
						// stored even if that delete fails.
						saveUserToDB(currentUser, true);
						updateResult = true;

						// deleteRefreshToken catches its own errors, so this call cannot turn the
						// successful refresh into a failure.
						deleteRefreshToken(refreshToken);
						Logger.w("UCManager", "刷新accessToken end");
						return updateResult;
					} catch (ResourceException e) {
						UcExceptionReporterHelper.reportException(resource.getTraceId(),e);
						Logger.w("UCManager", "refreshToken error:" + e.getMessage());
						throw toAccountException(e);
					}
				} finally {
					Logger.w("UCManager", "Token写解锁");
					tokenLock.unlock();
				}
			} else {
				// Locking and unlocking blocks until the running refresh ends, so this caller
				// returns only after the other thread has updated the token or failed.
				Logger.w("UCManager", "token正在刷新中，忽略本次调用");
				tokenLock.lock();
				tokenLock.unlock();
			}
		}else{
			Logger.w("UCManager", "非主进程通过服务刷新accessToken ");
			CountDownLatch countDown = new CountDownLatch(1);
			// The callback counts the latch down when the service replies.
			UcServiceClient.refreshToken(new CountDownCallbackOne(this,countDown));
			try {
				// Waits at most ten seconds; a timeout is not reported and execution simply
				// continues.
				countDown.await(10, TimeUnit.SECONDS);
			}catch (InterruptedException e) {
				Logger.w("UCManager","UcServiceClient.refreshToken： "+e.getMessage());
			}
			Logger.d("UCManager", "非主进程通过服务刷新accessToken 结束 ");
		}
		Logger.w("UCManager", "刷新accessToken end");
		return updateResult;
	}
	
	/**
	 * 删除已使用过的refreshToken，失败时不影响使用
	 */
	private void deleteRefreshToken(String refreshToken){
		//删除refreshToken接口
		String uri = "${UCBaseUrl}refresh_tokens/${refresh_token}";
		ClientResource resource = new ClientResource(uri);
		resource.setUseBeforeSend(false);
		try{
			resource.setRetryAttempts(1);
			resource.bindArgument("refresh_token", refreshToken);
			resource.delete();
		}catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(),e);
			Logger.w("UCManager", "删除RefreshToken失败，不影响使用" + e.getMessage());
		}
	}
	
	/**
	 * 
	 * 已废弃，始终返回null
	 * 
	 */
	@Deprecated
	public String getCheckCodeImageUrl() {
		return null;
	}
	
	/**
	 * 
	 * 请求发送 手机验证码
	 * 
	 */
	public boolean sendSMSCodeToUser(String mobile, SMSOpType smsOpType) throws IllegalArgumentException, AccountException  {
		return sendSMSCodeToUser(mobile, null, smsOpType);
	}
	
	/**
     * 
     * 请求发送 手机验证码
     * @param countryCode 国家代码
     */
    public boolean sendSMSCodeToUser(String mobile, String countryCode,SMSOpType smsOpType) throws IllegalArgumentException, AccountException  {
        return sendSMSCodeToUser(mobile, countryCode,smsOpType,null);
    }
	
	/**
     * 
     * 请求发送 手机验证码
     * 
     */
    public boolean sendSMSCodeToUser(String mobile, SMSOpType smsOpType, String sessionId) throws IllegalArgumentException, AccountException  {
        return sendSMSCodeToUser(mobile, null,smsOpType,sessionId);
    }
	
	/**
     * 
     * 请求发送 手机验证码
     * 
     */
    public boolean sendSMSCodeToUser(String mobile, String countryCode, SMSOpType smsOpType, String sessionId) throws AccountException  {
    	// Empty strings are passed for greyCode and both language values.
    	return sendSMSCodeToUser( mobile,  countryCode,  smsOpType,  sessionId, "","","");
    }

	/**
	 * 
	 * 请求发送 手机验证码
	 * @param greyCode 灰度标识
	 */
	public boolean sendSMSCodeToUser(String mobile, String countryCode, SMSOpType smsOpType, String sessionId,String greyCode,String lang,String chineseLang) throws AccountException  {
		
		// Every SMS overload ends here in the proxy.
		return getUCManagerProxy().sendSMSCodeToUser(mobile, countryCode,smsOpType,sessionId,greyCode,lang,chineseLang);
	}
	
	
	/**
	 * 
	 * 通过手机注册用户，如果注册失败，会抛{@link AccountException}异常。注册成功会返回{@link User}对象。
	 * 
	 */
	@Deprecated
    public User registeUser(String mobile, String encryptedPassword, String mobileCode)
			throws IllegalArgumentException, AccountException {
        return registerUser(mobile, encryptedPassword, mobileCode);
	}
	
	/**
	 * 
	 * 通过手机注册用户，如果注册失败，会抛{@link AccountException}异常。注册成功会返回{@link User}对象。
	 * 
	 */
	public User registerUser(String mobile, String encryptedPassword, String mobileCode)
			throws IllegalArgumentException, AccountException {
        // No organization or realm is sent.
        return registerUser(mobile, encryptedPassword, mobileCode,null,null);
	}
	/**
	 * 
	 * 通过手机注册用户，包含注册单位，如果注册失败，会抛{@link AccountException}异常。注册成功会返回{@link User}对象。
	 * 
	 */
	@Deprecated
    public User registeUser(String mobile, String encryptedPassword, String mobileCode, String orgName, String realm)
			throws IllegalArgumentException, AccountException {
        return registerUser(mobile, encryptedPassword, mobileCode,orgName,realm);
	}
	
	/**
	 * 
	 * 通过手机注册用户，包含注册单位，如果注册失败，会抛{@link AccountException}异常。注册成功会返回{@link User}对象。
	 * 
     * @param mobile 手机号
     * @param encryptedPassword 加密后的密码
     * @param mobileCode 验证码
     * @param orgName 组织名称
     * @param realm 单位Realm
	 */
	public User registerUser(String mobile, String encryptedPassword, String mobileCode, String orgName, String realm)
			throws IllegalArgumentException, AccountException {
	    
	    // nodeId 0 means buildRegisterParams leaves node_id out.
	    return registerUser( mobile,  encryptedPassword,  mobileCode,  orgName,  realm, null,null, 0L);
	}
	
    /**
	 * 
	 * 通过手机注册用户，包含注册单位，如果注册失败，会抛{@link AccountException}异常。注册成功会返回{@link User}对象。
	 * 
     * @param mobile 手机号
     * @param encryptedPassword 加密后的密码
     * @param mobileCode 验证码
     * @param orgName 组织名称
     * @param realm 单位Realm
     * @param userName 用户名
     * @param nick 昵称
	 */
	public User registerUser(String mobile, String encryptedPassword, String mobileCode, String orgName, String realm, 
	        String userName, String nick, long nodeId) throws IllegalArgumentException, AccountException {
       
        return registerUser( mobile,  encryptedPassword,  mobileCode,  orgName,  realm,  userName,  nick,  nodeId,null);
	}

	/**
	 * 
	 * 通过手机注册用户，包含注册单位，如果注册失败，会抛{@link AccountException}异常。注册成功会返回{@link User}对象。
	 * 
     * @param mobile 手机号
     * @param encryptedPassword 加密后的密码
     * @param mobileCode 验证码
     * @param orgName 组织名称
     * @param realm 单位Realm
     * @param userName 用户名
     * @param nick 昵称
     * @param countryCode 国家代码
	 */
	public User registerUser(String mobile, String encryptedPassword, String mobileCode, String orgName, String realm, 
	        String userName, String nick, long nodeId, String countryCode) throws IllegalArgumentException, AccountException {
		
	    // Only mobile, password and code are required; the other fields are optional.
	    if (mobile == null || encryptedPassword == null || mobileCode == null) {
			throw new IllegalArgumentException();
		}

		// The proxy's encrypt is applied to the given password before it goes into the map.
		Map<String, Object> registerParams = buildRegisterParams(mobile, getUCManagerProxy().encrypt(encryptedPassword),
				mobileCode, orgName, realm, userName, nick, nodeId, countryCode);

		return registerUser(registerParams);
	}

	/**
	 * Required fields are always present; optional strings are added only when non-empty and
	 * node_id only when positive. For example, orgName "" and nodeId 0 give a map holding just
	 * mobile, password and mobile_code.
	 */
	@NonNull
	private Map<String, Object> buildRegisterParams(String mobile, String encryptedPassword, String mobileCode,
	                                                String orgName, String realm, String userName, String nick,
	                                                long nodeId, String countryCode) {
		Map<String,Object> params = new HashMap<String, Object>();
        params.put("mobile", mobile);
        params.put("password", encryptedPassword);
        params.put("mobile_code", mobileCode);

		if (!TextUtils.isEmpty(orgName)){
			params.put("org_name", orgName);
		}
        if(!TextUtils.isEmpty(realm)){
        	params.put("realm", realm);
        }
        if (!TextUtils.isEmpty(userName)){
			params.put("user_name", userName);
        }
		if (!TextUtils.isEmpty(nick)){
			params.put("nick_name", nick);
		}
        
        if (nodeId > 0) {
        	params.put("node_id", nodeId);
        }
        
        if(!TextUtils.isEmpty(countryCode)){
        	params.put("country_code", countryCode);
        }
		return params;
	}

    /**
     * 
     * 通过参数Map注册用户，如果注册失败，会抛{@link AccountException}异常。注册成功会返回{@link User}对象。
     * 
     */
	public User registerUser(Map<String,Object> params) throws IllegalArgumentException, AccountException {
        
        return  getUCManagerProxy().registerUser(params);
    }
	
	
	/**
	 * 注册并登录用户，用户登录信息会保存。
	 */
	public void registerUserByMobile(Map<String,Object> params) throws IllegalArgumentException, AccountException{
		// Empty session id and key: no session_id is added and decryptLoginResult leaves the
		// result unchanged.
		doRegisterUserByMobile(params, "", "");
	}
	
	/**
	 * Registers through the proxy, parses the response as a login result, decrypts it with
	 * encryptKey when one is given and saves the new user as current. Decryption errors are logged
	 * and the result is still handed to handleLoginResult.
	 */
	private void doRegisterUserByMobile(Map<String,Object> params,String sessionId,String encryptKey)throws IllegalArgumentException, AccountException{
		
		if (!TextUtils.isEmpty(sessionId)) {
			// Writes into the caller's map.
			params.put("session_id", sessionId);
		}
		String result = getUCManagerProxy().registerUserByMobile(params);
		//login after success registered
		LoginResult loginResult = (LoginResult) new LoginResult.LoginResultConverter().toObject(result);
    	
    	try {
			decryptLoginResult(loginResult, encryptKey);
		} catch ( NoSuchAlgorithmException | InvalidKeyException
				| NoSuchPaddingException | InvalidKeySpecException
				| BadPaddingException | IllegalBlockSizeException e) {
			Logger.w("UCManager", "registerUserByMobile:"  + e.getMessage());
		}
    	
		handleLoginResult(loginResult, null, null);
	} 
	
	/**
	 * 
	 * 通过手机注册并登录用户
	 * 
	 */
	public void registerUserByMobile(String mobile, String password,String verifyCode,String orgName,String realm,String nick,String rnick,long nodeId,String countryCode) throws IllegalArgumentException, AccountException {
		
		if (mobile == null || password == null || verifyCode == null) {
			throw new IllegalArgumentException();
		}
		
		// nick and rnick fill the userName and nick positions of buildRegisterParams, so they are
		// sent as user_name and nick_name.
		Map<String,Object> params = buildRegisterParams(mobile, getUCManagerProxy().encrypt(password), verifyCode, orgName, realm, nick, rnick, nodeId, countryCode);
		
		registerUserByMobile(params);
	}
	
	/***
	 * 
	 * @param secSessionId 一次性密钥
	 */
	public void registerUserByMobile(String mobile, String password,String verifyCode,String orgName,String realm,String nick,String rnick,long nodeId,String countryCode,String sessionId,String secSessionId) throws IllegalArgumentException, AccountException {
		
		if (mobile == null || password == null || verifyCode == null) {
			throw new IllegalArgumentException();
		}
		
		// The mobile and the proxy-encrypted password are DES-encrypted with the one-time key; the
		// same key later decrypts the login result.
		Map<String,Object> params = buildRegisterParams(
				DesUtil.encryptNoException(secSessionId, mobile),
				DesUtil.encryptNoException(secSessionId, getUCManagerProxy().encrypt(password)), 
				verifyCode, orgName, realm, nick, rnick, nodeId, countryCode);
		
		doRegisterUserByMobile(params,sessionId,secSessionId);
	}
	
	
	/**
	 * 
	 * 根据关键字查询User
	 * 
	 */
	public List<User> searchUser(String key, int offset, int limit) throws DaoException {
		// Paging arguments go straight to the user DAO.
		return UCDaoFactory.getInstance().newUserDao().search(key, offset, limit);
	}
	
	/**
	 * 获取当前用户信息(可能为空)
	 * 
	 * @return {@link CurrentUser} 当前登录用户
	 */
	public CurrentUser getCurrentUser() {
		// In non-main processes this first pulls the user from the service, so calling the getter
		// can change currentUser.
		syncUserFromServiceProcess();
		return currentUser;
	}
	
	public long getCurrentUserId(){
		CurrentUser currentUser = getCurrentUser();
		// 0 means no user is logged in.
		return currentUser != null ? currentUser.getUserId() : 0;
	}
	
	/**
	 * 请使用:  {@link #setCurrentUser(long uid)}。<br>
	 * 设置当前Token拥有者
	 * 
	 * @param currentUser
	 */
	@Deprecated
	public void setCurrentUser(CurrentUser currentUser) {
		// Memory only; nothing is saved to the store.
		this.currentUser = currentUser;
	}
	
    /**
     * Returns JSON with access_token, mac and nonce for the given request, or null when there is
     * no user or token. The isAppend flag is not read.
     */
    @Override
    public String getMACContent(IRequestDelegate delegate,boolean isAppend) {
    	
    	// Refreshes memory from the SSO store in the main process, or from the service in other
    	// processes, before signing, so a newer token held there is picked up.
    	syncUserFromDB();
    	
    	syncUserFromServiceProcess();
    	
    	CurrentUser currentUser = getCurrentUser();

        String macContent = null;
        if (currentUser != null && currentUser.getMacToken() != null) {
            String accessToken = currentUser.getMacToken().getAccessToken();
            String host = delegate.getHost();
            String uri = delegate.getURI();
            String httpMethod = UCUtil.methodToString(delegate.getMethod());
            // nonce时间 = 登录后经过的时间 + 登录时的服务器时间
            long loginTime = currentUser.getLoginTime();
            long currentTime = SystemClock.elapsedRealtime();
            // The nonce time estimates the current server time: a login at elapsed 1,000,000 ms,
            // now 1,060,000 ms and stored server time 5,000,000 ms give 5,060,000, then a colon
            // and eight random characters.
            String nonce = currentTime - loginTime + currentUser.getMacToken().getCurrentTime().getTime() + ":" + UCUtil.generateMixRandomCode(8);
            String mac = signWithMac(host, uri, httpMethod, nonce, currentUser.getMacToken()
                    .getMacKey());
            
            macContent = String
                    .format("{\"access_token\":\"%s\",\"mac\":\"%s\",\"nonce\":\"%s\"}",
                            accessToken, mac, nonce);
        }
        return macContent;
    }
	
    /**
     * The plaintext is nonce, method, request URI and host, each followed by a newline, e.g.
     * "123:abcd1234\nGET\n/users/5\napi.host\n". The Base64 HMAC-SHA256 of it under the MAC key is
     * the mac value.
     */
    protected String signWithMac(String host, String uri, String httpMethod, String nonce, String macKey)
    {
    	String method = httpMethod;
    	String path = uri;
        String plainText = nonce + "\n" + method + "\n" + path + "\n" + host + "\n";
        return UCManager.hmacSha256(plainText, macKey);
    }
	
    /**
     * Runs only with SSO on in the main process. A stored user replaces memory when memory is
     * empty, or when both tokens exist and their server times differ, which is how a token
     * refreshed elsewhere is detected. An empty store never clears memory.
     */
    private void syncUserFromDB() {
    	if(sso && mainProcess) {
    		CurrentUser user = currentUserDao.get();
    		
    		if (user == null) {
    			// do nothing
    		} else if (getCurrentUser() == null) {
    			// as init
    			setCurrentUser(user);
    		} else if (user.getMacToken() != null && getCurrentUser().getMacToken() != null && user.getMacToken().getCurrentTime().getTime() != getCurrentUser().getMacToken().getCurrentTime().getTime()) {
    			// update
    			setCurrentUser(user);
    		}
    	}
    }
    
    /**
     * Same replacement rules as syncUserFromDB, but against the service client in non-main
     * processes; a null from the service keeps this process's user.
     */
    private void syncUserFromServiceProcess() {
    	if (!mainProcess) {
	    	//非主进程的情况下，使用服务进行操作和查询
			CurrentUser user = UcServiceClient.getCurrentUser();
    		
    		if (user == null) {
    			//服务进程的token为空时，使用本进程token
    		} else if (currentUser == null) {
    			// as init
    			currentUser = user;
    		} else if (user.getMacToken() != null && currentUser.getMacToken() != null && user.getMacToken().getCurrentTime().getTime() != currentUser.getMacToken().getCurrentTime().getTime()) {
    			// update
    			currentUser = user;
    		}
    	}
    }
    
	/**
	 * Re-anchors the nonce clock: stores the server's current time and resets loginTime to now, so
	 * later nonces add elapsed time from this moment. It shares tokenLock with refreshToken, so a
	 * running refresh makes this call wait and return false.
	 */
	public boolean updateServerTime() throws AccountException {
		boolean updateResult = false;
		Logger.w("UCManager", "更新服务器时间 start");
		if(mainProcess){
			
			if (getCurrentUser() == null) {
				return updateResult;
			}
			
			if (tokenLock.tryLock()) {
				Logger.w("UCManager", "Token写锁定");
				try {		
					String uri = "${UCBaseUrl}server/time";
					ClientResource resource = new ClientResource(uri);
					
					resource.setUseBeforeSend(false);
					
					try {
						// 获取服务器时间
						Date currentTime = resource.get(new GetServerTimeResult.GetServerTimeConverter());
						// Checked again because currentUser may have been cleared while the
						// request ran.
						if (currentUser != null && currentUser.getMacToken() != null) {
							currentUser.getMacToken().setCurrentTime(currentTime);
							// Time and loginTime change together; otherwise the nonce would add
							// the old elapsed offset to the new server time.
							currentUser.setLoginTime(SystemClock.elapsedRealtime());
							saveUserToDB(currentUser, true);
						}
						// Counts as success even when the user was gone and nothing was saved.
						updateResult = true;

						return updateResult;
					} catch (ResourceException e) {
						UcExceptionReporterHelper.reportException(resource.getTraceId(),e);
						Logger.w("UCManager", e.getMessage());
						throw toAccountException(e);
					}
				} finally {
					Logger.w("UCManager", "Token写解锁");
					tokenLock.unlock();
				}
			} else {
				Logger.w("UCManager", "更新服务器时间中，忽略本次调用");
				// Blocks until the holder releases the lock, then returns false.
				tokenLock.lock();
				tokenLock.unlock();
			}
		}else{
			Logger.w("UCManager", "非主进程通过服务更新服务器时间");
			CountDownLatch countDown = new CountDownLatch(1);
			UcServiceClient.updateServerTime(new CountDownCallbackTwo(this,countDown));
			try {
				// Waits at most ten seconds for the service; a timeout goes unreported.
				countDown.await(10, TimeUnit.SECONDS);
			}catch (InterruptedException e) {
				Logger.w("UCManager","UcServiceClient.updateServerTime： "+e.getMessage());
			}
			Logger.d("UCManager", "非主进程通过服务更新服务器时间 结束 ");
		}
		Logger.w("UCManager", "更新服务器时间 end");
		return updateResult;
	}
	
	/**
	 * 根据userId同步获取用户对象
	 * 
	 * @param userId 用户id
	 * @return 用户对象
	 */
    public User getUserById(long userId,String orgName) throws DaoException {
    	return getUserById(userId, orgName, false);
    }
	
    public User getUserById(long userId,String orgName,boolean remote) throws DaoException {
        // The remote flag is passed to the DAO unchanged.
        return UCDaoFactory.getInstance().newUserDao().get(userId,orgName,remote);
    }
	
    /**
     * Turns the MAC JSON into an Authorization value of the form ' MAC
     * id="token",nonce="n",mac="m"' with a leading space; returns null when there is no user or
     * the JSON cannot be parsed.
     */
    String  buildAuthorizationHeader(IRequestDelegate delegate) {
           String headerValue = null;
            String macContent = getMACContent(delegate,false);
            if (!TextUtils.isEmpty(macContent)) {
                try {
                    JSONObject jsonObject = new JSONObject(macContent);
                    String accessToken = jsonObject.getString("access_token");
                    String mac = jsonObject.getString("mac");
                    String nonce = jsonObject.getString("nonce");
                    headerValue = " MAC id=\"" + accessToken
                            + "\",nonce=\"" + nonce + "\",mac=\"" + mac
                            + "\"";
                } catch (JSONException e) {
                	Logger.w("UCManager","getMACContent:" + e.getMessage());
                }
            }
            return headerValue;
    }
    
    /**
     * Created once and reused by later initSecurityDelegate calls.
     */
    private void initBeforeSendHandler() {
		if(beforeSendHandler == null)
			 beforeSendHandler = new AuthHeaderHandler(this);
	}

	/**
	 * Scans every header case-insensitively; with several User-Agent headers the last one wins,
	 * and none or a null list gives an empty string.
	 */
	String getUserAgent(List<Header> headersList) {
        String userAgent = "";
        if(headersList == null){
            return userAgent;
        }

        for(Header header : headersList){
            String name = header.getName();
            if(StringUtils.equalsIgnoreCase(name, "User-Agent")){
                userAgent = header.getValue();
            }
        }
        return userAgent;
    }
    
    
	/**
	 * Created once and reused, like the before-send handler.
	 */
	private void initErrorHandler() {
		if (errorHandler == null) {
			errorHandler = new UcErrorHandler(this);
		}
	}
	
	/**
	 * Logs the user out locally with a logout broadcast, then runs the listener; listener
	 * exceptions are logged and not rethrown, and the listener's run time is logged.
	 */
	final void onInvalidToken() {
       	clearLogin();
        
        if (invalidTokenListener != null) {
        	Logger.d("UCManager", "onInvalidToken start");
            long start = System.currentTimeMillis();
        	
        	try {
        		invalidTokenListener.onInvalidToken();
        	} catch (Exception e) {
        		Logger.e("UCManager","onInvalidToken error" + e.getMessage());
        	}
        	Logger.d("UCManager", "onInvalidToken end, time=" + (System.currentTimeMillis() - start) 
        			+ "ms");
        }
	}
	
	/**
	 * True when at least one activity resolves the given action with the default-only match flag.
	 */
	private static boolean isAppInstalled(Context context, String action) {
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
	
	/**
	 * Any failure, including a null key, is logged and yields an empty string instead of an
	 * exception. getBytes uses the platform default charset, and Base64.DEFAULT ends with a
	 * newline that trim removes.
	 */
	private static String hmacSha256(String msg, String key) {
		String ret = "";
	    try {

	        SecretKey secret = new SecretKeySpec(key.getBytes(), "HmacSHA256");
	        Mac mac = Mac.getInstance(secret.getAlgorithm());
	        mac.init(secret);
	        byte[] digest = mac.doFinal(msg.getBytes());
	        String temp = Base64.encodeToString(digest, Base64.DEFAULT);
	        ret = temp.trim();
	    } catch (Exception ex) {
	    	Logger.w("UCManager", ex.getMessage());
	    }
	    return ret;
	}
	
	@Deprecated
	public void saveUserToDB(CurrentUser user, boolean synchronize) {
		// Non-main processes never write; their user comes from the service.
		if (user != null && mainProcess) {
			currentUserDao.save(user);
		}
	}
	
	private void deleteUserFromDB(long userId) {
		//判断当前进程
		if (mainProcess) {
			currentUserDao.delete(userId);
		}
	}
	
	@Deprecated
	public void initCurrentUserFromDBIfExisted() {
		// Replaces memory with whatever the store holds, including null.
		if (mainProcess) setCurrentUser(currentUserDao.get());
	}
	
	public void setBaseUrl(String url){
		// Overrides the value bound in the constructor for URIs that use ${UCBaseUrl}.
		GlobalHttpConfig.bindArgument("UCBaseUrl",url);
	}
	
	public void setCSSessionUrl(String url){
		GlobalHttpConfig.bindArgument("CSSessionUrl",url);
	}
	
	public void setCSBaseUrl(String url){
		GlobalHttpConfig.bindArgument("ContentBaseUrl",url);
	}
	@Deprecated
    public void setEnv(UCEnv env) {
		// Each service URL gets its version suffix appended to the environment's root.
		setBaseUrl(MAFUri.getUcServerUrl(env) + "v0.93/");
		setCSSessionUrl(MAFUri.getCsSessionUrl(env) + "v0.1/");
		setCSBaseUrl(MAFUri.getCsBaseUrl(env) + "v0.1/");
	}
	@Deprecated
	public void setUcEnv(UCEnv env){		
		setBaseUrl(MAFUri.getUcServerUrl(env) + "v0.93/");
	}
	@Deprecated
	public void setCsEnv(UCEnv env){	
		setCSSessionUrl(MAFUri.getCsSessionUrl(env) + "v0.1/");
		setCSBaseUrl(MAFUri.getCsBaseUrl(env) + "v0.1/");
	}
	@Deprecated
	public UCEnv getEnv(){
		
		// Matches by substring in a fixed order and returns the first environment whose root URL
		// occurs in the bound value; an unset value or an unknown URL gives null.
		final Object obj = GlobalHttpConfig.getArgument("UCBaseUrl");
		
		if (obj != null) {
			final String url = String.valueOf(obj);
			if (url.contains(MAFUri.getUcServerUrl(UCEnv.Product))) {
				return UCEnv.Product;
			} else if (url.contains(MAFUri.getUcServerUrl(UCEnv.Development))) {
				return UCEnv.Development;
			} else if (url.contains(MAFUri.getUcServerUrl(UCEnv.Test))) {
				return UCEnv.Test;
			} else if (url.contains(MAFUri.getUcServerUrl(UCEnv.QA))) {
				return UCEnv.QA;
			} else if (url.contains(MAFUri.getUcServerUrl(UCEnv.PreProduct))) {
				return UCEnv.PreProduct;
			} else if (url.contains(MAFUri.getUcServerUrl(UCEnv.AWS))) {
				return UCEnv.AWS;
			} else if (url.contains(MAFUri.getUcServerUrl(UCEnv.PartyHome))) {
				return UCEnv.PartyHome;
			}
		}
		return null;
	}

	
	@Deprecated
	public static void releaseInstance() {
		
		// Unbinds the service connection held by a non-main process, then drops the singleton so
		// the next getInstance builds a new one and reruns the constructor's setup.
		if(instance != null){
			if(instance.serviceToken != null){
				UcServiceClient.unbindFromService(instance.serviceToken);
				instance.serviceToken = null;
			}
			instance = null;
		}
	}
	
    /**
     * 获取指定用户的头像URL
     *
     */
    public String getAvatarWithUid(long uid, String size,
            int gradient) {
        UserAvatarDao avatarDao = new UserAvatarDao();
        return avatarDao.getAvatar(uid, size,gradient);
    }
    
    /**
     * 获取生产环境的用户头像
     * @param uid 用户id
     * @return 用户头像的URL
     */
    public String getAvatarWithUidInEnvProduct(long uid, String scale, int gradient) {
        UserAvatarDao avatarDao = new UserAvatarDao();
        return avatarDao.getAvatarInEnvProduct(uid, scale, gradient);
    }

    private final int defaultLimit = 50;
    
    /**
     * At most one listener; onInvalidToken calls it after clearing the login.
     */
    private OnInvalidTokenListener invalidTokenListener = null;

    /**
     * Created lazily by getUCManagerProxy; null means the default implementation is used.
     */
    private UCManagerProxy managerProxy = null;
    
	/**
	 * Set only in non-main processes by the constructor and released by releaseInstance.
	 */
	private UcServiceClient.ServiceToken serviceToken;
    
    @Deprecated
    public void registerInvalidTokenListener(OnInvalidTokenListener listener) {
    	Logger.i("UCManager","注册Token失效监听：" + listener);
		// A null listener is ignored and the old one kept; a new one replaces the old with a
		// warning.
		if (listener != null) {
			if (this.invalidTokenListener != null) {
				Logger.w("UCManager","原Token失效监听被覆盖");
			}
			this.invalidTokenListener = listener;
		} else {
			Logger.w("UCManager","监听不可为空");
		}
    }
    
    public void registerInvalidTokenListener(String registerName, OnInvalidTokenListener listener) {
    	Logger.w("UCManager" ,registerName  + "注册Token失效监听");
    	// The name is only logged and checked for emptiness; it does not select among listeners.
    	if ( TextUtils.isEmpty(registerName)) {
    		Logger.w("UCManager" ,"Token失效监听注册名不能为空，注册失败");
    	} else {
    		registerInvalidTokenListener(listener);
    	}
    }
    
    @Deprecated
    public void unregisterInvalidTokenListener(OnInvalidTokenListener listener) {
    	// Clears whatever listener is set, whichever object is passed.
    	this.invalidTokenListener = null;
    }
    
    public void unregisterInvalidTokenListener(String registerName) {
    	Logger.i("UCManager",registerName + "取消注册Token失效监听");
		if (TextUtils.isEmpty(registerName)) {
			Logger.w("UCManager","Token失效监听注册名不能为空，取消注册失败");
		} else {
			// Clears the single listener regardless of which name registered it.
			this.invalidTokenListener = null;
		}
    }
	
	/**
	   * 获取cs网关域名预解析的hostAgent参数的预存值
	   */
    @Deprecated
    public String getCsDownPreHostAgent() {
      return csDownPreHostAgent;
	}
	
	 /**
	   * 设置cs网关域名预解析的hostAgent参数的预存值
	   * @param callerName 设置的组件名称
	   * @param csDownPreHostAgent 预存值
	   */
    @Deprecated
    public void setCsDownPreHostAgent(String callerName ,String csDownPreHostAgent) {
        // Empty values are ignored and the previous value is kept.
        if (!TextUtils.isEmpty(csDownPreHostAgent)) {
        	Logger.w("UCManager", "setCsDownPreHostAgent who " + callerName + " 值是 " + csDownPreHostAgent);
        	this.csDownPreHostAgent = csDownPreHostAgent;
        }
    }

	public void clearCache() {
		// Each cache DAO has its list and detail caches cleared.
		new OrganizationCacheDao().clearListCache();
		new OrganizationCacheDao().clearDetailCache();

		new OrgNodeCacheDao().clearListCache();
		new OrgNodeCacheDao().clearDetailCache();

		new UserCacheDao().clearListCache();
		new UserCacheDao().clearDetailCache();
	}
	
	@Deprecated
	public void handleThirdPlatformIntent(Activity activity, IThirdLoginParam thirdPlatformLoginParam){
		if(thirdPlatformAuth != null){
			thirdPlatformAuth.handleIntent(activity, thirdPlatformLoginParam);
		}
	}
	@Deprecated
	public IThirdPlatformAuthBase getAuthBase(){
		return  thirdPlatformAuth;
	}
	
    public boolean isGuest() {
    	// A logged-in user ends guest status even while guestMode stays true.
    	return guestMode && getCurrentUser() == null;
    }
	
	public void setGuestMode(boolean guestMode) {
		this.guestMode = guestMode;
	}
	
	public void registerGuestListener(String registerName, OnGuestListener listener) {
		LogHandler.d("UCManager", registerName + " 注册游客模式监听");
    	if (TextUtils.isEmpty(registerName)) {
    		LogHandler.e("UCManager" ,"注册名不可为空，注册失败");
    	} else if (listener == null) {
    		LogHandler.e("UCManager" ,"监听不可为空，注册失败");
    	} else {
    		// The previous listener is replaced, with only a debug log.
    		if (guestListener != null) {
    			LogHandler.d("UCManager", "原游客模式监听被覆盖");
    		}
			this.guestListener = listener;
    	}
    }
	
	public void unregisterGuestListener(String registerName) {
    	LogHandler.d("UCManager", registerName + " 取消注册游客模式监听");
		if (TextUtils.isEmpty(registerName)) {
			LogHandler.e("UCManager","注册名不可为空，取消注册失败");
		} else {
			this.guestListener = null;
		}
	}
	
	/**
	 * 自行实现Login接口进行登录
	 * 
	 * @param registerName
	 * @param login
	 */
	public void setLogin(String registerName, Login login) {
		LogHandler.d("UCManager", registerName + " 设置登录实现");
    	if (TextUtils.isEmpty(registerName)) {
    		LogHandler.e("UCManager" ,"注册名不可为空，设置失败");
    	} else {
    		// A null login is accepted and makes doLogin fall back to DefaultLogin.
    		this.login = login;
    	}
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	@Deprecated
	public boolean isloginThirdPlatform(){
		// True only when the current user carries third-party parameters with a non-empty platform
		// type.
		return getCurrentUser() != null && getCurrentUser().getThirdLoginParam() != null &&!TextUtils.isEmpty(getCurrentUser().getThirdLoginParam().getPlatformType()) ;
	}
	
	@Deprecated
	private IThirdPlatformAuthBase doThirdPlatformAuth(Activity activity,String orgName,long orgNodeId, LoginCallback loginCallback,
			IThirdPlatformAuthBase thirdPlatformAuth) {
		LogHandler.d("UCManager", "ThirdPlatformAuthBase is null : " + (thirdPlatformAuth == null));
		// doAuth receives a handler bound to this manager, orgName, orgNodeId and the callback;
		// parameter errors reach the callback with status -1 and the error code as a string.
		if (thirdPlatformAuth != null) {
			try {

				thirdPlatformAuth.doAuth(activity,
						new ThirdPlatformLoginHandler(this, orgName,orgNodeId,loginCallback));

			} catch (ErrorParamException e) {
				if (loginCallback != null) {
					loginCallback.onFailed(new AccountException(
							new Status(-1), new ExtraErrorInfo(Integer
									.toString(e.getErrCode()), null, null,
									null,null,null)));
				}
			}
		}
		
		return thirdPlatformAuth;
	}
	
	/**
	 * 使用openId/appID/accessToken等第三方数据登录uc
	 * @param orgName 部门名称
	 * @param openId 开放id
	 * @param appId 开发应用id
	 * @param platFormType 源平台
	 * @param accessToken 源平台口令
	 * @param callback 返回使用第三方登录token登录uc结果的回调
	 */
	public void loginThirdPlatform(String orgName, String openId, String appId, String platFormType, String accessToken
			, LoginCallback callback) {
		loginThirdPlatform(orgName, -1L, openId, appId, platFormType, accessToken, callback);
	}

	public void loginThirdPlatform(String orgName,long orgNodeId, String openId, String appId, String platformType, String accessToken
            , LoginCallback callback) {
		// query stays empty when neither an organization name nor a non-negative node id is given;
		// the -1 from the shorter overload leaves node_id out.
		String query = "";
		try{
			JSONObject json = new JSONObject();
			if (!TextUtils.isEmpty(orgName)) {
				json.put("org_name", orgName);
			}
			if (orgNodeId >= 0) {
				json.put("node_id", orgNodeId);
			}
			if (json.length() >= 1) {
				query = json.toString();
			}
		}catch(JSONException e) {
			Logger.w("UCManager","loginThirdPlatform:" + e.getMessage());
		}
		
		loginThirdPlatformToUc(query, openId, appId, platformType, accessToken, callback);
	}
	
	/**
	 * 使用openId/appID/accessToken等第三方数据登录uc
	 * @param query 额外参数，json格式
	 * @param callback 返回使用第三方登录token登录uc结果的回调
	 */
	public void loginThirdPlatformToUc(String query,String openId,String appId,
			String platformType,String accessToken,LoginCallback callback) {
	    // Info and param are kept for the task so the saved user can later carry third-party data.
	    IThirdPlatformLoginInfo info = new ThirdPlatformLoginInfo.LoginInfoBuilder().setUserID(openId).setAccessToken(accessToken).build();
	    IThirdLoginParam param = new ThirdLoginParam.LoginParamBuilder().setAppKey(appId).setPlatFormType(platformType).build();
	    StringBuilder sb = new StringBuilder();
	    // The JSON object is left open so query fields can be appended before it is closed.
	    sb.append(String.format("{\"open_id\":\"%s\",\"app_id\":\"%s\",\"source_plat\":\"%s\",\"third_access_token\":\"%s\"," +
				"\"imei\":\"%s\",\"device_type\":\"android\",\"device_desc\":\"%s\"", 
	            openId, appId, platformType, accessToken,Tools.getUniqueIdentification(AppContextUtils.getContext()),Build.MODEL));
	    if (!TextUtils.isEmpty(query)) {
	        // Splices the extra JSON object's fields in by dropping its outer braces: query
	        // {"org_name":"a"} becomes ,"org_name":"a" before the final brace, so query must be a
	        // JSON object text.
	        sb.append(",").append(query.substring(1, query.length() - 1));
	    }
	    sb.append("}");
	    startThirdLoginTask(null, sb.toString(), callback, info, param);
	}
	
    /**
     * 绑定用户的第三方帐号
     * @param extraParams 其他参数，json格式
     * @param openId
     * @param appId
     * @param platFormType
     * @param accessToken 第三方登录token
     * @param loginCallback UC登录回调
     */
	public void bindThirdPlatformToUc(String extraParams, String openId,String appId,
            String platFormType,String accessToken,LoginCallback loginCallback) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("{\"open_id\":\"%s\",\"app_id\":\"%s\",\"source_plat\":\"%s\",\"third_access_token\":\"%s\""
                , openId, appId, platFormType, accessToken));
        if (!TextUtils.isEmpty(extraParams)) {
            // Same brace-stripping splice as loginThirdPlatformToUc, so extraParams must be a JSON
            // object text.
            sb.append(",").append(extraParams.substring(1, extraParams.length() - 1));
        }
        sb.append("}");
        // Runs on the network executor; the result goes to loginCallback.
        new BindThirdUserTask(this, sb, loginCallback).executeOnExecutor(ExecutorsHelper.instance()
                .getNetworkExecutor());
    }
	
	/**
	 * Asks the proxy for a login result for the given uid and stores it as the current user;
	 * server errors come out as AccountException.
	 */
	public void setCurrentUser(long uid) throws AccountException {
		try {
			Logger.d("UCManager", "切换当前用户, uid=" + uid);
			
			LoginResult loginResult = getUCManagerProxy().setCurrentUser(uid);
			
			// Overwrites the existing CurrentUser object, including its user id, with the new
			// result.
			handleLoginResult(loginResult, null, null);
			
			UCDaoFactory.getInstance().withSynchronized(false);
		} catch (ResourceException e) {
			Logger.w("UCManager", "setCurrentUser:" + e.getMessage());
			throw new AccountException(e.getStatus(), e.getExtraErrorInfo());
		}
	}
	
	public UCManagerProxy getUCManagerProxy() {
		// A null set by setUCManagerProxy brings the default implementation back on the next call.
		if (null == managerProxy) {
			managerProxy = new UCManagerProxyImpl();
		}
		return managerProxy;
	}
	
    /**
     * @param proxy 方法代理类，设为null时恢复默认的ProxyImpl
     */
	public void setUCManagerProxy(UCManagerProxy proxy) {
		Logger.w("UCManager", "设置UcManager方法代理类， 方法栈如下：");
		// Logs the caller's stack so the code that replaced the proxy can be found.
		Logger.w("UCManager", Log.getStackTraceString(new Throwable()));
		this.managerProxy = proxy;
	}
	
	@Deprecated
	public SessionResult getSession(UCSessionType ucSessionType) throws ResourceException {
		// InvalidParameterException is unchecked, so it is not in the throws clause.
		if (ucSessionType == null) {
			throw new InvalidParameterException("会话类型不可为空");
		}
		return getSession(ucSessionType.getValue());
	}
	
	
	/**
	 * 获取会话Id
	 *  
	 * @param sessionType 参阅{@link UCManager#SESSIONTYPE_REGISTER}、
	 * {@link UCManager#SESSIONTYPE_LOGIN}、{@link UCManager#SESSIONTYPE_RESET_PASSWORD} 
	 * @return 会话结果
	 * @throws ResourceException 获取会话失败
	 */
	public SessionResult getSession(int sessionType) throws ResourceException {
		return getSession(sessionType,null);
	}
	
	/**
	 * 获取会话Id
	 *  
	 * @param sessionType 参阅{@link UCManager#SESSIONTYPE_REGISTER}、
	 * {@link UCManager#SESSIONTYPE_LOGIN}、{@link UCManager#SESSIONTYPE_RESET_PASSWORD} 
	 * @param orgName 单位名称
	 * @return 会话结果
	 * @throws ResourceException 获取会话失败
	 */
	public SessionResult getSession(int sessionType,String orgName) throws ResourceException {
		
		ClientResource clientResourceImpl = new ClientResource("${UCBaseUrl}session");
		
		//请求会话Id时候需要传递当前设备的标识码
		clientResourceImpl.addField("session_type", String.valueOf(sessionType));
		clientResourceImpl.addField("device_id", DeviceInfoUtil.getUcDeviceId());
		if (!TextUtils.isEmpty(orgName)) {
			clientResourceImpl.addField("org_name", orgName);
		}
		
		// 只请求一次，不重试
		clientResourceImpl.setRetryAttempts(1);

		try{
			// Errors are reported with the trace id and rethrown unchanged.
			return clientResourceImpl.post(SessionResult.class);
		}catch(ResourceException ex){
			UcExceptionReporterHelper.reportException(clientResourceImpl.getTraceId(),ex);
			throw ex;
		}
	}
	
	/**
	 * 获取图形验证码的URL
	 * 
	 * @return 图形验证码的URL
	 */
	public String getIdentifyCodeUri(String sessionId) {
		// Builds the URI only; no request is sent.
		ClientResource resource = new ClientResource("${UCBaseUrl}sessions/${session_id}/identify_code");
		resource.bindArgument("session_id", sessionId);
		return resource.getURI();
	}
	
	/**
	 * 使用Email注册新用户
	 * @param email 邮箱
	 * @param password 密码
	 * @param orgName 注册的部门名称
	 * @param nodeId 注册的组织节点id
	 * @param sessionId 会话Id 
	 * @param encryptKey 秘钥
     * @throws ResourceException
	 */
	public void registerUserByEmail(@NonNull String email, @NonNull String password
			, String orgName,long nodeId, @NonNull String sessionId, @NonNull String encryptKey) throws ResourceException{
		
		// auto_login=true makes the response a login result, which is decrypted with the same key
		// and saved as the current user.
		ClientResource resource = new ClientResource("${UCBaseUrl}emails/actions/register?auto_login=true");
		
		try {
			// The email and the proxy-encrypted password are DES-encrypted with encryptKey; crypto
			// failures are logged and end the call without a request or an exception.
			resource.addField("email", DesUtil.encrypt(encryptKey, email));
			resource.addField("password", DesUtil.encrypt(encryptKey, getUCManagerProxy().encrypt(password)));
			resource.addField("session_id", sessionId);
			if (!TextUtils.isEmpty(orgName)) {
				resource.addField("org_name", orgName);
			}
			
			if (nodeId > 0) {
				resource.addField("node_id", String.valueOf(nodeId));
			}
			
			resource.addField("app_name", UCUtil.getApplicationName(AppContextUtils.getContext()));
			resource.addField("app_id", AppContextUtils.getContext().getPackageName());
			UCUtil.addUcColl(resource);
			
			LoginResult result = resource.post(new LoginResult.LoginResultConverter());
			decryptLoginResult(result, encryptKey);
			handleLoginResult(result, null, null);
		} catch (InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException
				| InvalidKeySpecException | NoSuchPaddingException e) {
			Logger.e("UCManager", "registerUserByEmail:" + e.getMessage());
		} catch(ResourceException ex) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), ex);
			throw ex;
		}
	}
	
	/**
	 * 使用Email注册新用户
	 * @param email 邮箱
	 * @param password 密码
	 * @param orgName 注册的部门名称
	 * @param sessionId 会话Id 
	 * @param encryptKey 秘钥
	 * @throws ResourceException
	 */
	public void registerUserByEmail(@NonNull String email, @NonNull String password, String orgName
			, @NonNull String sessionId, @NonNull String encryptKey) throws ResourceException{
		
		// nodeId 0 leaves node_id out.
		registerUserByEmail( email,  password, orgName,0L, sessionId,  encryptKey);
	}
	
	
	/**
	 * 邮箱重置密码
	 * @param email 邮箱
	 * @param orgName 部门名称
	 * @param sessionId 会话
	 * @param encryptKey 秘钥
	 */
	public void resetPasswordByEmail(@NonNull String email,@NonNull String orgName, @NonNull String sessionId, @NonNull String encryptKey) throws ResourceException{
		
		ClientResource resource = new ClientResource("${UCBaseUrl}emails/password/actions/reset");
		
		try {
			// Crypto errors are logged and caught, so no request is sent and nothing is thrown.
			resource.addField("email", DesUtil.encrypt(encryptKey, email));
			resource.addField("session_id", sessionId);
			resource.addField("org_name", orgName);
			resource.put();
		} catch (InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | IllegalBlockSizeException
				| InvalidKeySpecException | NoSuchPaddingException e) {
			Logger.e("UCManager", "registerUserByEmail:" + e.getMessage());
		} catch(ResourceException ex) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), ex);
			throw ex;
		}
		
	}
	
	/**
	 * 设置验证码服务器Url
	 * 
	 * @param captchaBaseUrl 验证码服务器Url
	 */
	public void setCaptchaBaseUrl(String captchaBaseUrl) {
		GlobalHttpConfig.bindArgument("CaptchaBaseUrl", captchaBaseUrl);
	}
	
	/**
	 * 获取图形验证码
	 * 
	 * @param appId 应用Id
	 * @return 验证码{@link Captcha}
	 * @throws ResourceException
	 */
	public Captcha getCaptcha(String appId) throws ResourceException {
		
		ClientResource resource = new ClientResource("${CaptchaBaseUrl}character");
		// Captcha calls go out without the MAC before-send handler.
		resource.setUseBeforeSend(false);
		try {
			resource.addField("sdp_app_id", appId);
			return resource.post(Captcha.class);
		} catch (ResourceException ex) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), ex);
			throw ex;
		}
	}
	
	/**
	 * 验证验证码
	 * 
	 * @param appId 应用标识
	 * @param key 验证码key
	 * @param answer 验证码回答结果
	 * @throws ResourceException
	 */
	public void checkCaptcha(String appId,String key,String answer) throws ResourceException {
		
		ClientResource resource = new ClientResource("${CaptchaBaseUrl}character/check");
		resource.setUseBeforeSend(false);
		try {
			resource.addField("sdp_app_id", appId);
			resource.addField("t", key);
			resource.addField("d", answer);
			resource.post();
		} catch (ResourceException ex) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), ex);
			throw ex;
		}
	}
	
	/**
	 * 读取共享的用户令牌，复制新的令牌并保存为当前用户
	 */
	public void copyToken() throws ResourceException {
		
		// Replaces currentUser with the shared user, then clones its token on the server and saves
		// the new MacToken.
		UcShareTokenDao ucShareTokenDao = new UcShareTokenDao();
		CurrentUser shareUser = ucShareTokenDao.get();
		
		if (null != shareUser) {
			// Set first because copyTokenFromUc signs the clone request with this user's token
			// through getMACContent.
			currentUser = shareUser;
			LoginResult loginResult = copyTokenFromUc();
			
	    	MacToken macToken = new MacToken();
	    	macToken.setAccessToken(loginResult.getAccessToken());
	    	macToken.setRefreshToken(loginResult.getRefreshToken());
	    	macToken.setExpireAt(loginResult.getExpireAt());
	    	macToken.setMacKey(loginResult.getMacKey());
	    	macToken.setMacAlgorithm(loginResult.getMacAlgorithm());
	    	macToken.setCurrentTime(loginResult.getServerTime());
			currentUser.setMacToken(macToken);
	    
			saveUserToDB(currentUser, true);
		}
	}
	
    /**
     * 是否有共享token
     * 
     * @return true: 用于共享tokendao不为空
     */
    public boolean hadShareToken() {
        return (null != new UcShareTokenDao().get());
    }
	
   /**
    * 复制UC客户端用户信息。
    * 获取当前用户信息，mac Token
    */
	protected LoginResult copyTokenFromUc() throws ResourceException {
		Logger.w("UCManager", "copyTokenFormUC start");
		
		// Only the main process clones; otherwise null is returned.
		if(mainProcess && getCurrentUser() != null && getCurrentUser().getMacToken() != null){
			String accessToken = getCurrentUser().getMacToken().getAccessToken();
			
			String uri = "${UCBaseUrl}tokens/" + accessToken + "/actions/clone";
			ClientResource resource = new ClientResource(uri);
			UCUtil.addUcColl(resource);
			
			// The delegate exposes this resource's host and URI, so the MAC is computed for this
			// exact clone request.
			IRequestDelegate delegate = new RequestDelegateImpl(resource, 1);
			String macContent = getMACContent(delegate,false);
			
			if (!TextUtils.isEmpty(macContent)) {
				try {
					JSONObject jsonObject = new JSONObject(macContent);
					String mac = jsonObject.getString("mac");
					String nonce = jsonObject.getString("nonce");
					
					// The same mac and nonce that getMACContent produced are also sent as body
					// fields along with the method, URI and host.
					resource.addField("mac", mac);
					resource.addField("nonce", nonce);
					resource.addField("http_method", "POST");
					resource.addField("request_uri", delegate.getURI());
					resource.addField("host", delegate.getHost());
					
					LoginResult loginResult = resource.post( new LoginResult.LoginResultConverter());
					
					Logger.w("UCManager", "copyTokenFormUC end");
					return loginResult;
				}catch(ResourceException ex){
					UcExceptionReporterHelper.reportException(resource.getTraceId(),ex);
					Logger.w("UCManager", "copyTokenFormUC error:" + ex.getMessage());
					throw ex;
				}catch (JSONException e) {
					// A JSON error falls through to return null.
					Logger.w("UCManager",  "copyTokenFormUC:" + e.getMessage());
				}
			}
		}
		
		return null;
	}
	
	/**
	 * 使用携带mac鉴权信息到uc中复制最新token信息
	 * @param macContent 鉴权信息，包含mac、nonce、access_token的json
	 * @throws ResourceException
	 * @throws JSONException
	 */
	private LoginResult copyTokenWithMac(@NonNull String macContent) throws ResourceException, JSONException {
		// Clones the token named in the supplied MAC JSON without using currentUser: the header is
		// built by hand with the automatic one disabled, and the same mac and nonce also go in the
		// body. JSON errors are rethrown, unlike in copyTokenFromUc.
		Logger.w("UCManager", "copyTokenFormUC start");
		String traceId = "";
		try {
			JSONObject jsonObject = new JSONObject(macContent);
            String mac = jsonObject.getString("mac");
            String nonce = jsonObject.getString("nonce");
            String accessToken = jsonObject.getString("access_token");

			String uri = "${UCBaseUrl}tokens/" + accessToken + "/actions/clone";
			ClientResource resource = new ClientResource(uri);
			// The trace id is taken before the request so the catch can report it, since resource
			// is scoped to the try.
			traceId = resource.getTraceId();
			UCUtil.addUcColl(resource);
			resource.setUseBeforeSend(false);
			resource.addHeader("Authorization", " MAC id=\"" + accessToken
                            + "\",nonce=\"" + nonce + "\",mac=\"" + mac
                            + "\"");
			IRequestDelegate delegate = new RequestDelegateImpl(resource, 1);
			resource.addField("mac", mac);
			resource.addField("nonce", nonce);
			resource.addField("http_method", "POST");
			resource.addField("request_uri", delegate.getURI());	
			resource.addField("host", delegate.getHost());
			
			LoginResult loginResult = resource.post( new LoginResult.LoginResultConverter());
			
			Logger.w("UCManager", "copyTokenFormUC end");
			return loginResult;
		}catch(ResourceException ex){
			UcExceptionReporterHelper.reportException(traceId,ex);
			Logger.w("UCManager", "copyTokenFormUC error:" + ex.getMessage());
			throw ex;
		}catch (JSONException e) {
			Logger.w("UCManager",  "copyTokenFormUC:" + e.getMessage());
			throw e;
		}
	}
	
    /***
     * 使用携带mac鉴权信息到uc中复制最新token信息
     * 
     * @param macEncryptedContent DES后的携带mac信息的数据，详见 {@link UCManager#copyTokenWithMac(String)}
     * @return 登录结果{@link LoginResult}
     * @throws ResourceException 获取Token失败
     */
    protected LoginResult copyTokenFromUcEncrypted(@NonNull String macEncryptedContent) throws ResourceException,
            JSONException, NoSuchPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException,
            BadPaddingException, InvalidKeyException, InvalidKeySpecException {

        // Decrypts with the one-argument decrypt, then continues with copyTokenWithMac.
        String macContent = DesUtil.decrypt(macEncryptedContent);
        
        return copyTokenWithMac(macContent);
    }
	
 	/**
     * 设置搜索用户时的排序策略，请参阅{@link UserSortWeight}
     */
    public void setSearchUserSortWeight(UserSortWeight userSortWeight)
    {
        Logger.i("UCManager", "设置搜索用户的排序策略");
        if (userSortWeight == null) 
        {
            Logger.i("UCManager", "搜索用户的排序策略为空");
        } 
        else
        {
            Logger.i("UCManager", "搜索用户的排序策略：" + userSortWeight.getClass().getName());
        }
        // null is accepted and stored.
        searchUserSortWeight = userSortWeight;
    }

    /**
     * 获取搜索用户时的排序策略，请参阅{@link UserSortWeight}
     */
    public UserSortWeight getSearchUserSortWeight()
    {
        return searchUserSortWeight;
    }

	public void smsLogin(String phone, String verifyCode,String org,LoginCallback loginCallback) {
		
		// Checked on the calling thread, so bad arguments throw before any task starts.
		if (phone == null || verifyCode == null) {
			throw new IllegalArgumentException("input argument is wrong");
		}
		
		SmsLoginTask smsLoginTask = new SmsLoginTask(this, phone, verifyCode,org,loginCallback);
		
		smsLoginTask.executeOnExecutor(
				ExecutorsHelper.instance().getNetworkExecutor());
	}
	
	public void tokenLogin(@NonNull String tokenMacContent, @NonNull LoginCallback loginCallback) {
		
		// Plain Runnable on the network executor; the result reaches loginCallback from there.
		TokenLoginRunnable tokenLoginRunnable = new TokenLoginRunnable(this, tokenMacContent, loginCallback);
		ExecutorsHelper.instance().getNetworkExecutor().execute(tokenLoginRunnable);
	}
	
	/**
	 * Builds the login JSON, posts it through the custom Login if set or DefaultLogin otherwise,
	 * decrypts the reply with encryptKey and saves the user. Server errors are rethrown as they
	 * are; any other exception, crypto failures included, is reported and turned into a
	 * ResourceException with status -1.
	 */
	final void doLogin(String loginName,String encrytedPwd,String orgName,String sessionId,String encryptKey,
			String identifyCode,String tid,LoginOptions opt) throws ResourceException {

		try {
			// With a key, both the login name and the already-encrypted password are
			// DES-encrypted; without one they are sent as given.
			if (!TextUtils.isEmpty(encryptKey)){
				loginName = DesUtil.encrypt(encryptKey, loginName);
				encrytedPwd = DesUtil.encrypt(encryptKey, encrytedPwd);
			}
			// The object is left open and optional fields are appended only when non-empty; with
			// only sessionId "s1" the body runs login_name, password, session_id, imei,
			// device_type, device_desc.
			String payload = String.format("{\"login_name\":\"%s\",\"password\":\"%s\"",loginName, encrytedPwd);
			if (!TextUtils.isEmpty(orgName)) {
				payload += String.format(",\"org_name\":\"%s\"",orgName);
			}

			if(!TextUtils.isEmpty(sessionId))
			{
				payload += String.format(",\"session_id\":\"%s\"", sessionId);
			}
			if (!TextUtils.isEmpty(identifyCode)) {
				payload += String.format(",\"identify_code\":\"%s\"", identifyCode);
			}

			if (!TextUtils.isEmpty(tid)) {
				payload += String.format(",\"tid\":\"%s\"", tid);
			}

			// Device fields are sent on every login through this path.
			payload += String.format(",\"imei\":\"%s\"", DeviceInfoUtil.getUniqueIdentification(AppContextUtils.getContext()));
			payload += ",\"device_type\":\"android\"";
			payload += String.format(",\"device_desc\":\"%s\"", Build.MODEL);
			payload += "}";


			// A custom Login set by setLogin takes over the network call.
			LoginResult loginResult = (login != null ? login : new DefaultLogin()).login(payload, opt);

			decryptLoginResult(loginResult,encryptKey);
			handleLoginResult(loginResult,null,null);

		}catch(ResourceException e){
			Logger.w("UCManager", "login:" + e.getMessage());

			throw e;
		}catch(Exception e){
			Logger.w("UCManager", "login:" + e.getMessage());

			UcExceptionReporterHelper.reportErrorException("","UCManager",e);

			throw new ResourceException(new Status(-1));
		}
	}

	public void login(String loginName, String password,String orgName,String sessionId,String encryptKey,
			String identifyCode,String tid,LoginOptions opt) throws ResourceException {
		
		// The password passes through the proxy's encrypt before the optional DES layer in
		// doLogin.
		doLogin(loginName,getUCManagerProxy().encrypt(password),orgName,sessionId,encryptKey,identifyCode,tid,opt);
	}


}
