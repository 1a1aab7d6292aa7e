/*
 * Shows the settings home screen, with rows that are shown or hidden by SettingComponentConfig
 * flags and by the login state (guest or third-party login). initView wires the fixed rows,
 * appends config-driven rows into the user-setting group and the "more" group, then gives each
 * group's visible rows first, middle or last backgrounds. Clicks are routed by view id to
 * component pages through AppFactory or to local activities, and each click records a statistics
 * event. Background work reports back through mMessageHandler, which ignores messages once the
 * activity is finishing. The shared receiver re-evaluates rows on login and logout, hides the
 * cache label on request, and auto-clears cache when the system dialogs are closed for the home
 * key, recent apps or assist.
 */
package com.nd.setting.module.setting.view.old;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commonResource.activity.SocialBaseCompatActivity;
import com.nd.setting.guide.SettingComponent;
import com.nd.setting.guide.SettingComponentConfig;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.helper.utils.Utils;
import com.nd.setting.models.bean.ConfigItem;
import com.nd.setting.module.about.SettingAboutActivity;
import com.nd.setting.module.cache.CacheManager;
import com.nd.setting.module.cache.CacheUtil;
import com.nd.setting.module.lanuage.view.LanguageActivity;
import com.nd.setting.module.log.model.UpLoadLogService;
import com.nd.setting.module.log.view.LogCommitDialog;
import com.nd.setting.module.versioncheck.NewVersionBroadcastReceiver;
import com.nd.setting.module.versionhistory.VersionResumeActivity;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.update.AppUpdateHandler;
import com.nd.smartcan.frame.update.VersionInfo;
import com.sdp.nd.social.settingui.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import utils.EventAspect;

/**
 * setting主页
 */
public class SettingsActivity extends SocialBaseCompatActivity implements View.OnClickListener {
    /**
     * Intent extra read in initView: the value "0" hides the toolbar up button, and any other
     * value or a missing extra shows it.
     */
    public static final String KEY_NEEDBACKBTN = "key_needbackbtn";
    /**
     * Message codes dispatched by mMessageHandler; each constant is distinct, so the switch picks
     * exactly one branch.
     */
    public static final int SEETING_NEWVERSION = 0x000001;
    public static final int UPING_LOG = 0x000002;
    public static final int UP_LOG_FAIL = 0x000003;
    public static final int UP_LOG_SUCCESS = 0x000004;
    public static final int SHOW_DIALOG = 0x000005;
    public static final int SEETING_NEWTABNUM = 0x000006;
    public static final int FINISH_VIEW = 0x000007;
    /**
     * Milliseconds between opening the logout page and finishing this screen through FINISH_VIEW.
     */
    public static final long DELAY_FINISHTIME = 500l;//延时关闭的时间

    /**
     * URI passed to AppFactory.triggerEvent rather than goPage, so it starts the version check
     * without opening a page.
     */
    private static final String BEGIN_CHECK_UPDATE = "cmp://com.nd.smartcan.appfactory.demo.main_component/check_new_version";

    private ViewGroup vgUserSetting;// 用户设置相关
    private TextView mLogout;// 注销
    private RelativeLayout mRLAccountSecurity;// 账号和安全
    private TextView mNewTabConfImage;//标签图标

    private RelativeLayout mClearCahe; // 清除缓存
    private TextView mTvCacheSize;
    private CacheManager mCacheManager;

    private RelativeLayout mChangePassword;// 修改密码

    private String mApkPath;// apk安装包的路径

    /**
     * Registered with LocalBroadcastManager in onCreate for the new-version action and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver;

    private TextView mNewVersion;
    private TextView mNewverImage;// 版本更新的标记
    private RelativeLayout mRLTabDesign;// 标签设计

    private Context mContext;

    private RelativeLayout mRLHomePage;
    private RelativeLayout mRLCommentSetting;
    private RelativeLayout mRLMoreApplication;
    private RelativeLayout mRLCheckUpdate;
    private RelativeLayout mUploadFile;// 上传文件日志
    private RelativeLayout mRLSelLange;// 选择语言

    private RelativeLayout mRLVersion;// 版本回溯
    /**
     * Holds the config value read in initView; the about-us row is shown and clickable only when
     * it is true.
     */
    private boolean sShowAboutUs = false;
    private TextView tvAboutUs;
    private RelativeLayout mAboutUs;

    /**
     * Container of the "more" rows; the about-us row is taken out and put back around the config
     * rows so that it ends up last.
     */
    private ViewGroup vgMore;//更多设置模块

    /**
     * Created without an explicit looper, so it uses the looper of the thread that builds the
     * activity, which lets handleMessage touch views directly. Senders include the version
     * receiver, the log upload service and doExitApplication.
     */
    private final Handler mMessageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Once the activity is finishing, every message is dropped, so no toast, dialog or
            // second finish() is started on a closing screen.
            if (!isFinishing()){
                switch (msg.what) {
                    case SEETING_NEWVERSION://检查版本升级
                        if (null != mNewverImage)
                            mNewverImage.setVisibility(View.VISIBLE);
                        break;
                    case UPING_LOG://开始上传日志
                        Toast.makeText(SettingsActivity.this,getString(R.string.setting_upLoading),Toast.LENGTH_SHORT).show();
                        break;
                    case UP_LOG_FAIL://日志上传失败
                        Toast.makeText(SettingsActivity.this,getString(R.string.setting_upLoad_fail),Toast.LENGTH_SHORT).show();
                        break;
                    case UP_LOG_SUCCESS://日志上传成功
                        Toast.makeText(SettingsActivity.this,getString(R.string.setting_upLoad_sucess),Toast.LENGTH_SHORT).show();
                        break;
                    case SHOW_DIALOG://显示提交弹出框
                        createUploadLogDialog();
                        break;
                    case SEETING_NEWTABNUM://读取新增标签数量

                        if (null != mNewTabConfImage){
                            // Concatenating with an empty string turns the new-tab count into text
                            // for the badge.
                            mNewTabConfImage.setText("" + SettingComponent.getNewTabNum());
                            mNewTabConfImage.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Posted with a delay by doExitApplication after the logout page is opened.
                    case FINISH_VIEW:
                        finish();
                        break;
                    default:
                        break;
                }
            super.handleMessage(msg);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the window background drawable, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);

        EventAspect.statisticsEvent(this, "social_setting_view", null);

        setContentView(R.layout.setting_activity_main);
        mContext = this;
        // initView must run before the version name is written, because mNewVersion is only
        // assigned inside initView.
        initView();

        // 获取版本号
        String mVersionName = null;
        try {
            String pkgname = getPackageName();
            // On NameNotFoundException the error is only logged; mVersionName stays null and the
            // label keeps the text from its layout.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(pkgname, PackageManager.GET_CONFIGURATIONS);
            mVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("SettingActivity", e.getMessage());
        }
        if (mVersionName != null) {
            mNewVersion.setText(String.valueOf(mVersionName));
        }

        // The receiver is given mMessageHandler, which is the channel it has back to this screen.
        mBroadcastReceiver = new NewVersionBroadcastReceiver(mMessageHandler);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nd.setting.ui.broadcast.newversion");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);

        // The same receiver object is registered twice: here with LocalBroadcastManager for the
        // app's login, logout and cache events, and at the next registration with the system for
        // ACTION_CLOSE_SYSTEM_DIALOGS. onDestroy undoes both registrations.
        IntentFilter userEventFileter = new IntentFilter("setting_event_user_login");
        userEventFileter.addAction("setting_event_user_logout");
        userEventFileter.addAction("setting_event_update_cache_size_describe");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, userEventFileter);

        IntentFilter homeEventFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, homeEventFilter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Opens the logout component page and then schedules FINISH_VIEW after DELAY_FINISHTIME (500
     * ms), so this screen closes shortly after the logout page starts.
     */
    public void doExitApplication() {
        AppFactory.instance().goPage(this, "cmp://com.nd.sdp.uc_component/logout");
        mMessageHandler.sendEmptyMessageDelayed(FINISH_VIEW, DELAY_FINISHTIME);
    }

    /**
     * The order matters: every row's visibility is set before configSettingGroup runs, because
     * that method styles only the children that are visible at the moment it is called.
     */
    public void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.setting_xy_setting);
        mRLHomePage = (RelativeLayout) findViewById(R.id.homepage_layout);
        mRLCommentSetting = (RelativeLayout) findViewById(R.id.commonsettings_layout);
        mRLAccountSecurity = (RelativeLayout) findViewById(R.id.account_security);

        mRLMoreApplication = (RelativeLayout) findViewById(R.id.suggestsubitopinion_layout);
        mRLCheckUpdate = (RelativeLayout) findViewById(R.id.helpupdate_layout);

        mRLTabDesign = (RelativeLayout) findViewById(R.id.tab_design_layout);

        mRLMoreApplication = (RelativeLayout) findViewById(R.id.suggestsubitopinion_layout);
        mRLCheckUpdate = (RelativeLayout) findViewById(R.id.helpupdate_layout);
        mLogout = (TextView) findViewById(R.id.login_out);
        mUploadFile = (RelativeLayout) findViewById(R.id.upload_file_layout);
        mRLSelLange = (RelativeLayout) findViewById(R.id.select_language_layout);
        mAboutUs = (RelativeLayout) findViewById(R.id.setting_rl_about_us);
        mChangePassword = (RelativeLayout) findViewById(R.id.setting_rl_change_password);

        if (SettingComponentConfig.isShowHomePage()) {
            mRLHomePage.setVisibility(View.VISIBLE);
        } else {
            mRLHomePage.setVisibility(View.GONE);
        }
        if (SettingComponentConfig.isShowTabConfig()) {
            mRLTabDesign.setVisibility(View.VISIBLE);
        } else {
            mRLTabDesign.setVisibility(View.GONE);
        }
        if (SettingComponentConfig.isShowCommonSetting()) {
            mRLCommentSetting.setVisibility(View.VISIBLE);
            mRLCommentSetting.setOnClickListener(this);
        } else {
            mRLCommentSetting.setVisibility(View.GONE);
        }

        initAccountSecurity();

        // 更多应用模块不显示，修改checkupdate的背景
        if (SettingComponentConfig.isShowMoreApp()) {
            mRLMoreApplication.setVisibility(View.VISIBLE);
        } else {
            mRLMoreApplication.setVisibility(View.GONE);
            // With the more-app row gone, the check-update row becomes the first visible row of
            // its block, so it takes the first-item background.
            mRLCheckUpdate.setBackgroundResource(R.drawable.setting_preference_first_item);
        }
        if (SettingComponentConfig.isShowUploadLog()) {
            mUploadFile.setVisibility(View.VISIBLE);
        } else {
            mUploadFile.setVisibility(View.GONE);
        }
        if (SettingComponentConfig.isShowLanguage()) {
            mRLSelLange.setVisibility(View.VISIBLE);
        } else {
            mRLSelLange.setVisibility(View.GONE);
        }

        // For a third-party login or a guest, the change-password row is hidden whatever the
        // config says; the config flag is consulted only for other users.
        if (is3rdLogin() || isGuest()) {
            mChangePassword.setVisibility(View.GONE);
        } else {
            if (SettingComponentConfig.isShowChangePassword()) {
                mChangePassword.setVisibility(View.VISIBLE);
            } else{
                mChangePassword.setVisibility(View.GONE);
            }
        }

        //游客登陆 隐藏注销按钮；否则显示按钮
        if(isGuest()){
            mLogout.setVisibility(View.GONE);
        }else{
            mLogout.setVisibility(View.VISIBLE);
        }

        // The about-us row is made visible and clickable only when the flag is true.
        sShowAboutUs = SettingComponentConfig.issShowAboutUs();
        if (!sShowAboutUs) {
            mAboutUs.setVisibility(View.GONE);
        } else {
            mAboutUs.setVisibility(View.VISIBLE);
            mAboutUs.setOnClickListener(this);
        }

        mClearCahe = (RelativeLayout) findViewById(R.id.setting_rl_clear_cache);
        mTvCacheSize = (TextView) findViewById(R.id.setting_tv_cache_size);
        // The cache size label starts hidden; updateCacheSizeView fills it in on each onResume.
        mTvCacheSize.setVisibility(View.INVISIBLE);
        if (SettingComponentConfig.isShowClearCache()) {
            mClearCahe.setVisibility(View.VISIBLE);
            // mCacheManager is assigned only when the clear-cache row is shown. Otherwise it stays
            // null, and both updateCacheSizeView and the clear-cache click do nothing.
            mCacheManager = CacheManager.instance();
            mClearCahe.setOnClickListener(this);
        } else{
            mClearCahe.setVisibility(View.GONE);
        }
        //get版本信息

        mNewVersion = (TextView) findViewById(R.id.newver_tx);
        mNewverImage = (TextView) findViewById(R.id.newver_image);
        mNewTabConfImage = (TextView) findViewById(R.id.newtabconf_image);

        // Flag 1 lights the new-version mark and flag 2 shows the new-tab count badge; flag 2 is
        // cleared when the tab design row is clicked.
        if (SettingComponent.checkTabFlag(1)){
            mNewverImage.setVisibility(View.VISIBLE);
        }
        if (SettingComponent.checkTabFlag(2)){
            mNewTabConfImage.setText("" + SettingComponent.getNewTabNum());
            mNewTabConfImage.setVisibility(View.VISIBLE);
        }

        final String backKey = getIntent().getStringExtra(KEY_NEEDBACKBTN);
        // Calling equals on the literal also covers a missing extra (null), which leaves the up
        // button shown.
        if ("0".equals(backKey)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mRLVersion = (RelativeLayout) findViewById(R.id.version_resume_layout);
        mRLVersion.setOnClickListener(this);

        mRLHomePage.setOnClickListener(this);
        mRLCommentSetting.setOnClickListener(this);
        mRLAccountSecurity.setOnClickListener(this);
        mRLMoreApplication.setOnClickListener(this);
        mRLCheckUpdate.setOnClickListener(this);
        mLogout.setOnClickListener(this);
        mUploadFile.setOnClickListener(this);
        mRLSelLange.setOnClickListener(this);
        mRLTabDesign.setOnClickListener(this);
        mChangePassword.setOnClickListener(this);

        // The about-us row is removed before the config rows are appended and added back
        // afterwards, so it always stays at the bottom of the more group.
        vgMore = (ViewGroup) findViewById(R.id.setting_ll_more);
        vgUserSetting = (ViewGroup) findViewById(R.id.setting_ll_userSetting);
        //移除关于我们
        vgMore.removeView(mAboutUs);
        //初始化userSetting列表
        initGroupItem(vgUserSetting, SettingComponent.getAppSettingConfigList());
        //初始化更多列表
        initGroupItem(vgMore, SettingComponent.getMoreConfigList());
        //添加关于我们
        vgMore.addView(mAboutUs);
        //配置分组颜色
        configSettingGroup(vgUserSetting, true);
        // The user group is styled with isFirstGroup true, so if it has no visible rows both group
        // titles are hidden; an empty more group changes nothing.
        configSettingGroup(vgMore, false);
    }

    /**
     * 初始化SettingGrouopItem
     * @param group
     * @param list
     */
    private void initGroupItem(ViewGroup group, List<ConfigItem> list) {
        // A null or empty list leaves the group as it is.
        if (list == null || list.isEmpty())
            return;

        //初始化list
        for (ConfigItem configItem : list) {
            // The concrete row view is chosen by the item's type, then filled from the item and
            // appended after the group's existing children.
            SettingItemBaseView baseView = SettingItemBaseView.getItemView(this, configItem.getType());
            baseView.setData(configItem);
            group.addView(baseView);
        }
    }

    /**
     * Computes the cache size asynchronously. A total of zero or less hides the label. A total
     * that CacheUtil.isNeedClearCache judges over the trigger value is cleared without UI, and the
     * label is hidden when the clear completes. Any other total is shown formatted.
     */
    private void updateCacheSizeView(){
        if (mCacheManager != null) {
            mCacheManager.statCacheSize(getApplicationContext(), new CacheManager.StatCacheSizeCallback() {
                @Override
                public void onStatCompleted(long totalSize) {
                    if (totalSize <= 0) {
                        mTvCacheSize.setVisibility(View.INVISIBLE);
                    } else {
                        if (CacheUtil.isNeedClearCache(totalSize, SettingComponent.getmMaxClearCacheTriggerValue())) {
                            mCacheManager.clearCacheNoUI(getApplicationContext(), new CacheManager.ClearCacheCallback() {
                                @Override
                                public void onClearCompleted() {
                                    mTvCacheSize.setVisibility(View.INVISIBLE);
                                }
                            });
                        } else {
                            mTvCacheSize.setVisibility(View.VISIBLE);
                            mTvCacheSize.setText(CacheUtil.formatSize(totalSize));
                        }
                    }
                }
            });
        }
    }
    /**
     * 账号与安全更新
     */
    private void initAccountSecurity(){
        // The row is visible only when the config allows it and the user is not a guest; the login
        // broadcast calls this again, so the row follows login changes.
        if (SettingComponentConfig.isShowAccountSecurity()
                && !UCManager.getInstance().isGuest()){
            mRLAccountSecurity.setVisibility(View.VISIBLE);
            mRLAccountSecurity.setOnClickListener(this);
        }else{
            mRLAccountSecurity.setVisibility(View.GONE);
        }
    }

    /**
     * 配置分组的背景
     * @param viewGroup
     * @param isFirstGroup
     */
    private void configSettingGroup(ViewGroup viewGroup, boolean isFirstGroup){
        // Collects the indexes of the visible children, then sets backgrounds. One visible child
        // gets the single-item background. Several get first, middle and last backgrounds. For
        // example, with children A visible, B gone, C visible and D visible, the list is [0, 2,
        // 3], so A is first, C is middle, D is last, and B is not touched.
        List<Integer> visibleIndexList = new ArrayList<>(viewGroup.getChildCount());
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE)
                visibleIndexList.add(i);
        }

        // Only the first group hides titles when empty: the app-setting title becomes INVISIBLE,
        // which keeps its space, and the more title becomes GONE.
        if(visibleIndexList.isEmpty()){
            if (isFirstGroup) {
                findViewById(R.id.setting_group_title_appsetting).setVisibility(View.INVISIBLE);
                findViewById(R.id.setting_group_title_more).setVisibility(View.GONE);
            }
        } else if (visibleIndexList.size() == 1){
            viewGroup.getChildAt(visibleIndexList.get(0)).setBackgroundResource(R.drawable.setting_preference_one_item);
        } else if (visibleIndexList.size() > 1){
            for (int i = 0; i < visibleIndexList.size(); i++) {
                if (i == 0){
                    viewGroup.getChildAt(visibleIndexList.get(i)).setBackgroundResource(R.drawable.setting_preference_first_item);
                } else if (i == (visibleIndexList.size() - 1)){
                    viewGroup.getChildAt(visibleIndexList.get(i)).setBackgroundResource(R.drawable.setting_preference_last_item);
                } else {
                    viewGroup.getChildAt(visibleIndexList.get(i)).setBackgroundResource(R.drawable.setting_preference_item);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新缓存大小
        updateCacheSizeView();

        // Each time the screen resumes, triggerEvent is called on the rows of the two known item
        // view kinds in both groups; children of any other type are skipped.
        updateItemEvent(vgUserSetting);
        updateItemEvent(vgMore);
        // startPage and beginSession here are paired with endPage and endSession in onPause, so
        // every visible period is tracked.
        EventAspect.startPage(this, "social_setting_main_page");
        EventAspect.beginSession(this);
    }

    @Override
    protected void onPause() {
        EventAspect.endPage(this, "social_setting_main_page");
        EventAspect.endSession(this);
        super.onPause();
    }

    /**
     * 刷新分组下的item
     */
    private void updateItemEvent(ViewGroup group){
        int itemCount = group.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View view = group.getChildAt(i);
            if(view instanceof SettingItemView){
                ((SettingItemView)view).triggerEvent();
            }
            if(view instanceof SettingItemSwitchView){
                ((SettingItemSwitchView)view).triggerEvent();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Every branch records its own statistics event before navigating
        // or acting.
        if (v.getId() == R.id.homepage_layout) {
            AppFactory.instance().goPage(this, "cmp://com.nd.social.weibo/weiboHomePage");
            EventAspect.statisticsEvent(this, "social_setting_clickMeHome", null);
        } else if (v.getId() == R.id.commonsettings_layout) {
            AppFactory.instance().goPage(this, "cmp://com.nd.social.im/setting");
            EventAspect.statisticsEvent(this, "social_setting_clickCommentSetting", null);
        } else if (v.getId() == R.id.account_security) {
            AppFactory.instance().goPage(this, "cmp://com.nd.sdp.uc_component/account_security");
            EventAspect.statisticsEvent(this, "social_setting_clickAccountSecurity", null);
        } else if (v.getId() == R.id.suggestsubitopinion_layout) {
            AppFactory.instance().goPage(this, "cmp://com.nd.social.appbox/appboxList");
            EventAspect.statisticsEvent(this, "social_setting_clickMoreApp", null);
        } else if (v.getId() == R.id.helpupdate_layout) {
            EventAspect.statisticsEvent(this, "social_setting_clickUpdate", null);
            // The update check is triggered only when a network is available; otherwise a long
            // toast is shown.
            if (Utils.isNetworkAvailable(this)) {
                AppFactory.instance().triggerEvent(this, BEGIN_CHECK_UPDATE, null);
            } else {
                Toast.makeText(this, getString(R.string.setting_network_unavailable), Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.login_out) {
            EventAspect.statisticsEvent(this, "social_setting_clickLogout", null);
            doExitApplication();
        }else if(v.getId() == R.id.version_resume_layout) {
            EventAspect.statisticsEvent(this, "social_setting_clickResumeVersion", null);
            Intent intent = new Intent();
            intent.setClass(this, VersionResumeActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.upload_file_layout) {//上传文件
            EventAspect.statisticsEvent(this, "social_setting_clickUploadFile", null);

            if (Utils.isNetworkAvailable(this)) {

                // The upload service is given mMessageHandler, through which it can post the
                // upload message codes back to this screen.
                UpLoadLogService.instance.checkUpLoad(mMessageHandler);


            } else {
                Toast.makeText(this, getString(R.string.setting_network_unavailable), Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.select_language_layout) {//选择语言
            EventAspect.statisticsEvent(this, "social_setting_clickLanguage", null);
            Intent intent = new Intent(this, LanguageActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tab_design_layout) {
            EventAspect.statisticsEvent(this, "social_setting_clickDefined", null);
            // The new-tab badge is hidden and flag 2 is cleared before navigating, so the badge is
            // not shown again the next time initView runs.
            mNewTabConfImage.setVisibility(View.GONE);
            SettingComponent.clearTabFlag(this, 2);
            try {
                // The source URI is URL-encoded so it can be passed as a single query parameter
                // value; UTF-8 is always supported, so the catch only logs.
                String PAGE_URL = "cmp://com.nd.smartcan.appfactory.demo.main_component/set_tab"
                        + "?source_uri=" + URLEncoder.encode("cmp://com.nd.social.appsetting/appsetting", "utf-8");
                AppFactory.instance().goPageForResult(new PageUri(PAGE_URL), new ICallBackListener() {
                    @Override
                    public int getRequestCode() {
                        // Request code 101 identifies this page's result when it comes back to
                        // SettingsActivity.
                        return 101;
                    }

                    @Override
                    public Activity getActivityContext() {
                        return SettingsActivity.this;
                    }
                });
            } catch (UnsupportedEncodingException e) {
                Logger.e("SettingActivity", e.getMessage());
            }
        } else if (v.getId() == R.id.setting_rl_about_us) {
            EventAspect.statisticsEvent(this, "social_setting_clickAboutUs", null);
            Intent intent = new Intent(this, SettingAboutActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.setting_rl_change_password) {
            EventAspect.statisticsEvent(this, "social_setting_clickChangePassword", null);
            AppFactory.instance().goPage(this, "cmp://com.nd.sdp.uc_component/modify_password");
        } else if (v.getId() == R.id.setting_rl_clear_cache) {
            EventAspect.statisticsEvent(this, "social_setting_clickClearCache", null);
            if (mCacheManager != null) {
                // When the stored total size is 0, only the success toast is shown and no clearing
                // is started.
                if (mCacheManager.getTotalsize() == 0) {
                    ToastHelper.show(R.string.setting_clear_cache_success);
                } else {
                    // After clearing, the success toast is shown and the size label is hidden.
                    mCacheManager.clearCache(this, new CacheManager.ClearCacheCallback() {
                        @Override
                        public void onClearCompleted() {
                            ToastHelper.show(R.string.setting_clear_cache_success);
                            mTvCacheSize.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows the log commit dialog anchored to the bottom of the window. The latest-log and
     * continue-upload choices both call doUpLoadFile with the handler and differ only in the
     * boolean passed, false for latest and true for continue, and each then dismisses the dialog.
     */
    public void createUploadLogDialog() {

        final LogCommitDialog mDialog = new LogCommitDialog(mContext);
        mDialog.show();
        // The window gravity is set after show().
        mDialog.getWindow().setGravity(Gravity.BOTTOM);

        mDialog.setClicklistener(new LogCommitDialog.ClickListenerInterface() {
            @Override
            public void doUploadLatestLog() {
                UpLoadLogService.instance.doUpLoadFile(mMessageHandler,false);
                mDialog.dismiss();
            }

            @Override
            public void onCancelDialog() {

            }

            @Override
            public void doContinueUploadLog() {
                UpLoadLogService.instance.doUpLoadFile(mMessageHandler,true);
                mDialog.dismiss();
            }

            @Override
            public void doCancelUploadLog() {
                mDialog.dismiss();
            }
        });

    }

    /**
     * Builds the app update dialog. The message is the version description, with a not-on-Wi-Fi
     * tip appended when Wi-Fi is inactive. For example, an empty description off Wi-Fi gives only
     * the tip, while a description "X" gives "X", a newline, then the tip. The title includes the
     * version name when one exists.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        VersionInfo versionInfo = AppUpdateHandler.getInstance().getVersionInfo();
        String str = "";

        if (versionInfo != null) {
            if (!TextUtils.isEmpty(versionInfo.version_describe)) {
                str = versionInfo.version_describe;
            }
        }

        if (!Utils.isWifiActive(this)) {
            if (TextUtils.isEmpty(str)) {
                str = str + getString(R.string.setting_not_wifi_download_tip);
            } else {
                str = str + "\n" + getString(R.string.setting_not_wifi_download_tip);
            }
        }

        String title = getString(R.string.setting_download_content_without_name);
        if (versionInfo != null) {
            if (!TextUtils.isEmpty(versionInfo.version_name)) {
                title = getString(R.string.setting_download_content, versionInfo.version_name);
            }
        }

        builder.setTitle(title);
        // When the description is empty and Wi-Fi is active, the dialog has a title and buttons
        // but no message.
        if (!TextUtils.isEmpty(str)) {
            builder.setMessage(str);
        }
        builder.setPositiveButton(getString(R.string.setting_to_download),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The update is started with a listener. On success it stores the APK path
                        // and, if the path is non-empty, opens the file with the package-archive
                        // MIME type, which hands it to the system installer. The dialog is
                        // dismissed right away without waiting for the result.
                        AppUpdateHandler.getInstance().update(SettingsActivity.this,
                                new AppUpdateHandler.AppUpdateListener() {

                                    public void onAppUpdateFailed(String strCode, String message) {
                                    }

                                    public void onAppUpdateSuccess(String apkPath) {
                                        mApkPath = apkPath;

                                        if (!TextUtils.isEmpty(mApkPath)) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setDataAndType(Uri.fromFile(new File(mApkPath)), "application/vnd.android.package-archive");
                                            startActivity(intent);
                                        }
                                    }
                                });
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.setting_cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Both login checks ask UCManager each time they are called, so they reflect the current
     * session and not a cached state.
     */
    boolean is3rdLogin() {
        return UCManager.getInstance().isloginThirdPlatform();
    }

    boolean isGuest() {
        return UCManager.getInstance().isGuest();
    }

    /**
     * One receiver serves both registrations: the system close-system-dialogs action and the local
     * login, logout and cache-size actions.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        final static private String SYSTEM_DIALOG_REASON_KEY = "reason";
        final static private String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        final static private String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final static private String SYSTEM_DIALOG_REASON_ASSIST = "assist";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // A home-key press, recent apps or assist as the reason all run the cache
                // auto-clear with the configured trigger value; any other reason is ignored.
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) //短按Home键
                        || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)//长按Home键
                        || SYSTEM_DIALOG_REASON_ASSIST.equals(reason)){//无标签的长按Home键
                    CacheUtil.autoClearCache(context, SettingComponent.getmMaxClearCacheTriggerValue());
                }
            }else if ("setting_event_user_login".equals(action)){
                //初始化用户部分
                initAccountSecurity();
                // After the account row may have changed, both groups are restyled so their first
                // and last backgrounds match the rows now visible.
                configSettingGroup(vgUserSetting, true);
                configSettingGroup(vgMore, false);

                //修改密码和注销按钮，如果是游客登陆则不显示，其他的显示
                boolean needRefresh = false;
                // Same rules as initView. needRefresh is set only when the change-password row
                // actually changes visibility, and only then is the more group restyled again at
                // the end.
                if (!SettingsActivity.this.isGuest() && !SettingsActivity.this.is3rdLogin()) {
                    if (SettingComponentConfig.isShowChangePassword()) {
                        if (mChangePassword.getVisibility() != View.VISIBLE) {
                            mChangePassword.setVisibility(View.VISIBLE);
                            needRefresh = true;
                        }
                    } else {
                        if (mChangePassword.getVisibility() != View.GONE) {
                            mChangePassword.setVisibility(View.GONE);
                            needRefresh = true;
                        }
                    }
                } else {
                    if (mChangePassword.getVisibility() != View.GONE) {
                        mChangePassword.setVisibility(View.GONE);
                        needRefresh = true;
                    }
                }

                // The logout button is hidden for a guest and shown for everyone else, the same
                // rule as in initView.
                if (SettingsActivity.this.isGuest()) {
                    mLogout.setVisibility(View.GONE);
                } else {
                    mLogout.setVisibility(View.VISIBLE);
                }

                if (needRefresh) {
                    configSettingGroup(vgMore, false);
                }
            } else if ("setting_event_user_logout".equals(intent.getAction())) {
                // On logout the change-password row is hidden, the more group is restyled only if
                // the row was not already gone, and the logout button is hidden.
                if (mChangePassword.getVisibility() != View.GONE) {
                    mChangePassword.setVisibility(View.GONE);
                    configSettingGroup(vgMore, false);
                }
                mLogout.setVisibility(View.GONE);
            } else if ("setting_event_update_cache_size_describe".equals(action)){
                // The cache size label is hidden only while the activity is not finishing.
                if (!isFinishing()){
                    mTvCacheSize.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches the handler from the upload service and removes all pending messages, including
        // a delayed FINISH_VIEW.
        UpLoadLogService.instance.clearHandler();
        mMessageHandler.removeCallbacksAndMessages(null);

        // Undoes both registrations of receiver: the LocalBroadcastManager one and the system one
        // made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        unregisterReceiver(receiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

}
