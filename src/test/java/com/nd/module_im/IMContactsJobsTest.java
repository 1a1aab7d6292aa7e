/*
 * Job tests for IM contacts, friends, groups, the person chooser page, the org tree and aggregated
 * search. start() launches the IM services with four accounts and logs in the first. awaitShown
 * polls the screen description for a text, and choose() drives SelectMemberActivity. tearDown
 * stops the IM transport after each test, so every test starts its own connection.
 */
package com.nd.module_im;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nd.android.coresdk.IMTestSupport;
import com.nd.android.mycontact.activity.OrgTreeActivity;
import com.nd.module_cloudalbum.ui.util.ImGroupUtil;
import com.nd.module_im.friend.activity.FriendListActivity;
import com.nd.module_im.group.activity.GroupDetailActivity;
import com.nd.module_im.group.activity.GroupMemberShowActivity;
import com.nd.module_im.group.activity.SelectMemberActivity;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.sdp.android.common.search_widget.SearchActivity;
import com.nd.sdp.android.common.search_widget.SearchManager;
import com.nd.sdp.im.transportlayer.core.TransportManager;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import nd.sdp.android.im.sdk.group.MyGroups;

import static com.nd.android.coresdk.IMTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contacts, friends, groups (also as other components ask for them), the person chooser page, the
 * org tree and the aggregated search from the app's start, as alice
 * (100001) with bob (100002), carol (100003) and dave (100004), all in organisation 1.
 */
@RunWith(RobolectricTestRunner.class)
public class IMContactsJobsTest {

    /**
     * JUnit makes a new instance per test, so each test has its own HostDriver.
     */
    private final HostDriver host = new HostDriver();

    @After
    public void tearDown() {
        // Stops the IM connection that start() opened, so it does not leak into the next test.
        TransportManager.getInstance().stopIM();
    }

    private void start() throws Exception {
        // Each entry has the form name:password:display name:organisation.
        IMTestSupport.start("alice:secret1:Alice:1,bob:secret2:Bob:1,carol:secret3:Carol:1,dave:secret4:Dave:1");
        IMTestSupport.login(host, "alice", "secret1");
    }

    /**
     * Polls through IMTestSupport.await, settling 100 ms on each check, until the screen
     * description contains the text.
     */
    private void awaitShown(final String text) throws Exception {
        await(host, text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                host.settle(100);
                return host.describe().contains(text);
            }
        });
    }

    /** searches the person chooser for each name in turn, checks the one found, then confirms */
    private void choose(String... names) throws Exception {
        UcTestSupport.assertScreen(host, SelectMemberActivity.class);
        for (String name : names) {
            // A search runs for each name, and the tick is made only once the result row with that
            // name is shown.
            host.type("et_select_search", name);
            host.click("btn_select_search");
            awaitShown("cb_row: " + name);
            host.click("cb_row");
        }
        // A single confirm sends all the ticked people at once.
        host.click("btn_select_confirm");
    }

    @Test
    public void friendChosenInThePersonChooserIsListed() throws Exception {
        start();
        host.goPage("cmp://com.nd.social.im/friend_list");
        UcTestSupport.assertScreen(host, FriendListActivity.class);
        // The list starts empty before a friend is added.
        awaitShown("tv_friends_empty");
        host.click("btn_friend_add");
        choose("Bob");
        UcTestSupport.assertScreen(host, FriendListActivity.class);
        // Back on the list, the chosen friend's row appears once the friend is added.
        awaitShown("tv_row: Bob");
        host.click("tv_row");
        // Tapping a friend's row opens a chat.
        UcTestSupport.assertScreen(host, ChatActivity.class);
    }

    @Test
    public void groupStartedFromContactsShowsItsRowsIsRenamedTakesAMemberAndIsDismissed() throws Exception {
        start();
        host.goPage("cmp://com.nd.social.im/contact");
        host.click("tv_contact_create_group");
        // bob ticked in one search stays ticked through the search for carol
        choose("Bob", "Carol");
        // The creator plus the two chosen people make 3 members.
        awaitShown("tvMemberCount: 3 members");
        UcTestSupport.assertScreen(host, GroupDetailActivity.class);
        String rows = host.describe();
        assertTrue(rows, rows.contains("tvText: Alice's group") && rows.contains("tvLabel: Group avatar")
                && rows.contains("tvLabel: Join verification") && rows.contains("btnAction: Dismiss group"));
        // The id is read from the local group store before the group is dismissed, and is final so
        // the Callable below can use it.
        final long gid = MyGroups.getInstance().getAllGroupDb().get(0).getGid();
        host.click("im_group_row_name");
        // The rename dialog's input field, confirmed with its positive button on the next line.
        host.type("android:id/input", "Study group");
        host.click("md_buttonDefaultPositive");
        awaitShown("tvText: Study group");

        host.click("im_group_row_add_member");
        choose("Dave");
        // The added member brings the count from 3 to 4.
        awaitShown("tvMemberCount: 4 members");
        // other components ask the IM component for the group and its members
        assertEquals("Study group", ImGroupUtil.getGroupBaseInfoFromIM(host.current(), String.valueOf(gid)).getGname());
        assertEquals(4, ImGroupUtil.getGroupMembersFromIM(host.current(), gid).size());
        host.click("im_group_row_members");
        UcTestSupport.assertScreen(host, GroupMemberShowActivity.class);
        awaitShown("tv_row: Dave");
        String members = host.describe();
        assertTrue(members, members.contains("tv_row: Bob") && members.contains("tv_row: Carol"));
        // Closing the members screen returns to the group detail page, where the dismiss row is.
        host.current().finish();
        host.settle(500);

        host.click("im_group_row_dismiss");
        host.click("md_buttonDefaultPositive");
        // Waits until the group is gone from the local store.
        await(host, "group dismissed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyGroups.getInstance().getLocalGroupByGid(gid) == null;
            }
        });
    }

    @Test
    public void contactChooserPageReturnsTheChosenUids() throws Exception {
        start();
        // The caller is kept as the result's target and as the listener's context.
        final Activity caller = host.current();
        // Request code 3 is the code under which the chooser's result returns to the caller.
        AppFactory.instance().goPageForResult(new PageUri("cmp://com.nd.social.im/contact_choose?title=Pick"),
                new ICallBackListener() {
                    @Override
                    public Activity getActivityContext() {
                        return caller;
                    }

                    @Override
                    public int getRequestCode() {
                        return 3;
                    }
                });
        // Settling for up to 3000 ms gives the chooser page time to open.
        host.settle(3000);
        Activity chooser = host.current();
        choose("Carol");
        // The chooser itself holds the result intent, with the single uid and the list of uids.
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("100003", result.getStringExtra("uid"));
        assertEquals(Arrays.asList("100003"), result.getStringArrayListExtra("uids"));
    }

    @Test
    public void orgTreeShowsDepartmentsAndTheirPeople() throws Exception {
        start();
        // Adds a department to organisation 1 and puts account 100002 in it.
        IMTestSupport.uc.addOrgNode(1, 500, 0, "Sales");
        IMTestSupport.uc.putInOrgNode(100002, 500);
        host.goPage("cmp://com.nd.social.im/org_tree");
        UcTestSupport.assertScreen(host, OrgTreeActivity.class);
        // A bracketed row is a department or organisation; the first one is the root, clicked
        // next.
        awaitShown("tv_row: [");
        host.click("tv_row");
        awaitShown("tv_row: [Sales]");
        // People are listed beside the departments.
        assertTrue(host.describe().contains("tv_row: Alice"));
        // The first row is now the department, whose person opens a chat on the next click.
        host.click("tv_row");
        awaitShown("tv_row: Bob");
        host.click("tv_row");
        UcTestSupport.assertScreen(host, ChatActivity.class);
    }

    @Test
    public void orgTreeListsEveryDepartmentPastTheFirstPage() throws Exception {
        start();
        // 201 departments are more than one page of the org tree.
        for (int i = 1; i <= 201; i++) {
            IMTestSupport.uc.addOrgNode(1, 600 + i, 0, "Dept " + i);
        }
        host.goPage("cmp://com.nd.social.im/org_tree");
        UcTestSupport.assertScreen(host, OrgTreeActivity.class);
        awaitShown("tv_row: [");
        host.click("tv_row");
        awaitShown("tv_row: [Dept 1]");
        ListAdapter rows = ((ListView) host.find("lv_org_tree")).getAdapter();
        // Index 200 is the 201st row, so the last department is listed after the first page.
        assertEquals("[Dept 201]", rows.getItem(200));
        assertEquals(205, rows.getCount()); // 201 departments and the four people
    }

    @Test
    public void aggregatedSearchFindsTheRecentChatTheContactTheDepartmentAndTheMessage() throws Exception {
        start();
        // Both the department name and the message sent below contain the search keyword "o".
        IMTestSupport.uc.addOrgNode(1, 500, 0, "Robotics team");
        host.goPage("cmp://com.nd.social.im/chat?id=100002");
        host.type("et_chat_input", "robots at noon");
        host.click("btn_chat_send");
        host.goPage("cmp://com.nd.social.im/chat_list");
        awaitShown("tv_recent_name: Bob");
        // Each code asks the search page for one category: recent chats, contacts, departments and
        // messages.
        List<String> codes = new ArrayList<String>(Arrays.asList("im_recent", "im_contact", "im_org_node",
                "im_message"));
        SearchManager.INSTANCE.innerStartSearchActivity(host.current(), codes, "o");
        host.settle(3000);
        UcTestSupport.assertScreen(host, SearchActivity.class);
        awaitShown("tv_org_node_name: Robotics team");
        // bob is a recent chat and so left out of the contacts, which hold carol
        String shown = host.describe();
        // (?s) lets ".*" cross line breaks, so the sections must appear in this order with these
        // rows.
        assertTrue(shown, shown.matches("(?s).*Recent chats\n  -: Bob\n.*Contacts\n  -: Carol\n.*Organization.*"
                + "Chat records\n  tv_search_msg_name: Bob\n  tv_search_msg_content: Matching messages: 1\n.*"));
        // Tapping the message result opens the chat it came from.
        host.click("ll_search_msg_item");
        UcTestSupport.assertScreen(host, ChatActivity.class);
    }
}
