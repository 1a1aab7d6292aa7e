/*
 * Sets ThreeTypeAdapter's package-visible lists directly, switches the shown type and checks
 * counts and items. It then checks deletion, retweet updates and the praiser list. microblog
 * builds its bean through JacksonUtil from JSON, so id, mid and timestamp are set by the parser.
 */
package com.nd.android.weiboui.adapter;

import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.utils.common.JacksonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The detail page's one list for forwards, comments and praisers: rows come from the list on show
 * only, an empty list is one spinner or hint row, praisers are unique and newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeTypeAdapterTest {

    @Test
    public void rowsComeFromTheShownListOnly() {
        ThreeTypeAdapter adapter = new ThreeTypeAdapter(RuntimeEnvironment.getApplication());
        MicroblogInfoExt forward = microblog(7, 300);
        MicroblogCommentExt first = JacksonUtil.readValue("{\"id\":\"c1\",\"cmt_id\":1}", MicroblogCommentExt.class);
        MicroblogCommentExt second = JacksonUtil.readValue("{\"id\":\"c2\",\"cmt_id\":2}", MicroblogCommentExt.class);
        adapter.mRetweetList = new ArrayList<MicroblogInfoExt>(Arrays.asList(forward));
        adapter.mReplyList = new ArrayList<MicroblogCommentExt>(Arrays.asList(first, second));
        // With no type chosen none of the lists is shown, so the one row is the empty-state row.
        assertEquals(1, adapter.getCount());
        assertTrue(adapter.isAdapterContentEmpty());

        adapter.setCurrentType(ThreeTypeAdapter.TYPE_FORWARD);
        assertEquals(1, adapter.getCount());
        assertSame(forward, adapter.getItem(0));
        // Past the end, getItem returns null rather than throwing.
        assertNull(adapter.getItem(1));
        adapter.setCurrentType(ThreeTypeAdapter.TYPE_COMMENT);
        assertEquals(2, adapter.getCount());
        assertSame(second, adapter.getItem(1));
        adapter.setCurrentType(ThreeTypeAdapter.TYPE_PRAISE);
        assertTrue(adapter.isAdapterContentEmpty());
        // The praise list is empty, so even position 0 gives null.
        assertNull(adapter.getItem(0));

        // Deletes by the comment's id string c1, leaving only c2.
        adapter.deleteItem("c1", ThreeTypeAdapter.TYPE_COMMENT);
        assertEquals(Arrays.asList(second), adapter.mReplyList);
        // An update for mid 7, already listed, is refused; mid 8 is taken and becomes the first
        // entry.
        assertFalse(adapter.updateRetweet(microblog(7, 900)));
        assertTrue(adapter.updateRetweet(microblog(8, 500)));
        assertEquals(8, adapter.mRetweetList.get(0).getMid());
    }

    @Test
    public void aPraiserIsListedOnceAndMovesToTheTop() {
        ThreeTypeAdapter adapter = new ThreeTypeAdapter(RuntimeEnvironment.getApplication());
        adapter.addPraiseUserList(new ArrayList<MicroblogInterActionExt>(Arrays.asList(praiser(1), praiser(2))));
        // Praising again as user 2 adds no second entry and puts 2 ahead of 1.
        adapter.modifyPraiseUser(true, 2, praiser(2));
        assertEquals(2, adapter.mUserList.size());
        assertEquals(2, adapter.mUserList.get(0).getUid());
        // Unpraising by uid removes user 2, leaving user 1.
        adapter.modifyPraiseUser(false, 2, null);
        assertEquals(1, adapter.mUserList.size());
        assertEquals(1, adapter.mUserList.get(0).getUid());
    }

    private static MicroblogInfoExt microblog(long mid, long time) {
        // id and mid carry the same number, as a string and as a number.
        return JacksonUtil.readValue("{\"id\":\"" + mid + "\",\"mid\":" + mid + ",\"timestamp\":" + time + "}",
                MicroblogInfoExt.class);
    }

    private static MicroblogInterActionExt praiser(long uid) {
        MicroblogInterActionExt praiser = new MicroblogInterActionExt();
        praiser.setUid(uid);
        return praiser;
    }
}
