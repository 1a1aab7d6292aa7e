/*
 * Runs the note component as two users in one app session. Alice adds a note on resource res-1,
 * finds it under her notes, opens its detail and logs out; bob then opens the same note by its id
 * and acts on it. Analytics events are caught by the component that EleTestSupport.recordAnalytics
 * puts in place, so it is set up before any action that sends one.
 */
package com.nd.ele;

import com.nd.ele.android.note.pages.detail.NoteDetailActivity;
import com.nd.ele.android.note.pages.mine.MyNoteActivity;
import com.nd.sdp.uc.UcTestSupport;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.nd.sdp.uc.UcTestSupport.assertScreen;
import static com.nd.sdp.uc.UcTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Notes: each note page names its writer (on a new note, the user); alice's empty note is refused
 * with the service's reason; she writes an open note and finds it in her notes; bob sees it, praises
 * it and excerpts it, which counts as a favourite in the analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteJobsTest {

    /**
     * Base of the note component's page URIs; each page name and its query are appended to it.
     */
    private static final String NOTES = "cmp://com.nd.sdp.component.ele-note/";

    @Test
    public void writtenNoteIsListedAndAnotherUserPraisesAndExcerptsIt() throws Exception {
        HostDriver host = EleTestSupport.startLoggedIn();
        List<Map<String, Object>> analytics = EleTestSupport.recordAnalytics();
        host.goPage(NOTES + "add_note?target_id=res-1");
        assertEquals("Alice", text(host, "tv_note_user_name"));
        // Pressing save before anything is typed is refused with a toast.
        host.click("tv_header_right");
        assertEquals("a note needs content", ShadowToast.getTextOfLatestToast());
        host.type("et_note", "Addition is commutative");
        // The open box makes the note visible to bob later on.
        host.click("cb_note_open");
        host.click("tv_header_right");
        host.goPage(NOTES + "my_note?target_id=res-1");
        assertScreen(host, MyNoteActivity.class);
        assertEquals("Addition is commutative", text(host, "tv_note_content"));
        host.click("ll_note_item");
        assertScreen(host, NoteDetailActivity.class);
        assertEquals("Addition is commutative", text(host, "et_note"));
        assertEquals("Alice", text(host, "tv_note_user_name"));
        // The note id is read from the detail screen's intent, so bob can open this same note.
        String noteId = host.current().getIntent().getStringExtra(NoteDetailActivity.NOTE_ID);

        host.goPage("cmp://com.nd.sdp.uc_component/logout");
        UcTestSupport.login(host, "bob", "secret2");
        host.goPage(NOTES + "view_note_detail?note_id=" + noteId + "&user_id=100001");
        // Another user's note opens read-only, yet still names Alice as its writer.
        assertFalse(host.find("et_note").isEnabled());
        assertEquals("Alice", text(host, "tv_note_user_name"));
        host.click("ll_praise");
        assertEquals("1", text(host, "tv_praise"));
        host.click("ll_excerpt");
        assertEquals("Excerpted", text(host, "tv_excerpt"));
        // The excerpt sends the first recorded analytics event, with the note id as object_id.
        assertEquals("ele_favorite_create", analytics.get(0).get("operate_param"));
        assertEquals(noteId, ((Map) analytics.get(0).get("operate_param_map")).get("object_id"));
        // The excerpted note then shows up in bob's note book.
        host.goPage(NOTES + "my_note_book");
        assertEquals("Addition is commutative", text(host, "tv_note_content"));
    }
}
