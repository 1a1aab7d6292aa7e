package com.nd.social;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.sdk.bean.group.GroupMember;
import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.ui.activity.CloudalbumAllAdmirersListActivity;
import com.nd.module_cloudalbum.ui.activity.CloudalbumScanPhotoActivity;
import com.nd.module_cloudalbum.ui.activity.org.CloudalbumOrgActivity;
import com.nd.module_cloudalbum.ui.activity.org.CloudalbumOrgListActivity;
import com.nd.module_cloudalbum.ui.activity.org.CloudalbumOrgPhotoListActivity;
import com.nd.module_cloudalbum.ui.adapter.AllAdimirersListAdapter;
import com.nd.module_cloudalbum.ui.adapter.group.GroupMemberAdapter;
import com.nd.module_cloudalbum.ui.adapter.group.GroupMemberAlbumListAdapter;
import com.nd.module_cloudalbum.ui.adapter.group.GroupMemberListAdapter;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.core.restful.ClientResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static com.nd.social.SocialTestSupport.inRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The cloud album jobs from the start, logged in as alice, and the rules of the member adapters.
 * Each album owner starts with a catalog "Members": an album per UC account, one photo each,
 * praised by the other account.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudalbumJobsTest {

    /**
     * Returns, as a String, the text of the view with that id inside row index of the named list.
     */
    private static String rowText(HostDriver host, String list, int index, String id) {
        return ((TextView) inRow(host, list, index, id)).getText().toString();
    }

    @Test
    public void orgAlbumsDownToAPhotoAndItsAdmirers() throws Exception {
        HostDriver host = SocialTestSupport.loginAlice();
        // Opens owner 7 of type ORG, whose first album row is the Members catalog.
        host.goPage("cmp://com.nd.social.cloudalbum/org_album?owner_uri=7&owner_type=ORG");
        assertScreen(host, CloudalbumOrgActivity.class);
        assertEquals("Members", rowText(host, "recyclerview_albums", 0, "tv_album_title"));

        ((ViewGroup) host.find("recyclerview_albums")).getChildAt(0).performClick();
        host.settle(3000);
        assertScreen(host, CloudalbumOrgListActivity.class);
        assertEquals("Members", text(host, "tv_class"));
        // Inside the catalog, row 1 is bob's album with its one photo.
        assertEquals("Bob", rowText(host, "recyclerview_albums", 1, "tv_album_title"));
        assertEquals("1", rowText(host, "recyclerview_albums", 1, "tv_photo_count"));

        ((ViewGroup) host.find("recyclerview_albums")).getChildAt(1).performClick();
        host.settle(3000);
        assertScreen(host, CloudalbumOrgPhotoListActivity.class);
        // Bob's photo has one praise, from alice.
        assertEquals("1", rowText(host, "recyclerview_albums", 0, "tv_praise_count"));

        // the photo opens in the viewer with its picture from the content service
        ((ViewGroup) host.find("recyclerview_albums")).getChildAt(0).performClick();
        host.settle(1000);
        assertScreen(host, CloudalbumScanPhotoActivity.class);
        // Waits at most 50 rounds of 100 ms of host time for the viewer to show a BitmapDrawable,
        // then compares a pixel with the colour of the served image.
        for (int i = 0; i < 50 && !(((ImageView) host.find("photoview")).getDrawable() instanceof BitmapDrawable); i++) {
            host.settle(100);
        }
        assertEquals(0xff4a90d9, ((BitmapDrawable) ((ImageView) host.find("photoview")).getDrawable()).getBitmap().getPixel(1, 1));

        // photo_id=2 opens the admirers page directly, and alice is its first row.
        host.goPage("cmp://com.nd.social.cloudalbum/admirers?photo_id=2");
        assertScreen(host, CloudalbumAllAdmirersListActivity.class);
        assertEquals("Alice", rowText(host, "lv_liked_persons", 0, "group_member_name"));
    }

    @Test
    public void anAlbumOfMoreThanOnePageShowsAllItsPhotos() throws Exception {
        HostDriver host = SocialTestSupport.loginAlice();
        host.goPage("cmp://com.nd.social.cloudalbum/org_album?owner_uri=7&owner_type=ORG");
        // Posts 200 more photos to album 1 through the REST client. With its original photo the
        // album then holds 201, more than one page of the list, and the count of 201 shows that
        // the first catalog row is album 1.
        for (int i = 0; i < 200; i++) {
            new ClientResource(CloudalbumApi.BASE_URL + "/albums/1/photos").post("{\"image\": {\"src\": \"cloudalbum-photo-1\"}}");
        }
        ((ViewGroup) host.find("recyclerview_albums")).getChildAt(0).performClick();
        host.settle(3000);
        ((ViewGroup) host.find("recyclerview_albums")).getChildAt(0).performClick();
        host.settle(3000);
        assertScreen(host, CloudalbumOrgPhotoListActivity.class);
        assertEquals(201, ((RecyclerView) host.find("recyclerview_albums")).getAdapter().getItemCount());

        // position is zero-based, so 200 opens the last photo and the toolbar title reads 201/201.
        host.goPage("cmp://com.nd.social.cloudalbum/photo_viewer?album_id=1&position=200&owner_uri=7&owner_type=ORG");
        assertEquals("201/201", String.valueOf(((Toolbar) host.find("toolbar")).getTitle()));
    }

    @Test
    public void aGroupMembersAlbums() throws Exception {
        HostDriver host = SocialTestSupport.loginAlice();
        // gid 9 and uid 100002 open bob's albums in the group, so both the title and the owner
        // read Bob.
        host.goPage("cmp://com.nd.social.cloudalbum/member_albums?gid=9&uid=100002");
        assertEquals("Bob", rowText(host, "recyclerview_albums", 0, "tv_album_title"));
        assertEquals("Bob", rowText(host, "recyclerview_albums", 0, "tv_owner_name"));
    }

    @Test
    public void memberAdaptersOrderAndOffsets() {
        // The adapters inflate their rows into this FrameLayout parent without a screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        // album list: only the last row has the bottom margin (65dp)
        List<Album> albums = new ArrayList<Album>(Arrays.asList(new Album(), new Album(), new Album()));
        GroupMemberAlbumListAdapter albumAdapter = new GroupMemberAlbumListAdapter(activity, albums);
        // With three albums, positions 0 and 1 are TYPE_ITEM and the last, position 2, is
        // TYPE_SET_MARGIN.
        assertEquals(GroupMemberAlbumListAdapter.TYPE_ITEM, albumAdapter.getItemViewType(1));
        assertEquals(GroupMemberAlbumListAdapter.TYPE_SET_MARGIN, albumAdapter.getItemViewType(2));
        View last = albumAdapter.onCreateViewHolder(parent, GroupMemberAlbumListAdapter.TYPE_SET_MARGIN).itemView;
        // 65 dp is turned into pixels with the screen density and rounded; at density 2.0 that
        // would be 130 px.
        assertEquals(Math.round(65 * activity.getResources().getDisplayMetrics().density),
                ((ViewGroup.MarginLayoutParams) last.getLayoutParams()).bottomMargin);

        // member list: only the first row is set off from the top; no member past the end
        List<GroupMember> members = new ArrayList<GroupMember>();
        // The uids are chosen so that their order as text differs from their order as numbers.
        for (String uid : new String[]{"30", "4", "100"}) {
            GroupMember member = new GroupMember();
            member.setUid(uid);
            members.add(member);
        }
        GroupMemberListAdapter listAdapter = new GroupMemberListAdapter(activity, members);
        // Two holders are bound at positions 0 and 1. Only the first gets the top-padding margin,
        // and getItem(3), past the last member, returns null.
        RecyclerView.ViewHolder first = listAdapter.onCreateViewHolder(parent, 0);
        listAdapter.onBindViewHolder(first, 0);
        RecyclerView.ViewHolder second = listAdapter.onCreateViewHolder(parent, 0);
        listAdapter.onBindViewHolder(second, 1);
        assertEquals(activity.getResources().getDimensionPixelSize(com.nd.module_cloudalbum.R.dimen.cloudalbum_tab_inner_padding_top),
                ((ViewGroup.MarginLayoutParams) first.itemView.getLayoutParams()).topMargin);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) second.itemView.getLayoutParams()).topMargin);
        assertNull(listAdapter.getItem(3));

        // searchable member list: sorted by the uid as text
        GroupMemberAdapter memberAdapter = new GroupMemberAdapter(activity);
        // reload sorts the list by uid compared as text, character by character, so "100" comes
        // before "30" and "30" before "4".
        memberAdapter.reload(members);
        assertEquals(Arrays.asList("100", "30", "4"), Arrays.asList(memberAdapter.getOriginalList().get(0).getUid(),
                memberAdapter.getOriginalList().get(1).getUid(), memberAdapter.getOriginalList().get(2).getUid()));

        // admirers: a loading row while the next page is fetched, asked for at the last admirer
        List<User> users = new ArrayList<User>(Arrays.asList(new User(1), new User(2)));
        RecyclerView recyclerView = new RecyclerView(activity);
        final int[] refreshes = {0};
        AllAdimirersListAdapter admirers = new AllAdimirersListAdapter(activity, recyclerView, 20, users);
        admirers.setOnRefreshListener(new AllAdimirersListAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(RecyclerView view) {
                refreshes[0]++;
            }
        });
        // The total is 3 but only 2 admirers are shown, so more remain. Binding position 1, the
        // last shown row, requests a refresh, and the listener has counted it once the main looper
        // is idled.
        admirers.updateTotalPersonsCount(3);
        admirers.updateDetailItemCount(2);
        assertEquals(2, admirers.getItemCount());
        admirers.onBindViewHolder(admirers.onCreateViewHolder(parent, 0), 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, refreshes[0]);
        // In refresh state the count grows by one loading row at position 2, which has view type
        // 1.
        admirers.setRefreshState(true);
        assertEquals(3, admirers.getItemCount());
        assertEquals(1, admirers.getItemViewType(2));
    }
}
