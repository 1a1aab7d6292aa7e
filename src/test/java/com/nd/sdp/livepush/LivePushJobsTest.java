/*
 * Runs the live push component's pages after LivePushRulesTest.loginAlice has logged alice in anew
 * before each test. Tests navigate by cmp page names under CMP, drive the pages through the host,
 * and check the current Activity by its simple class name. The other tests cover the apply form
 * and its pickers, including the form recreated, and abandoning an application. They also run the
 * audit pages, host a broadcast from start to end, and check the presenter's server time, an empty
 * edit, and the page and menu lookups. Broadcast state is read back with a fresh
 * GetBroadcastInfoDao for broadcast "1" each time.
 */
package com.nd.sdp.livepush;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.sdp.common.photopicker.PhotoPickerActivity;
import com.nd.livepush.core.VideoLiveManagerImp;
import com.nd.sdp.livepush.core.base.model.comppage.CompPageFactory;
import com.nd.sdp.livepush.core.mlivepush.dao.EditBroadcastInfoDao;
import com.nd.sdp.livepush.core.mlivepush.dao.GetBroadcastInfoDao;
import com.nd.sdp.livepush.core.mlivepush.dao.req.EditBroadcastInfoReq;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.sdp.livepush.core.mmyzone.presenter.MyPresentListContact;
import com.nd.sdp.livepush.core.mmyzone.presenter.MyPresentListPresenter;
import com.nd.sdp.livepush.imp.base.uploadbar.ImageEntity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.content.CsManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live push jobs after alice's login, through the component's pages: applying (time and
 * duration pickers, a cover uploaded to the content service) and the cover's preview, my
 * applications and abandoning one, the headless audit pages and the state each application then
 * shows, the page lookup and the menu provider, and hosting an approved broadcast from my live
 * zone: begin with the product's resolution, member count, pause and resume with the screen, the
 * end with a replay. My broadcast pages come with the server time; an edit changes no field that
 * its request leaves unset.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePushJobsTest {

    /**
     * The component's page prefix; each test appends a page name and may add a query such as
     * ?aid=1.
     */
    private static final String CMP = "cmp://com.nd.sdp.component.videolivepush/";
    private HostDriver host;

    @Before
    public void loginAlice() throws Exception {
        host = LivePushRulesTest.loginAlice();
    }

    /**
     * Compares simple class names, so the same name from another package would also pass;
     * host.describe() is shown when the check fails.
     */
    private void assertScreen(String activity) {
        assertEquals(host.describe(), activity, host.current().getClass().getSimpleName());
    }

    @Test
    public void applyWithPickersAndCover() throws Exception {
        host.goPage(CMP + "live_push_my_apply");
        host.click("action_add");
        host.type("et_title", "Math live");
        host.type("et_reason", "Fractions");
        host.click("tv_begin_date");
        // Picking 1 on the year wheel sets the current year plus one, as checked on the detail
        // page.
        host.pick("wv_year", 1);
        host.click("md_buttonDefaultPositive");
        host.click("tv_during");
        // Picking 3 on the interval picker gives a duration shown as "1.5 h" on the detail page.
        host.pick("np_interval", 3);
        host.click("btn_confirm");
        // The form is kept because the photo picker becomes current next, and the result must be
        // delivered to the form.
        Activity submit = host.current();
        host.click("iv_add_image");
        assertScreen("PhotoPickerActivity");
        host.current().finish();
        host.settle(1000);
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        FileOutputStream out = new FileOutputStream(cover);
        out.write("cover".getBytes("UTF-8"));
        out.close();
        // The picker was closed without a result, so Robolectric hands the form the intent it
        // started for a result, RESULT_OK, and the cover path as the selected photos.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS,
                        new ArrayList<String>(Arrays.asList(cover.getPath()))));
        host.click("btn_submit");

        assertScreen("MyApplyActivity");
        assertEquals("Waiting for audit", UcTestSupport.text(host, "tv_status"));
        host.click("layout_apply_item");
        assertScreen("ApplyFormDetailActivity");
        assertEquals("1.5 h", UcTestSupport.text(host, "tv_during"));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1),
                UcTestSupport.text(host, "tv_begin_date").substring(0, 4));
        // the cover went to the content service under the dentry id the form keeps
        ImageEntity image = (ImageEntity) host.find("iv_upload_image").getTag();
        // The upload is read back from the content service by the dentry id kept in the image
        // view's tag. The 16-byte buffer holds the 5 bytes of "cover" that were written.
        InputStream in = new URL(ServerHostUtils.toServerUrl(CsManager.getDownCsUrlByRangeDen(image.getDentryId()))).openStream();
        byte[] data = new byte[16];
        assertEquals("cover", new String(data, 0, in.read(data), "UTF-8"));
        in.close();
        host.click("iv_upload_image");
        assertScreen("ImagePreviewActivity");
    }

    @Test
    public void theTimePickerOfARecreatedFormClosesAndOpensAgain() throws Exception {
        host.goPage(CMP + "live_push_my_apply");
        host.click("action_add");
        host.click("tv_begin_date");
        // a rotation loses the picker's bounds and listener: the picker goes, and the date opens it again
        host.recreate();
        // The date field opens a new picker after the recreate, and that picker's choice still
        // lands in the field.
        host.click("tv_begin_date");
        host.pick("wv_year", 1);
        host.click("md_buttonDefaultPositive");
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1),
                UcTestSupport.text(host, "tv_begin_date").substring(0, 4));
    }

    @Test
    public void theDurationPickerOfARecreatedFormClosesAndOpensAgain() throws Exception {
        host.goPage(CMP + "live_push_my_apply");
        host.click("action_add");
        host.click("tv_during");
        host.recreate();
        host.click("tv_during");
        host.pick("np_interval", 3);
        host.click("btn_confirm");
        // The form shows "1.5" without the " h" that the detail page adds.
        assertEquals("1.5", UcTestSupport.text(host, "tv_during"));
    }

    @Test
    public void abandonReopensTheFormToApplyAgain() throws Exception {
        LivePushRulesTest.submit("Math live");
        host.goPage(CMP + "live_push_my_apply");
        host.click("layout_apply_item");
        // Clicking the status of a waiting application reopens the form filled with its title.
        // Closing that form returns to the list, where the application now shows Abandoned.
        host.click("tv_status");
        assertScreen("SubmitApplyFormActivity");
        assertEquals("Math live", UcTestSupport.text(host, "et_title"));
        host.current().finish();
        host.settle(1000);
        assertScreen("MyApplyActivity");
        assertEquals("Abandoned", UcTestSupport.text(host, "tv_status"));
    }

    @Test
    public void headlessAuditPagesSetTheStates() throws Exception {
        LivePushRulesTest.submit("Approved one");
        LivePushRulesTest.submit("Refused one");
        LivePushRulesTest.submit("Waiting one");
        // The applications get ids in submit order. Approving aid=1 and refusing aid=2 leaves the
        // third waiting.
        host.goPage(CMP + "live_apply_approval?aid=1");
        host.goPage(CMP + "live_apply_refuse?aid=2");
        host.goPage(CMP + "live_push_my_apply");
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            states.append(((TextView) inRow(i, "tv_status")).getText()).append(';');
        }
        // Rows are listed newest first, so submissions 1, 2, 3 appear as rows 3, 2, 1.
        assertEquals("Waiting for audit;Refused;Approved;", states.toString());
    }

    /**
     * Resolves an id name inside one list row. getChildAt only sees rows that are attached, so the
     * index must be a row on screen.
     */
    private View inRow(int index, String idName) {
        View row = ((ViewGroup) host.find("list")).getChildAt(index);
        return row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
    }

    @Test
    public void hostTheApprovedBroadcast() throws Exception {
        LivePushRulesTest.submit("Math live");
        host.goPage(CMP + "live_apply_approval?aid=1");
        host.goPage(CMP + "live_push_my_broadcast");
        assertScreen("MyLiveZoneActivity");
        assertEquals("Math live", UcTestSupport.text(host, "tv_title"));
        host.click("btn_enter");
        assertScreen("SmartLivePushMainActivity");
        host.click("btn_start_live");
        // the host's network is mobile data: go on
        host.click("md_buttonDefaultPositive");
        // the camera preview in its container, the member count from the server
        assertEquals(1, ((ViewGroup) host.find("fl_display")).getChildCount());
        assertEquals("0 online", UcTestSupport.text(host, "tv_live_member"));
        // Broadcast status is 1 once the live has started.
        assertEquals(1, status().getBroadcast_status());
        // the product of the begin reply (960x540) picks the output resolution
        assertEquals(3, ((VideoLiveManagerImp) SmartLivePushComponent.getKit(host.current()).getVideoLiveManager())
                .getLiveSession("alice").getPushConfig().getOutputResolution());

        host.goPage(CMP + "live_push_my_apply");
        // Opening another page over the live screen pauses the push to status 2.
        assertEquals(2, status().getBroadcast_status());
        host.current().finish();
        host.settle(1000);
        // the push resumes 200 ms after the screen
        host.pass(300);
        assertEquals(1, status().getBroadcast_status());

        host.click("iv_close_live");
        host.click("md_buttonDefaultPositive");
        assertScreen("MyLiveZoneActivity");
        // Closing and confirming ends the broadcast with status 3, and if_video 1 marks the
        // replay.
        assertEquals(3, status().getBroadcast_status());
        assertEquals(1, status().getIf_video());
    }

    @Test
    public void leavingWithinTheResumeDelayKeepsThePushPaused() throws Exception {
        LivePushRulesTest.submit("Math live");
        host.goPage(CMP + "live_apply_approval?aid=1");
        host.goPage(CMP + "live_push_my_broadcast");
        host.click("btn_enter");
        host.click("btn_start_live");
        host.click("md_buttonDefaultPositive");
        host.goPage(CMP + "live_push_my_apply");
        host.current().finish();
        host.settle(1000);
        // left again before the 200 ms resume: the push stays paused
        host.goPage(CMP + "live_push_my_apply");
        host.pass(300);
        // After 300 ms on the other page, the status is still 2.
        assertEquals(2, status().getBroadcast_status());
        host.current().finish();
        host.settle(1000);
        host.pass(300);
        // Returning and waiting past the 200 ms delay resumes the push to 1.
        assertEquals(1, status().getBroadcast_status());
    }

    private static Broadcast status() throws Exception {
        return new GetBroadcastInfoDao("1").get();
    }

    @Test
    public void myBroadcastPagesComeWithTheServerTime() throws Exception {
        final long[] times = new long[1];
        // The time is taken before the request, so the server time handed to the view must be at
        // least this.
        long before = System.currentTimeMillis();
        new MyPresentListPresenter(new MyPresentListContact.View() {
            @Override
            public void onDataRefresh(ArrayList<Broadcast> data, long time) {
                times[0] = time;
            }

            @Override
            public void onDataLoadMore(ArrayList<Broadcast> data, long time) {
            }

            @Override
            public void onDataLoadEnd() {
            }

            @Override
            public void onDataChangeError(Throwable throwable) {
            }

            @Override
            public boolean canOperateView() {
                return true;
            }
        }).getList(0, true);
        host.settle(2000);
        // the page's begin times are weighed against this time
        assertTrue(String.valueOf(times[0]), times[0] >= before);
    }

    @Test
    public void editingABroadcastKeepsWhatTheRequestLeavesUnset() throws Exception {
        LivePushRulesTest.submit("Math live");
        host.goPage(CMP + "live_apply_approval?aid=1");
        // An empty request is patched, and the name and the summary that submit gave keep their
        // values.
        new EditBroadcastInfoDao("1").patch(new EditBroadcastInfoReq());
        assertEquals("Math live", status().getName());
        assertEquals("Fractions", status().getSummary());
    }

    @Test
    public void pagesAndMenuProvider() throws Exception {
        CompPageFactory pages = CompPageFactory.getInstance();
        // Page names match in any case, and an unknown name answers null.
        assertNotNull(pages.getPage(host.current(), new PageUri(CMP + "LIVE_PUSH_MY_APPLY")));
        assertNull(pages.getPage(host.current(), new PageUri(CMP + "live_push_unknown")));
        // goPage finds a page by its name in any case, as getPage does
        pages.goPage(host.current(), new PageUri(CMP + "LIVE_PUSH_MY_APPLY"));
        host.settle(3000);
        assertScreen("MyApplyActivity");
        // The menu is a JSON array string; the url of its first item must open my live zone.
        String menu = AppFactory.instance().getDataCenter()
                .getKvProvider("com.nd.sdp.component.videolive.GetLivePublishActionMenuItem").getString("menu");
        host.goPage(new JSONArray(menu).getJSONObject(0).getString("url"));
        assertScreen("MyLiveZoneActivity");
    }
}
