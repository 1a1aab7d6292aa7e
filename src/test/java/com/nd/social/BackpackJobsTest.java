package com.nd.social;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.backpacksystem.activity.GiftListActivity;
import com.nd.android.backpacksystem.activity.ItemLogActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static org.junit.Assert.assertEquals;

/**
 * The backpack jobs from the start, logged in as alice, who holds a flower from bob.
 */
@RunWith(RobolectricTestRunner.class)
public class BackpackJobsTest {

    /**
     * @return the texts of one cell of the gift grid (name, amount, date)
     */
    private static String cell(HostDriver host, int index) {
        // Takes the grid's child at that position, so only cells already laid out can be read.
        // Children 1 and 2 of the cell's inner LinearLayout give the name and amount, joined by a
        // space.
        LinearLayout content = (LinearLayout) ((ViewGroup) ((ViewGroup) host.find("gv_gifts")).getChildAt(index)).getChildAt(0);
        return ((TextView) content.getChildAt(1)).getText() + " " + ((TextView) content.getChildAt(2)).getText();
    }

    @Test
    public void bagFollowsNewGiftsAndTheLogNamesTheSender() throws Exception {
        HostDriver host = SocialTestSupport.loginAlice();
        host.goPage("cmp://com.nd.social.backpack/my_bag");
        assertScreen(host, GiftListActivity.class);
        assertEquals("Flower x1", cell(host, 0));

        SocialTestSupport.sBackpack.give(100001, 100002, "Cake", null, 2, 0);
        AppFactory.instance().triggerEvent(host.current(), "event_backpack_my_itemlist_refresh", new MapScriptable());
        host.settle(2000);
        assertEquals("Cake x2", cell(host, 1));

        host.click("btn_item_log");
        assertScreen(host, ItemLogActivity.class);
        // Row 0 of the log list is the newest entry, the Cake just given. Its first two text
        // children hold the amount change and the sender's name.
        ViewGroup newest = (ViewGroup) ((ViewGroup) host.find("lv_item_logs")).getChildAt(0);
        assertEquals("Cake +2", ((TextView) newest.getChildAt(0)).getText().toString());
        assertEquals("Bob", ((TextView) newest.getChildAt(1)).getText().toString());
    }
}
