package com.nd.setting.module.about;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.nd.setting.base.SettingBaseActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.sdp.nd.social.settingui.R;

/**
 * 关于（页面 aboutUs）：应用名、版本与版权（组件配置 aboutUsCopyRight，英文时 aboutUsCopyRightEn）。
 */
public class SettingAboutActivity extends SettingBaseActivity {

    @Override
    protected int getContentViewLayout() {
        return R.layout.setting_about_activity;
    }

    @Override
    protected void initIntent() {
    }

    @Override
    protected void initView() {
        IConfigBean config = AppFactory.instance().getConfigManager().getComponentConfigBean("com.nd.social.appsetting");
        String title = config.getProperty("aboutUsText", null);
        // An empty or missing aboutUsText falls back to the built-in about-software string.
        setToolBarTitle(TextUtils.isEmpty(title) ? getString(R.string.setting_about_software) : title);
        ((TextView) lookupViewById(R.id.about_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        String versionName = "";
        // If the package lookup fails, the version appears empty inside the formatted string
        // instead of the screen failing.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ((TextView) lookupViewById(R.id.about_version)).setText(getString(R.string.setting_version_name_format_in_root_page, versionName));
        String language = AppFactory.instance().getAppLanguageType();
        String copyright = language != null && language.startsWith("en")
                ? config.getProperty("aboutUsCopyRightEn", null) : config.getProperty("aboutUsCopyRight", null);
        ((TextView) lookupViewById(R.id.about_copyright)).setText(copyright);
    }

    @Override
    protected void initData() {
    }
}
