/*
 * Exercises MicroBlogInfoDao directly in Robolectric. Drafts are stored one per scope, looked up
 * by user id plus local creation time, and deleted by creation time plus scope.
 */
package com.nd.weibo;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.dao.MicroBlogInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The draft store the posting service rests on: a draft per scope, found by its user and local
 * creation time, removed scope by scope as each one is published.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftStoreTest {

    @Test
    public void draftsAreKeptPerScopeUntilThatScopeIsPublished() {
        // Two scopes that differ in type, id and name, so the store has to tell them apart.
        MicroblogScope open = new MicroblogScope("0", "0", "public");
        MicroblogScope circle = new MicroblogScope("1", "77", "class");
        MicroBlogInfoDao dao = new MicroBlogInfoDao();
        dao.insertFailedMicroblog(draft(5001, 1000L, open, "hello"));
        dao.insertFailedMicroblog(draft(5001, 1000L, circle, "hello"));
        // Same time and scope as the first draft but another user, so the lookups below must
        // filter by uid.
        dao.insertFailedMicroblog(draft(5002, 1000L, open, "someone else's"));

        List<MicroblogInfoExt> drafts = dao.queryFailedBlogListAtATime(5001, 1000L);
        assertEquals(2, drafts.size());
        assertEquals("hello", drafts.get(0).getContent());
        assertTrue(drafts.get(0).getPostParam().isFailToSend());
        // A different creation time finds none of the first user's drafts.
        assertEquals(0, dao.queryFailedBlogListAtATime(5001, 2000L).size());
        assertEquals(1, dao.queryFailedBlogListAtATime(5002, 1000L).size());

        // Deletes by time and scope only; the draft in the other scope must survive.
        dao.deleteFailedCache(1000L, open);
        drafts = dao.queryFailedBlogListAtATime(5001, 1000L);
        assertEquals(1, drafts.size());
        assertTrue(circle.isSameScope(drafts.get(0).getPostParam().getScope()));
    }

    /**
     * Builds a draft that is already flagged as failed to send, the state in which the store keeps
     * posts.
     */
    private static MicroblogInfoExt draft(long uid, long localCreateAt, MicroblogScope scope, String content) {
        MicroblogInfoExt microblog = new MicroblogInfoExt();
        microblog.setUid(uid);
        microblog.setContent(content);
        PostParam postParam = new PostParam();
        postParam.setLocalCreateAt(localCreateAt);
        postParam.setScope(scope);
        postParam.setIsFailToSend(true);
        microblog.setPostParam(postParam);
        return microblog;
    }
}
