package com.nd.ele.note;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.ele.android.note.R;
import com.nd.ele.android.note.databinding.EleNoteFragmentNoteDetailBinding;
import com.nd.ele.android.note.model.Note;
import com.nd.ele.android.note.model.NoteItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * (In this package because surefire leaves out test paths with an "android" folder.)
 * The note detail's data binding shows a note and follows its changes.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteDetailBindingTest {

    @Test
    public void bindsTheNoteAndRebindsOnChange() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EleNoteFragmentNoteDetailBinding binding = EleNoteFragmentNoteDetailBinding.inflate(LayoutInflater.from(activity));
        Note note = new ObjectMapper().readValue("{\"id\":\"n1\",\"content\":\"two plus two\",\"is_open\":true,"
                + "\"create_time\":\"2024-05-01\",\"praise_count\":3,\"is_praised\":true}", Note.class);
        NoteItemViewModel item = new NoteItemViewModel(note, false, true);
        binding.setNoteItem(item);
        binding.executePendingBindings();

        assertEquals("two plus two", binding.etNote.getText().toString());
        assertTrue(binding.etNote.isEnabled());
        assertEquals(View.VISIBLE, binding.tvCreateTime.getVisibility());
        assertTrue(binding.cbNoteOpen.isChecked());
        assertEquals(View.VISIBLE, binding.rlOpenAndPraiseAndLength.getVisibility());
        assertEquals("3", binding.tvPraise.getText().toString());
        assertEquals(activity.getString(R.string.ele_note_all_notes_concerpt), binding.tvExcerpt.getText().toString());

        item.setOpen(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.cbNoteOpen.isChecked());

        // another user's note: read-only, praise row instead of the open switch
        binding.setNoteItem(new NoteItemViewModel(note, false, false));
        binding.executePendingBindings();
        assertFalse(binding.etNote.isEnabled());
        assertEquals(View.GONE, binding.rlOpenAndPraiseAndLength.getVisibility());
    }
}
