/*
 * Checks under Robolectric the rules the app's start depends on: which deep links
 * CustomSchemeURIUtil accepts from an Activity's VIEW intent, how a next page is written into and
 * read back from a URL's _maf_next_page parameter, and that ClassDelegate.onCreate refuses an
 * empty or null component map. The check helper wraps each URI in an intent on a plain Activity,
 * so each assertion changes only the URI.
 */
package com.nd.smartcan.appfactory.delegate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.demo.BuildConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The rules the start rests on: deep links the splash accepts, and what stops the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    /**
     * Builds the Activity with get() only, never setup(), so nothing is launched; isValidSchemeUri
     * reads the URI from its intent. The assertions expect "" for an accepted link that carries no
     * next page and null for a refused one.
     */
    private static String check(String uri) {
        // A null uri gives an intent with no data, which covers the missing-link case.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri == null ? null : Uri.parse(uri));
        Activity activity = Robolectric.buildActivity(Activity.class, intent).get();
        return CustomSchemeURIUtil.isValidSchemeUri(activity);
    }

    @Test
    public void deepLinksMustNameThisApp() {
        // The accepted shape: the scheme that getScheme derives from the application id, the
        // application id as host, and the path /localpath.
        String base = "comndsdpcomponentcxzwds://" + BuildConfig.APPLICATION_ID + "/localpath";
        assertEquals("comndsdpcomponentcxzwds", CustomSchemeURIUtil.getScheme(BuildConfig.APPLICATION_ID));
        assertEquals("", check(base));
        assertNull(check(null));
        // This URI and the next two each differ from base in exactly one part (scheme, host,
        // path), and each is refused.
        assertNull(check("otherscheme://" + BuildConfig.APPLICATION_ID + "/localpath"));
        assertNull(check("comndsdpcomponentcxzwds://other.host/localpath"));
        assertNull(check("comndsdpcomponentcxzwds://" + BuildConfig.APPLICATION_ID + "/otherpath"));
        // a next page whose component the app doesn't have is refused
        assertNull(check(base + "?_maf_next_page=" + Uri.encode("cmp://com.nd.unknown/page")));
        // An http next page is refused just as a component the app lacks is refused.
        assertNull(check(base + "?_maf_next_page=" + Uri.encode("http://news.example/a")));
    }

    @Test
    public void nextPageIsAddedAndReadBack() {
        // addNextPage URL-encodes the whole next page into _maf_next_page, and getNextPage decodes
        // it back to the same string.
        String url = CustomSchemeURIUtil.addNextPage("cmp://com.nd.sdp.uc_component/login", "cmp://com.nd.social.im/chat?id=1");
        assertEquals("cmp://com.nd.sdp.uc_component/login?_maf_next_page=cmp%3A%2F%2Fcom.nd.social.im%2Fchat%3Fid%3D1", url);
        assertEquals("cmp://com.nd.social.im/chat?id=1", CustomSchemeURIUtil.getNextPage(url));
        // When the URL already has a query, the parameter is appended with '&' instead of '?'.
        assertEquals("cmp://a/b?x=1&_maf_next_page=n", CustomSchemeURIUtil.addNextPage("cmp://a/b?x=1", "n"));
        // An empty next page leaves the URL unchanged.
        assertEquals("cmp://a/b", CustomSchemeURIUtil.addNextPage("cmp://a/b", ""));
    }

    @Test
    public void anEmptyComponentMapStopsTheStart() {
        // The certificate hands over the build's own public key, so the component map is the only
        // part of these calls the test varies.
        IAppCertificate certificate = new IAppCertificate() {
            @Override
            public String getPublicKey() {
                return BuildConfig.signPublicKey;
            }
        };
        try {
            ClassDelegate.onCreate(RuntimeEnvironment.getApplication(), certificate, new HashMap<String, List<ComponentEntry>>());
            fail("an empty map must stop the start");
        } catch (IllegalStateException expected) {
            // The same exact message for the empty map and for null shows that both go through one
            // check.
            assertEquals("componentEntryMap为空不合法", expected.getMessage());
        }
        try {
            ClassDelegate.onCreate(RuntimeEnvironment.getApplication(), certificate, null);
            fail("a null map must stop the start");
        } catch (IllegalStateException expected) {
            assertEquals("componentEntryMap为空不合法", expected.getMessage());
        }
    }
}
