package com.nd.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nd.android.weiboui.activity.MicroblogComposeActivity;
import com.nd.android.weiboui.activity.MicroblogSquareActivity;
import com.nd.component.MainActivity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import standin.MicroblogStandIn;
import standin.PageConfigStandIn;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weibo jobs from the app's start, logged in, against the microblog, content and UC stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboJobsTest {

    @Test
    public void publishTextWithImageThroughTheServiceAndSeeItInDiscover() throws Exception {
        HostDriver host = login();
        host.click("main_tab_3");
        assertScreen(host, MicroblogSquareActivity.class);

        host.click("btnCompose");
        assertScreen(host, MicroblogComposeActivity.class);
        host.type("etContent", "hello #news#");
        Activity compose = host.current();
        host.click("btnAddImage");
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        host.click("btnSend");
        host.settle(3000);

        assertScreen(host, MicroblogSquareActivity.class);
        String screen = host.describe();
        assertTrue(screen, screen.contains("hello #news#"));
        assertTrue(screen, host.find("ivMicroblogImage").isShown());
    }

    static HostDriver login() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        StandInServer.start(Arrays.<StandIn>asList(new MicroblogStandIn(uc), new PageConfigStandIn()));
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        assertScreen(host, MainActivity.class);
        return host;
    }

    private static File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
