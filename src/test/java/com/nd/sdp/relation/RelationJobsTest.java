/*
 * Runs the relation component's pages through HostDriver against RelationStandIn with two UC
 * users. It switches between them by logout and login to play both sides of a relation. Some steps
 * call RelationSdkManager's user-relation service directly, blocking on each call, to set up or
 * remove a relation; the page under test then reads the changed state. One test swaps in a service
 * that gives every call the same answer, to see how a page treats an empty reply. Pages are
 * reached by cmp addresses built on CMP, and toasts are checked by their text.
 */
package com.nd.sdp.relation;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.nd.sdp.relation.view.activity.AllRelationActivity;
import com.nd.sdp.relation.view.activity.AnswerQuestionActivity;
import com.nd.sdp.relation.view.activity.BlacklistActivity;
import com.nd.sdp.relation.view.activity.ChooseRelationActivity;
import com.nd.sdp.relation.view.activity.ChooseRelationDetailActivity;
import com.nd.sdp.relation.view.activity.CreateRelationshipWithMeActivity;
import com.nd.sdp.relation.view.activity.DisplayRelationshipActivity;
import com.nd.sdp.relation.view.activity.ManageMyRelationshipActivity;
import com.nd.sdp.relation.view.activity.QuestionSettingActivity;
import com.nd.sdp.relation.view.activity.SeeMyRelationshipActivity;
import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.RelationState;
import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import standin.RelationStandIn;
import standin.Reply;
import standin.StandIn;
import standin.StandInServer;
import standin.UcStandIn;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The relation component's jobs from the app's start, against the relation stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationJobsTest {

    /**
     * Every page address below is this prefix plus a page name and its query.
     */
    private static final String CMP = "cmp://com.nd.social.component.relationship/";

    /**
     * Idles the main looper for two seconds after each test, so the toast expires before the next
     * test looks for its own.
     */
    @After
    public void letToastsExpire() {
        // the relation toast is reused until it expires a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private HostDriver start() throws Exception {
        // Later steps address users by these ids: bob is 100002 and alice is 100001.
        UcStandIn uc = UcTestSupport.start("alice:secret1:Alice,bob:secret2:Bob");
        StandInServer.start(Arrays.<StandIn>asList(new RelationStandIn(uc)));
        HostDriver host = new HostDriver();
        host.startApp();
        return host;
    }

    /**
     * Logs the current user out through the UC component's logout page, then logs the named user
     * in.
     */
    private static void switchUser(HostDriver host, String name, String password) {
        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        login(host, name, password);
    }

    /**
     * Picks the tag at position on the term page and confirms it.
     */
    private static void chooseTag(HostDriver host, String field, int position) {
        host.click(field);
        assertScreen(host, ChooseRelationDetailActivity.class);
        ((RecyclerView) host.find("rvw_tags")).getChildAt(position).performClick();
        shadowOf(host.current()).clickMenuItem(1);
        host.settle(2000);
    }

    @Test
    public void relationWithQuestionIsRequestedAgreedAndListed() throws Exception {
        HostDriver host = start();
        login(host, "bob", "secret2");
        host.goPage(CMP + "relationShipManage");
        host.click("rl_permission");
        host.click("rl_create_my_relationship");
        assertScreen(host, CreateRelationshipWithMeActivity.class);
        host.click("rl_create_my_relationship");
        assertScreen(host, QuestionSettingActivity.class);
        // Bob sets a question and its answer, which a requester must then answer before choosing
        // tags.
        host.type("edt_question", "Which school?");
        host.type("edt_answer", "No.1");
        host.click("tv_submit");
        assertScreen(host, CreateRelationshipWithMeActivity.class);

        switchUser(host, "alice", "secret1");
        // A login name in place of a numeric uid is refused with the invalid-parameter toast;
        // 100002 is bob's id.
        host.goPage(CMP + "establishRelation?uid=bob");
        assertTrue(ShadowToast.showedToast("Invalid parameter."));
        host.goPage(CMP + "establishRelation?uid=100002");
        assertScreen(host, AnswerQuestionActivity.class);
        assertEquals("Which school?", UcTestSupport.text(host, "relation_question_tv"));
        // A wrong answer keeps the answer page open.
        host.type("relation_answer_et", "No.2");
        host.click("relation_answer_next");
        assertScreen(host, AnswerQuestionActivity.class);
        // "no.1 " differs from "No.1" in case and a trailing space yet moves on to the choose
        // page. The check therefore ignores case and outer spaces.
        host.type("relation_answer_et", "no.1 ");
        host.click("relation_answer_next");
        assertScreen(host, ChooseRelationActivity.class);
        // Tag 1 for how alice stands to bob and tag 0 for how bob stands to her. The texts below
        // show these give Student and Teacher.
        chooseTag(host, "relation_to_you_et", 1);
        chooseTag(host, "relation_to_him_et", 0);
        assertScreen(host, ChooseRelationActivity.class);
        assertEquals("You are their Student", UcTestSupport.text(host, "relation_to_you_et"));
        assertEquals("They are your Teacher", UcTestSupport.text(host, "relation_to_him_et"));
        // Confirms the request. The choose page closing afterwards is the sign the request went
        // through.
        shadowOf(host.current()).clickMenuItem(1);
        host.settle(3000);
        assertTrue(host.describe(), !(host.current() instanceof ChooseRelationActivity));

        switchUser(host, "bob", "secret2");
        // Agrees through the page address with relation id 1, which the test takes to be the
        // request just sent.
        host.goPage(CMP + "relationshipAgreeRelation?relationId=1");
        host.goPage(CMP + "relationShipManage");
        host.click("rl_my_relationship");
        assertScreen(host, ManageMyRelationshipActivity.class);
        String screen = host.describe();
        // Bob's list shows Alice with the word she chose for herself, Student.
        assertTrue(screen, screen.contains("tv_user_name: Alice") && screen.contains("Alice (Student)"));
    }

    /**
     * Alice asks Bob for a Teacher/Student relation, Bob accepts it and opens his weibo display
     * setting; returns the relation's id.
     */
    private static long openWeiboDisplaySettingOfAcceptedRelation(HostDriver host) {
        login(host, "alice", "secret1");
        // Alice asks with Teacher as wordOne and Student as wordTwo.
        long id = request("Teacher", "Student");

        switchUser(host, "bob", "secret2");
        UserRelationship accept = new UserRelationship();
        accept.setId(id);
        // Bob sets the state to ACCEPT through the SDK, agreeing without the agree page.
        accept.setRelationState(RelationState.ACCEPT.getValue());
        // toBlocking().single() waits for the one result, so the relation is accepted before any
        // page opens.
        RelationSdkManager.INSTANCE.getUserRelationService().updateRelationState(accept).toBlocking().single();
        host.goPage(CMP + "relationShipManage");
        host.click("rl_display_setting");
        host.click("rl_weibo_display_setting");
        return id;
    }

    /**
     * Alice asks Bob for a relation through the SDK, as the establish page does.
     */
    private static long request(String wordOne, String wordTwo) {
        UserRelationship relationship = new UserRelationship();
        // 100002 is bob's id, so each request goes to Bob; both callers have alice logged in when
        // they call.
        relationship.setTargetUserId(100002);
        relationship.setWordOne(wordOne);
        relationship.setWordTwo(wordTwo);
        // Blocks for the created relation and returns the id the service gave it.
        return RelationSdkManager.INSTANCE.getUserRelationService().createRelation(relationship).toBlocking().single().getId();
    }

    @Test
    public void shieldedUserIsBlacklistedAndHiddenRelationsStayHidden() throws Exception {
        HostDriver host = start();
        login(host, "alice", "secret1");
        long id = request("Teacher", "Student");

        switchUser(host, "bob", "secret2");
        // Bob shields alice (100001) through the relation she sent, and the toast confirms a
        // blacklist entry.
        host.goPage(CMP + "relationshipShieldUser?relationId=" + id + "&uid=100001");
        assertTrue(ShadowToast.showedToast("Added to the blacklist."));
        host.goPage(CMP + "relationShipManage");
        host.click("rl_permission");
        host.click("rl_create_my_relationship");
        host.click("rl_can_not_create_relationship");
        assertScreen(host, BlacklistActivity.class);
        assertTrue(host.describe(), host.describe().contains("tv_user_name: Alice"));
        // On this row the button with id tv_send_message removes the entry, as the Deleted toast
        // and Alice's absence show.
        host.click("tv_send_message");
        assertTrue(ShadowToast.showedToast("Deleted."));
        assertTrue(host.describe(), !host.describe().contains("Alice"));

        // Two finishes step back past the blacklist page and the create-relationship page to the
        // permission page, which holds the see-my-relationship row.
        host.current().finish();
        host.settle(1000);
        host.current().finish();
        host.settle(1000);
        host.click("rl_see_my_relationship");
        assertScreen(host, SeeMyRelationshipActivity.class);
        ((RadioButton) host.find("rbtn_only_relationship_can_see")).setChecked(true);
        shadowOf(host.current()).clickMenuItem(1);
        host.settle(2000);

        switchUser(host, "alice", "secret1");
        // Alice is refused with the toast, and the all-relations page is not left open.
        host.goPage(CMP + "relationshipHisRelation?uid=100002");
        assertTrue(ShadowToast.showedToast("This user's relations are not visible to you."));
        assertTrue(!(host.current() instanceof AllRelationActivity));
    }

    @Test
    public void visibilitySettingLoadedWithoutAnAnswerIsNotReportedSaved() throws Exception {
        HostDriver host = start();
        login(host, "bob", "secret2");
        host.goPage(CMP + "relationShipManage");
        host.click("rl_permission");
        // Replaces the relation service after the permission page has loaded. The
        // see-my-relationship page then gets a 200 with an empty body for its load.
        StandInServer.start(Arrays.<StandIn>asList(relationAnswering(Reply.json(200, ""))));
        host.click("rl_see_my_relationship");
        host.settle(1000);
        // Loading that empty answer must not be reported as a saved setting.
        assertFalse(ShadowToast.showedToast("Saved."));
        // a save the service takes is reported as such
        ((RadioButton) host.find("rbtn_only_friends_can_see")).setChecked(true);
        shadowOf(host.current()).clickMenuItem(1);
        // The same empty 200 answers the save, and this time the page reports it saved.
        host.settle(1000);
        assertTrue(ShadowToast.showedToast("Saved."));
    }

    /**
     * A relation service that gives every call the same answer.
     */
    private static StandIn relationAnswering(final Reply reply) {
        // Bound to RelationStandIn.HOST. It ignores method, path, query, headers and body and
        // always returns the one reply.
        return new StandIn() {
            @Override
            public String[] hosts() {
                return new String[]{RelationStandIn.HOST};
            }

            @Override
            public Reply answer(String method, String host, String path, Map<String, String> query,
                                Map<String, String> headers, byte[] body) {
                return reply;
            }
        };
    }

    @Test
    public void displayedRelationNamesTheUserAndIsListed() throws Exception {
        HostDriver host = start();
        openWeiboDisplaySettingOfAcceptedRelation(host);
        assertScreen(host, DisplayRelationshipActivity.class);
        // Bob's display page shows Alice with the word Teacher.
        assertTrue(host.describe(), host.describe().contains("Alice (Teacher)"));
        // Saves the weibo display setting, so the sync event below can find a display name.
        shadowOf(host.current()).clickMenuItem(1);
        host.settle(2000);

        MapScriptable param = new MapScriptable();
        param.put("uid", 100002L);
        param.put("type", "WEIBO");
        // Asked for uid 100002 with type WEIBO, the sync event's first result carries the name
        // saved above.
        MapScriptable[] names = AppFactory.instance().triggerEventSync(host.current(), "event_relation_get_name_sync", param);
        assertEquals("Alice's Teacher", names[0].get("displayName"));

        switchUser(host, "alice", "secret1");
        // Alice, viewing Bob's relations, sees the same display name there.
        host.goPage(CMP + "relationshipHisRelation?uid=100002");
        assertScreen(host, AllRelationActivity.class);
        assertTrue(host.describe(), host.describe().contains("Alice's Teacher"));
    }

    @Test
    public void displaySettingRefreshedAfterTheRelationIsDeletedListsNoRow() throws Exception {
        HostDriver host = start();
        long id = openWeiboDisplaySettingOfAcceptedRelation(host);
        assertTrue(host.describe(), host.describe().contains("Alice (Teacher)"));

        // Deletes the relation through the SDK while the page stays open, so the page still shows
        // it until it reloads.
        RelationSdkManager.INSTANCE.getUserRelationService().deleteRelationship(id).toBlocking().single();
        ((DisplayRelationshipActivity) host.current()).onRefresh();
        host.settle(2000);
        assertTrue(host.describe(), !host.describe().contains("Alice (Teacher)"));
    }
}
