/*
 * Checks the account SDK's rules through its public calls against a local UcStandIn, mostly after
 * signIn has logged alice in through the login screen with carol also known to the server. Tests
 * then read UCManager's current user, send requests or events, or swap in another server or server
 * address, and check headers, tokens, stored rows or errors. Settings changed for one test, such
 * as the server property or the SMS code property, are put back in finally blocks. waitFor polls
 * for a token change after events whose sign-in may end later, and the org node sort needs no
 * sign-in.
 */
package com.nd.smartcan.accountclient;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.util.Base64;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.component.MainActivity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.sdp.uc.utils.PreferencesConfig;
import com.nd.smartcan.accountclient.core.OrgNode;
import com.nd.smartcan.accountclient.core.SMSOpType;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.accountclient.dao.CurrentUserDaoLocalImpl;
import com.nd.smartcan.accountclient.thirdLogin.common.ThirdLoginParam;
import com.nd.smartcan.accountclient.utils.OrgNodeUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.RequestDelegateImpl;
import com.nd.smartcan.core.security.SecurityDelegate;
import com.nd.smartcan.frame.exception.DaoException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account SDK's rules the sign-in jobs rest on: MAC signing, token refresh, server time,
 * invalid tokens, the stored current user, cached user lookups, auto-login with another app's
 * login, the UC component's events and the org node sorts.
 */
@RunWith(RobolectricTestRunner.class)
public class UcSdkRulesTest {

    /**
     * Starts the server with alice, who signs in as user 100001, and carol, looked up later as
     * 100002; the returned UcStandIn lets tests inspect or change server state.
     */
    private UcStandIn signIn() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice,carol:secret3:Carol");
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        return uc;
    }

    @Test
    public void macHeaderSignsNonceMethodPathAndHost() throws Exception {
        signIn();
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        ClientResource resource = new ClientResource("https://uc.example/v0.93/users/100001?realm=uc.sdp.nd");
        RequestDelegateImpl delegate = new RequestDelegateImpl(resource, 0);
        // Runs the SDK's final before-send handler on the request, which is expected to add the
        // Authorization and User-Agent headers to the resource.
        SecurityDelegate.getInstance().getFinalBeforeSendHandler().handle(delegate);

        // The header must match whole, starting with a space; groups are 1 the access token, 2 a
        // numeric nonce time, 3 eight word characters and 4 the Base64 MAC.
        Matcher m = Pattern.compile(" MAC id=\"(.+)\",nonce=\"(\\d+):(\\w{8})\",mac=\"(.+)\"")
                .matcher(resource.getHeaders().get("Authorization"));
        assertTrue(resource.getHeaders().toString(), m.matches());
        assertEquals(user.getMacToken().getAccessToken(), m.group(1));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(user.getMacToken().getMacKey().getBytes(), "HmacSHA256"));
        // Rebuilds the signed text: nonce, method, path with query and host, each ended by a
        // newline; HMAC-SHA256 over it with the MAC key, Base64 without line breaks, must equal
        // group 4.
        String plain = m.group(2) + ":" + m.group(3) + "\nGET\n/v0.93/users/100001?realm=uc.sdp.nd\nuc.example\n";
        assertEquals(Base64.encodeToString(mac.doFinal(plain.getBytes()), Base64.NO_WRAP), m.group(4));
        long nonceTime = Long.parseLong(m.group(2));
        // The nonce's leading number must lie within 60 s of the wall clock, so it is a
        // millisecond time.
        assertTrue(Math.abs(nonceTime - System.currentTimeMillis()) < 60000);
        // The User-Agent must end with the Base64 of the user id text 100001.
        assertTrue(resource.getHeaders().get("User-Agent").endsWith(Base64.encodeToString("100001".getBytes(), Base64.NO_WRAP)));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        UcStandIn uc = signIn();
        String before = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        // After expireTokens the forced profile read below must still return Alice, and the access
        // token must have changed.
        uc.expireTokens();

        assertEquals("Alice", UCManager.getInstance().getCurrentUser().getUserInfo(true).getNickName());
        assertNotEquals(before, UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken());
    }

    @Test
    public void skewedNonceTimeUpdatesTheServerTimeAndRetries() throws Exception {
        signIn();
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        // Sets the login time an hour ahead of elapsedRealtime; after the forced read it must be
        // back within 60 s of elapsedRealtime.
        user.setLoginTime(SystemClock.elapsedRealtime() + 3600 * 1000L);

        assertEquals("Alice", user.getUserInfo(true).getNickName());
        assertTrue(Math.abs(user.getLoginTime() - SystemClock.elapsedRealtime()) < 60000);
    }

    @Test
    public void invalidTokenClearsTheLoginAndTellsTheListener() throws Exception {
        signIn();
        // A one-element array, as the anonymous listener can only capture an effectively final
        // local but may change its element.
        final boolean[] told = {false};
        UCManager.getInstance().registerInvalidTokenListener("test", new OnInvalidTokenListener() {
            @Override
            public void onInvalidToken() {
                told[0] = true;
            }
        });
        StandInServer.start(Arrays.<StandIn>asList(new UcStandIn()));     // a server that never issued the token
        try {
            new ClientResource("${UCBaseUrl}users/100001").get();
            fail("the call should be refused");
        } catch (com.nd.smartcan.core.restful.ResourceException e) {
            // The refusal must carry UC/AUTH_INVALID_TOKEN, and handling it must tell the
            // registered listener and remove the user from memory and from the database.
            assertEquals("UC/AUTH_INVALID_TOKEN", e.getExtraErrorInfo().getCode());
        }
        assertTrue(told[0]);
        assertNull(UCManager.getInstance().getCurrentUser());
        assertNull(new CurrentUserDaoLocalImpl().get());
    }

    @Test
    public void currentUserIsStoredInSqlite() throws Exception {
        signIn();
        CurrentUser user = UCManager.getInstance().getCurrentUser();
        // An associated user and a third-party login parameter are added so the save and load
        // round trip covers these fields too.
        user.getAssociateUsers().add(42L);
        user.setTPLoginParam(new ThirdLoginParam.LoginParamBuilder().setPlatFormType("wx").setAppKey("k").build());
        CurrentUserDaoLocalImpl dao = new CurrentUserDaoLocalImpl();
        dao.save(user);

        CurrentUser stored = dao.get();
        assertEquals(user.getUserId(), stored.getUserId());
        assertEquals(user.getMacToken().getMacKey(), stored.getMacToken().getMacKey());
        assertEquals(user.getMacToken().getCurrentTime(), stored.getMacToken().getCurrentTime());
        assertEquals("[42]", stored.getAssociateUsers().toString());
        assertEquals("wx", stored.getThirdLoginParam().getPlatformType());
        // Deleting by user id leaves no stored current user.
        dao.delete(user.getUserId());
        assertNull(dao.get());
    }

    @Test
    public void userLookupsAreCachedUntilForcedOnline() throws Exception {
        signIn();
        // The first lookup of carol is made while the server is reachable.
        User carol = UCManager.getInstance().getUserById(100002, "");
        assertEquals("Carol", carol.getNickName());
        String server = System.getProperty(ServerHostUtils.PROPERTY);
        // Points the server address at localhost port 1, so the normal lookup must still return
        // Carol and the forced one must throw.
        System.setProperty(ServerHostUtils.PROPERTY, "http://localhost:1");
        try {
            assertEquals("Carol", UCManager.getInstance().getUserById(100002, "").getNickName());
            try {
                UCManager.getInstance().getUserById(100002, "", true);
                fail("a forced lookup must ask the server");
            } catch (DaoException e) {
                assertEquals(1001, e.getStatus().getCode());
            }
        } finally {
            System.setProperty(ServerHostUtils.PROPERTY, server);
        }
    }

    @Test
    public void tokenLoginAndSetCurrentUserEventsReachTheirHandlers() throws Exception {
        signIn();
        CurrentUser alice = UCManager.getInstance().getCurrentUser();
        String loginToken = alice.getLoginToken();
        String firstToken = alice.getMacToken().getAccessToken();
        // Drops alice's login first, so the token login below has to sign in from the login token
        // alone.
        UCManager.getInstance().clearLogin(false);

        Map<String, Object> table = new HashMap<String, Object>();
        table.put("token", loginToken);
        // The uc_token_login event gets the token in a MapScriptable; the new session must be user
        // 100001 with a fresh access token.
        AppFactory.instance().triggerEventSync(AppFactory.instance().getApplicationContext(), "uc_token_login",
                new MapScriptable<String, Object>(table));
        // Waits for the token to change, since the sign-in may end after the event returns.
        waitFor(firstToken);
        assertEquals(100001, UCManager.getInstance().getCurrentUserId());
        String cloned = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        assertNotEquals(firstToken, cloned);

        // The same table, now with uid as well, drives uc_set_current_user, which must again
        // replace the access token.
        table.put("uid", "100001");
        AppFactory.instance().triggerEventSync(AppFactory.instance().getApplicationContext(), "uc_set_current_user",
                new MapScriptable<String, Object>(table));
        waitFor(cloned);
        assertNotEquals(cloned, UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken());
    }

    @Test
    public void autoLoginCopiesTheLoginOfAnotherAppOfTheSameUid() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        String firstToken = UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.nd.sdp.component.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // The extra package shares this app's uid and keeps its data under this app's cache
        // directory, so the test can write its database.
        other.applicationInfo.uid = app.getApplicationInfo().uid;
        other.applicationInfo.dataDir = new File(app.getCacheDir(), "other").getAbsolutePath();
        other.applicationInfo.credentialProtectedDataDir = other.applicationInfo.dataDir;
        shadowOf(app.getPackageManager()).installPackage(other);
        // Both packages are listed for that uid, the pairing the auto-login is expected to find.
        shadowOf(app.getPackageManager()).setPackagesForUid(other.applicationInfo.uid, app.getPackageName(), other.packageName);
        File otherDb = app.createPackageContext(other.packageName, Context.CONTEXT_IGNORE_SECURITY).getDatabasePath("UcAccount.db");
        otherDb.getParentFile().mkdirs();
        // The other package's UcAccount.db becomes a copy of this app's, holding alice's stored
        // login.
        Files.copy(app.getDatabasePath("UcAccount.db").toPath(), otherDb.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // With the own login dropped and auto-login on, the fresh start must go straight to
        // MainActivity as user 100001 with an access token other than the copied one.
        UCManager.getInstance().clearLogin(false);
        PreferencesConfig.getInstance(app).setAutoLogin(true);

        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.assertScreen(host, MainActivity.class);
        assertEquals(100001, UCManager.getInstance().getCurrentUserId());
        assertNotEquals(firstToken, UCManager.getInstance().getCurrentUser().getMacToken().getAccessToken());
    }

    @Test
    public void twoArgumentUpdateMobileSendsTheSmsCode() throws Exception {
        signIn();
        // The property is set only while the code is sent and cleared in finally, so other tests
        // do not see it; updateMobile below passes the same 123456 code.
        System.setProperty("uc.standin.sms.code", "123456");
        try {
            UCManager.getInstance().sendSMSCodeToUser("13800000001", SMSOpType.UPDATE_MOBILE);
        } finally {
            System.clearProperty("uc.standin.sms.code");
        }
        UCManager.getInstance().getCurrentUser().updateMobile("13800000001", "123456");
        assertEquals("13800000001", UCManager.getInstance().getCurrentUser().getMobile());
    }

    @Test
    public void realmOnlyExInfoIsSentAsValidJson() throws Exception {
        UcStandIn uc = signIn();
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("title", "Captain");
        UCManager.getInstance().getCurrentUser().updateUserExInfo("app", extras);
        // The server must store the extra under the realm and key joined by a dot, app.title, in
        // the first user's realm_exinfo.
        assertEquals("Captain", uc.users().get(0).getJSONObject("realm_exinfo").getString("app.title"));
    }

    @Test
    public void sortByParentIdOrdersTheNodesByTheirParents() throws Exception {
        // Two nodes with parents 9 and 3; after sortByParentId with true, the node with parent 3
        // must come first.
        List<OrgNode> nodes = new ObjectMapper().readValue("[{\"node_id\":1,\"parent_id\":9},{\"node_id\":2,\"parent_id\":3}]",
                new TypeReference<List<OrgNode>>() {
                });
        OrgNodeUtil.sortByParentId(nodes, true);
        assertEquals(3, nodes.get(0).getParentId());
    }

    /**
     * Waits until the current user's access token differs from the given one.
     */
    private static void waitFor(String oldToken) throws InterruptedException {
        // Polls up to 100 times every 50 ms, about 5 s, and returns silently on timeout, leaving
        // the caller's assertions to report a missing change.
        for (int i = 0; i < 100; i++) {
            CurrentUser user = UCManager.getInstance().getCurrentUser();
            // A null user keeps the loop waiting, as the new login may not be set yet.
            if (user != null && !oldToken.equals(user.getMacToken().getAccessToken())) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
