/*
 * Drives VisibilityAdapter directly under Robolectric. The first test checks how group positions
 * turn into permission values, with the follower group present and with it left out. The second
 * fills the chosen-people list past its limit, reads it back through a second adapter's cache
 * restore, and checks the joined-names string.
 */
package com.nd.android.weiboui.adapter;

import com.nd.smartcan.accountclient.core.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Choosing who sees a post: group positions and permission values (with and without the follower
 * choice), the chosen-people lists (at most three, oldest dropped, kept for the next time) and
 * their names.
 */
@RunWith(RobolectricTestRunner.class)
public class VisibilitySelectionTest {

    @Test
    public void groupsMapToPermissionsWithAndWithoutTheFollowerChoice() {
        // The false flag keeps the follower group, which gives five groups in which positions and
        // permission values coincide, so permission 2 is position 2.
        VisibilityAdapter withFollowers = new VisibilityAdapter(RuntimeEnvironment.getApplication(), false);
        assertEquals(5, withFollowers.getGroupCount());
        withFollowers.setChoosePermissionStanded(2);
        assertEquals(2, withFollowers.getCurrentChoosePosition());

        // With true the follower group is gone: permission 3 lands on position 2, and position 3
        // reads back as permission 4, so positions from 2 on sit one below their permission;
        // position 1 still maps to 1.
        VisibilityAdapter adapter = new VisibilityAdapter(RuntimeEnvironment.getApplication(), true);
        assertEquals(4, adapter.getGroupCount());
        adapter.setChoosePermissionStanded(3);
        assertEquals(VisibilityAdapter.GROUP_POSITION_VISIBILITY, adapter.getCurrentChoosePosition());
        assertEquals(2, adapter.getCurrentChoosePosition());
        assertTrue(adapter.emptyChoose());
        adapter.setCurrentChoosePosition(3);
        assertEquals(4, adapter.getChoosePermissionStanded());
        adapter.setCurrentChoosePosition(1);
        assertEquals(1, adapter.getChoosePermissionStanded());
        assertFalse(adapter.emptyChoose());
    }

    @Test
    public void chosenListsKeepTheNewestThreeAcrossScreens() {
        VisibilityAdapter adapter = new VisibilityAdapter(RuntimeEnvironment.getApplication(), true);
        // Four single-user additions to the visible list, with uids 1 to 4. Only TAGNUM lists are
        // kept, plus one further child, and the oldest (uid 1) is dropped, so child 0 then holds
        // uid 2.
        for (int i = 1; i <= 4; i++) {
            adapter.updateTag(users(i, 1), true);
        }
        assertEquals(VisibilityAdapter.TAGNUM + 1, adapter.getChildrenCount(VisibilityAdapter.GROUP_POSITION_VISIBILITY));
        adapter.setCurrentChoosePosition(VisibilityAdapter.GROUP_POSITION_VISIBILITY);
        adapter.setCurrentChildChoosePosttion(0);
        assertEquals(2, adapter.getChooseUserData().get(0).getUid());

        // A new adapter sees the same lists only after restoreFromCache; the invisible group,
        // never filled, has just its one extra child.
        VisibilityAdapter next = new VisibilityAdapter(RuntimeEnvironment.getApplication(), true);
        next.restoreFromCache();
        assertEquals(VisibilityAdapter.TAGNUM + 1, next.getChildrenCount(VisibilityAdapter.GROUP_POSITION_VISIBILITY));
        assertEquals(1, next.getChildrenCount(VisibilityAdapter.GROUP_POSITION_INVISIBILITY));

        // Twelve users give ten names followed by ",...", which is eleven comma parts; two users
        // give just their uids joined.
        String names = adapter.getUsersStringFromList(users(1, 12));
        assertTrue(names, names.endsWith(",..."));
        assertEquals(11, names.split(",").length);
        assertEquals("1,2", adapter.getUsersStringFromList(users(1, 2)));
    }

    private static List<User> users(int first, int count) {
        List<User> users = new ArrayList<User>();
        for (int i = first; i < first + count; i++) {
            users.add(new User(i));
        }
        return users;
    }
}
