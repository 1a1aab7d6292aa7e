package com.nd.setting;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.ListView;

import com.nd.setting.helper.shortcuts.ShortcutUtil;
import com.nd.setting.module.about.SettingAboutActivity;
import com.nd.setting.module.cache.CacheManager;
import com.nd.setting.module.cache.CacheUtil;
import com.nd.setting.module.lanuage.view.LanguageActivity;
import com.nd.setting.module.shortcut.view.ShortcutBridgeActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings component's pages and helpers that run without the account SDK: language change,
 * a home-screen shortcut opening its page, cache size and clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Test
    public void changeLanguageFromTheLanguagePage() {
        HostDriver host = new HostDriver();
        host.startApp();
        host.goPage("cmp://com.nd.social.appsetting/changeLanguage");
        assertTrue(host.current() instanceof LanguageActivity);
        String screen = host.describe();
        assertTrue(screen, screen.contains("Follow system") && screen.contains("English") && screen.contains("简体中文"));

        ListView list = (ListView) host.find("setting_language_listView");
        int chinese = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("zh-CN".equals(((com.nd.setting.module.lanuage.model.LanguageBean) list.getItemAtPosition(i)).getType())) {
                chinese = i;
            }
        }
        list.performItemClick(list.getChildAt(chinese), chinese, chinese);
        host.settle(1000);
        assertEquals("zh-CN", AppFactory.instance().getAppLanguageType());
        assertEquals("zh-CN", AppFactory.instance().getLangBeforeInit(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void homeScreenShortcutOpensItsPage() throws Exception {
        HostDriver host = new HostDriver();
        host.startApp();
        ShortcutUtil.ShortcutResult first = ShortcutUtil.createShortcutOnHomeScreenAsync(host.current(), "About",
                "cmp://com.nd.social.appsetting/aboutUs", null, ShortcutBridgeActivity.class).toBlocking().single();
        assertTrue(first.isCreated());
        ShortcutUtil.ShortcutResult again = ShortcutUtil.createShortcutOnHomeScreenAsync(host.current(), "About",
                "cmp://com.nd.social.appsetting/aboutUs", null, ShortcutBridgeActivity.class).toBlocking().single();
        assertFalse(again.isCreated());
        assertTrue(again.isExistsWithIntent());

        List<ShortcutInfo> pinned = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        Intent launch = pinned.get(0).getIntent();
        RuntimeEnvironment.getApplication().startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(3000);
        assertTrue(host.current() instanceof SettingAboutActivity);
        assertTrue(host.describe().contains("Version 1.0.0"));
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        HostDriver host = new HostDriver();
        host.startApp();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"));
        out.write(new byte[300 * 1024]);
        out.close();

        CacheManager cache = CacheManager.instance();
        cache.getCacheInfo(RuntimeEnvironment.getApplication());
        assertTrue(cache.getTotalsize() >= 300 * 1024);
        assertEquals("0.3 M", CacheUtil.formatSize(cache.getTotalsize()));
        assertFalse(CacheUtil.isNeedClearCache(cache.getTotalsize(), 1));
        assertFalse(CacheUtil.isNeedClearCache(cache.getTotalsize(), 0));
        assertTrue(CacheUtil.isNeedClearCache(2 * 1024 * 1024, 1));

        cache.deleteCache(RuntimeEnvironment.getApplication());
        assertEquals(0, cache.getTotalsize());
        assertFalse(dir.exists());
    }
}
