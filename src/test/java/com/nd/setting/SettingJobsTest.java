package com.nd.setting;

import android.app.AlarmManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.setting.helper.shortcuts.ShortcutUtil;
import com.nd.setting.module.about.SettingAboutActivity;
import com.nd.setting.module.cache.CacheManager;
import com.nd.setting.module.cache.CacheUtil;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.setting.module.invitefriend.InvitingFriendsActivity;
import com.nd.setting.module.lanuage.view.LanguageActivity;
import com.nd.setting.module.setting.view.SettingActivity;
import com.nd.setting.module.shortcut.view.ShortcutListActivity;
import com.nd.setting.module.versionhistory.VersionResumeActivity;
import com.nd.setting.module.shortcut.view.ShortcutBridgeActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import standin.AppVersionStandIn;
import standin.ContentStandIn;
import standin.LogFeedbackStandIn;
import standin.PageConfigStandIn;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings component's pages and helpers: language change, a home-screen shortcut opening its
 * page, cache size, clearing and its alarm; signed in, the settings page with its events (version,
 * update check, cache), version history, log upload, the invitation card and the shortcut list.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Builds a host signed in as alice, where the content service and the log service share the
     * UcStandIn that issued her session, and the log service gets that same content instance,
     * which lets an uploaded log archive be accepted.
     */
    private static HostDriver signedIn() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        ContentStandIn content = new ContentStandIn(uc);
        StandInServer.start(Arrays.<StandIn>asList(content, new LogFeedbackStandIn(uc, content),
                new AppVersionStandIn(), new PageConfigStandIn()));
        HostDriver host = new HostDriver();
        // login types into the login screen's fields, so the app has to be started first.
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        return host;
    }

    /**
     * Releases a version of this app to the version stand-in.
     */
    private static void release(String name, int code, String describe) throws Exception {
        // setDoOutput(true) turns the request into a POST carrying the JSON body written below.
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerHostUtils.toServerUrl("https://records.example/v0.1/apps/"
                + RuntimeEnvironment.getApplication().getPackageName() + "/versions")).openConnection();
        connection.setDoOutput(true);
        // Name and describe go into the JSON unescaped, so they must hold no quotes or
        // backslashes; the code goes in as a bare number.
        connection.getOutputStream().write(("{\"version_name\":\"" + name + "\",\"version_code\":" + code
                + ",\"version_describe\":\"" + describe + "\"}").getBytes("UTF-8"));
        // Reading the response code sends the request; anything but 201 fails the calling test at
        // once instead of leaving the pages without the version.
        assertEquals(201, connection.getResponseCode());
    }

    /**
     * Clicks the list row that shows text.
     */
    private static void clickRow(HostDriver host, String list, String text) {
        // Only rows the ListView has laid out are its children, so a row off screen is not found
        // and ends in the AssertionError below.
        ListView listView = (ListView) host.find(list);
        for (int i = 0; i < listView.getChildCount(); i++) {
            // describe flattens the row's whole view tree, so text in any nested TextView matches;
            // the first matching row is the one clicked.
            if (String.valueOf(describe(listView.getChildAt(i))).contains(text)) {
                View row = listView.getChildAt(i);
                // performClick returns false when the row view has no click listener of its own;
                // the click then goes through the list's item click with the adapter position,
                // first visible position plus child index, e.g. child 2 with first visible 5 is
                // item 7.
                if (!row.performClick()) {
                    listView.performItemClick(row, listView.getFirstVisiblePosition() + i, 0);
                }
                // Lets the host settle for 3000 ms so the click's work and any page it opens are
                // done before the caller reads the screen.
                host.settle(3000);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + host.describe());
    }

    /**
     * Returns a TextView's text, or the texts of a group's descendants each followed by '|', e.g.
     * a row holding title Clear cache and value 0.3 M gives "Clear cache|0.3 M|"; any other view
     * gives an empty string.
     */
    private static String describe(View view) {
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(describe(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return sb.toString();
    }

    /**
     * The h1500dp qualifier gives a tall screen, so lower rows such as Version history are laid
     * out and clickRow can find them.
     */
    @Test
    @Config(qualifiers = "h1500dp")
    public void settingsPageShowsVersionChecksUpdatesClearsCacheAndListsVersions() throws Exception {
        HostDriver host = signedIn();
        // Releases a version before the page opens, so the version row has an entry to show.
        release("1.0.0", 2166111, "First release");
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"));
        // 300 * 1024 = 307200 bytes, about 0.29 MiB, which the cache row is expected to show as
        // 0.3 M.
        out.write(new byte[300 * 1024]);
        out.close();

        host.goPage("cmp://com.nd.social.appsetting/appsetting");
        assertTrue(host.current() instanceof SettingActivity);
        String screen = host.describe();
        assertTrue(screen, screen.contains("setting_item_status: Version 1.0.0") && screen.contains("0.3 M"));
        // No badge yet: the only release is 1.0.0, the version the page shows.
        assertFalse(screen, screen.contains("setting_item_badge"));

        // An update check with only 1.0.0 released must still show no badge.
        clickRow(host, "setting_listView", "Check for updates");
        assertFalse(host.describe().contains("setting_item_badge"));
        // 1.1.0 carries the higher version code, so the next check is expected to find it and show
        // the New badge.
        release("1.1.0", 2166112, "Faster");
        clickRow(host, "setting_listView", "Check for updates");
        host.settle(2000);
        assertTrue(host.describe(), host.describe().contains("setting_item_badge: New"));

        // Clearing must toast, remove the images directory written above and drop the 0.3 M size
        // from the row.
        clickRow(host, "setting_listView", "Clear cache");
        assertTrue(ShadowToast.showedToast("Cache cleared."));
        assertFalse(dir.exists());
        assertFalse(host.describe().contains("0.3 M"));

        clickRow(host, "setting_listView", "General");
        assertTrue(host.describe(), host.describe().contains("Language"));
        // Finishing the General page returns to the settings list, so the next clickRow finds
        // setting_listView again.
        host.current().finish();
        host.settle(1000);
        clickRow(host, "setting_listView", "Version history");
        assertTrue(host.current() instanceof VersionResumeActivity);
        screen = host.describe();
        // The newest version is expected first, 1.1.0 before 1.0.0, with the description Faster
        // shown and First release not on screen.
        assertTrue(screen, screen.indexOf("1.1.0") < screen.indexOf("1.0.0") && screen.contains("Faster")
                && !screen.contains("First release"));
    }

    @Test
    public void logIsUploadedFromHelpAndFeedback() throws Exception {
        HostDriver host = signedIn();
        host.goPage("cmp://com.nd.social.appsetting/appsetting");
        // Help and feedback opens a page whose list is again setting_listView, holding the Upload
        // log row.
        clickRow(host, "setting_listView", "Help and feedback");
        clickRow(host, "setting_listView", "Upload log");
        host.settle(3000);
        // Both toasts are checked, so reporting success and failure together also fails the test.
        assertTrue(ShadowToast.showedToast("Log uploaded."));
        assertFalse(ShadowToast.showedToast("The log upload failed."));
    }

    @Test
    public void failedLogUploadIsNotReportedAsUploaded() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        // the content service knows none of the log service's sessions, so it refuses the archive
        StandInServer.start(Arrays.<StandIn>asList(new ContentStandIn(uc), new LogFeedbackStandIn(uc, new ContentStandIn(uc)),
                new AppVersionStandIn(), new PageConfigStandIn()));
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        host.goPage("cmp://com.nd.social.appsetting/appsetting");
        clickRow(host, "setting_listView", "Help and feedback");
        clickRow(host, "setting_listView", "Upload log");
        host.settle(3000);
        // Same steps as logIsUploadedFromHelpAndFeedback; only the refusing content service
        // differs, and the app must report the failure, not success.
        assertTrue(ShadowToast.showedToast("The log upload failed."));
        assertFalse(ShadowToast.showedToast("Log uploaded."));
    }

    @Test
    public void invitationCardAndShortcutsComeFromThePageService() throws Exception {
        HostDriver host = signedIn();
        // The invitation card comes from PageConfigStandIn started in signedIn; a QR drawable must
        // be set on the image view.
        host.goPage("cmp://com.nd.social.appsetting/invitingFriends");
        assertTrue(host.current() instanceof InvitingFriendsActivity);
        assertTrue(((ImageView) host.find("inviting_card_qr_code")).getDrawable() != null);
        host.click("copy_btn");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put exactly the card's download address on the clipboard as its first item.
        assertEquals("https://download.example/cxzwds", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        host.goPage("cmp://com.nd.social.appsetting/shortcuts");
        assertTrue(host.current() instanceof ShortcutListActivity);
        // Both permissions are granted to the app before the row is clicked, so the shortcut is
        // created with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT",
                "android.permission.WRITE_SETTINGS");
        clickRow(host, "shortcut_listView", "My relations");
        assertTrue(ShadowToast.showedToast("Added to the home screen."));
        List<ShortcutInfo> pinned = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // The first pinned shortcut must carry the clicked row's label.
        assertEquals("My relations", pinned.get(0).getShortLabel().toString());
    }

    @Test
    public void changeLanguageFromTheLanguagePage() {
        // No sign-in or servers here: the language page only needs the app started.
        HostDriver host = new HostDriver();
        host.startApp();
        host.goPage("cmp://com.nd.social.appsetting/changeLanguage");
        assertTrue(host.current() instanceof LanguageActivity);
        String screen = host.describe();
        // The list shows the follow-system, English and Simplified Chinese entries by their
        // display names.
        assertTrue(screen, screen.contains("Follow system") && screen.contains("English") && screen.contains("简体中文"));

        ListView list = (ListView) host.find("setting_language_listView");
        int chinese = -1;
        // Finds the adapter position whose LanguageBean type is zh-CN; if several matched, the
        // last would be kept.
        for (int i = 0; i < list.getCount(); i++) {
            if ("zh-CN".equals(((com.nd.setting.module.lanuage.model.LanguageBean) list.getItemAtPosition(i)).getType())) {
                chinese = i;
            }
        }
        // The position is passed as the item id as well.
        list.performItemClick(list.getChildAt(chinese), chinese, chinese);
        host.settle(1000);
        // The choice must show both in the running AppFactory and in getLangBeforeInit, which is
        // given only the application context.
        assertEquals("zh-CN", AppFactory.instance().getAppLanguageType());
        assertEquals("zh-CN", AppFactory.instance().getLangBeforeInit(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void homeScreenShortcutOpensItsPage() throws Exception {
        HostDriver host = new HostDriver();
        host.startApp();
        // toBlocking().single() waits for the async creation's one result.
        ShortcutUtil.ShortcutResult first = ShortcutUtil.createShortcutOnHomeScreenAsync(host.current(), "About",
                "cmp://com.nd.social.appsetting/aboutUs", null, ShortcutBridgeActivity.class).toBlocking().single();
        assertTrue(first.isCreated());
        ShortcutUtil.ShortcutResult again = ShortcutUtil.createShortcutOnHomeScreenAsync(host.current(), "About",
                "cmp://com.nd.social.appsetting/aboutUs", null, ShortcutBridgeActivity.class).toBlocking().single();
        // A second request with the same label and page creates nothing but reports that a
        // shortcut with this intent exists.
        assertFalse(again.isCreated());
        assertTrue(again.isExistsWithIntent());

        List<ShortcutInfo> pinned = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        Intent launch = pinned.get(0).getIntent();
        // The pinned shortcut's intent is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK; through ShortcutBridgeActivity it must land on the about page.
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
        // At least, not equal, since the total may count more than this one file.
        assertTrue(cache.getTotalsize() >= 300 * 1024);
        assertEquals("0.3 M", CacheUtil.formatSize(cache.getTotalsize()));
        // With about 307200 bytes isNeedClearCache is false for a second argument of 1 and of 0,
        // while 2 * 1024 * 1024 = 2097152 bytes with 1 is true.
        assertFalse(CacheUtil.isNeedClearCache(cache.getTotalsize(), 1));
        assertFalse(CacheUtil.isNeedClearCache(cache.getTotalsize(), 0));
        assertTrue(CacheUtil.isNeedClearCache(2 * 1024 * 1024, 1));

        cache.deleteCache(RuntimeEnvironment.getApplication());
        // deleteCache must reset the stored total to 0 as well as remove the files.
        assertEquals(0, cache.getTotalsize());
        assertFalse(dir.exists());
    }

    @Test
    public void clearCacheAlarmGoesOffOneIntervalFromNowOnEveryApiLevel() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Runs the same check at the real SDK level and at 18, with SDK_INT rewritten by
            // reflection and restored in finally so later tests see the real level.
            for (int level : new int[]{sdk, 18}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
                // the start as the settings component gives it: now plus one interval
                CacheUtil.startClearCacheBroadcast(app, System.currentTimeMillis() + 60000, 60000);
                ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
                // The trigger time is compared with the clock its alarm type uses, wall time for
                // RTC_WAKEUP and time since boot otherwise; e.g. a start of now plus 60000 must
                // trigger within 5000 ms of 60000 ms from now on that clock.
                long now = alarm.type == AlarmManager.RTC_WAKEUP ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
                assertTrue("API " + level, Math.abs(alarm.triggerAtTime - now - 60000) < 5000);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
