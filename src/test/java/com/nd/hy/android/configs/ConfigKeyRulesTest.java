/*
 * Requests a project key from the admin API through BaseManager, decrypts it with RSAUtil, and
 * checks its three colon-separated fields. It then checks that RoleAppkeyCache stores the key
 * under the role currently saved in EleSharePreUtil. The services must be started and the admin
 * URL set before getBizApi is used.
 */
package com.nd.hy.android.configs;

import com.nd.hy.android.configs.cache.RoleAppkeyCache;
import com.nd.hy.android.configs.data.manager.BaseManager;
import com.nd.hy.android.configs.utils.EleSharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The project key the admin service issues decodes to "projectId:clientId:appKey"; a key it did
 * not issue does not; the fetched key is cached per role.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigKeyRulesTest {

    @Test
    public void theIssuedKeyDecodesAndIsCachedPerRole() throws Exception {
        StandInServer.start(StandIns.all());
        BaseManager.setAdminUrl("http://manage-service.example");
        // toBlocking().first() waits for the observable's first emission, so the key is available
        // synchronously on the next line.
        String secret = BaseManager.getBizApi().getProjectKey("proj-7").toBlocking().first().getSecretKey();
        // The decrypted text splits on ":" into project id, client id and app key, checked in that
        // order below.
        String[] key = RSAUtil.decrypt(secret).split(":");
        assertEquals("proj-7", key[0]);
        assertEquals("client-proj-7", key[1]);
        assertTrue(key[2].length() > 0);
        try {
            // Any exception from decrypt counts as a refusal; reaching fail means a string the
            // service never issued was decoded.
            RSAUtil.decrypt("bm90IGlzc3VlZCBieSB0aGUgc2VydmljZQ==");
            fail("a key the service did not issue must not decode");
        } catch (Exception expected) {
            // refused
        }

        EleSharePreUtil prefs = EleSharePreUtil.getInstatce(RuntimeEnvironment.getApplication());
        prefs.saveRole("teacher");
        // The key is stored for the role saved just before, "teacher".
        RoleAppkeyCache.updateCache(secret);
        assertEquals(secret, RoleAppkeyCache.getValue());
        prefs.saveRole("student");
        // Switching to a role that never stored a key reads as an empty string, not null.
        assertEquals("", RoleAppkeyCache.getValue());
        prefs.saveRole("teacher");
        // Switching back returns the teacher's key, so each role keeps its own entry rather than
        // sharing one overwritten value.
        assertEquals(secret, RoleAppkeyCache.getValue());
    }
}
