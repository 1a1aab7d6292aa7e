/*
 * Exercises the live-broadcast application screens end to end. A helper starts the UC, content and
 * live-broadcast services, grants the live permissions and logs a user in. Each test then drives
 * the submit or audit page through HostDriver by view id. The audit test first stores an
 * application through ApplySubmitDao, so the audit page has one to load. Every refusal is checked
 * by the newest toast text and by no dialog still showing.
 */
package com.nd.sdp.livepush;

import android.Manifest;
import android.app.Dialog;

import com.nd.sdp.livepush.core.mapply.dao.ApplySubmitDao;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplySubmitRequest;
import com.nd.sdp.livepush.imp.mapply.ui.AuditApplyFormActivity;
import com.nd.sdp.livepush.imp.mapply.ui.SubmitApplyFormActivity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import standin.ContentStandIn;
import standin.LiveBroadcastStandIn;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the application screens: the submit page refuses a missing name, a start time not
 * later than now, a zero duration and a missing summary, in that order, each time closing its
 * progress dialog; the audit page refuses a reason under four characters (closing the dialog) and
 * shows the refusal it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePushRulesTest {

    /**
     * The UC, content and live-broadcast stand-ins, the live permissions granted, alice logged in.
     */
    static HostDriver loginAlice() throws Exception {
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice");
        ContentStandIn content = new ContentStandIn(uc);
        // The live-broadcast service is given the content service as well as UC, and both are
        // served together.
        StandInServer.start(Arrays.<StandIn>asList(content, new LiveBroadcastStandIn(uc, content)));
        // Permissions are granted before the app starts, so the pages run with camera, audio and
        // storage already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        return host;
    }

    /**
     * An application that starts in a year, sent as the submit page sends it.
     */
    static void submit(String name) throws Exception {
        // Filled as the submit page fills it: a name, a summary, a duration of 90 and a start a
        // year ahead. It therefore meets each rule the submit test checks.
        ApplySubmitRequest request = new ApplySubmitRequest();
        request.setName(name);
        request.setSummary("Fractions");
        request.setDuration(90);
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.YEAR, 1);
        request.setBeginCalendar(begin);
        request.setImage(new ArrayList<String>());
        new ApplySubmitDao().post(request);
    }

    /**
     * Clicks, then compares the newest toast. The dialog check passes either when no dialog was
     * ever shown or when the last one has closed.
     */
    private static void assertRefused(HostDriver host, String button, String message) {
        host.click(button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(host.describe(), dialog != null && dialog.isShowing());
    }

    @Test
    public void submitChecksTheFormInOrder() throws Exception {
        HostDriver host = loginAlice();
        SubmitApplyFormActivity.startThisActivity(host.current());
        // Lets the page load before the first click.
        host.settle(2000);
        // Each later step fixes only the field the previous refusal named. The next refusal then
        // proves the earlier checks pass and that the checks run in this order.
        assertRefused(host, "btn_submit", "Enter the name of the live broadcast");
        host.type("et_title", "Math live");
        assertRefused(host, "btn_submit", "The start time must be later than now");
        host.click("tv_begin_date");
        // Picks position 1 in the year wheel. The next refusal being about duration shows the
        // start time then passes.
        host.pick("wv_year", 1);
        host.click("md_buttonDefaultPositive");
        assertRefused(host, "btn_submit", "Choose a duration longer than 0");
        host.click("tv_during");
        // Picks position 1 of the interval picker. The next refusal being about the summary shows
        // the duration is then above zero.
        host.pick("np_interval", 1);
        host.click("btn_confirm");
        assertRefused(host, "btn_submit", "Enter a summary");
    }

    @Test
    public void refusalNeedsAReasonOfFourCharacters() throws Exception {
        HostDriver host = loginAlice();
        submit("Math live");
        // Opens application "1", which this test expects to be the one submit just stored.
        AuditApplyFormActivity.startThisActivity(host.current(), "1");
        host.settle(2000);
        host.click("btn_refuse");
        // Two characters, under the four the page asks for.
        host.type("et_audit_text", "no");
        assertRefused(host, "btn_confirm", "The reason must be at least 4 characters");
        // The refusal closed the reason dialog, so a new click opens it again for the second
        // reason.
        host.click("btn_refuse");
        host.type("et_audit_text", "Not this week");
        host.click("btn_confirm");
        // The status and reason shown are those of the refusal the page sent.
        assertEquals("Refused", UcTestSupport.text(host, "tv_status"));
        assertEquals("Not this week", UcTestSupport.text(host, "tv_audit"));
    }
}
