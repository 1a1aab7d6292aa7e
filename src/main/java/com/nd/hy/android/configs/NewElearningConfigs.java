/*
 * Holds, as shared static state, the project id, client id and app key that the e-learning
 * configuration services need, and fills them from an encrypted package key. A built-in key is
 * tried once through handleBuildInKey. When it yields nothing, the ids come from the first project
 * of the user's organization, either by a blocking request or by an asynchronous one that reports
 * its outcome through an AppFactory event. Every source goes through decrypt, which splits the
 * decrypted text into the three values. init picks the server platform and the recommend and admin
 * hosts, and the synchronous getters call it before they issue requests.
 */
package com.nd.hy.android.configs;

import android.text.TextUtils;
import android.util.Log;

import com.nd.hy.android.configs.data.manager.BaseManager;
import com.nd.hy.android.configs.data.model.KVInfoVo;
import com.nd.hy.android.configs.data.model.ProjectKey;
import com.nd.hy.android.configs.data.model.RankConfigs;
import com.nd.hy.android.configs.data.model.ResItemsVo;
import com.nd.hy.android.configs.data.model.UcOrganizationItem;
import com.nd.hy.android.configs.data.model.UcOrganizations;
import com.nd.hy.android.configs.data.model.UserExtraInfoVo;
import com.nd.hy.android.configs.protocol.ConfigsPlatfrom;
import com.nd.hy.android.configs.protocol.IPlatform;
import com.nd.hy.android.configs.utils.EleConfigPropertyUtils;
import com.nd.hy.android.configs.utils.EleSharePreUtil;
import com.nd.hy.android.configs.utils.EleUcManagerUtil;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NewElearningConfigs {

    /**
     * Not read or written anywhere in this class.
     */
    private static ConfigsComponent mComponentBase;

    public static final String ORG_TYPE = "org_type";

    /**
     * Event name used by handleBuildInKey and remoteRequest; the PARAM_* constants below are the
     * keys and codes of its parameter map.
     */
    public static final String EVENT_KEY = "ele_config";

    public static final String PARAM_CODE = "e_cnf_code";

    public static final String PARAM_APP_ID = "e_cnf_appid";

    public static final String PARAM_PROJECT_ID = "e_cnf_projectid";

    public static final String PARAM_PROJECT_KEY = "e_cnf_key";

    public static final int PARAM_CODE_SUCCESS = 0;

    public static final int PARAM_CODE_REQUEST_ERROR = 1;

    public static final int PARAM_CODE_KEY_ERROR = 2;

    public static final String TAG = "ele-configs";

    /**
     * 虚拟实验室配置
     */
    public static final String PARAM_VR_ELEARNING_PROJECT = "e_vr_learning_project";

    public static final String EVENT_KEY_PROJECT_UPDATE = "event_e_vr_learning_project";

    public static IPlatform PLATFORM = ConfigsPlatfrom.FORMAL;

    /**
     * 判断是否请求（防止重复触发请求）
     */
    private static volatile boolean sIsRequest = false;
    private static volatile boolean sHasHandleBuildInKey = false;
    /**
     * True only after the built-in key decrypts. Getters then return the stored values without any
     * request, and logout keeps them.
     */
    private static boolean sIsLocalData = false;
    private static String sClientId = "";

    private static String sProjectId = "";

    private static String sAppKey = "";

    /**
     * Last string passed to decrypt, whether or not it decrypted, so it may differ from the key
     * the current ids came from.
     */
    private static String sOriginAppkey = "";

    /**
     * Package-private, and set only at the end of init.
     */
    static boolean sHasInit = false;

    /**
     * Set when remoteKeySync or setProjectKey decrypts a key. While it is true, remoteKeySync
     * returns without fetching.
     */
    private static boolean sHasForceKey = false;

    private static final String ROLE_TEACHER = "teacher";//老师
    private static final String ROLE_PRE_MANAGER = "pre_manage";//校管理员
    private static final String ROLE_GUARDIAN = "guardian";//家长
    private static final String ROLE_STUDENT = "student";//学生
    private static final String IDENTITY = "identity";

    /**
     * Asynchronous variant: when no ids are held it starts remoteRequest and returns "" at once.
     * Callers get the joined key on a later call after the request has filled the fields.
     */
    public static String getSrcKey() {
        handleBuildInKey();
        if (sIsLocalData || !isConfigEmpty()) {
            return getDecryptKey();
        } else {
            //从服务器获取
            remoteRequest();
        }

        return "";
    }

    /**
     * Same as getSrcKey, but it blocks on remoteRequestSync and returns the joined key only if
     * that request filled the ids.
     */
    public static String getSyncSrcKey() {
        handleBuildInKey();
        if (sIsLocalData || !isConfigEmpty()) {
            return getDecryptKey();
        } else {
            remoteRequestSync();

            if (!isConfigEmpty()) {//如果请求到了相关参数对
                return getDecryptKey();
            }
        }
        return "";
    }

    private static boolean isConfigEmpty() {
        if (TextUtils.isEmpty(sProjectId) || TextUtils.isEmpty(sClientId) || TextUtils.isEmpty(sProjectId)) {
            return true;
        }
        return false;
    }

    /**
     * 拼接解密后的值
     */
    private static String getDecryptKey() {
        StringBuilder sb = new StringBuilder();
        // Joins with a colon, so the result matches the decrypted text; "p1", "c2", "k3" gives
        // "p1:c2:k3".
        sb.append(sProjectId).append(":").append(sClientId).append(":").append(sAppKey);
        return sb.toString();
    }

    public static String getAppKey() {
        handleBuildInKey();
        if (sIsLocalData || !TextUtils.isEmpty(sAppKey)) {
            return sAppKey;
        } else {
            remoteRequest();
        }

        return "";
    }

    /**
     * The multi-project branch reads the stored current project and skips handleBuildInKey
     * entirely. The other branch may block on a network call. Both can still return "" when no key
     * decrypts.
     */
    public static String getSyncAppKey() {
        if (!sHasInit) {
            init();
        }

        if (EleConfigPropertyUtils.getInstatce().IsMutilProjectMode()) {
            Log.d(TAG, "is multi project");
            return getAppKeyInMutilProjectMode();
        } else {
            Log.d(TAG, "is not multi project");
            handleBuildInKey();
            Log.i(TAG, "sIsLocalData=" + sIsLocalData + "  hasAppKey=" + !TextUtils.isEmpty(sAppKey));
            if (sIsLocalData || !TextUtils.isEmpty(sAppKey)) {
                return sAppKey;
            } else {
                remoteRequestSync();
            }
            return sAppKey;
        }

    }

    public static boolean hasForceKey() {
        return sHasForceKey;
    }

    /**
     * Only clears the force flag before the normal lookup. That lets a later remoteKeySync fetch
     * again, while an already held app key is returned unchanged.
     */
    public static String regetSyncAppKey() {
        sHasForceKey = false;
        return getSyncAppKey();
    }

    /**
     * Needs sProjectId from an earlier decrypt. The fetched secret key is decrypted and replaces
     * all three ids. Any failure, including a network error, is swallowed and leaves the flag
     * false so a later call retries.
     */
    public synchronized static void remoteKeySync() {
        if (TextUtils.isEmpty(sProjectId) || sHasForceKey) {
            return;
        }
        Log.i(TAG, "remoteKeySync()...");
        try {
            ProjectKey pKey = BaseManager.getBizApi().getProjectKey(sProjectId).toBlocking().first();
            if (pKey != null) {
                boolean isScucess = decrypt(pKey.getSecretKey());
                if (isScucess) {
                    sHasForceKey = true;
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Blocks on the user-extra-info request with the current user's uid and stores the returned
     * identity value as the role. A failed request leaves the stored role untouched.
     */
    private static boolean getProjectKeyByRoleId() {
        long accountId = UCManager.getInstance().getCurrentUser().getUser().getUid();

        UserExtraInfoVo userExtraInfoVo = null;
        try {
            userExtraInfoVo = BaseManager.getRecommendApi().getUserExtinFos(accountId, IDENTITY).toBlocking().first();

        } catch (Exception e) {
            e.printStackTrace();
        }
        String role = null;
        if (userExtraInfoVo != null) {
            role = userExtraInfoVo.getParamValue();
            EleSharePreUtil.getInstatce(AppContextUtils.getContext()).saveRole(role);
        }

        return false;
    }

    /**
     * Maps the role string to an index, then the index to an id whose value depends on whether the
     * environment is FORMAL. For example, "teacher" in FORMAL gives index 1 and then 113. An
     * unknown or empty role matches no case and yields -1.
     */
    private static long getRoleIdFromLocal(String role) {
        int roleNum = -1;
        ProtocolConstant.ENV_TYPE envType = AppFactory.instance().getConfigManager().getEnvironment();
        boolean isFormal = envType == ProtocolConstant.ENV_TYPE.FORMAL;
        //设置角色类型
        if (!TextUtils.isEmpty(role)) {

            switch (role) {
                case ROLE_TEACHER:
                    roleNum = 1;
                    break;
                case ROLE_PRE_MANAGER:
                    roleNum = 3;
                    break;
                case ROLE_GUARDIAN:
                    roleNum = 2;
                    break;
                case ROLE_STUDENT:
                    roleNum = 0;
                    break;
            }

            long roleIdByIdentity = -1;
            switch (roleNum) {
                case 0:
                    roleIdByIdentity = isFormal ? 112 : 125936;
                    break;
                case 1:
                    roleIdByIdentity = isFormal ? 113 : 125937;
                    break;
                case 2:
                    roleIdByIdentity = isFormal ? 1004 : 128355;
                    break;
                case 3:
                    roleIdByIdentity = isFormal ? 37664 : 172392;
                    break;
            }

            return roleIdByIdentity;
        }

        return -1;
    }

    /**
     * Forces a fresh fetch even after a key has already been applied.
     */
    public synchronized static void reRemoteKeySync() {
        sHasForceKey = false;
        remoteKeySync();
    }

    /**
     * The flag is cleared before decrypting, so a key that fails to decrypt leaves it false. An
     * empty key changes nothing at all.
     */
    public synchronized static void setProjectKey(String secrekey) {
        Log.i(TAG, "setProjectKey()...");
        if (!TextUtils.isEmpty(secrekey)) {
            sHasForceKey = false;
            try {
                boolean isSuccess = decrypt(secrekey);
                if (isSuccess) {
                    sHasForceKey = true;
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * 获取projectId
     *
     * @return
     */
    public static String getProjectId() {
        return sProjectId;
    }

    public static String getClientId() {
        return sClientId;
    }

    public static String getRole() {
        return EleSharePreUtil.getInstatce(AppContextUtils.getContext()).getRole();
    }

    public static void saveRole(String role) {
        EleSharePreUtil.getInstatce(AppContextUtils.getContext()).saveRole(role);

    }

    /**
     * TEST maps to TEST100, and any environment not listed here falls back to FORMAL.
     */
    private static void initPlatForm(ProtocolConstant.ENV_TYPE envType) {

        if (envType.equals(ProtocolConstant.ENV_TYPE.PRE_FORMAL)) {
            PLATFORM = ConfigsPlatfrom.PRE_FORMAL;
        } else if (envType.equals(ProtocolConstant.ENV_TYPE.FORMAL)) {
            PLATFORM = ConfigsPlatfrom.FORMAL;
        } else if (envType.equals(ProtocolConstant.ENV_TYPE.DEV)) {
            PLATFORM = ConfigsPlatfrom.DEV;
        } else if (envType.equals(ProtocolConstant.ENV_TYPE.TEST)) {
            PLATFORM = ConfigsPlatfrom.TEST100;
        } else if (envType.equals(ProtocolConstant.ENV_TYPE.AWS)) {
            PLATFORM = ConfigsPlatfrom.AWS;
        } else if (envType.equals(ProtocolConstant.ENV_TYPE.PARTY_HOME)) {
            PLATFORM = ConfigsPlatfrom.PARTY_HOME;
        } else {
            PLATFORM = ConfigsPlatfrom.FORMAL;
        }
    }

    /**
     * Runs once per process. The platform from the config properties wins, and only a missing
     * platform or one with an empty base URL falls back to the AppFactory environment. The null
     * check must come first, since it stops getBaseUrl being called on null.
     */
    public static synchronized void init() {
        if (sHasInit) {
            return;
        }
        PLATFORM = EleConfigPropertyUtils.getInstatce().getServerPlatform();
        initRecommendUrl();
        initAdaminUrl();
        if (PLATFORM == null || (PLATFORM.getBaseUrl().isEmpty())) {
            ProtocolConstant.ENV_TYPE type = AppFactory.instance().getConfigManager().getEnvironment();
            initPlatForm(type);
        }

        sHasInit = true;

    }

    /**
     * A fixed fallback host is used when the "erecommend" property is empty, so BaseManager always
     * gets a recommend URL.
     */
    private static void initRecommendUrl() {
        String recommendUrl = EleConfigPropertyUtils.getServerHost("erecommend", "host");
        if (StringUtils.isEmpty(recommendUrl)) {
            recommendUrl = "http://rec-service.example";
        }
        BaseManager.setRecommendUrl(recommendUrl);
    }

    private static void initAdaminUrl() {
        String adaminUrl = EleConfigPropertyUtils.getServerHost("admin", "host");
        if (StringUtils.isEmpty(adaminUrl)) {
            adaminUrl = "http://manage-service.example";
        }
        BaseManager.setAdminUrl(adaminUrl);
    }

    /**
     * A held app key is returned without looking at the stored project. Otherwise the stored
     * project's package key is decrypted; if that fails, sAppKey keeps its earlier value, so the
     * result is usually "".
     */
    public static synchronized String getAppKeyInMutilProjectMode() {
        try {

            if (!TextUtils.isEmpty(sAppKey)) {
                return sAppKey;
            }
            Log.i(TAG, "getAppKeyInMutilProjectMode()...");

            UcOrganizationItem currentProject = EleSharePreUtil.getInstatce(AppContextUtils.getContext()).getCurrentProject();
            if (currentProject == null || TextUtils.isEmpty(currentProject.getPackageKey())) {
                return "";
            } else {
                decrypt(currentProject.getPackageKey());
                return sAppKey;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The flag is set before decrypting, so the built-in key is handled at most once, even if it
     * fails.
     */
    public synchronized static void handleBuildInKey() {
        if (sHasHandleBuildInKey) {
            return;
        }
        sHasHandleBuildInKey = true;

        String localKey = sOriginAppkey;
        Log.v(TAG, "handleBuildInKey()-->hasOriginAppkey:" + !TextUtils.isEmpty(localKey));
        // A non-empty origin key marks the data as local only when it decrypts. Getters then stop
        // requesting it remotely, and logout keeps the ids. A built-in key that does not decrypt
        // (one made for another key pair) holds no ids, and marking it local would leave the app
        // without a project for good, so the ids are left to the remote request.
        boolean isScucess = decrypt(localKey);
        if (!TextUtils.isEmpty(localKey) && isScucess) {
            sIsLocalData = true;
        }

        // A failed decrypt of a non-empty key is reported to listeners of EVENT_KEY with
        // PARAM_CODE_KEY_ERROR rather than thrown.
        if (!TextUtils.isEmpty(localKey) && !isScucess) {
            MapScriptable param = new MapScriptable();
            param.put(PARAM_CODE, PARAM_CODE_KEY_ERROR);
            try {
                AppFactory.instance().triggerEvent(AppContextUtils.getContext(), EVENT_KEY, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * decrypt the src from the config
     */
    public static boolean decrypt(String src) {
        sOriginAppkey = src;
        Log.i(NewElearningConfigs.TAG, "hasOriginAppkey: " + !TextUtils.isEmpty(sOriginAppkey));
        String decryptApp = null;
        try {
            decryptApp = RSAUtil.decrypt(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] appKeyArr = null;

        if (!TextUtils.isEmpty(decryptApp)) {
            appKeyArr = decryptApp.split(":");
        }

        if (appKeyArr == null || appKeyArr.length < 3) {
            return false;
        }

        sAppKey = appKeyArr[2];
        sClientId = appKeyArr[1];
        sProjectId = appKeyArr[0];

        Log.e(NewElearningConfigs.TAG, "decrpt: projectId=" + sProjectId);

        return true;
    }

    /**
     * Ids from the built-in key are kept because handleBuildInKey never runs again, so clearing
     * them would leave nothing to restore them. Remotely fetched ids are cleared and are requested
     * again on the next getter call.
     */
    public static void logout() {
        if (!sIsLocalData) {
            sClientId = "";
            sProjectId = "";
            sAppKey = "";
        }
    }

    /**
     * 从远程服务器获取
     */
    private static void remoteRequest() {
        if (sIsRequest) {
            return;
        }

        sIsRequest = true;

        // defer reads the org id on the io thread at subscription time. An empty id throws, which
        // routes to onError and its PARAM_CODE_REQUEST_ERROR event.
        Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                String orgId = EleUcManagerUtil.getOrgId();
                if (TextUtils.isEmpty(orgId)) {
                    throw new RuntimeException("orgid is empty");
                } else {
                    return Observable.just(orgId);
                }
            }
        }).flatMap(new Func1<String, Observable<UcOrganizations>>() {
            @Override
            public Observable<UcOrganizations> call(String orgId) {

                return BaseManager.getBizApi().getProjectInfoByOranization(orgId);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UcOrganizations>() {
                    @Override
                    public void onCompleted() {
                        // getAppKey here cannot start a second request, because sIsRequest is
                        // still true until after the event fires. If onNext decrypted nothing, the
                        // event carries an empty key with PARAM_CODE_SUCCESS.
                        MapScriptable param = new MapScriptable();
                        param.put(PARAM_CODE, PARAM_CODE_SUCCESS);
                        param.put(PARAM_PROJECT_KEY, getAppKey());
                        param.put(PARAM_PROJECT_ID, getProjectId());
                        param.put(PARAM_APP_ID, getClientId());

                        AppFactory.instance().triggerEvent(AppContextUtils.getContext(), EVENT_KEY, param);
                        sIsRequest = false;
                    }

                    @Override
                    public void onError(Throwable e) {

                        MapScriptable param = new MapScriptable();
                        param.put(PARAM_CODE, PARAM_CODE_REQUEST_ERROR);
                        AppFactory.instance().triggerEvent(AppContextUtils.getContext(), EVENT_KEY, param);
                        sIsRequest = false;
                    }

                    @Override
                    public void onNext(UcOrganizations result) {

                        Log.i(TAG, "remoteRequest()...");
                        // Only the first organization project is used. An empty list completes
                        // without changing any ids.
                        List<UcOrganizationItem> totalList = result.getItems();
                        if (totalList == null || totalList.isEmpty()) {
                            return;
                        }
                        UcOrganizationItem vo = totalList.get(0);
                        decrypt(vo.getPackageKey());

                    }
                });
    }

    /**
     * 从远程服务器获取
     */
    private synchronized static void remoteRequestSync() {
        if (!TextUtils.isEmpty(sAppKey)) {
            return;
        }

        String orgId = EleUcManagerUtil.getOrgId();
        if (orgId == null) {
            return;
        }

        UcOrganizations result = null;
        try {
            result = BaseManager.getBizApi().getProjectInfoByOranization(orgId).toBlocking().first();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            return;
        }

        List<UcOrganizationItem> totalList = result.getItems();
        if (totalList != null && !totalList.isEmpty()) {
            UcOrganizationItem vo = totalList.get(0);
            if (vo == null) {
                return;
            }

            Log.i(TAG, "remoteRequestSync()...");

            // Checked again because decrypt in another thread may have filled the key during the
            // blocking request.
            if (TextUtils.isEmpty(sAppKey)) {
                decrypt(vo.getPackageKey());
            }
        }

    }

    public static List<UcOrganizationItem> getProjectList() {

        return remoteRequestProjectList();
    }

    public static UcOrganizationItem getGetVrSupportProject() {
        return EleSharePreUtil.getInstatce(AppContextUtils.getContext()).getCurrentProject();
    }


    /**
     * Returns null when the org id is missing or the request fails, and an empty list when the
     * response has no items, so callers can tell the two apart.
     */
    public static synchronized List<UcOrganizationItem> remoteRequestProjectList() {


        String orgId = EleUcManagerUtil.getOrgId();
        if (orgId == null) {
            return null;
        }

        UcOrganizations result;
        try {
            result = BaseManager.getBizApi().getProjectInfoByOranization(orgId).toBlocking().first();
            if (result == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        List<UcOrganizationItem> totalList = result.getItems();
        if (totalList == null) {
            totalList = new ArrayList<>();
        }
        return totalList;
    }

    public static void setVrLearningProject(UcOrganizationItem project) {


    }

    public static void clearSaveVrLearningProject() {
        setVrLearningProject(null);

    }

    public static Observable<RankConfigs> getRankConfigsObservable(String projectId) {
        return BaseManager.getBizApi().getRankConfigs(projectId);
    }

    public static Observable<ResItemsVo> getModulSettingsObservable(String projectId) {
        return BaseManager.getBizApi().getModulSettings(projectId);
    }

    public static Observable<KVInfoVo> getRecommendKvsObservable(String key, int strategy) {
        return BaseManager.getRecommendApi().getRecommendKvs(key, strategy);
    }

    /**
     * Unlike its siblings it does not call init first. It returns null with no project id and
     * blocks on the request, and a request error is thrown to the caller from
     * toBlocking().first().
     */
    public static RankConfigs getSyncRankConfigs() {
        if (TextUtils.isEmpty(sProjectId)) {
            return null;
        }
        return getRankConfigsObservable(sProjectId).toBlocking().first();
    }

    /**
     * init runs first so BaseManager has its hosts before the blocking call. Null means no project
     * id is held yet.
     */
    public static ResItemsVo getSyncModulSettings() {
        if (!sHasInit) {
            init();
        }
        if (TextUtils.isEmpty(sProjectId)) {
            return null;
        }
        return getModulSettingsObservable(sProjectId).toBlocking().first();
    }

    /**
     * Needs no project id; init only ensures the recommend URL is set before the blocking request.
     */
    public static KVInfoVo getSyncRecommendKvs(String key, int isolationStrategy) {
        if (!sHasInit) {
            init();
        }
        return getRecommendKvsObservable(key, isolationStrategy).toBlocking().first();
    }

    public static String getsOriginAppkey() {
        return sOriginAppkey;
    }
}
