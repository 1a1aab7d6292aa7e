/*
 * Runs the weibo features end to end. login() starts the UC, microblog, page-config and favourites
 * services through StandInServer, starts the app and signs in the first account. Each test then
 * taps through screens with HostDriver, or calls the app's services directly (post(),
 * MicroblogManager) to set up state or check it on the server. Sends finish asynchronously, so
 * comment and praise counts are checked by polling the counter service in waitFor. clickText,
 * clickable and findText locate views by the text they show. Some tests restart StandInServer with
 * microblogDown() to make microblog requests fail.
 */
package com.nd.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.square.business.jsInjection.GetSquarePageInfo;
import com.nd.android.cmtirt.service.CmtIrtServiceFactory;
import com.nd.android.weibo.dao.microblog.bean.MicroblogPublishInfo;
import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weibo.bean.microblog.MicroblogVisibility;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MyAward;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.bean.RewardInfo;
import com.nd.android.weiboui.fragment.microblogList.MicroblogScopeHelper;
import com.nd.android.weiboui.utils.common.JacksonUtil;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.android.weiboui.activity.CircleSelectActivity;
import com.nd.android.weiboui.activity.MicroblogCommentActivity;
import com.nd.android.weiboui.activity.MicroblogDetailActivity;
import com.nd.android.weiboui.activity.MicroblogForwardActivity;
import com.nd.android.weiboui.activity.MicroblogHomePageActivity;
import com.nd.android.weiboui.activity.MicroblogMsgPraiseActivity;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.business.SecretUnlockManager;
import com.nd.android.weiboui.business.dao.MicroBlogInfoDao;

import com.nd.android.weiboui.activity.MicroblogComposeActivity;
import com.nd.android.weiboui.activity.MicroblogSquareActivity;
import com.nd.component.MainActivity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.js.INativeContext;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.FavoritesStandIn;
import standin.MicroblogStandIn;
import standin.PageConfigStandIn;
import standin.Reply;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weibo jobs from the app's start, logged in, against the microblog, content and UC stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboJobsTest {

    /**
     * Sends a post with an image from the compose screen, then comments, replies and praises it
     * from the square and the post's page, checking the server's counters after each step.
     */
    @Test
    public void publishTextWithImageThroughTheServiceAndSeeItInDiscover() throws Exception {
        HostDriver host = login();
        // The third main tab opens the square.
        host.click("main_tab_3");
        assertScreen(host, MicroblogSquareActivity.class);

        host.click("btnCompose");
        assertScreen(host, MicroblogComposeActivity.class);
        host.type("etContent", "hello #news#");
        Activity compose = host.current();
        // Adding an image starts a picker for a result; the test answers that request itself with
        // the PNG made by image().
        host.click("btnAddImage");
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        host.click("btnSend");
        // Gives the app time to upload the image and publish the post before the square is
        // checked.
        host.settle(3000);

        assertScreen(host, MicroblogSquareActivity.class);
        String screen = host.describe();
        assertTrue(screen, screen.contains("hello #news#"));
        assertTrue(screen, host.find("ivMicroblogImage").isShown());
        // The post's id is taken from the top of the square list, which holds the post just sent;
        // the counter checks below are keyed on it.
        String id = MicroblogManager.INSTANCE.getMicroBlogService().getSquareMicroblogList(Long.MAX_VALUE, 1, null, 0, 0)
                .getItems().get(0).getId();

        // a comment from the post's footer ("Also forward" ticked) is counted in the list at once
        host.tap("Comment");
        host.type("etContent", "Lovely sound of rain");
        host.click("cbComposeMore");
        host.click("btnSend");
        // Blocks until the server counts the comment, because the send finishes in the background.
        waitFor(host, counter(id), "comment", 1);
        host.settle(1000);
        View square = host.current().getWindow().getDecorView();
        // After the comment, the footer shows the count "1" in place of the "Comment" label.
        assertTrue(host.describe(), findText(square, "1") != null && findText(square, "Comment") == null);

        // a reply from the post's page (the footer's count opens it)
        host.tap("1");
        host.click("comment_me");
        host.click("btnSend");
        // The reply is the post's second comment.
        waitFor(host, counter(id), "comment", 2);
        // Returns to the square, so the next tap hits the post's footer there.
        host.back();

        // the post just sent is praised in the list
        host.tap("Praise");
        waitFor(host, counter(id), "praise", 1);

        // reloaded, the list's comment line names the commenter and shows the reply's mention as the page does
        host.goPage("cmp://com.nd.social.weibo/weiboSquareList");
        host.settle(2000);
        // The reloaded list shows the comment line with the commenter's name and the reply's
        // mention.
        assertTrue(host.describe(), host.describe().contains("Alice: Reply @Alice"));
    }

    /**
     * On the detail page: one comment, then a single praise followed by a multi-praise from the
     * long-press popup.
     */
    @Test
    public void detailTakesCommentsPraisesAndMultiPraises() throws Exception {
        HostDriver host = login();
        String id = post("first post");
        host.goPage("cmp://com.nd.social.weibo/weiboDetailPage?id=" + id);
        assertScreen(host, MicroblogDetailActivity.class);
        String screen = host.describe();
        // the shipped menu (favorite, comment, top_tread) shows the comment and praise tabs, no forward tab
        assertTrue(screen, screen.contains("first post") && screen.contains("Comment") && !screen.contains("Forward"));

        // The footer is kept, so later lookups search only inside it.
        View footer = host.find("ll_detail_footer_container");
        clickText(footer, "Comment");
        host.settle(3000);
        assertScreen(host, MicroblogCommentActivity.class);
        host.type("etContent", "nice one");
        host.click("btnSend");
        waitFor(host, counter(id), "comment", 1);
        assertTrue(host.describe(), host.describe().contains("nice one"));

        // The clickable ancestor of the "Praise" label is looked up once, so both the click and
        // the long click go to the same view.
        View praise = clickable(footer, "Praise");
        praise.performClick();
        waitFor(host, counter(id), "praise", 1);
        praise.performLongClick();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "+3");
        // One praise from the click plus three from the "+3" popup item makes 4.
        waitFor(host, counter(id), "praise", 4);
        // Opens the praise list, which names the signed-in user as the one who praised.
        host.click("rlPraise");
        assertTrue(host.describe(), host.describe().contains("Alice"));
    }

    /**
     * Adds a post to favourites from its page, then removes it twice: once from the post's page
     * and once by long press in the favourites list.
     */
    @Test
    public void aFavouritePostIsInFavoritesUntilRemovedFromThePostOrThere() throws Exception {
        HostDriver host = login();
        String id = post("keep this");
        host.click("main_tab_3");
        host.tap("keep this");
        // the footer's favourite item (shown as the collection component is in the app)
        clickText(host.find("ll_detail_footer_container"), "Add to favourites");
        host.settle(1000);
        // back on the square the post shows its favourite as its page does
        host.back();
        assertScreen(host, MicroblogSquareActivity.class);
        // On the square the post's footer item showing "1" is selected, marking it as a favourite.
        assertTrue(host.describe(), clickable(host.current().getWindow().getDecorView(), "1").isSelected());
        host.goPage("cmp://com.nd.social.collection/collection_main_page");
        ListView list = (ListView) host.find("lv_collections");
        // The favourites row shows the author's name and the post text.
        assertEquals("Alice", ((TextView) host.find("tv_name")).getText().toString());
        assertEquals("keep this", ((TextView) host.find("tv_note")).getText().toString());

        // the post opened again from its favourite (a tap) shows its favourite count; removed there,
        // then added again and removed in the favourites (long press)
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.settle(3000);
        assertScreen(host, MicroblogDetailActivity.class);
        // On the detail page the favourite item now shows the count "1"; clicking it removes the
        // favourite.
        clickText(host.find("ll_detail_footer_container"), "1");
        host.settle(1000);
        host.goPage("cmp://com.nd.social.collection/collection_main_page");
        assertTrue(host.describe(), host.describe().contains("No favorites"));
        // Closes the favourites screen to return to the detail page underneath it.
        host.current().finish();
        host.settle(1000);
        clickText(host.find("ll_detail_footer_container"), "Add to favourites");
        host.settle(1000);
        host.goPage("cmp://com.nd.social.collection/collection_main_page");
        list = (ListView) host.find("lv_collections");
        // The long-click listener is called directly with the first row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        host.settle(1000);
        assertTrue(host.describe(), host.describe().contains("No favorites"));
        host.goPage("cmp://com.nd.social.weibo/weiboDetailPage?id=" + id);
        // clickable asserts that the label exists, so this checks that the page offers "Add to
        // favourites" again after the removal in the list.
        clickable(host.find("ll_detail_footer_container"), "Add to favourites");
    }

    /**
     * Forwards a post from its detail page, then deletes it from the options popup and confirms
     * that the server no longer has it.
     */
    @Test
    public void forwardAndDeleteFromTheDetail() throws Exception {
        HostDriver host = login();
        final String id = post("worth sharing");
        host.goPage("cmp://com.nd.social.weibo/weiboDetailPage?id=" + id);
        MicroblogDetailActivity detail = (MicroblogDetailActivity) host.current();

        // the footer's forward item (hidden by the shipped menu) and the long-press menu call this
        detail.handleTransmitClickEvent();
        host.settle(3000);
        assertScreen(host, MicroblogForwardActivity.class);
        host.type("etContent", "look at this");
        ((CheckBox) host.find("cbComposeMore")).setChecked(true);
        host.click("btnSend");
        // With the box ticked, the forward is also counted as one comment on the original post,
        // and the repost list holds one entry.
        waitFor(host, counter(id), "comment", 1);
        assertEquals(1, MicroblogManager.INSTANCE.getMicroBlogService().getMicroblogRepostList(id, Long.MAX_VALUE, 20, 0, 0).getCount());

        // Menu.FIRST opens the detail page's popup menu, which holds "Delete post".
        detail.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Delete post");
        // Confirms the delete dialog with its positive button.
        host.click("md_buttonDefaultPositive");
        assertTrue(detail.isFinishing());
        // The detail request now fails with a DaoException whose status is 404; getting a result
        // fails the test.
        try {
            MicroblogManager.INSTANCE.getMicroBlogService().getMicroblogDetail(id, null, 0, 0);
            fail("still there");
        } catch (DaoException e) {
            assertEquals(404, e.getStatus().getCode());
        }
    }

    /**
     * A second account praises a post and a comment and reports the post; the author's praise list
     * must then show both items and the praiser.
     */
    @Test
    public void othersPraiseAndReportAndThePraisedMeListShowsIt() throws Exception {
        HostDriver host = login();
        String id = post("praise me");
        // The comment is made by the author directly through the comment service, to give the
        // second account a comment to praise.
        String commentId = MicroblogManager.INSTANCE.getMicroblogCommentService()
                .createMicroComment(null, GlobalSetting.getUid(), id, "my own note", false).getId();

        switchUser(host, "bob", "secret2");
        host.goPage("cmp://com.nd.social.weibo/weiboDetailPage?id=" + id);
        clickText(host.find("ll_detail_footer_container"), "Praise");
        waitFor(host, counter(id), "praise", 1);
        host.click("llPraiseContainer");
        // The praise on the comment is counted on the comment's own id, with the same counter
        // query as for posts.
        waitFor(host, counter(commentId), "praise", 1);
        host.current().onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Report post");
        host.settle(500);
        // Picks a reason from the report dialog; the toast confirms the report.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Spam or advertising");
        host.settle(1000);
        assertEquals("Reported", ShadowToast.getTextOfLatestToast());

        switchUser(host, "alice", "secret1");
        host.click("main_tab_3");
        // The praise message list shows the praised post, the praised comment and the name of the
        // account that praised them.
        host.click("btnMsgPraise");
        assertScreen(host, MicroblogMsgPraiseActivity.class);
        String screen = host.describe();
        assertTrue(screen, screen.contains("praise me") && screen.contains("my own note") && screen.contains("Bob"));
    }

    /**
     * A send that fails is kept as a draft and is removed once a resend succeeds.
     */
    @Test
    public void aPostThatFailsStaysAsADraftAndCanBeSentAgain() throws Exception {
        HostDriver host = login();
        host.click("main_tab_3");
        // From here on every microblog request gets a 503, so the send below fails.
        StandInServer.start(Arrays.<StandIn>asList(microblogDown()));
        host.click("btnCompose");
        host.type("etContent", "try again later");
        host.click("btnSend");
        host.settle(2000);
        assertTrue(host.describe(), host.describe().contains("Sending failed"));
        MicroBlogInfoDao drafts = new MicroBlogInfoDao();
        // One draft for the signed-in user, because the post went to a single scope.
        assertEquals(1, drafts.queryFailedBlogList(GlobalSetting.getUid()).size());

        // Restores the microblog service with the same UC accounts, so the resend can succeed.
        StandInServer.start(Arrays.<StandIn>asList(new MicroblogStandIn(sUc)));
        host.click("ibtnResend");
        host.settle(2000);
        // A successful resend deletes the draft, and the list shows the post without the failure
        // label.
        assertEquals(0, drafts.queryFailedBlogList(GlobalSetting.getUid()).size());
        String screen = host.describe();
        assertTrue(screen, screen.contains("try again later") && !screen.contains("Sending failed"));
    }

    /**
     * A post to two scopes that fails leaves one draft per scope, as DraftStoreTest shows the
     * store keeps them.
     */
    @Test
    public void aPostToTwoCirclesThatFailsStaysAsADraftForEach() throws Exception {
        HostDriver host = login();
        // Creates the circle on the server before composing, so the picker lists it.
        new ClientResource(BaseRestService.MICROBLOG_URL + "users/" + GlobalSetting.getUid() + "/scopes")
                .post("{\"scope_name\": \"Class 3\"}");
        host.click("main_tab_3");
        host.click("btnCompose");
        host.click("tvScope");
        host.settle(1000);
        clickText(host.find("lv_circle_select"), "Class 3");
        // Menu item 1 confirms the picker's choice and returns to the compose screen.
        host.current().onOptionsItemSelected(new RoboMenuItem(1));
        host.settle(1000);
        assertScreen(host, MicroblogComposeActivity.class);
        StandInServer.start(Arrays.<StandIn>asList(microblogDown()));
        host.type("etContent", "to the class too");
        host.click("btnSend");
        host.settle(2000);
        // Two drafts, one for each scope the post was sent to.
        assertEquals(2, new MicroBlogInfoDao().queryFailedBlogList(GlobalSetting.getUid()).size());
    }

    /**
     * Even when the circle list request fails, the picker still lists Public and can confirm it.
     */
    @Test
    public void theCirclePickerOffersThePublicCircleWhenTheCircleListFails() throws Exception {
        HostDriver host = login();
        host.click("main_tab_3");
        host.click("btnCompose");
        // The failure is set up after compose opens, so only the picker's circle request is hit.
        StandInServer.start(Arrays.<StandIn>asList(microblogDown()));
        host.click("tvScope");
        host.settle(1000);
        assertScreen(host, CircleSelectActivity.class);
        clickText(host.find("lv_circle_select"), "Public");
        host.current().onOptionsItemSelected(new RoboMenuItem(1));
        host.settle(1000);
        assertScreen(host, MicroblogComposeActivity.class);
    }

    /**
     * Publishes private posts through the posting service and checks on the server that their
     * public content is the placeholder.
     */
    @Test
    public void aPrivatePostWithNoTextLeftInPublicIsPublishedWithThePlaceholder() throws Exception {
        HostDriver host = login();
        // nothing hidden and no text (a picture's post), then the whole text hidden from non-followers
        publishPrivate(host, "", null);
        publishPrivate(host, "my secret", "{\"type\": \"follow\", \"condition\": \"0\", \"location\": 0, \"length\": 9}");

        // Newest first: index 1 is the post without text and index 0 is the hidden one.
        List<MicroblogInfoExt> posts = MicroblogManager.INSTANCE.getMicroBlogService()
                .getSquareMicroblogList(Long.MAX_VALUE, 2, null, 0, 0).getItems();
        assertEquals(2, posts.size());
        assertEquals("Shared a post", posts.get(1).getContent());
        MicroblogInfoExt hidden = posts.get(0);
        assertEquals("Shared a post", hidden.getContent());
        // The visibility rule gives location 0 and length 9, so substring(0, 9) of the server's
        // cipher text must be "my secret". The local post carried only "{}" as its cipher, so the
        // service fills it in.
        MicroblogVisibility visibility = JacksonUtil.readValue(hidden.getVisibility(), MicroblogVisibility.class);
        String cipher = JacksonUtil.readValue(hidden.getMicroBlogCipher(), MicroBlogCipher.class).getContent();
        assertEquals("my secret", cipher.substring(visibility.getLocation(), visibility.getLocation() + visibility.getLength()));
    }

    /**
     * Feeds reward broadcasts to a post and checks that awards are summed per currency.
     */
    @Test
    public void aRewardInTheOtherCurrencyIsAddedToThePostsAwards() {
        // as the reward component's broadcast tells the post's page: flowers, then E-money, then flowers again
        MicroblogInfoExt post = new MicroblogInfoExt();
        post.setId("7");
        post.setRewardInfo(new RewardInfo());
        // Panel "1" gives flowers; the copy below switches to panel "2", E-money, with count 5.
        Intent flowers = new Intent().putExtra("reward_id", "7").putExtra("reward_panel", "1").putExtra("reward_count", "3");
        SecretUnlockManager.handleMicroblogInfoWithIntent(post, flowers);
        SecretUnlockManager.handleMicroblogInfoWithIntent(post,
                new Intent(flowers).putExtra("reward_panel", "2").putExtra("reward_count", "5"));
        SecretUnlockManager.handleMicroblogInfoWithIntent(post, flowers);

        List<MyAward> awards = post.getRewardInfo().getMyAwardeds();
        // Flowers twice, 3 + 3 = 6, kept as one award, with E-money 5 as a second award: two
        // entries in all.
        assertEquals(2, awards.size());
        assertEquals("flower", awards.get(0).getCurrency());
        assertEquals(6, awards.get(0).getAmount());
        assertEquals("emoney", awards.get(1).getCurrency());
        assertEquals(5, awards.get(1).getAmount());
    }

    /**
     * A post with "Only me" picked in the visibility list is shown to its author and hidden from
     * the other account.
     */
    @Test
    public void theVisibilityPickerMakesAPostOnlyTheAuthorSees() throws Exception {
        HostDriver host = login();
        host.click("main_tab_3");
        host.click("btnCompose");
        host.click("tvScope");
        assertScreen(host, CircleSelectActivity.class);
        String screen = host.describe();
        assertTrue(screen, screen.contains("Public") && screen.contains("Only me") && screen.contains("Hidden from"));
        ((ExpandableListView) host.find("lv_visibility")).performItemClick(null, 1, 0);
        host.current().onOptionsItemSelected(new RoboMenuItem(1));
        host.settle(1000);
        assertScreen(host, MicroblogComposeActivity.class);
        // The scope label joins circle and visibility as "Public · Only me".
        assertEquals("Public · Only me", UcTestSupport.text(host, "tvScope"));
        host.type("etContent", "a note to self");
        host.click("btnSend");
        assertTrue(host.describe(), host.describe().contains("a note to self"));

        switchUser(host, "bob", "secret2");
        host.click("main_tab_3");
        // After switching to the second account, the square does not show the post.
        assertFalse(host.describe(), host.describe().contains("a note to self"));
    }

    /**
     * Square tiles from the served page config either open their page or show a toast for an
     * unknown component; the JS bridge returns the same config.
     */
    @Test
    public void squareTilesLaunchTheirPagesAndTheJsBridgeGivesTheSquarePage() throws Exception {
        HostDriver host = login();
        String id = post("Kite flying");
        // Writes the square/weibo page config with two tiles: one to the weibo home page and one
        // to a component the app does not have.
        File pages = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.json");
        FileOutputStream out = new FileOutputStream(pages);
        out.write(("{\"square/weibo\": {\"page_title\": \"Square\", \"categories\": [{\"category_name\": \"Apps\", "
                + "\"items\": [{\"item_id\": \"1\", \"type\": 2, \"item_name\": \"My posts\", "
                + "\"target_uri\": \"cmp://com.nd.social.weibo/weiboHomePage\"}, {\"item_id\": \"2\", \"type\": 2, "
                + "\"item_name\": \"Elsewhere\", \"target_uri\": \"cmp://com.nd.social.nothere/page\"}]}]}}").getBytes("UTF-8"));
        out.close();
        // The property is set only around the server's start, so the config file is taken up then.
        System.setProperty(PageConfigStandIn.PAGES_PROPERTY, pages.getPath());
        StandInServer.start(Arrays.<StandIn>asList(new PageConfigStandIn()));
        System.clearProperty(PageConfigStandIn.PAGES_PROPERTY);

        host.click("main_tab_3");
        // The tile for the missing component only shows a toast.
        clickText(host.current().getWindow().getDecorView(), "Elsewhere");
        assertEquals("This function is not available", ShadowToast.getTextOfLatestToast());
        clickText(host.current().getWindow().getDecorView(), "My posts");
        host.settle(2000);
        assertScreen(host, MicroblogHomePageActivity.class);
        // a comment from a post's footer there is counted on the page at once
        host.tap("Comment");
        host.type("etContent", "Windy enough");
        host.click("btnSend");
        waitFor(host, counter(id), "comment", 1);
        host.settle(1000);
        assertTrue(host.describe(), findText(host.current().getWindow().getDecorView(), "1") != null);

        // One-element arrays hold the callback results, since the anonymous context can only use
        // final locals.
        final JSONObject[] result = new JSONObject[1];
        final String[] error = new String[1];
        INativeContext context = new INativeContext() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public INativeContext getActivity() {
                return null;
            }

            @Override
            public void success(JSONObject object) {
                result[0] = object;
            }

            @Override
            public void fail(String message) {
                error[0] = message;
            }
        };
        GetSquarePageInfo bridge = new GetSquarePageInfo();
        // A request for page "square" with biz type "weibo" is answered with the "square/weibo"
        // entry written above.
        bridge.getSquarePageInfo(context, new JSONObject().put("page_name", "square").put("biz_type", "weibo"));
        host.settle(1000);
        assertEquals("Apps", result[0].getJSONObject("page_info").getJSONArray("categories").getJSONObject(0)
                .getString("category_name"));
        // Without biz_type the bridge fails; there is no settle, so the failure is reported before
        // the call returns.
        bridge.getSquarePageInfo(context, new JSONObject().put("page_name", "square"));
        assertTrue(error[0], error[0].contains("Wrong parameters"));
    }

    /**
     * Answers every request for the microblog host with a 503 error, so posts and circle lists
     * fail.
     */
    private static StandIn microblogDown() {
        return new StandIn() {
            @Override
            public String[] hosts() {
                return new String[]{"microblog.example"};
            }

            @Override
            public Reply answer(String method, String host, String path, Map<String, String> query,
                                Map<String, String> headers, byte[] body) {
                return Reply.error(503, "MICROBLOG/UNAVAILABLE", "down for maintenance");
            }
        };
    }

    /**
     * Publishes a private post (one with a cipher) through the posting service, as a composer of
     * private posts does.
     */
    private static void publishPrivate(HostDriver host, String content, String visibility) {
        // The post goes to the public scope alone, stamped with the current time as its local
        // creation time.
        PostParam postParam = new PostParam();
        postParam.setPostType(PostParam.POST_TYPE_MICROBLOG);
        postParam.setContent(content);
        postParam.setLocalCreateAt(System.currentTimeMillis());
        postParam.setScope(MicroblogScopeHelper.getPublicScope());
        MicroblogInfoExt local = new MicroblogInfoExt();
        local.setUid(GlobalSetting.getUid());
        local.setContent(content);
        // A cipher is what makes the post private; "{}" starts it empty, and null visibility means
        // nothing is hidden.
        local.setMicroBlogCipher("{}");
        local.setVisibility(visibility);
        local.setPostParam(postParam);
        // The scope list given here decides how many scopes the service posts to; settle lets the
        // background send finish.
        WeiboActivityUtils.startPostService(RuntimeEnvironment.getApplication(), postParam,
                Arrays.asList(MicroblogScopeHelper.getPublicScope()), local);
        host.settle(2000);
    }

    /**
     * Logs out through the UC component page, then signs in again; the main screen confirms the
     * login.
     */
    static void switchUser(HostDriver host, String name, String password) {
        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        UcTestSupport.login(host, name, password);
        assertScreen(host, MainActivity.class);
    }

    /**
     * The UC service is shared by login() and by tests that restart the microblog service over the
     * same accounts.
     */
    private static UcStandIn sUc;

    /**
     * Accounts are comma-separated name:password:display name; each test gets a new app, signed in
     * as the first account.
     */
    static HostDriver login() throws Exception {
        sUc = UcTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        StandInServer.start(Arrays.<StandIn>asList(new MicroblogStandIn(sUc), new PageConfigStandIn(),
                new FavoritesStandIn(sUc)));
        HostDriver host = new HostDriver();
        host.startApp();
        UcTestSupport.login(host, "alice", "secret1");
        assertScreen(host, MainActivity.class);
        return host;
    }

    /**
     * @return a new public post of the signed-in user, made through the app's microblog service
     */
    static String post(String content) throws Exception {
        MicroblogPublishInfo info = new MicroblogPublishInfo();
        info.setContent(content);
        // Scope type and id "0" give the public scope, the same values DraftStoreTest uses for its
        // public scope.
        info.setScopeType("0");
        info.setScopeId("0");
        return MicroblogManager.INSTANCE.getMicroBlogService().createMicroblog(info, 0, 0).getId();
    }

    /**
     * Each call asks the counter service for the current counts of the object with this id, so
     * polling sees fresh values; comment ids work too.
     */
    static Callable<CmtIrtObjectCounter> counter(final String id) {
        return new Callable<CmtIrtObjectCounter>() {
            @Override
            public CmtIrtObjectCounter call() throws Exception {
                return CmtIrtServiceFactory.INSTANCE.getCmtIrtCounterService().getObjectCounter("MICROBLOG", "OBJECT", id,
                        null, 0, 0);
            }
        };
    }

    /**
     * Runs the app until the server's count reaches the value.
     */
    static void waitFor(HostDriver host, Callable<CmtIrtObjectCounter> counter, String field, int value) throws Exception {
        // Starts at -1 so at least one read happens. Each round runs the app for 250 ms and sleeps
        // 100 ms of real time, for at most 40 rounds. A field other than comment or praise reads
        // the tread count, and the assertion reports the last value read.
        int now = -1;
        for (int i = 0; i < 40 && now != value; i++) {
            host.settle(250);
            Thread.sleep(100);
            CmtIrtObjectCounter c = counter.call();
            now = "comment".equals(field) ? c.getComment() : "praise".equals(field) ? c.getPraise() : c.getTread();
        }
        assertEquals(field, value, now);
    }

    /**
     * Clicks the view that shows the text, or its nearest ancestor that takes clicks.
     */
    static void clickText(View root, String text) {
        // Fails through clickable if no view shows the text.
        clickable(root, text).performClick();
    }

    /**
     * Walks up from the matching text view until a view has click listeners. At the root, whose
     * parent is not a View, it returns the root even without a listener.
     */
    static View clickable(View root, String text) {
        View view = findText(root, text);
        assertTrue("no " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first and parent before children, matching the whole text exactly; the first match in
     * child order wins.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A 4×4 PNG in the cache directory, overwritten on each call, gives the picker result a real
     * file.
     */
    private static File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
