/*
 * Builds the microblog footer and its praise and favourite items under Robolectric, feeding them
 * counters parsed from JSON, and checks the counts, labels and selected states they show.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.widget.LinearLayout;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.utils.SquareUtil;
import com.nd.android.weiboui.utils.common.JacksonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The microblog footer: the items the shipped menu makes, and the praise and favourite states.
 */
@RunWith(RobolectricTestRunner.class)
public class FooterStatesTest {

    @Test
    public void theShippedMenuGivesFavouriteOnlyWithTheCollectionComponentThenCommentAndUpStep() {
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        container.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
        // The expected count depends on whether the collection component is registered: 2 without
        // it, 3 with it, and the up-step position equals that count. No praise item is made.
        CustomFooterView footer = new CustomFooterView(RuntimeEnvironment.getApplication(), container, null, false);
        int favourite = SquareUtil.isCmpRegister("com.nd.social.collection") ? 1 : 0;
        assertEquals(2 + favourite, footer.getItemCount());
        assertNull(footer.getPraiseView());
        assertNotNull(footer.getUpStepView());
        assertEquals(2 + favourite, footer.getUpStepViewPosition());
    }

    @Test
    public void praiseTogglesAndCancellingTakesBackEveryPraiseOfTheUser() {
        MicroblogInfoExt microblog = JacksonUtil.readValue("{\"id\":\"1\",\"mid\":1}", MicroblogInfoExt.class);
        // Five praises in all, three of them by this user, seven left to the user.
        CmtIrtObjectCounter counter = JacksonUtil.readValue("{\"praise\":5,\"praised\":true,\"praised_already\":3,"
                + "\"praised_remain\":7}", CmtIrtObjectCounter.class);
        microblog.setObjectCount(counter);
        FooterItemPraiseView praise = new FooterItemPraiseView(RuntimeEnvironment.getApplication());
        praise.setMicroblog(microblog);
        assertEquals("5", praise.mNumTv.getText().toString());
        assertTrue(praise.getFooterItemView().isSelected());

        // Cancelling an item that is already praised returns 5 and removes all 3 of the user's
        // praises at once: the total drops from 5 to 2, the user's count to 0, and the remaining
        // count rises from 7 to 10.
        assertEquals(5, praise.doPraise());
        assertFalse(counter.isPraised());
        assertEquals(2, counter.getPraise());
        assertEquals(0, counter.getPraisedAlready());
        assertEquals(10, counter.getPraisedRemain());
        assertFalse(praise.getFooterItemView().isSelected());

        // Praising again adds one, so the total goes from 2 to 3 and the user's count from 0 to 1.
        praise.doPraise();
        assertTrue(counter.isPraised());
        assertEquals("3", praise.mNumTv.getText().toString());
        assertEquals(1, counter.getPraisedAlready());

        FooterItemFavoriteView favorite = new FooterItemFavoriteView(RuntimeEnvironment.getApplication());
        // With no favourite set the item shows its add label. The favourite state only shows after
        // setMicroblog is called again, and then as the count, with the item selected.
        favorite.setMicroblog(microblog);
        assertEquals("Add to favourites", favorite.mNumTv.getText().toString());
        microblog.getFavoriteInfo().setIsFavorite(true);
        microblog.getFavoriteInfo().setCount(1);
        favorite.setMicroblog(microblog);
        assertEquals("1", favorite.mNumTv.getText().toString());
        assertTrue(favorite.getFooterItemView().isSelected());
    }
}
