/*
 * Drives the collection component in a running app with the first account signed in. Events fired
 * at AppFactory are answered asynchronously through the component's key-value provider, and
 * answer() waits for each one. Favourites added through the synchronous add event are then checked
 * on the dictionary page and the tag page. param() builds the event arguments, and row()/name()
 * read list rows back from the screen.
 */
package com.nd.social;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.module_collections.R;
import com.nd.module_collections.ui.activity.CollectionsMainActivity;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.HostDriver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The collection component's jobs from the start, logged in as alice: the favourites data
 * provider that the asynchronous events answer through, and the dictionary favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsJobsTest {

    /**
     * Source id that both dictionary tests save their favourites under, so that the dictionary
     * page lists them.
     */
    private static final String DICTIONARY = "com.nd.android.sdp.dictionary_123456_1";

    /**
     * Fires the event and waits for the provider's answer under the key.
     */
    private static JSONObject answer(HostDriver host, String event, MapScriptable param, String key) throws Exception {
        // The answer is read from the component's provider under the given key, so the value
        // already stored there is kept first; a repeated call such as the second del_fav would
        // otherwise see the previous answer and return at once.
        IKvDataProvider provider = AppFactory.instance().getDataCenter().getKvProvider("com.nd.module_collections");
        String before = provider.getString(key);
        AppFactory.instance().triggerEvent(host.current(), event, param);
        // Polls at most 50 times with 100 ms of app time each, about 5 s in all, and stops as soon
        // as the key holds a value different from the one read before the event was fired.
        for (int i = 0; i < 50 && (provider.getString(key) == null || provider.getString(key).equals(before)); i++) {
            host.settle(100);
        }
        return new JSONObject(provider.getString(key));
    }

    /**
     * Reads keyValues as alternating key, value pairs, with keys at even indexes cast to String;
     * for example param("fav_id", "12") gives {fav_id: "12"}. An odd-length array fails on the
     * missing last value.
     */
    private static MapScriptable param(Object... keyValues) {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            param.put((String) keyValues[i], keyValues[i + 1]);
        }
        return param;
    }

    /**
     * Covers the full lifecycle of one favourite through the event interface, each answer read
     * from its own provider key.
     */
    @Test
    public void favouritesProviderAnswersAddBatchGetAndDelete() throws Exception {
        HostDriver host = SocialTestSupport.loginAlice();
        JSONObject added = answer(host, "collection_save_event", param("source_id", "com.nd.social.im_1",
                "title", "hello", "content_type", "TEXT"), "add_fav");
        assertTrue(added.getBoolean("result"));
        // The id that the service gave the new favourite; the get and delete steps below key on
        // it.
        long favId = added.getLong("fav_id");

        // Asks about two sources, and only the first one was saved.
        JSONObject got = answer(host, "collection_batch_get_event",
                param("source_ids", new String[]{"com.nd.social.im_1", "com.nd.social.im_2"}), "get_fav");
        assertTrue(got.getBoolean("result"));
        assertEquals(favId, got.getJSONArray("items").getJSONObject(0).getLong("fav_id"));
        assertEquals(1, got.getJSONArray("items").getJSONObject(0).getInt("count"));
        // The unsaved source still gets an item, with fav_id 0, so items follow the order of
        // source_ids.
        assertEquals(0, got.getJSONArray("items").getJSONObject(1).getLong("fav_id"));

        // The event takes the id as a String, not as a number.
        JSONObject deleted = answer(host, "collection_delete_event", param("fav_id", String.valueOf(favId)), "del_fav");
        assertTrue(deleted.getBoolean("result"));
        // the same favourite again: the service has no such favourite any more
        assertEquals(false, answer(host, "collection_delete_event", param("fav_id", String.valueOf(favId)), "del_fav")
                .getBoolean("result"));
    }

    /**
     * Adds three words, then checks both sort orders on the dictionary page and the tag list's
     * count and link.
     */
    @Test
    public void dictionaryFavouritesByTimeOrByScoreAndByTag() throws Exception {
        HostDriver host = SocialTestSupport.loginAlice();
        // the dictionary page asks for its source's favourites tagged 成语; added by the start
        // command's event step, which hands the tags over as a String[] as the app's callers do
        for (String[] word : new String[][]{{"B", "Bei"}, {"A", "An"}, {"B", "Bo"}}) {
            // The synchronous event returns its answers directly as an array; the first entry
            // carries the result flag.
            MapScriptable[] result = host.event("collection_add_event_sync_new", new JSONObject().put("link_title", word[1])
                    .put("source", DICTIONARY).put("score", word[0]).put("content_type", "LINK")
                    .put("tags", new JSONArray().put("成语")).toString());
            assertEquals(true, result[0].get("result"));
        }
        host.goPage("cmp://com.nd.social.collection/dictionary");
        ViewGroup list = (ViewGroup) host.find("fragment_container");
        // By time the newest comes first: Bo, added last, is at row 0, and Bei, added first, is at
        // row 2.
        assertEquals("Bo", name(list, 0));
        assertEquals("Bei", name(list, 2));

        // Switches the page to ordering by score, so An (score A) moves ahead of the two words
        // with score B; settle gives the list time to reload.
        host.current().onOptionsItemSelected(new RoboMenuItem(R.id.action_pinyin));
        host.settle(2000);
        assertEquals("An", name(list, 0));
        // a line between neighbours of the same score only
        assertTrue(row(list, 1).findViewById(R.id.line1).isShown());
        assertTrue(!row(list, 0).findViewById(R.id.line1).isShown());

        host.goPage("cmp://com.nd.social.collection/collection_tags");
        // The tag row counts all three words, since each was saved with the same single tag.
        assertEquals("成语 (3)", ((TextView) ((ViewGroup) host.find("lv_collections")).getChildAt(0)).getText().toString());
        ((android.widget.ListView) host.find("lv_collections")).performItemClick(null, 0, 0);
        host.settle(3000);
        assertScreen(host, CollectionsMainActivity.class);
        assertEquals(3, ((ViewGroup) host.find("lv_collections")).getChildCount());
    }

    @Test
    public void anUntitledDictionaryFavouriteShowsNoOtherTitleAfterASortChange() throws Exception {
        // Checks that a row reused after re-sorting does not keep the title it showed before.
        HostDriver host = SocialTestSupport.loginAlice();
        // a word, then a favourite of the source saved without a title
        assertEquals(true, host.event("collection_add_event_sync_new", new JSONObject().put("link_title", "Bei")
                .put("source", DICTIONARY).put("score", "B").put("content_type", "LINK")
                .put("tags", new JSONArray().put("成语")).toString())[0].get("result"));
        // No link_title is given, so this favourite has no title, and it has score C.
        assertEquals(true, host.event("collection_add_event_sync_new", new JSONObject()
                .put("source", DICTIONARY).put("score", "C").put("content_type", "LINK")
                .put("tags", new JSONArray().put("成语")).toString())[0].get("result"));
        host.goPage("cmp://com.nd.social.collection/dictionary");
        ViewGroup list = (ViewGroup) host.find("fragment_container");
        // Newest first, so the untitled favourite is row 0 and shows empty text.
        assertEquals("", name(list, 0));
        assertEquals("Bei", name(list, 1));

        // Ordered by score, B comes before C: the rows swap, and the untitled row must still show
        // empty text rather than a title carried over from the row it replaced.
        host.current().onOptionsItemSelected(new RoboMenuItem(R.id.action_pinyin));
        host.settle(2000);
        assertEquals("Bei", name(list, 0));
        assertEquals("", name(list, 1));
    }

    /**
     * The container's first child is the list; row indexes count its child views, not adapter
     * positions.
     */
    private static View row(ViewGroup container, int row) {
        return ((ViewGroup) container.getChildAt(0)).getChildAt(row);
    }

    /**
     * Text of the tv_name view in that row.
     */
    private static String name(ViewGroup container, int row) {
        return ((TextView) row(container, row).findViewById(R.id.tv_name)).getText().toString();
    }
}
