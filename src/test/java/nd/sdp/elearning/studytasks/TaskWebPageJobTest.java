/*
 * Logs a user in with EleTaskStandIn and opens the component's webview page, passing a task
 * address in its url query. It then checks that the web view screen is shown and loaded that
 * address after ServerHostUtils.toServerUrl.
 */
package nd.sdp.elearning.studytasks;

import android.webkit.WebView;

import com.nd.hy.android.EleTestSupport;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import nd.sdp.elearning.studytasks.view.web.TaskWebviewActivity;
import standin.ele.EleTaskStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A study task's web page (the page a task's link names) opens in the component's web view, at
 * the address the server setting gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskWebPageJobTest {

    @Test
    public void taskPageOpensInTheWebView() throws Exception {
        UcTestSupport.start("alice:secret1:Alice");
        HostDriver host = EleTestSupport.startAndLogin(new EleTaskStandIn());
        String url = "http://elearning-compulsory-api.edu.service.example/v1/tasks/task-1/page";
        // URL-encoding keeps the address's colon and slashes from being read as part of the cmp
        // page path.
        host.goPage("cmp://com.nd.sdp.component.ele-compulsory-learning-business/webview?url=" + URLEncoder.encode(url, "UTF-8"));
        UcTestSupport.assertScreen(host, TaskWebviewActivity.class);
        // The expected value comes from the same toServerUrl call, so the test holds under any
        // host mapping; getLastLoadedUrl reports the last loadUrl.
        assertEquals(ServerHostUtils.toServerUrl(url), shadowOf((WebView) host.find("webView")).getLastLoadedUrl());
    }
}
